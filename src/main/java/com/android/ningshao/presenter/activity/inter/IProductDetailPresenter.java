package com.android.ningshao.presenter.activity.inter;

/**
 * Presenter contract for the product detail screen: detail, collection, coupons and history.
 */
public interface IProductDetailPresenter {
    /**
     * 收藏商品
     *
     * @param productId 商品id
     */
    void collectProduct(boolean isCollect, String productId);

    /**
     * 加载商品详情
     *
     * @param productId 商品详情id
     */
    void loadProductDetail(String productId);

    /**
     * 是否收藏该商品
     *
     * @param productId 商品id
     */
    void productIsCollect(String productId);

    /**
     * 加载优惠券
     *
     * @param productId 商品id
     */
    void loadCoupon(String productId);

    /**
     * 保存该产品浏览记录
     *
     * @param id 商品id
     * @param isAdd 是否添加
     */
    void saveProductHistory(String id, boolean isAdd);
}
