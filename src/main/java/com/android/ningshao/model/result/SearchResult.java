/*
 * Response shape whose data is a plain list of Shop.ShopDetail entries, with no wrapper object
 * between the result and the list.
 */
package com.android.ningshao.model.result;

import com.android.ningshao.model.Shop;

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
