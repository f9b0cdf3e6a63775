/*
 * Binds string tab names into a RecyclerView and marks the selected tab by showing its line view.
 * All other tabs hide theirs. Tapping a tab stores its position as the selection and redraws the
 * list, then forwards the tap to the listener if one is set. The initial selection is position 0,
 * the int field's default.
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
 * 淘宝返利
 */
public class RebateTypeAdapter extends BaseRecyclerAdapter {

    private OnItemListener onItemListener;
    /**
     * Reassigned on each bind, so it refers only to the last bound row's line, not to the selected
     * one.
     */
    private View mLineView;
    private int mSelectPosition;

    public OnItemListener getOnItemListener() {
        return onItemListener;
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public RebateTypeAdapter(RecyclerView recyclerView, List list, int itemLayoutId) {
        super(recyclerView, list, itemLayoutId);
    }

    /**
     * Any int is accepted; a value matching no row, such as -1, leaves every line hidden.
     */
    public void setSelectIndex(int position) {
        mSelectPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void bindConvert(RecyclerViewHolder holder, final int position, Object itemData, boolean isScrolling) {
        // Each list element must be a String, otherwise this cast fails.
        String typeName = (String) itemData;
        holder.setText(R.id.type_name, typeName);
        mLineView = holder.getView(R.id.line);
        // The else branch is needed because rows are recycled and may arrive with the line still
        // visible.
        if (mSelectPosition == position) {
            mLineView.setVisibility(View.VISIBLE);
        } else {
            mLineView.setVisibility(View.GONE);
        }
        holder.getCurrentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Redraws before notifying, so the highlight moves even when no listener is set.
                setSelectIndex(position);
                if (onItemListener != null) {
                    onItemListener.onItemClick(position, v);
                }
            }
        });
    }
}
