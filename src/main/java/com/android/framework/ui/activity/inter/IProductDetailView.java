/*
 * Screen contract that receives a product detail and a coupon to load, plus booleans for the
 * current collect status and a collect result.
 */
package com.android.framework.ui.activity.inter;

import com.android.framework.base.activity.IMvpView;
import com.android.framework.model.Coupon;
import com.android.framework.model.ProductDetail;

public interface IProductDetailView extends IMvpView {

    void loadProductDetail(ProductDetail data);

    void loadCoupon(Coupon data);

    void showCollectStatus(boolean isCollect);

    void collectSuccess(boolean isCollect);
}
