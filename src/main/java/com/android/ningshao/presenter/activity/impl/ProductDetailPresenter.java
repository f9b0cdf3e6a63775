/*
 * Drives the product detail screen with five independent requests for one goods id: collect
 * status, detail data, collecting or uncollecting, browsing history, and coupons. Each method
 * builds its own parameter map and creates the ProductDetailApi from RequestManager's Retrofit. It
 * passes the request, the activity and the STOP event to RequestManager.getObservable, and
 * registers the subscription in the inherited mCompositeDisposable. Each reply is converted to
 * JSON and back into a typed result, and a view callback runs only on code 200. The calls that act
 * for the user send the token from ShopApplication with a Bearer prefix, while the detail and
 * coupon lookups send none.
 */
package com.android.ningshao.presenter.activity.impl;

import android.util.ArrayMap;

import com.android.ningshao.api.activity.ProductDetailApi;
import com.android.ningshao.app.ShopApplication;
import com.android.ningshao.base.presenter.BasePresenter;
import com.android.ningshao.model.result.CollectStatusResult;
import com.android.ningshao.model.result.CouponResult;
import com.android.ningshao.model.result.ProductDetailResult;
import com.android.ningshao.model.result.Result;
import com.android.ningshao.presenter.activity.inter.IProductDetailPresenter;
import com.android.ningshao.ui.activity.inter.IProductDetailView;
import com.android.ningshao.util.GsonUtil;
import com.android.ningshao.util.ToastUtils;
import com.android.ningshao.util.http.BaseObserver;
import com.android.ningshao.util.http.RequestManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ProductDetailPresenter extends BasePresenter<IProductDetailView> implements IProductDetailPresenter {

    @Override
    public void productIsCollect(String productId) {
        // Asks whether the current user has collected this product. On code 200 the view receives
        // the data value of CollectStatusResult unchanged.
        Map<String, Object> map = new ArrayMap<>();
        // The stored token gets a "Bearer " prefix and travels as a map entry named token.
        map.put("token", "Bearer " + ShopApplication.getToken());
        map.put("goodsId", productId);

        RequestManager.getObservable(RequestManager.getInstance().createRetrofit()
                .create(ProductDetailApi.class)
                .productIsCollect(map), mActivity, ActivityEvent.STOP)
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(Object t) {
                        CollectStatusResult res = GsonUtil.GsonToBean(GsonUtil.GsonString(t), CollectStatusResult.class);
                        if(res.getCode() == 200) {
                            mvpView.showCollectStatus(res.getData());
                        }
                    }

                    @Override
                    public void onFailed(Throwable t) {

                    }
                });
    }

    @Override
    public void loadProductDetail(String productId) {
        // No token is sent, so the detail lookup depends only on goodsId.
        Map<String, Object> map = new ArrayMap<>();
        map.put("goodsId", productId);
        RequestManager.getObservable(RequestManager.getInstance().createRetrofit()
                .create(ProductDetailApi.class)
                .loadProductDetail(map), mActivity, ActivityEvent.STOP)
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(Object t) {
                        ProductDetailResult res = GsonUtil.GsonToBean(GsonUtil.GsonString(t), ProductDetailResult.class);
                        // Only the first element of the data list is used; an empty list shows nothing.
                        if(res.getCode() == 200 && !res.getData().isEmpty()) {
                            mvpView.loadProductDetail(res.getData().get(0));
                        }
                    }

                    @Override
                    public void onFailed(Throwable t) {

                    }
                });
    }

    @Override
    public void collectProduct(boolean isCollect, String productId) {
        // Toggles the collected state. isCollect true sends type "1" and false sends "2", both as
        // strings, and the id goes under the key goodsIds rather than goodsId.
        Map<String, Object> map = new ArrayMap<>();
        map.put("token", "Bearer " + ShopApplication.getToken());
        map.put("goodsIds", productId);
        map.put("type", isCollect ? "1" : "2");

        RequestManager.getObservable(RequestManager.getInstance().createRetrofit()
                .create(ProductDetailApi.class)
                .collectProduct(map), mActivity, ActivityEvent.STOP)
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(Object t) {
                        Result res = GsonUtil.GsonToBean(GsonUtil.GsonString(t), Result.class);
                        if(res.getCode() == 200) {
                            // collectSuccess receives true on code 200 whichever way the toggle
                            // went, so the argument does not tell the view whether this was a
                            // collect or an uncollect.
                            mvpView.collectSuccess(true);
                        } else {
                            // A non-200 reply shows the server message as a long toast instead of
                            // calling the view.
                            ToastUtils.showLong(res.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(Throwable t) {

                    }
                });
    }

    @Override
    public void saveProductHistory(String productId, boolean isSave) {
        // Uses the same parameter shape as collectProduct: isSave true maps to type "1" and false
        // maps to "2", and the id goes under goodsIds.
        Map<String, Object> map = new ArrayMap<>();
        map.put("token", "Bearer " + ShopApplication.getToken());
        map.put("goodsIds", productId);
        map.put("type", isSave ? "1" : "2");

        RequestManager.getObservable(RequestManager.getInstance().createRetrofit()
                .create(ProductDetailApi.class)
                .saveProductHistory(map), mActivity, ActivityEvent.STOP)
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(Object t) {
                        Result res = GsonUtil.GsonToBean(GsonUtil.GsonString(t), Result.class);
                        if(res.getCode() == 200) {

                        } else {

                        }
                    }

                    @Override
                    public void onFailed(Throwable t) {

                    }
                });
    }

    @Override
    public void loadCoupon(String goodsId) {
        // Coupons are looked up by goods id alone, without a token.
        Map<String, Object> map = new ArrayMap<>();
        map.put("goodsId", goodsId);
        RequestManager.getObservable(RequestManager.getInstance().createRetrofit()
                .create(ProductDetailApi.class)
                .loadCoupon(map), mActivity, ActivityEvent.STOP)
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(Object t) {
                        CouponResult res = GsonUtil.GsonToBean(GsonUtil.GsonString(t), CouponResult.class);
                        if(res.getCode() == 200) {
                            // On code 200 the coupon data goes to the view as received, and other
                            // codes produce no callback.
                            mvpView.loadCoupon(res.getData());
                        }
                    }

                    @Override
                    public void onFailed(Throwable t) {

                    }
                });
    }
}
