/*
 * Parsed product-list payload: list holds one ShopDetail per product, each with its id, title,
 * picture address and price as strings.
 */
package com.android.ningshao.model;

import java.util.List;

/**
 * 商品列表，data 下的 list 为每件商品
 */
public class Shop {

    private List<ShopDetail> list;

    public List<ShopDetail> getList() {
        return list;
    }

    /**
     * Static, so instances are created without any enclosing Shop.
     */
    public static class ShopDetail {

        /**
         * 商品id，作为 productId 传给商品详情
         */
        private String itemId;
        private String title;
        private String pictUrl;
        /**
         * 券后价
         */
        private String zkFinalPrice;

        public String getItemId() {
            return itemId;
        }

        public String getTitle() {
            return title;
        }

        public String getPictUrl() {
            return pictUrl;
        }

        /**
         * Kept as a string, so DataAdapter prints it without any number formatting.
         */
        public String getZkFinalPrice() {
            return zkFinalPrice;
        }
    }
}
