/*
 * Shows a list of strings as selectable tabs in a RecyclerView, with the line view visible only
 * under the row whose position equals the stored selection index. Clicking a row calls
 * setSelectIndex, which redraws every row. The adapter then passes the position and clicked view
 * to the listener, if one is set. Selection starts at position 0 because the int field defaults to
 * zero.
 */
package com.android.ningshao.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.ningshao.R;
import com.android.ningshao.base.adapter.BaseRecyclerAdapter;
import com.android.ningshao.base.adapter.OnItemListener;
import com.android.ningshao.base.adapter.RecyclerViewHolder;

import java.util.List;

public class BrandVoucherTypeAdapter extends BaseRecyclerAdapter {

    private OnItemListener onItemListener;
    /**
     * Overwritten on every bind, so it only ever holds the line of the most recently bound row.
     */
    private View mLineView;
    private int mSelectPosition;

    public BrandVoucherTypeAdapter(RecyclerView recyclerView, List mData, int itemLayoutId) {
        super(recyclerView, mData, itemLayoutId);
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public OnItemListener getOnItemListener() {
        return onItemListener;
    }

    /**
     * notifyDataSetChanged rebinds all rows, which hides the old row's line and shows the new one;
     * a position outside the list leaves no row highlighted.
     */
    public void setSelectIndex(int position) {
        mSelectPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void bindConvert(RecyclerViewHolder holder, final int position, Object itemData, boolean isScrolling) {
        // Items must be Strings; any other element type throws ClassCastException here.
        String typeName = (String) itemData;
        holder.setText(R.id.type_name, typeName);
        mLineView = holder.getView(R.id.line);
        // Both branches set visibility because row views are recycled; without the GONE branch a
        // reused view could keep a stale visible line.
        if (mSelectPosition == position) {
            mLineView.setVisibility(View.VISIBLE);
        } else {
            mLineView.setVisibility(View.GONE);
        }
        holder.getCurrentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time, not a fresh adapter position.
                setSelectIndex(position);
                if (onItemListener != null) {
                    onItemListener.onItemClick(position, v);
                }
            }
        });
    }
}
