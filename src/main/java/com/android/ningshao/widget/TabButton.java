/*
 * TextView used as a bottom tab; selectedTab changes its text colour and puts the given icon above
 * the text.
 */
package com.android.ningshao.widget;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 底部导航栏按钮：文字在下，图标在上；文字和点击事件来自布局
 */
public class TabButton extends TextView {

    public TabButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置选中状态的文字颜色和图标
     *
     * @param colorRes 文字颜色资源
     * @param iconRes  顶部图标资源
     */
    public void selectedTab(@ColorRes int colorRes, @DrawableRes int iconRes) {
        setTextColor(ContextCompat.getColor(getContext(), colorRes));
        // Only the top drawable is set; passing 0 clears the left, right and bottom ones, and
        // intrinsic bounds size the icon to its own dimensions.
        setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
    }
}
