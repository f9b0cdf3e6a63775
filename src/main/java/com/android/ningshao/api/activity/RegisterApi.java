/*
 * Declares the registration POST, which sends the caller-built RequestBody unchanged.
 */
package com.android.ningshao.api.activity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RegisterApi {
    /**
     * Without a leading slash this path is resolved relative to the base URL's path.
     */
    @POST(value = "api/user/register")
    Observable<Object> register(@Body RequestBody requestBody);
}
