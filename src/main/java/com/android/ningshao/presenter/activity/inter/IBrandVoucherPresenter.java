/*
 * Declares loading product types and a type-filtered product list.
 */
package com.android.ningshao.presenter.activity.inter;

public interface IBrandVoucherPresenter {
    /**
     * 获取产品类型
     */
    void loadProductType();

    void loadProductList(String type);
}
