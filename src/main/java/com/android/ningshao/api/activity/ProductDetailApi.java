/*
 * Declares GET endpoints for the product detail screen: loading the product and its coupon, saving
 * and checking a favorite, and saving view history. Every call sends its map as query parameters,
 * even the ones that save data, and emits the parsed response untyped. Callers therefore extract
 * and check the fields themselves.
 */
package com.android.ningshao.api.activity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ProductDetailApi {
    /**
     * 获取商品
     * @param params
     * @return
     */
    @GET(value = "/api/tobao/getGoods")
    Observable<Object> loadProductDetail(@QueryMap Map<String, Object> params);

    /**
     * quan
     * @param params
     * @return
     */
    @GET(value = "/api/tobao/getCoupon")
    Observable<Object> loadCoupon(@QueryMap Map<String, Object> params);

    /**
     * 收藏
     * @param params
     * @return
     */
    @GET(value = "/api/tobao/sevaFav")
    Observable<Object> collectProduct(@QueryMap Map<String, Object> params);

    /**
     * 是否已收藏
     * @param params
     * @return
     */
    @GET(value = "/api/tobao/getFav")
    Observable<Object> productIsCollect(@QueryMap Map<String, Object> params);

    /**
     * This call is a GET with query parameters, like the others, and emits the raw response.
     */
    @GET(value = "/api/tobao/sevaGoodsHistory")
    Observable<Object> saveProductHistory(@QueryMap Map<String, Object> params);
}
