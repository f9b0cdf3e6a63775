/*
 * ViewPager whose swipe paging can be switched off at runtime. When mScroll is false, both touch
 * hooks return false without running the ViewPager logic.
 */
package com.android.ningshao.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可以禁止左右滑动的 ViewPager
 */
public class NoScrollViewPager extends ViewPager {

    /**
     * Swiping is on by default.
     */
    private boolean mScroll = true;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 是否允许滑动切换页面；setCurrentItem 不受影响
     */
    public void setScroll(boolean scroll) {
        mScroll = scroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Short-circuits: with scrolling off, super is never called, so the pager cannot start a
        // drag.
        return mScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When off, touches go straight to the page's own views.
        return mScroll && super.onInterceptTouchEvent(ev);
    }
}
