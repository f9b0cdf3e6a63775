/*
 * Declares GET endpoints for loading categories and the product list. They use the same two paths
 * as the other screen APIs. The map becomes query parameters, and the response is emitted untyped
 * for the caller to parse.
 */
package com.android.ningshao.api.activity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface WoolGatheringApi {
    /**
     * 加载分类
     *
     * @param params
     * @return
     */
    @GET(value = "/api/tobao/getAppPlate")
    Observable<Object> loadProductType(@QueryMap Map<String, Object> params);

    /**
     * 产品列表
     *
     * @param params
     * @return
     */
    @GET(value = "/api/tobao/getGoodsList")
    Observable<Object> loadProductList(@QueryMap Map<String, Object> params);
}
