/*
 * Declares a single Retrofit GET for the version check; the map entries become query parameters
 * and the untyped response is emitted.
 */
package com.android.ningshao.api.activity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface HomeApi {
    /**
     * 检查更新
     * @param params
     * @return
     */
    @GET("/api/version/check")
    Observable<Object> checkVersion(@QueryMap Map<String, Object> params);
}
