/*
 * Typed response wrapper whose payload groups product categories into three separate lists of
 * ProductType under one RebateProductType object. Each list is set and read on its own, and
 * nothing here ties the three together.
 */
package com.android.framework.model.result;

import com.android.framework.model.ProductType;

import java.util.List;

public class RebateProductTypeResult extends Result {
    private RebateProductType data;

    public RebateProductType getData() {
        return data;
    }

    public void setData(RebateProductType data) {
        this.data = data;
    }

    /**
     * Inner class holding the three category lists side by side; the snake_case field and accessor
     * names are kept as they stand, and a list that is never set stays null.
     */
    public class RebateProductType {
        private List<ProductType> big_money_goods;//大金额商品分类
        private List<ProductType> height_brokerage_goods;//高佣金商品分类
        private List<ProductType> hot_goods;//热门商品分类

        public List<ProductType> getBig_money_goods() {
            return big_money_goods;
        }

        public void setBig_money_goods(List<ProductType> big_money_goods) {
            this.big_money_goods = big_money_goods;
        }

        public List<ProductType> getHeight_brokerage_goods() {
            return height_brokerage_goods;
        }

        public void setHeight_brokerage_goods(List<ProductType> height_brokerage_goods) {
            this.height_brokerage_goods = height_brokerage_goods;
        }

        public List<ProductType> getHot_goods() {
            return hot_goods;
        }

        public void setHot_goods(List<ProductType> hot_goods) {
            this.hot_goods = hot_goods;
        }
    }

}
