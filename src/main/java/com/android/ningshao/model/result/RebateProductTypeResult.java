/*
 * Response shape whose data groups ProductType entries into three separate lists, each with its
 * own getter and setter. The field names keep their snake_case spelling as they stand.
 */
package com.android.ningshao.model.result;

import com.android.ningshao.model.ProductType;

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
     * Non-static inner class, so each RebateProductType belongs to an enclosing
     * RebateProductTypeResult.
     */
    public class RebateProductType {

        /**
         * The three lists are independent: any of them can be null or empty while the others hold
         * entries, so readers must check each one.
         */
        private List<ProductType> big_money_goods;
        private List<ProductType> height_brokerage_goods;
        private List<ProductType> hot_goods;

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
