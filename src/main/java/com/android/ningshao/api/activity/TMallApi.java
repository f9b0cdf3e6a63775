/*
 * Declares the Taobao/Tmall screen endpoints: a GET for categories and a GET for the goods list.
 * Both pass the map as query parameters and emit untyped responses.
 */
package com.android.ningshao.api.activity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface TMallApi {
    /**
     * 淘宝天猫分类
     * @param params
     * @return
     */
    @GET(value = "/api/tobao/getAppPlate")
    Observable<Object> loadProductType(@QueryMap Map<String, Object> params);

    /**
     * Uses the same getGoodsList path as the other screen APIs; only the query map passed by each
     * caller differs.
     */
    @GET(value = "/api/tobao/getGoodsList")
    Observable<Object> loadProductList(@QueryMap Map<String, Object> params);
}
