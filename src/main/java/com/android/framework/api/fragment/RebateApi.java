/*
 * Declares one Retrofit GET call that fetches rebate categories from the BRAND_VOUCHER_TYPE path,
 * sending the map's entries as query parameters.
 */
package com.android.framework.api.fragment;

import com.android.framework.constant.UrlConstant;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface RebateApi {

    /**获取返利分类地址*/
    @GET(UrlConstant.BRAND_VOUCHER_TYPE)
    Observable<Object> getRebateProductType(@QueryMap Map<String, Object> map);
    
    
}
