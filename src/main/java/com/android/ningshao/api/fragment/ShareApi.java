package com.android.ningshao.api.fragment;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 分享相关接口
 */
public interface ShareApi {

    /**
     * 获取分享数据表
     */
    @POST("/api/tiezi/list")
    Observable<Object> loadMessageList(@Body RequestBody body);
}
