/*
 * Retrofit GETs for a product list and a category list. Each call turns the given map into query
 * parameters and returns an Observable.
 */
package com.android.framework.api.activity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface LocalLifeApi {
    @GET("/api/tobao/getGoodsList")
    Observable<Object> loadProductList(@QueryMap Map<String, Object> params);

    @GET("/api/tobao/getAppPlate")
    Observable<Object> loadProductType(@QueryMap Map<String, Object> params);
}
