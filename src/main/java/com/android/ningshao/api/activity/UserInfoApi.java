package com.android.ningshao.api.activity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Edits the user; despite the method name, any fields in the body are sent.
 */
public interface UserInfoApi {
    @POST(value = "api/user/editUser")
    Observable<Object> modifyUserName(@Body RequestBody requestBody);
}
