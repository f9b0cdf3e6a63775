/*
 * OkHttp interceptor that writes one debug log line before a request goes out and one after its
 * response arrives.
 */
package com.android.ningshao.util.http;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络日志：记录请求方法、地址和响应码
 */
public class LogInterceptor implements Interceptor {

    private static final String TAG = "LogInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.d(TAG, "--> " + request.method() + " " + request.url());
        // If proceed throws, the second line is never logged and the exception passes up to the
        // caller.
        Response response = chain.proceed(request);
        Log.d(TAG, "<-- " + response.code() + " " + request.method() + " " + request.url());
        return response;
    }
}
