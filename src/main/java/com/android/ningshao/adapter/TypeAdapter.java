/*
 * Renders category names as tabs, showing the line view only on the row at the stored selection
 * index. Tapping a row makes it the selection, which redraws all rows through
 * notifyDataSetChanged, and then tells the optional OnItemListener which position was tapped. The
 * first row is selected until setSelectIndex is called, since the field defaults to 0.
 */
package com.android.ningshao.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.ningshao.R;
import com.android.ningshao.base.adapter.BaseRecyclerAdapter;
import com.android.ningshao.base.adapter.OnItemListener;
import com.android.ningshao.base.adapter.RecyclerViewHolder;

import java.util.List;

/**
 * 淘宝分类
 */
public class TypeAdapter extends BaseRecyclerAdapter {

    private OnItemListener onItemListener;
    private int mSelectPosition;
    /**
     * Holds the line of whichever row was bound last; each bind replaces it.
     */
    private View mLineView;

    public OnItemListener getOnItemListener() {
        return onItemListener;
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public TypeAdapter(RecyclerView recyclerView, List mData, int itemLayoutId) {
        super(recyclerView, mData, itemLayoutId);
    }

    /**
     * There is no range check; an index past the list end simply highlights nothing.
     */
    public void setSelectIndex(int position) {
        mSelectPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void bindConvert(RecyclerViewHolder holder, final int position, Object itemData, boolean isScrolling) {
        // The data list must contain Strings, or this cast throws.
        String typeName = (String) itemData;
        holder.setText(R.id.type_name, typeName);
        mLineView = holder.getView(R.id.line);
        // Explicitly hiding non-selected lines keeps recycled views from showing a stale
        // highlight.
        if (mSelectPosition == position) {
            mLineView.setVisibility(View.VISIBLE);
        } else {
            mLineView.setVisibility(View.GONE);
        }
        holder.getCurrentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectIndex(position);
                if (onItemListener != null) {
                    onItemListener.onItemClick(position, v);
                }
            }
        });
    }
}
