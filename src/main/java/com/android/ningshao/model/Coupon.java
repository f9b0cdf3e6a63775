/*
 * Holds one coupon's text description as sent by the server.
 */
package com.android.ningshao.model;

/**
 * 商品的优惠券
 */
public class Coupon {

    /**
     * 如 满50元减10元
     */
    private String couponInfo;

    public String getCouponInfo() {
        return couponInfo;
    }
}
