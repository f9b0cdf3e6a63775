/*
 * Fetches the product categories and product list for one fixed plate and passes them to the
 * attached IWoolGatheringView. Each method builds a parameter map, creates a WoolGatheringApi
 * service from RequestManager's Retrofit instance, and subscribes through
 * RequestManager.getObservable with the activity and ActivityEvent.STOP. Every subscription's
 * Disposable is added to the inherited mCompositeDisposable. Each untyped response is
 * re-serialized to JSON and parsed into a result bean, and only a response whose code equals 200
 * reaches the view.
 */
package com.android.framework.presenter.activity.impl;

import android.util.ArrayMap;

import com.android.framework.api.activity.WoolGatheringApi;
import com.android.framework.base.presenter.BasePresenter;
import com.android.framework.model.result.BrandVoucherResult;
import com.android.framework.model.result.ShopResult;
import com.android.framework.presenter.activity.inter.IWoolGatheringPresenter;
import com.android.framework.ui.activity.inter.IWoolGatheringView;
import com.android.framework.util.GsonUtil;
import com.android.framework.util.http.BaseObserver;
import com.android.framework.util.http.RequestManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class WoolGatheringPresenter extends BasePresenter<IWoolGatheringView> implements IWoolGatheringPresenter {

    @Override
    public void loadProductType() {
        Map<String, Object> map = new ArrayMap<>();
        // The plate label is fixed, so this presenter always asks for the same category set, and
        // loadProductList sends the same label as name1.
        map.put("plate", "薅羊毛");
        RequestManager.getObservable(RequestManager.getInstance().createRetrofit().create(WoolGatheringApi.class)
                .loadProductType(map), mActivity, ActivityEvent.STOP)
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        // The observer is typed Object, so the response is turned back into JSON
                        // and parsed again to get a typed BrandVoucherResult.
                        String jsonStr = GsonUtil.GsonString(result);
                        BrandVoucherResult bean = GsonUtil.GsonToBean(jsonStr, BrandVoucherResult.class);
                        // Any code other than 200 is dropped without calling the view.
                        if (bean.getCode() == 200) {
                            mvpView.showProductType(bean.getData());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }

    @Override
    public void loadProductList(String name) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("name1", "薅羊毛");
        // name is sent twice, as name2 and as classifyName. A call with "x" sends name1 as the
        // fixed label, name2 "x", type 1, classifyName "x", pageNum 1 and pageSize 100.
        map.put("name2", name);
        map.put("type", 1);
        map.put("classifyName", name);
        // Only the first page of up to 100 items is requested, because pageNum is fixed and the
        // method takes no page argument.
        map.put("pageNum", 1);
        map.put("pageSize", 100);
        RequestManager.getObservable(RequestManager.getInstance().createRetrofit().create(WoolGatheringApi.class)
                .loadProductList(map), mActivity, ActivityEvent.STOP)
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        String jsonStr = GsonUtil.GsonString(result);
                        ShopResult bean = GsonUtil.GsonToBean(jsonStr, ShopResult.class);
                        if (bean.getCode() == 200) {
                            // Only the list inside data is handed on, so getData() has to be
                            // present for this call to reach the view.
                            mvpView.showProductList(bean.getData().getList());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }
}
