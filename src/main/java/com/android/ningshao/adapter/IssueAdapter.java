/*
 * Binds Message items into rows showing the poster's avatar, nickname, post time and content, plus
 * a nested three-column image grid. The grid's list comes from splitting the message's
 * comma-separated enclosure string, and an ImageAdapter displays it. Tapping an image opens
 * PictureActivity with that entry as the "picture_url" extra. Tapping elsewhere on the row
 * forwards the row position to the optional OnItemListener.
 */
package com.android.ningshao.adapter;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.android.ningshao.R;
import com.android.ningshao.base.adapter.BaseRecyclerAdapter;
import com.android.ningshao.base.adapter.OnItemListener;
import com.android.ningshao.base.adapter.RecyclerViewHolder;
import com.android.ningshao.model.Message;
import com.android.ningshao.ui.activity.impl.PictureActivity;
import com.android.ningshao.util.GlideUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 话题
 */
public class IssueAdapter extends BaseRecyclerAdapter {

    private OnItemListener onItemListener;

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public OnItemListener getOnItemListener() {
        return onItemListener;
    }

    public IssueAdapter(RecyclerView recyclerView, List mData, int itemLayoutId) {
        super(recyclerView, mData, itemLayoutId);
    }

    @Override
    public void bindConvert(RecyclerViewHolder holder, final int position, Object itemData, boolean isScrolling) {
        Message message = (Message) itemData;
        // Loads the avatar URL into iv_image through GlideUtils in bitmap mode, using the context
        // held by the base adapter.
        GlideUtils.getInstance().LoadContextBitmap(cxt, message.getUserHead(),
                (ImageView) holder.getView(R.id.iv_image), 0, R.mipmap.ic_launcher, GlideUtils.LOAD_BITMAP);
        holder.setText(R.id.tv_name, message.getUserNickname());
        holder.setText(R.id.tv_date, message.getPostTime());
        holder.setText(R.id.tv_desc, message.getContent());
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
        // A new layout manager and image adapter are created on every bind, so a recycled row's
        // nested grid is replaced rather than reused.
        GridLayoutManager layoutManager = new GridLayoutManager(cxt, 3);
        recyclerView.setLayoutManager(layoutManager);
        final List list = new ArrayList();
        // A null or empty enclosure leaves the list empty and the grid blank. For "a.jpg,b.jpg"
        // the split gives two entries, but "a.jpg," gives one because split drops trailing empty
        // strings.
        if (!TextUtils.isEmpty(message.getEnclosure())) {
            list.addAll(Arrays.asList(message.getEnclosure().split(",")));
        }
        ImageAdapter imageAdapter = new ImageAdapter(recyclerView, list, R.layout.item_image);
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.setOnItemListener(new OnItemListener() {
            @Override
            public void onItemClick(int itemPosition, View v) {
                Intent intent = new Intent(cxt, PictureActivity.class);
                // itemPosition indexes the same list instance given to the ImageAdapter, which is
                // why the list is final and captured by this listener.
                intent.putExtra("picture_url", list.get(itemPosition).toString());
                cxt.startActivity(intent);
            }
        });
        // Sets the click on the row's root view; the nested grid handles taps on its own images.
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
