/*
 * RecyclerView holder that caches child views by id in a SparseArray, so a view that is found is
 * looked up with findViewById only once, and offers setters for text and image resources on those
 * children.
 */
package com.android.framework.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    /**
     * Maps a view id to its child view; getView fills it lazily.
     */
    private SparseArray<View> arrayView;

    View currentView;

    public RecyclerViewHolder(View itemView) {
        super(itemView);
        currentView = itemView;
        arrayView = new SparseArray<>();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // An id absent from the item layout is cached as null, and get then returns null again, so
        // that id is searched on every call.
        View view = arrayView.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            arrayView.put(viewId, view);
        }
        // Unchecked cast: a wrong T throws ClassCastException at the caller's assignment, not
        // here.
        return (T) view;
    }

    public void setText(int viewId, CharSequence text) {
        // Throws NullPointerException if viewId is not in the item layout, and ClassCastException
        // if the view is not a TextView.
        TextView textView = getView(viewId);
        textView.setText(text);
    }

    public void setBitmapImage(int viewId, int resId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(resId);
    }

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
