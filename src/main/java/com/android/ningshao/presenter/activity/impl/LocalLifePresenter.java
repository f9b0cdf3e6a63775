/*
 * Fetches the category list and the product list for one fixed plate label and hands them to an
 * ILocalLifeView. The flow matches the brand-voucher screen: build a parameter map, create a
 * LocalLifeApi call on RequestManager's Retrofit, pass it with mActivity and ActivityEvent.STOP to
 * RequestManager.getObservable, and subscribe a BaseObserver. Each Disposable goes into the
 * presenter's shared mCompositeDisposable. Category data is parsed with BrandVoucherResult and
 * products with ShopResult, and the view hears only of code 200 responses.
 */
package com.android.ningshao.presenter.activity.impl;

import android.util.ArrayMap;

import com.android.ningshao.api.activity.LocalLifeApi;
import com.android.ningshao.base.presenter.BasePresenter;
import com.android.ningshao.model.result.BrandVoucherResult;
import com.android.ningshao.model.result.ShopResult;
import com.android.ningshao.presenter.activity.inter.ILocalLifePresenter;
import com.android.ningshao.ui.activity.inter.ILocalLifeView;
import com.android.ningshao.util.GsonUtil;
import com.android.ningshao.util.http.BaseObserver;
import com.android.ningshao.util.http.RequestManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class LocalLifePresenter extends BasePresenter<ILocalLifeView> implements ILocalLifePresenter {

    @Override
    public void loadProductType() {


        // The plate value here is the same label that loadProductList sends as name1.
        Map<String,Object> params = new ArrayMap<>();
        params.put("plate","本地生活");

        Observable<Object> observable = RequestManager.getInstance()
                .createRetrofit()
                .create(LocalLifeApi.class)
                .loadProductType(params);

        RequestManager.getObservable(observable, mActivity, ActivityEvent.STOP)
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        // Collects this request's Disposable in the shared mCompositeDisposable,
                        // alongside the one from loadProductList.
                        mCompositeDisposable.add(d);
                    }

                        @Override
                        public void onSuccess(Object o) {
                            // The category response reuses BrandVoucherResult as its typed shape,
                            // after the untyped o is converted to JSON and parsed again.
                            BrandVoucherResult response = GsonUtil.GsonToBean(GsonUtil.GsonString(o), BrandVoucherResult.class);
                            // Other codes are dropped, and with onFailed empty, a failed request
                            // also leaves the view unchanged.
                            if (response.getCode() == 200) {
                                mvpView.showProductType(response.getData());
                            }

                        }

                        @Override
                        public void onFailed(Throwable e) {

                        }
                    });
    }

    @Override
    public void loadProductList(String classifyName) {
        // classifyName fills both name2 and classifyName, next to the fixed plate label as name1
        // and type 1.
        Map<String,Object> params = new ArrayMap<>();
        params.put("name1","本地生活");
        params.put("name2",classifyName);
        params.put("type",1);
        params.put("classifyName",classifyName);
        // Every call asks for page 1 with pageSize 100, so a category of 150 products shows at
        // most 100 in the view.
        params.put("pageNum",1);
        params.put("pageSize",100);

        Observable<Object> observable = RequestManager.getInstance()
                .createRetrofit()
                .create(LocalLifeApi.class)
                .loadProductList(params);

        RequestManager.getObservable(observable, mActivity, ActivityEvent.STOP)
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        ShopResult response = GsonUtil.GsonToBean(GsonUtil.GsonString(o), ShopResult.class);
                        if (response.getCode() == 200) {
                            // Only the inner list from ShopResult's data is handed to the view.
                            mvpView.showProductList(response.getData().getList());
                        }

                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }
}
