/*
 * Declares loading product types and the product list for one type.
 */
package com.android.ningshao.presenter.activity.inter;

public interface ITMallPresenter {
    /**
     * 获取T玩商城标题
     */
    void loadProductType();

    /**
     * 获取T玩商城产品内容
     */
    void loadProductList(String type);
}
