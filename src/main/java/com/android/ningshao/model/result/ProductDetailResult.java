/*
 * Adds data, a list of ProductDetail, to the shared Result envelope.
 */
package com.android.ningshao.model.result;

import com.android.ningshao.model.ProductDetail;

import java.util.List;

/**
 * data 为只含一个商品详情的列表
 */
public class ProductDetailResult extends Result {

    private List<ProductDetail> data;

    public List<ProductDetail> getData() {
        return data;
    }
}
