/*
 * Declares loading product types and a product list for one type.
 */
package com.android.ningshao.presenter.activity.inter;

public interface ILocalLifePresenter {
    /**
     * 获取产品类型
     */
    void loadProductType();

    void loadProductList(String type);
}
