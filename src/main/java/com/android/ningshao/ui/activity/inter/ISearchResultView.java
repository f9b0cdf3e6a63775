/*
 * View callback that receives a list of shop details to display, extending IMvpView.
 */
package com.android.ningshao.ui.activity.inter;

import com.android.ningshao.base.activity.IMvpView;
import com.android.ningshao.model.Shop;

import java.util.List;

public interface ISearchResultView extends IMvpView
{
    void showProductList(List<Shop.ShopDetail> shopDetails);
}
