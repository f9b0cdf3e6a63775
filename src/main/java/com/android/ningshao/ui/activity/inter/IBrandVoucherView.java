/*
 * Callbacks a view implements to receive product type names and a list of shop details.
 */
package com.android.ningshao.ui.activity.inter;

import com.android.ningshao.base.activity.IMvpView;
import com.android.ningshao.model.Shop;

import java.util.List;

public interface IBrandVoucherView extends IMvpView
{
    void showProductType(List<String> productTypeList);
    void showProductList(List<Shop.ShopDetail> shopDetails);
}
