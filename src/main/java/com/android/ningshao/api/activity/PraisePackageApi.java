/*
 * Declares one GET for the praise red-packet list. It reuses the getGoodsList path, sends the map
 * as query parameters and emits the untyped response.
 */
package com.android.ningshao.api.activity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface PraisePackageApi {
    /**
     * 好评红包列表
     *
     * @param params
     * @return
     */
    @GET(value = "/api/tobao/getGoodsList")
    Observable<Object> loadPraisePackageList(@QueryMap Map<String, Object> params);
}
