/*
 * Binds Message items into posts showing the avatar, nickname, post time and content, plus a
 * three-column image grid built from the comma-separated enclosure string. Each bind builds a
 * fresh grid adapter whose image taps open PictureActivity with the tapped URL. Taps on the whole
 * row go to the OnItemListener set from outside.
 */
package com.android.framework.adapter;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.android.framework.R;
import com.android.framework.base.adapter.BaseRecyclerAdapter;
import com.android.framework.base.adapter.OnItemListener;
import com.android.framework.base.adapter.RecyclerViewHolder;
import com.android.framework.model.Message;
import com.android.framework.ui.activity.impl.PictureActivity;
import com.android.framework.util.GlideUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IssueAdapter extends BaseRecyclerAdapter {
    private OnItemListener onItemListener;

    public OnItemListener getOnItemListener() {
        return onItemListener;
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public IssueAdapter(RecyclerView recyclerView, List mDatas, int layoutId) {
        super(recyclerView, mDatas, layoutId);
    }

    @Override
    public void bindConvert(RecyclerViewHolder holder, final int position, Object o, boolean isItem) {
        Message message = (Message) o;
        GlideUtils.getInstance().LoadContextBitmap(cxt, message.getUserHead(), (ImageView) holder.getView(R.id.iv_image), 0, R.mipmap.ic_launcher,GlideUtils.LOAD_BITMAP);
        holder.setText(R.id.tv_name, message.getUserNickname());
        holder.setText(R.id.tv_date, message.getPostTime());
        holder.setText(R.id.tv_desc,message.getContent());

        // A new GridLayoutManager and adapter are set on every bind, so a recycled row never keeps
        // the previous message's images.
        RecyclerView recyclerView=holder.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(cxt, 3));
        final List list=new ArrayList();
        // A null or empty enclosure leaves the list empty. Otherwise "a.jpg,b.jpg" yields two
        // entries, and String.split drops trailing empty pieces, so "a.jpg," yields one.
        if (!TextUtils.isEmpty(message.getEnclosure())){
            list.addAll(Arrays.asList(message.getEnclosure().split(",")));
        }
        ImageAdapter adapter = new ImageAdapter(recyclerView,list,R.layout.item_image);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemListener(new OnItemListener() {
            @Override
            public void onItemClick(int position, View view) {
                Intent intent = new Intent(cxt, PictureActivity.class);
                intent.putExtra("picture_url", list.get(position).toString());
                cxt.startActivity(intent);
            }
        });

        holder.getCurrentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a tap on the row itself does nothing.
                if (onItemListener!=null){
                    onItemListener.onItemClick(position,view);
                }
            }
        });
    }
}
