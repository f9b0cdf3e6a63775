/*
 * POST that edits user info from a prebuilt RequestBody. Its path has no leading slash, so it
 * resolves relative to the base URL.
 */
package com.android.framework.api.activity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UserInfoApi {
    @POST("api/user/editUser")
    Observable<Object> modifyUserInfo(@Body RequestBody body);
}
