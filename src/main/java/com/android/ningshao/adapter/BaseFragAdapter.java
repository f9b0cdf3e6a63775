/*
 * Feeds a FragmentPagerAdapter from a caller-built list of fragments. The page count and each
 * page's fragment come straight from that list, so page n shows the fragment at index n.
 */
package com.android.ningshao.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 首页底部导航对应的 Fragment 页面
 */
public class BaseFragAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragmentList;

    /**
     * The list is stored by reference, not copied.
     */
    public BaseFragAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        mFragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }
}
