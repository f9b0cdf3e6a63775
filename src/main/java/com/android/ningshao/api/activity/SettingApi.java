/*
 * Declares one parameterless GET to the deleteMe endpoint, which sends no query or body and emits
 * the raw response.
 */
package com.android.ningshao.api.activity;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface SettingApi {
    @GET(value = "/api/user/deleteMe")
    Observable<Object> deleteUser();
}
