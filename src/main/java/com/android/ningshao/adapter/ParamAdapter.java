/*
 * Shows a list of category strings as selectable chips. The row whose position equals the stored
 * selection gets the selected background and theme text color; every other row gets the unselected
 * background and normal text color. A click updates the selection and redraws the list, then calls
 * the optional listener with the position and view. The selection defaults to position 0.
 */
package com.android.ningshao.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.ningshao.R;
import com.android.ningshao.base.adapter.BaseRecyclerAdapter;
import com.android.ningshao.base.adapter.OnItemListener;
import com.android.ningshao.base.adapter.RecyclerViewHolder;

import java.util.List;

/**
 * 分类
 */
public class ParamAdapter extends BaseRecyclerAdapter {

    private OnItemListener onItemListener;
    private int mSelectPosition;

    public OnItemListener getOnItemListener() {
        return onItemListener;
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public ParamAdapter(RecyclerView recyclerView, List mData, int itemLayoutId) {
        super(recyclerView, mData, itemLayoutId);
    }

    /**
     * notifyDataSetChanged rebinds every row so that the old and new selections both restyle.
     */
    public void setSelectIndex(int position) {
        mSelectPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void bindConvert(RecyclerViewHolder holder, final int position, Object itemData, boolean isScrolling) {
        // Items must be Strings, or the cast throws ClassCastException.
        String typeName = (String) itemData;
        TextView textView = (TextView) holder.getView(R.id.type_name);
        textView.setText(typeName);
        // Both branches set background and text color because views are recycled; dropping the
        // else would leave a reused view in the selected style.
        if (mSelectPosition == position) {
            holder.getCurrentView().setBackgroundResource(R.drawable.shape_param_select_bg);
            textView.setTextColor(cxt.getResources().getColor(R.color.theme_color));
        } else {
            holder.getCurrentView().setBackgroundResource(R.drawable.shape_param_unselect_bg);
            textView.setTextColor(cxt.getResources().getColor(R.color.text_color));
        }
        holder.getCurrentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is changed before the listener runs, using the position captured
                // when the row was bound.
                setSelectIndex(position);
                if (onItemListener != null) {
                    onItemListener.onItemClick(position, v);
                }
            }
        });
    }
}
