/*
 * Declares one parameterless GET for the takeaway red-packet list, which emits the untyped
 * response.
 */
package com.android.ningshao.api.activity;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface TakeawayPackageApi {
    /**
     * 外卖红包列表
     *
     * @return
     */
    @GET(value = "/api/tobao/waimaihongbao")
    Observable<Object> loadTakeawayPackageList();
}
