/*
 * Declares one Retrofit GET for product search. The map's entries become query parameters, and the
 * untyped response is emitted for the caller to parse.
 */
package com.android.ningshao.api.activity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface SearchResultApi {
    /**
     * 搜索商品
     * @param params
     * @return
     */
    @GET(value = "/api/tobao/search")
    Observable<Object> searchProductList(@QueryMap Map<String, Object> params);
}
