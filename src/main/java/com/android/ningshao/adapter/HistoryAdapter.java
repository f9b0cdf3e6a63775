/*
 * Shows search-history strings, one per row, and splits taps into two callbacks: the text reports
 * onItemClick and the close icon reports onItemClose, both with the row's data index. The adapter
 * itself does not remove or change entries; the implementer of the nested listener acts on them.
 */
package com.android.ningshao.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.ningshao.R;
import com.android.ningshao.base.adapter.BaseRecyclerAdapter;
import com.android.ningshao.base.adapter.RecyclerViewHolder;

import java.util.List;

/**
 * 搜索历史：点击文字再次搜索，点击关闭删除
 */
public class HistoryAdapter extends BaseRecyclerAdapter {

    private OnItemListener onItemListener;

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public HistoryAdapter(RecyclerView recyclerView, List mData, int itemLayoutId) {
        super(recyclerView, mData, itemLayoutId);
    }

    @Override
    public void bindConvert(RecyclerViewHolder holder, final int position, Object itemData, boolean isScrolling) {
        // Each data element must be a String; any other type fails this cast.
        holder.setText(R.id.tv_history, (String) itemData);
        holder.getView(R.id.tv_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemListener != null) {
                    onItemListener.onItemClick(position, v);
                }
            }
        });
        // The close icon has its own listener, so a tap on it does not reach the text's
        // onItemClick.
        holder.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemListener != null) {
                    onItemListener.onItemClose(position, v);
                }
            }
        });
    }

    public interface OnItemListener {

        /**
         * position is the data index, not counting any header row.
         */
        void onItemClick(int position, View view);

        /**
         * 删除第 position 条历史
         */
        void onItemClose(int position, View view);
    }
}
