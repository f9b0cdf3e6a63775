/*
 * RecyclerView view holder that caches child views by id, so repeated lookups while rebinding skip
 * findViewById. It also offers setters for text and image resources.
 */
package com.android.ningshao.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * RecyclerView的ViewHolder方便使用
 */

public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    /**
     * Same view as itemView, kept for getCurrentView.
     */
    View currentView;
    private SparseArray<View> arrayView;

    public RecyclerViewHolder(View itemView) {
        super(itemView);
        currentView = itemView;
        arrayView = new SparseArray<>();

    }


    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // On a miss, calls findViewById once and caches the view; later calls for the same id
        // return the cached view. The cast is unchecked, so a caller expecting the wrong type gets
        // a ClassCastException where the result is assigned.
        View view = arrayView.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            arrayView.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * 设置 TextView 文本
     */
    public void setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
    }

    /**
     * 根据传入的资源 resId 设置 ImageView 图片
     */
    public void setBitmapImage(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
    }


    /**
     * 获取当前 itemView
     */
    public View getCurrentView() {
        return currentView;
    }

    public void setOnViewItemClickListener() {
        currentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

}
