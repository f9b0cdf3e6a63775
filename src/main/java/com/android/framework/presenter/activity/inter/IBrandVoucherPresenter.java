/*
 * Presenter contract for loading product types and a product list by name.
 */
package com.android.framework.presenter.activity.inter;

public interface IBrandVoucherPresenter {
    void loadProductType();

    void loadProductList(String name);
}
