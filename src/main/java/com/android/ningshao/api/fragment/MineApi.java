package com.android.ningshao.api.fragment;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * 我的接口
 */
public interface MineApi {

    /**
     * 收藏列表
     */
    @GET("/api/tobao/getFavList")
    Observable<Object> getCollectList(@QueryMap Map<String, Object> params);

    /**
     * 足迹列表
     */
    @GET("/api/tobao/getGoodsHistoryList")
    Observable<Object> getFootMarkList(@QueryMap Map<String, Object> params);
}
