/*
 * Binds each product row in a RecyclerView to its picture, title and price, and reports row taps
 * to an optional listener. The base adapter calls bindConvert with the data index, and that index
 * goes unchanged to the listener, so callers can look the item up in their own list.
 */
package com.android.ningshao.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.android.ningshao.R;
import com.android.ningshao.base.adapter.BaseRecyclerAdapter;
import com.android.ningshao.base.adapter.OnItemListener;
import com.android.ningshao.base.adapter.RecyclerViewHolder;
import com.android.ningshao.model.Shop;
import com.android.ningshao.util.GlideUtils;

import java.util.List;

/**
 * 商品列表：图片、标题和价格
 */
public class DataAdapter extends BaseRecyclerAdapter {

    private OnItemListener onItemListener;

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public DataAdapter(RecyclerView recyclerView, List mData, int itemLayoutId) {
        super(recyclerView, mData, itemLayoutId);
    }

    @Override
    public void bindConvert(RecyclerViewHolder holder, final int position, Object itemData, boolean isScrolling) {
        // Every element of the data list must be a Shop.ShopDetail; anything else fails this cast
        // when the row is bound.
        Shop.ShopDetail shop = (Shop.ShopDetail) itemData;
        GlideUtils.getInstance().LoadContextBitmap(cxt, shop.getPictUrl(),
                (ImageView) holder.getView(R.id.iv_picture), 0, R.mipmap.ic_launcher, GlideUtils.LOAD_BITMAP);
        holder.setText(R.id.tv_title, shop.getTitle());
        // The price string is shown as it comes after a yuan sign, e.g. "19.9" becomes "¥19.9".
        holder.setText(R.id.tv_price, "¥" + shop.getZkFinalPrice());
        holder.getCurrentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after binding still receives taps;
                // while none is set, taps do nothing.
                if (onItemListener != null) {
                    onItemListener.onItemClick(position, v);
                }
            }
        });
    }
}
