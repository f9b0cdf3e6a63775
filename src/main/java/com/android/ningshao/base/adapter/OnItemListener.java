/*
 * Callback that receives an adapter item's position and the clicked view.
 */
package com.android.ningshao.base.adapter;

import android.view.View;

/**
 * 适配器点击事件
 */
public interface OnItemListener {
    void onItemClick(int position,View view);
}
