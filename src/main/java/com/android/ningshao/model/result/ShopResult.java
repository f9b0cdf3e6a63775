/*
 * Adds a Shop, whose list holds the products, as data to the shared Result envelope.
 */
package com.android.ningshao.model.result;

import com.android.ningshao.model.Shop;

/**
 * data 下的 list 为商品列表
 */
public class ShopResult extends Result {

    private Shop data;

    public Shop getData() {
        return data;
    }
}
