/*
 * Feeds one plate of a shopping screen: its product categories, and the products of a category
 * passed in as content. Both methods send a fixed plate name, tie the request to the activity up
 * to STOP, convert the response through a JSON round trip into a typed result and pass data to the
 * view only on code 200. The presenter keeps no state between the two calls, so either can run
 * alone.
 */
package com.android.framework.presenter.activity.impl;

import android.util.ArrayMap;

import com.android.framework.api.activity.TMallApi;
import com.android.framework.base.presenter.BasePresenter;
import com.android.framework.model.result.BrandVoucherResult;
import com.android.framework.model.result.ShopResult;
import com.android.framework.presenter.activity.inter.ITMallPresenter;
import com.android.framework.ui.activity.inter.ITMallView;
import com.android.framework.util.GsonUtil;
import com.android.framework.util.http.BaseObserver;
import com.android.framework.util.http.RequestManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class TMallPresenter extends BasePresenter<ITMallView> implements ITMallPresenter {

    @Override
    public void loadProductType() {
        Map<String, Object> map = new ArrayMap<>();
        // The plate value selects which categories come back; VoucherLivePresenter sends a
        // different fixed value in the same parameter.
        map.put("plate", "天猫");
        RequestManager.getObservable(RequestManager.getInstance().createRetrofit().create(TMallApi.class)
                .loadProductType(map), mActivity, ActivityEvent.STOP)
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The category reply is read as BrandVoucherResult and its data is passed
                        // to the view whole.
                        BrandVoucherResult result = GsonUtil.GsonToBean(GsonUtil.GsonString(o), BrandVoucherResult.class);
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
    public void loadProductList(String content) {
        Map<String, Object> map = new ArrayMap<>();
        // name1 repeats the plate value from loadProductType, while the chosen category goes into
        // both name2 and classifyName.
        map.put("name1", "天猫");
        map.put("name2", content);
        map.put("type", 1);
        map.put("classifyName", content);
        // Paging is fixed at page 1 with up to 100 items; this API uses pageNum, not the pageNo
        // key of the search call.
        map.put("pageNum", 1);
        map.put("pageSize", 100);
        RequestManager.getObservable(RequestManager.getInstance().createRetrofit().create(TMallApi.class)
                .loadProductList(map), mActivity, ActivityEvent.STOP)
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        ShopResult result = GsonUtil.GsonToBean(GsonUtil.GsonString(o), ShopResult.class);
                        if (result.getCode() == 200) {
                            // The product list sits one level down, under data.list, unlike the
                            // category response whose data is passed whole.
                            mvpView.showProductList(result.getData().getList());
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {

                    }
                });
    }
}
