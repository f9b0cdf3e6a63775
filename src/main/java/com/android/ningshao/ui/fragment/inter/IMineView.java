/*
 * View contract through which a presenter delivers the collected-items list and the footprint list
 * as shop items.
 */
package com.android.ningshao.ui.fragment.inter;

import com.android.ningshao.base.activity.IMvpView;
import com.android.ningshao.model.Shop;

import java.util.List;

/**
 * 我的：收藏和足迹
 */
public interface IMineView extends IMvpView {

    void showCollectList(List<Shop.ShopDetail> data);

    void showFootMarkList(List<Shop.ShopDetail> data);
}
