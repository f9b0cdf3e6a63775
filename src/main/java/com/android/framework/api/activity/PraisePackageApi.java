/*
 * Single Retrofit GET for the product list, with the map's entries sent as query parameters.
 */
package com.android.framework.api.activity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface PraisePackageApi {
    @GET("/api/tobao/getGoodsList")
    Observable<Object> loadPraisePackageList(@QueryMap Map<String, Object> params);
}
