package com.android.ningshao.api.fragment;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * 首页接口
 */
public interface HomeApi {

    /**
     * 首页Banner
     */
    @GET("api/tobao/banner")
    Observable<Object> getBanner();

    /**
     * 首页商品类型数据
     */
    @GET("api/tobao/getAppHome")
    Observable<Object> getProductType();

    /**
     * 首页商品列表
     */
    @GET("api/tobao/getGoodsList")
    Observable<Object> getShopList(@QueryMap Map<String, Object> params);

}
