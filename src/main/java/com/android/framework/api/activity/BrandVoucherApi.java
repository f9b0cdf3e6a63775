/*
 * Retrofit endpoints for a product list and for product categories. Each sends the map's entries
 * as query parameters and returns an RxJava Observable.
 */
package com.android.framework.api.activity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface BrandVoucherApi {
    @GET("/api/tobao/getGoodsList")
    Observable<Object> loadProductList(@QueryMap Map<String, Object> params);

    @GET("/api/tobao/getAppPlate")
    Observable<Object> loadProductType(@QueryMap Map<String, Object> params);
}
