/*
 * Base for list adapters that inflate one item layout per row and may show a single header view
 * above the data. The header offset is handled here: adapter positions are shifted by the header
 * count before bindConvert runs, so subclasses only ever see data indexes. A scroll listener
 * registered on the RecyclerView tracks whether the list is moving and passes that flag to each
 * bind.
 */
package com.android.ningshao.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView 适配器基类：子类在 bindConvert 中绑定每一项，position 为数据下标（不含头布局）
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {

    /**
     * Data rows use view type 0, so any other value marks the header.
     */
    private static final int TYPE_HEADER = 1;

    protected Context cxt;
    private List mData;
    private int mItemLayoutId;
    private View mHeaderView;
    /**
     * Set by the scroll listener: true while dragging or settling, false once the list is idle.
     */
    private boolean isScrolling;

    public BaseRecyclerAdapter(RecyclerView recyclerView, List data, int itemLayoutId) {
        cxt = recyclerView.getContext();
        mData = data;
        mItemLayoutId = itemLayoutId;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
            }
        });
    }

    /**
     * 添加列表头，随列表一起滚动
     */
    public void addHeaderView(View headerView) {
        mHeaderView = headerView;
        // These layout params make the header span the full width and size to its content.
        mHeaderView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A full refresh is used because the header shifts every data position by one.
        notifyDataSetChanged();
    }

    private int headerCount() {
        // Zero or one header is supported; a second addHeaderView replaces the first.
        return mHeaderView == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < headerCount() ? TYPE_HEADER : 0;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // The header view is reused as it is, not inflated, so one holder wraps it.
            return new RecyclerViewHolder(mHeaderView);
        }
        return new RecyclerViewHolder(LayoutInflater.from(cxt).inflate(mItemLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        if (position < headerCount()) {
            return;
        }
        // Example: with a header, adapter position 3 binds data index 2; without one, it binds
        // index 3.
        int dataPosition = position - headerCount();
        bindConvert(holder, dataPosition, mData.get(dataPosition), isScrolling);
    }

    @Override
    public int getItemCount() {
        // The count includes the header row, e.g. 5 items plus a header gives 6.
        return mData.size() + headerCount();
    }

    public abstract void bindConvert(RecyclerViewHolder holder, int position, Object itemData, boolean isScrolling);
}
