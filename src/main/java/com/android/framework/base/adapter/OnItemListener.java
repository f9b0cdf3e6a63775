/*
 * Callback for a click on a list item, given the item's position and the clicked view.
 */
package com.android.framework.base.adapter;

import android.view.View;

public interface OnItemListener {
    void onItemClick(int position, View v);
}
