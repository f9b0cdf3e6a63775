package com.android.ningshao.api.activity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Edits the user; any fields in the body are sent.
 */
public interface UserInfoApi {
    @POST(value = "api/user/editUser")
    Observable<Object> modifyUserInfo(@Body RequestBody requestBody);
}
