/*
 * Declares the login POST, which sends the caller-built RequestBody as the request body.
 */
package com.android.ningshao.api.activity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginApi {
    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's path rather
     * than its host root.
     */
    @POST(value = "api/user/login")
    Observable<Object> login(@Body RequestBody requestBody);
}
