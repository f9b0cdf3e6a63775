/*
 * Sits in the OkHttp chain as a no-op hook, forwarding each request and returning the response as
 * received.
 */
package com.android.ningshao.util.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 缓存拦截器：客户端没有配置缓存，请求原样传递
 */
public class CacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
