/*
 * View contract through which a presenter delivers the type names and then the shop items.
 */
package com.android.ningshao.ui.fragment.inter;

import com.android.ningshao.base.activity.IMvpView;
import com.android.ningshao.model.Shop;

import java.util.List;

/**
 * 返利：分类和商品列表
 */
public interface IRebateView extends IMvpView {

    void showProductType(List<String> data);

    void showShop(List<Shop.ShopDetail> data);
}
