/*
 * Parameterless Retrofit GET that returns the takeaway package list as an Observable.
 */
package com.android.framework.api.activity;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface TakeawayPackageApi {
    @GET("/api/tobao/waimaihongbao")
    Observable<Object> loadTakeawayPackageList();
}
