/*
 * Declares the voucher screen's endpoints: a GET for product categories and a GET for the product
 * list. Each sends the caller's map as query parameters and emits the parsed response untyped,
 * leaving field extraction to the caller.
 */
package com.android.ningshao.api.activity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface VoucherLiveApi {

    /**
     * 加载商品类型
     *
     * @param params
     * @return
     */
    @GET(value = "/api/tobao/getAppPlate")
    Observable<Object> loadProductType(@QueryMap Map<String, Object> params);

    /**
     * 商品列表
     *
     * @param params
     * @return
     */
    @GET(value = "/api/tobao/getGoodsList")
    Observable<Object> loadProductList(@QueryMap Map<String, Object> params);
}
