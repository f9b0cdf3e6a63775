package com.android.ningshao.presenter.activity.inter;

/**
 * @describe：优惠券直播的业务功能处理
 */

public interface IVoucherLivePresenter {
    /**
     * 获取优惠券直播标题
     */
    void loadProductType();

    /**
     * 获取优惠券直播产品内容
     */
    void loadProductList(String type);
}
