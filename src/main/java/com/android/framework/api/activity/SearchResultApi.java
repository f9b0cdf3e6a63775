/*
 * Retrofit GET for product search results, with every map entry sent as a query parameter.
 */
package com.android.framework.api.activity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface SearchResultApi {
    @GET("/api/tobao/search")
    Observable<Object> searchProductList(@QueryMap Map<String, Object> params);
}
