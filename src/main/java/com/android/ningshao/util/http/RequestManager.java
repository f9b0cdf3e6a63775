/*
 * Builds one OkHttpClient and two Retrofit instances, one for the app host and one for the user
 * host, in a lazily created singleton. Both Retrofit instances share the same client, interceptors
 * and Gson. The static helpers add the common appid, nonce and timestamp parameters and then a
 * sign computed by SignUtil over those entries. getObservable runs a request on the io scheduler,
 * delivers results on the main thread, and ends the stream when a chosen activity or fragment
 * lifecycle event occurs. Setting the shop.server system property sends both hosts to that server
 * instead.
 */
package com.android.ningshao.util.http;

import android.util.ArrayMap;

import com.android.ningshao.app.ShopApplication;
import com.android.ningshao.util.SignUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求基类
 *
 */

public class RequestManager {
    /**
     * Connect and read timeouts in seconds; the write timeout is set separately to 20 seconds.
     */
    private static final int DEFAULT_TIMEOUT = 10;

    /**
     * One shared SecureRandom supplies all request nonces.
     */
    private static final SecureRandom NONCE_RANDOM = new SecureRandom();

    /**
     * RequestManager对象
     */
    private static volatile RequestManager mInstance;
    /**
     * OkHttpClient对象
     */
    private OkHttpClient mOkHttpClient;
    /**
     * Retrofit对象
     */
    private Retrofit mRetrofit;

    /**
     * Points at the user host but shares the same client and Gson as mRetrofit.
     */
    private Retrofit mUserRetrofit;

    private Gson mGson;

    /**
     * 获取单例
     * @return request
     */
    public static RequestManager getInstance() {

        // Double-checked creation; the field is volatile, so other threads see the fully built
        // instance.
        if (mInstance == null) {
            synchronized (RequestManager.class) {
                if (mInstance == null) {
                    mInstance = new RequestManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 初始化OkHttpClient和Retrofit
     */
    private RequestManager() {
        mGson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd hh:mm:ss")
                .create();
        // CacheInterceptor is registered both as a network interceptor and as an application
        // interceptor; application interceptors run in the order added: cache, log, then base.
        mOkHttpClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(new CacheInterceptor())
                .addInterceptor(new CacheInterceptor())
                .addInterceptor(new LogInterceptor())//网络日志
                .addInterceptor(new BaseInterceptor())
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
        //初始化Retrofit的相关参数
        mRetrofit = new Retrofit.Builder()
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create(mGson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(host("https://" + "app.mall.example/"))
                .build();

        mUserRetrofit=new Retrofit.Builder()
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create(mGson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(host("https://" + "user.mall.example/"))
                .build();
    }

    /**
     * The constructor always sets mRetrofit, so the shared instance is normally returned; the
     * fallback builds a new, uncached instance with a default Gson converter.
     */
    public Retrofit createRetrofit(){
        if (mRetrofit == null){
            return new Retrofit.Builder()
                    .client(mOkHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(host("https://" + "app.mall.example/"))
                    .build();
        }
        return mRetrofit;
    }

    /**
     * Same fallback pattern as createRetrofit, for the user host.
     */
    public Retrofit createUserRetrofit(){
        if (mUserRetrofit == null){
            return new Retrofit.Builder()
                    .client(mOkHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(host("https://" + "user.mall.example/"))
                    .build();
        }
        return mUserRetrofit;
    }

    public static Observable<Object> getObservable(Observable<Object> observable,
                                            LifecycleProvider<ActivityEvent> provider,
                                            ActivityEvent activityEvent) {
        // bindUntilEvent ends the stream when the given event fires; subscription and disposal run
        // on io, and results arrive on the main thread.
        return observable.compose(provider.<Object>bindUntilEvent(activityEvent))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<Object> getObservable(Observable<Object> observable,
                                            LifecycleProvider<FragmentEvent> provider,
                                            FragmentEvent fragmentEvent) {
        return observable.compose(provider.<Object>bindUntilEvent(fragmentEvent))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 添加默认参数
     * @param url 接口
     * @param key 密钥
     * @return 参数
     */
    public static ArrayMap<String, String> addPostParams(String url, String key) {
        // sign is computed after appid, nonce and timestamp are in the map and is then added, so
        // it covers those three entries.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("appid", ShopApplication.getAppId());
        params.put("nonce", createNonce());
        // The timestamp is in seconds: 12345678 ms becomes "12345".
        params.put("timestamp", System.currentTimeMillis() / 1000 + "");
        params.put("sign", SignUtil.createSign(url, key, params));
        return params;
    }

    /**
     * 添加默认参数
     * @param url 接口
     * @param key 密钥
     * @return 参数
     */
    public static ArrayMap<String, String> addPostParams(String url, String key, String id) {
        ArrayMap<String, String> params = new ArrayMap<>();
        // id is added before signing, so it is part of the signed parameters.
        params.put("id", id);
        params.put("appid", ShopApplication.getAppId());
        params.put("nonce", createNonce());
        params.put("timestamp", System.currentTimeMillis() / 1000 + "");
        params.put("sign", SignUtil.createSign(url, key, params));
        return params;
    }

    /**
     * A non-null params map is changed in place and returned, so it must be mutable, and the
     * caller sees the added entries.
     */
    public static Map<String, String> addGetParams(String url, String key, Map<String, String> params) {
        String nonce = createNonce();
        String timestamp = System.currentTimeMillis() / 1000 + "";
        if (params==null){
            params = new ArrayMap<>();
        }
        // 公共参数
        params.put("appid", ShopApplication.getAppId());
        params.put("nonce", nonce);
        params.put("timestamp", timestamp);
        // 生成签名
        params.put("sign", SignUtil.createSign(url, key, params));
        return params;
    }

    /**
     * 设置了系统属性 shop.server 时所有请求都发往它，否则用给定的地址
     */
    private static String host(String host) {
        return System.getProperty("shop.server", host);
    }

    private static String createNonce() {
        // nextInt(900000) returns 0 to 899999, so the nonce is always six digits, from "100000" to
        // "999999".
        return String.valueOf(100000 + NONCE_RANDOM.nextInt(900000));
    }
}
