/*
 * OkHttp interceptor that adds a bearer Authorization header, using the token stored on
 * ShopApplication, whenever that token is non-empty.
 */
package com.android.ningshao.util.http;

import android.text.TextUtils;

import com.android.ningshao.app.ShopApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 公共请求头：已登录时带上 Authorization: Bearer <token>
 */
public class BaseInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = ShopApplication.getToken();
        // Logged out (empty token) the request goes on unchanged.
        if (!TextUtils.isEmpty(token)) {
            // header replaces any Authorization already on the request instead of adding a second
            // one.
            request = request.newBuilder()
                    .header("Authorization", "Bearer " + token)
                    .build();
        }
        return chain.proceed(request);
    }
}
