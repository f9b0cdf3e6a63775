/*
 * Retrofit POST that sends a prebuilt OkHttp RequestBody unchanged to publish a post.
 */
package com.android.framework.api.activity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IssueApi {
    @POST("/api/tiezi/publishRobot")
    Observable<Object> publishMessage(@Body RequestBody body);
}
