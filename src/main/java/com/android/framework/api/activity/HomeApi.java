/*
 * Retrofit GET for the version check, with the map's entries sent as query parameters.
 */
package com.android.framework.api.activity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface HomeApi {
    @GET("/api/version/check")
    Observable<Object> checkVersion(@QueryMap Map<String, Object> params);
}
