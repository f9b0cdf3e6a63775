/*
 * Shows one product's picture, title, price and coupon text, plus a collect toggle. initViews
 * binds the views and the collect click. initData reads the product id from the intent, attaches
 * the presenter and sends four requests for that id: detail, coupon, collect status and a
 * footprint save. Their answers come back through the view callbacks. isCollect mirrors the last
 * collect state shown and is the state shared by the click handler and the callbacks.
 */
package com.android.ningshao.ui.activity.impl;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.ningshao.R;
import com.android.ningshao.base.activity.BaseActivity;
import com.android.ningshao.model.Coupon;
import com.android.ningshao.model.ProductDetail;
import com.android.ningshao.presenter.activity.impl.ProductDetailPresenter;
import com.android.ningshao.ui.activity.inter.IProductDetailView;
import com.android.ningshao.util.GlideUtils;

/**
 * 商品详情：详情、优惠券和收藏，打开时记入浏览足迹
 */
public class ProductDetailActivity extends BaseActivity implements IProductDetailView, View.OnClickListener {

    private ProductDetailPresenter mProductDetailPresenter;

    private String mProductId;
    /**
     * Last collect state shown on the button; it changes only through showCollectStatus.
     */
    private boolean isCollect;

    private ImageView mPicture;
    private TextView mTitle;
    private TextView mPrice;
    private TextView mCoupon;
    private Button mCollect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
    }

    @Override
    public void initViews() {
        mPicture = (ImageView) findViewById(R.id.iv_picture);
        mTitle = (TextView) findViewById(R.id.tv_title);
        mPrice = (TextView) findViewById(R.id.tv_price);
        mCoupon = (TextView) findViewById(R.id.tv_coupon);
        mCollect = (Button) findViewById(R.id.btn_collect);
        mCollect.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Id from the "productId" intent extra; the same value feeds all four presenter calls and
        // every later collect click.
        mProductId = getIntent().getStringExtra("productId");
        mPresenter = mProductDetailPresenter = new ProductDetailPresenter();
        mProductDetailPresenter.attachView(this);
        mProductDetailPresenter.loadProductDetail(mProductId);
        mProductDetailPresenter.loadCoupon(mProductId);
        mProductDetailPresenter.productIsCollect(mProductId);
        mProductDetailPresenter.saveProductHistory(mProductId, true);
    }

    @Override
    public void onClick(View v) {
        // Clicks made while not logged in are ignored. Otherwise the opposite of the current state
        // is requested, e.g. isCollect false asks to collect.
        if (v.getId() == R.id.btn_collect && mApplication.isLogin()) {
            mProductDetailPresenter.collectProduct(!isCollect, mProductId);
        }
    }

    @Override
    public void loadProductDetail(ProductDetail productDetail) {
        mTitle.setText(productDetail.getTitle());
        // The yen sign is put before the value as given, e.g. 9.9 shows as ¥9.9.
        mPrice.setText("¥" + productDetail.getZkFinalPrice());
        // No placeholder (0), the launcher icon on failure, and the image is loaded as a still
        // bitmap.
        GlideUtils.getInstance().LoadContextBitmap(this, productDetail.getPictUrl(), mPicture,
                0, R.mipmap.ic_launcher, GlideUtils.LOAD_BITMAP);
    }

    @Override
    public void loadCoupon(Coupon coupon) {
        mCoupon.setText(coupon.getCouponInfo());
    }

    @Override
    public void showCollectStatus(boolean collected) {
        isCollect = collected;
        // Picks between the two string resources, so the label always matches isCollect.
        mCollect.setText(isCollect ? R.string.collected : R.string.collect);
    }

    /**
     * 收藏或取消收藏成功，切换当前状态
     */
    @Override
    public void collectSuccess(boolean isCollect) {
        // The flip reads the field, so isCollect and the button label change together.
        showCollectStatus(!this.isCollect);
    }
}
