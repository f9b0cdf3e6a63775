/*
 * Declares local-life endpoints: a GET for product categories and a GET for the product list. Both
 * turn the map into query parameters and emit the raw untyped response for the caller to parse.
 */
package com.android.ningshao.api.activity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface LocalLifeApi {
    /**
     * 加载产品类型
     * @param params
     * @return
     */
    @GET(value = "/api/tobao/getAppPlate")
    Observable<Object> loadProductType(@QueryMap Map<String, Object> params);

    /**
     * 产品列表
     * @param params
     * @return
     */
    @GET(value = "/api/tobao/getGoodsList")
    Observable<Object> loadProductList(@QueryMap Map<String, Object> params);
}
