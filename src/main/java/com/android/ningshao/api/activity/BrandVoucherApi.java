/*
 * Declares the brand-voucher endpoints for Retrofit: one GET loads the category list and one loads
 * goods. Each sends its map entries as query parameters and emits the parsed response as an
 * untyped Observable, so callers read the fields themselves.
 */
package com.android.ningshao.api.activity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface BrandVoucherApi {
    /**
     * 加载品牌代金券类型
     *
     * @param params
     * @return
     */
    @GET(value = "/api/tobao/getAppPlate")
    Observable<Object> loadProductType(@QueryMap Map<String, Object> params);

    /**
     * 品牌代金券商品列表
     *
     * @param params
     * @return
     */
    @GET(value = "/api/tobao/getGoodsList")
    Observable<Object> loadProductList(@QueryMap Map<String, Object> params);
}
