/*
 * Screen contract that receives only a list of shop entries to show.
 */
package com.android.framework.ui.activity.inter;

import com.android.framework.base.activity.IMvpView;
import com.android.framework.model.Shop;

import java.util.List;

public interface ISearchResultView extends IMvpView {

    void showProductList(List<Shop.ShopDetail> data);
}
