package com.android.ningshao.api.fragment;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * 返利类接口
 */
public interface RebateApi {

    /**
     *  获取返利商品分类
     */
    @GET("/api/tobao/getAppPlate")
    Observable<Object> getRebateProductType(@QueryMap Map<String, Object> params);
    
}
