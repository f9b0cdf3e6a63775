/*
 * Shows one image per row from a list of image addresses, loading each through GlideUtils, and
 * reports row taps with the data index to an optional listener.
 */
package com.android.ningshao.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.android.ningshao.R;
import com.android.ningshao.base.adapter.BaseRecyclerAdapter;
import com.android.ningshao.base.adapter.OnItemListener;
import com.android.ningshao.base.adapter.RecyclerViewHolder;
import com.android.ningshao.util.GlideUtils;

import java.util.List;

/**
 * 帖子的图片
 */
public class ImageAdapter extends BaseRecyclerAdapter {

    private OnItemListener onItemListener;

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public ImageAdapter(RecyclerView recyclerView, List mData, int itemLayoutId) {
        super(recyclerView, mData, itemLayoutId);
    }

    @Override
    public void bindConvert(RecyclerViewHolder holder, final int position, Object itemData, boolean isScrolling) {
        // toString() is used, so an element may be any object whose string form is the image
        // address; a null element throws here.
        GlideUtils.getInstance().LoadContextBitmap(cxt, itemData.toString(),
                (ImageView) holder.getView(R.id.iv_image), 0, R.mipmap.ic_launcher, GlideUtils.LOAD_BITMAP);
        // The whole row is clickable; the listener is checked at tap time, so taps before
        // setOnItemListener are ignored.
        holder.getCurrentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemListener != null) {
                    onItemListener.onItemClick(position, v);
                }
            }
        });
    }
}
