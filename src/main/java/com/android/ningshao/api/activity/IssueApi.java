/*
 * Declares one Retrofit POST for publishing a post. It sends the caller's RequestBody as-is, so
 * the body's encoding and content type depend on how the caller builds it.
 */
package com.android.ningshao.api.activity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IssueApi {
    /**
     * 发布
     * @param requestBody
     * @return
     */
    @POST(value = "/api/tiezi/publishRobot")
    Observable<Object> publishMessage(@Body RequestBody requestBody);
}
