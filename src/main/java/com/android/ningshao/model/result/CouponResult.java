/*
 * Adds one Coupon object as data to the shared Result envelope.
 */
package com.android.ningshao.model.result;

import com.android.ningshao.model.Coupon;

/**
 * data 为商品的优惠券
 */
public class CouponResult extends Result {

    private Coupon data;

    public Coupon getData() {
        return data;
    }
}
