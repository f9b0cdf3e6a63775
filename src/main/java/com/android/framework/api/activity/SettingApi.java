/*
 * Parameterless GET to the user deletion endpoint, returning an Observable.
 */
package com.android.framework.api.activity;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface SettingApi {
    @GET("/api/user/deleteMe")
    Observable<Object> deleteUser();
}
