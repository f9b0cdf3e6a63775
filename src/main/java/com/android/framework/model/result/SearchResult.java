/*
 * Typed response wrapper whose payload is a flat list of Shop.ShopDetail entries, not a nested
 * detail object with its own list.
 */
package com.android.framework.model.result;

import com.android.framework.model.Shop;

import java.util.List;

public class SearchResult extends Result {
    private List<Shop.ShopDetail> data;

    public List<Shop.ShopDetail> getData() {
        return data;
    }

    public void setData(List<Shop.ShopDetail> data) {
        this.data = data;
    }
}
