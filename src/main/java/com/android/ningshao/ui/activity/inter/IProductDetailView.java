/*
 * View callbacks that deliver a ProductDetail and a Coupon, plus two boolean callbacks for collect
 * status and the result of collecting.
 */
package com.android.ningshao.ui.activity.inter;

import com.android.ningshao.base.activity.IMvpView;
import com.android.ningshao.model.Coupon;
import com.android.ningshao.model.ProductDetail;

public interface IProductDetailView extends IMvpView
{
    void loadProductDetail(ProductDetail productDetail);

    void loadCoupon(Coupon coupon);

    void showCollectStatus(boolean collected);

    void collectSuccess(boolean isCollect);
}
