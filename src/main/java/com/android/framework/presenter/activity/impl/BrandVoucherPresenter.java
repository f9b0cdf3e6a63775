/*
 * Presenter for the brand voucher screen that fetches the category list and then the products of
 * one chosen category from BrandVoucherApi. Each method builds a query map, creates the service
 * from RequestManager's Retrofit, and subscribes through RequestManager bound to the activity's
 * STOP event. Each subscription's Disposable goes into the shared mCompositeDisposable from
 * BasePresenter. Untyped responses are turned back into JSON and parsed into typed results, and
 * only code 200 results reach the view; failed requests produce no callback.
 */
package com.android.framework.presenter.activity.impl;

import android.util.ArrayMap;

import com.android.framework.api.activity.BrandVoucherApi;
import com.android.framework.base.presenter.BasePresenter;
import com.android.framework.model.result.BrandVoucherResult;
import com.android.framework.model.result.ShopResult;
import com.android.framework.presenter.activity.inter.IBrandVoucherPresenter;
import com.android.framework.ui.activity.inter.IBrandVoucherView;
import com.android.framework.util.GsonUtil;
import com.android.framework.util.http.BaseObserver;
import com.android.framework.util.http.RequestManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class BrandVoucherPresenter extends BasePresenter<IBrandVoucherView> implements IBrandVoucherPresenter {

    @Override
    public void loadProductType() {
        Map<String, Object> params = new ArrayMap<>();
        // The fixed plate label scopes the category request to this screen's section.
        params.put("plate", "品牌券");

        // A new service proxy is created on every call from the Retrofit instance that
        // RequestManager builds.
        Observable observable = RequestManager.getInstance().createRetrofit().create(BrandVoucherApi.class)
                .loadProductType(params);
        // Binding to ActivityEvent.STOP ends the subscription when the activity stops, so a late
        // response is not delivered to a stopped screen.
        RequestManager.getObservable(observable, mActivity, ActivityEvent.STOP).subscribe(new BaseObserver<Object>() {
            @Override
            public void onStart(Disposable disposable) {
                mCompositeDisposable.add(disposable);
            }

            @Override
            public void onSuccess(Object value) {
                // The observer is typed as Object, so the value is serialized to JSON and parsed
                // again into BrandVoucherResult to get typed fields.
                BrandVoucherResult result = GsonUtil.GsonToBean(GsonUtil.GsonString(value), BrandVoucherResult.class);
                if (result.getCode() == 200) {
                    mvpView.showProductType(result.getData());
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
            }
        });
    }

    @Override
    public void loadProductList(String name) {
        Map<String, Object> params = new ArrayMap<>();
        // name1 is the same fixed section label used by loadProductType, which keeps the product
        // query inside this section.
        params.put("name1", "品牌券");
        // The same name goes into both name2 and classifyName.
        params.put("name2", name);
        params.put("type", 1);
        params.put("classifyName", name);
        // Only the first page of up to 100 items is requested, so a category with more than 100
        // products shows just the first 100.
        params.put("pageNum", 1);
        params.put("pageSize", 100);

        Observable observable = RequestManager.getInstance().createRetrofit().create(BrandVoucherApi.class)
                .loadProductList(params);
        RequestManager.getObservable(observable, mActivity, ActivityEvent.STOP).subscribe(new BaseObserver<Object>() {
            @Override
            public void onStart(Disposable disposable) {
                mCompositeDisposable.add(disposable);
            }

            @Override
            public void onSuccess(Object value) {
                ShopResult result = GsonUtil.GsonToBean(GsonUtil.GsonString(value), ShopResult.class);
                if (result.getCode() == 200) {
                    // The data field is a nested object, and the view receives only its inner
                    // list.
                    mvpView.showProductList(result.getData().getList());
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
            }
        });
    }
}
