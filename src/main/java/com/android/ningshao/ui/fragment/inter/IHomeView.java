/*
 * View contract for a home screen, so that its presenter can push the banner list, a map of
 * product-type string lists, and the shop item list.
 */
package com.android.ningshao.ui.fragment.inter;

import com.android.ningshao.base.activity.IMvpView;
import com.android.ningshao.model.Banner;
import com.android.ningshao.model.Shop;

import java.util.HashMap;
import java.util.List;

/**
 * 首页：轮播图、分类和商品列表
 */
public interface IHomeView extends IMvpView {

    void showBanner(List<Banner.BannerDetail> bannerList);

    void showProductType(HashMap<String, List<String>> productType);

    void showShop(List<Shop.ShopDetail> shopDetailList);
}
