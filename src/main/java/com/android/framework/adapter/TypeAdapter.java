/*
 * Shows string labels with a line view that is visible only under the row at mSelectPosition. A
 * tap stores that row through setSelectIndex, whose notifyDataSetChanged rebinds all rows so that
 * the line moves, and then reports the position and view to any OnItemListener. The initial int
 * value of 0 means the first row starts highlighted.
 */
package com.android.framework.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.framework.R;
import com.android.framework.base.adapter.BaseRecyclerAdapter;
import com.android.framework.base.adapter.OnItemListener;
import com.android.framework.base.adapter.RecyclerViewHolder;

import java.util.List;

public class TypeAdapter extends BaseRecyclerAdapter {
    /**
     * Index of the row showing its line; an index past the list end, or a negative one, hides
     * every line.
     */
    private int mSelectPosition;
    private View mLineView;
    private OnItemListener onItemListener;

    public OnItemListener getOnItemListener() {
        return onItemListener;
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public TypeAdapter(RecyclerView recyclerView, List mDatas, int layoutId) {
        super(recyclerView, mDatas, layoutId);
    }

    public void setSelectIndex(int pos) {
        mSelectPosition=pos;
        notifyDataSetChanged();
    }

    @Override
    public void bindConvert(RecyclerViewHolder holder, int position,  Object o, boolean isItem) {
        holder.setText(R.id.type_name, (String) o);
        mLineView=holder.getView(R.id.line);
        if(mSelectPosition==position){
            mLineView.setVisibility(View.VISIBLE);
        }else{
            mLineView.setVisibility(View.GONE);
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
