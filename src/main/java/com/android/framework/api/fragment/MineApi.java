/*
 * Declares Retrofit GET calls for the favourites list and the footprint (browsing history) list;
 * each sends the given map's entries as query parameters and emits the raw reply as an Object
 * Observable.
 */
package com.android.framework.api.fragment;

import com.android.framework.constant.UrlConstant;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface MineApi {

    /**获取收藏列表地址*/
    @GET(UrlConstant.COLLECT_LIST)
    Observable<Object> getCollectList(@QueryMap Map<String, Object> map);

    /**获取足迹列表地址*/
    @GET(UrlConstant.FOOT_MARK_LIST)
    Observable<Object> getFootMarkList(@QueryMap Map<String, Object> map);
    
}
