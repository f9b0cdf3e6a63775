/*
 * Presenter contract for one product, where every call is keyed by item id and covers its detail,
 * collection state, coupons and saved history.
 */
package com.android.framework.presenter.activity.inter;

public interface IProductDetailPresenter {
    void loadProductDetail(String itemId);

    void productIsCollect(String itemId);

    void collectProduct(boolean isCollect, String itemId);

    void loadCoupon(String itemId);

    void saveProductHistory(String itemId, boolean isCollect);
}
