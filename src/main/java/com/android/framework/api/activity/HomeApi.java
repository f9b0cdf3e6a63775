package com.android.framework.api.activity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.QueryMap;

/**
 * Has no HTTP method annotation, so Retrofit rejects this method when it is called.
 */
public interface HomeApi {
    Observable<Object> checkVersion(@QueryMap Map<String, Object> params);
}
