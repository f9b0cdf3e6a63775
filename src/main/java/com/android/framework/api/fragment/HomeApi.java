/*
 * Declares Retrofit GET calls for a banner, product types and a product list; only the list takes
 * parameters, each map entry becoming one query parameter, and every reply is emitted as an
 * untyped Object Observable.
 */
package com.android.framework.api.fragment;

import com.android.framework.constant.UrlConstant;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface HomeApi {

    /**获取banner接口地址*/
    @GET(UrlConstant.GET_BANNER)
    Observable<Object> getBanner();

    /**获取类型接口地址*/
    @GET(UrlConstant.GET_PRODUCT_TYPE)
    Observable<Object> getProductType();

    /**获取商品列表接口地址*/
    @GET(UrlConstant.GET_SHOP_LIST)
    Observable<Object> getShopList(@QueryMap Map<String, Object> map);
    
}
