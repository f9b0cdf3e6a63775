/*
 * Presenter contract that loads product types and a product list for a name.
 */
package com.android.framework.presenter.activity.inter;

public interface ITMallPresenter {
    void loadProductType();

    void loadProductList(String name);
}
