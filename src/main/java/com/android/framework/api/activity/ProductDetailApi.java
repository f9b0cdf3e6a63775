/*
 * Retrofit GETs around one product: details, coupon, saving and checking a favorite, and saving
 * history. Every call, including those that save, passes its arguments as query parameters and
 * returns an Observable of an untyped body.
 */
package com.android.framework.api.activity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ProductDetailApi {
    @GET("/api/tobao/getGoods")
    Observable<Object> loadProductDetail(@QueryMap Map<String, Object> params);

    @GET("/api/tobao/sevaFav")
    Observable<Object> collectProduct(@QueryMap Map<String, Object> params);

    @GET("/api/tobao/getCoupon")
    Observable<Object> loadCoupon(@QueryMap Map<String, Object> params);

    @GET("/api/tobao/getFav")
    Observable<Object> productIsCollect(@QueryMap Map<String, Object> params);

    @GET("/api/tobao/sevaGoodsHistory")
    Observable<Object> saveProductHistory(@QueryMap Map<String, Object> params);
}
