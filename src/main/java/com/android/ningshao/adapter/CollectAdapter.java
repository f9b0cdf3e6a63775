/*
 * Reuses DataAdapter unchanged, so collected and visited items bind picture, title and price
 * exactly as the product list does.
 */
package com.android.ningshao.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * 我的页面的收藏和足迹，与商品列表的绑定相同
 */
public class CollectAdapter extends DataAdapter {

    public CollectAdapter(RecyclerView recyclerView, List mData, int itemLayoutId) {
        super(recyclerView, mData, itemLayoutId);
    }
}
