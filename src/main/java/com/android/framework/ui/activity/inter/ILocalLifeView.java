/*
 * Screen contract that receives a list of type names and a list of shop entries to show.
 */
package com.android.framework.ui.activity.inter;

import com.android.framework.base.activity.IMvpView;
import com.android.framework.model.Shop;

import java.util.List;

public interface ILocalLifeView extends IMvpView {

    void showProductType(List<String> data);

    void showProductList(List<Shop.ShopDetail> data);
}
