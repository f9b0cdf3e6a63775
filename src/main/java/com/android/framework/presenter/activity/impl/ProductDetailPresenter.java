/*
 * Backs the product detail screen with five independent network calls: collect status, detail,
 * collect toggle, browsing history and coupons. Each method builds a parameter map, creates the
 * ProductDetailApi service from RequestManager's Retrofit, and subscribes with a BaseObserver tied
 * to the activity up to its STOP event. Every call's disposable goes into the shared
 * mCompositeDisposable from BasePresenter, and results reach the screen only through mvpView. The
 * methods keep no state of their own, so they can run in any order and each call is a fresh
 * request.
 */
package com.android.framework.presenter.activity.impl;

import android.util.ArrayMap;

import com.android.framework.api.activity.ProductDetailApi;
import com.android.framework.app.ShopApplication;
import com.android.framework.base.presenter.BasePresenter;
import com.android.framework.model.result.CollectStatusResult;
import com.android.framework.model.result.CouponResult;
import com.android.framework.model.result.ProductDetailResult;
import com.android.framework.model.result.Result;
import com.android.framework.presenter.activity.inter.IProductDetailPresenter;
import com.android.framework.ui.activity.inter.IProductDetailView;
import com.android.framework.util.GsonUtil;
import com.android.framework.util.ToastUtils;
import com.android.framework.util.http.BaseObserver;
import com.android.framework.util.http.RequestManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ProductDetailPresenter extends BasePresenter<IProductDetailView> implements IProductDetailPresenter {
    @Override
    public void productIsCollect(String productId) {
        // The token goes in as a map entry rather than a header, prefixed with the Bearer scheme;
        // a token of abc is sent as Bearer abc.
        Map<String, Object> map = new ArrayMap<>();
        map.put("token", "Bearer " + ShopApplication.getToken());
        map.put("goodsId", productId);
        // getObservable receives the activity and ActivityEvent.STOP, so this request's lifetime
        // is tied to that activity.
        RequestManager.getObservable(RequestManager.getInstance().createRetrofit().create(ProductDetailApi.class)
                .productIsCollect(map), mActivity, ActivityEvent.STOP)
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        // Registering the disposable lets the presenter cancel this request
                        // together with its other outstanding ones.
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The observer is typed Object, so the raw response is written back to
                        // JSON and read again as CollectStatusResult to get typed fields.
                        CollectStatusResult result = GsonUtil.GsonToBean(GsonUtil.GsonString(o), CollectStatusResult.class);
                        // Only code 200 reaches the view; other codes and failed requests leave
                        // showCollectStatus uncalled.
                        if (result.getCode() == 200) {
                            mvpView.showCollectStatus(result.getData());
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {

                    }
                });
    }

    @Override
    public void loadProductDetail(String productId) {
        Map<String, Object> map = new ArrayMap<>();
        // The detail lookup sends no token and uses the key goodsId, while the collect and history
        // calls use goodsIds.
        map.put("goodsId", productId);
        RequestManager.getObservable(RequestManager.getInstance().createRetrofit().create(ProductDetailApi.class)
                .loadProductDetail(map), mActivity, ActivityEvent.STOP)
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // Same JSON round trip, here into ProductDetailResult, whose data is a
                        // list.
                        ProductDetailResult result = GsonUtil.GsonToBean(GsonUtil.GsonString(o), ProductDetailResult.class);
                        // Only the first element of the data list is shown; an empty list shows
                        // nothing.
                        if (result.getCode() == 200 && !result.getData().isEmpty()) {
                            mvpView.loadProductDetail(result.getData().get(0));
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {

                    }
                });
    }

    @Override
    public void collectProduct(boolean isCollect, String productId) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("token", "Bearer " + ShopApplication.getToken());
        // A single id is sent under the key goodsIds for this endpoint.
        map.put("goodsIds", productId);
        // The flag becomes a string code: isCollect true sends 1, false sends 2.
        map.put("type", isCollect ? "1" : "2");
        RequestManager.getObservable(RequestManager.getInstance().createRetrofit().create(ProductDetailApi.class)
                .collectProduct(map), mActivity, ActivityEvent.STOP)
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // Collect and history replies are read as the plain Result, using its code
                        // and message.
                        Result result = GsonUtil.GsonToBean(GsonUtil.GsonString(o), Result.class);
                        if (result.getCode() == 200) {
                            // On code 200 the view is called with true for both type values; any
                            // other code shows the server message as a long toast.
                            mvpView.collectSuccess(true);
                        } else {
                            ToastUtils.showLong(result.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {

                    }
                });
    }

    @Override
    public void saveProductHistory(String productId, boolean isSave) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("token", "Bearer " + ShopApplication.getToken());
        map.put("goodsIds", productId);
        // Same flag scheme as collectProduct: isSave true sends type 1, false sends 2.
        map.put("type", isSave ? "1" : "2");
        RequestManager.getObservable(RequestManager.getInstance().createRetrofit().create(ProductDetailApi.class)
                .saveProductHistory(map), mActivity, ActivityEvent.STOP)
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        Result result = GsonUtil.GsonToBean(GsonUtil.GsonString(o), Result.class);
                        int code = result.getCode();
                    }

                    @Override
                    public void onFailed(Throwable throwable) {

                    }
                });
    }

    @Override
    public void loadCoupon(String goodsId) {
        Map<String, Object> map = new ArrayMap<>();
        // Coupons are looked up by goodsId alone, without a token.
        map.put("goodsId", goodsId);
        RequestManager.getObservable(RequestManager.getInstance().createRetrofit().create(ProductDetailApi.class)
                .loadCoupon(map), mActivity, ActivityEvent.STOP)
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        CouponResult result = GsonUtil.GsonToBean(GsonUtil.GsonString(o), CouponResult.class);
                        if (result.getCode() == 200) {
                            // The whole data payload of a 200 response goes to the view as is.
                            mvpView.loadCoupon(result.getData());
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {

                    }
                });
    }
}
