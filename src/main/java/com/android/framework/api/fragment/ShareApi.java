/*
 * Declares one Retrofit POST call for the message list that sends a caller-built RequestBody
 * unchanged and emits the raw reply.
 */
package com.android.framework.api.fragment;

import com.android.framework.constant.UrlConstant;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ShareApi {
    /**获取朋友圈列表地址*/
    @POST(UrlConstant.MESSAGE_LIST)
    Observable<Object> loadMessageList(@Body RequestBody body);
}
