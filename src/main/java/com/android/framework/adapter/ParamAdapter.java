/*
 * Binds string labels into single-choice chips. The row at mSelectPosition gets the selected
 * background and theme text color, and every other row gets the unselected background and regular
 * text color. A tap stores the new position through setSelectIndex, which calls
 * notifyDataSetChanged so that both the old and the new row restyle. The click is then passed to
 * any OnItemListener.
 */
package com.android.framework.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.framework.R;
import com.android.framework.base.adapter.BaseRecyclerAdapter;
import com.android.framework.base.adapter.OnItemListener;
import com.android.framework.base.adapter.RecyclerViewHolder;

import java.util.List;

public class ParamAdapter extends BaseRecyclerAdapter {
    /**
     * Starts at the int default 0, so the first chip is drawn as selected before any tap or
     * setSelectIndex call.
     */
    private int mSelectPosition;
    private OnItemListener onItemListener;

    public OnItemListener getOnItemListener() {
        return onItemListener;
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public ParamAdapter(RecyclerView recyclerView, List mDatas, int layoutId) {
        super(recyclerView, mDatas, layoutId);
    }

    public void setSelectIndex(int pos) {
        mSelectPosition=pos;
        notifyDataSetChanged();
    }

    @Override
    public void bindConvert(RecyclerViewHolder holder, final int position,  Object o, boolean isItem) {
        String string= (String) o;
        TextView textView=holder.getView(R.id.type_name);
        textView.setText(string);
        // Both branches set the background and the color, because recycled views keep whatever
        // style they were last given.
        if(mSelectPosition==position){
            holder.getCurrentView().setBackgroundResource(R.drawable.shape_param_select_bg);
            textView.setTextColor(cxt.getResources().getColor(R.color.theme_color));
        }else{
            holder.getCurrentView().setBackgroundResource(R.drawable.shape_param_unselect_bg);
            textView.setTextColor(cxt.getResources().getColor(R.color.text_color));
        }
        holder.getCurrentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSelectIndex(position);
                if (onItemListener!=null){
                    onItemListener.onItemClick(position,view);
                }
            }
        });
    }
}
