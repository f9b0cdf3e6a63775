/*
 * Loads the category list and the product list for one fixed plate. loadProductType fetches the
 * categories of that plate, and loadProductList fetches the first page of products for one
 * category name. Both calls create the TMallApi from RequestManager's Retrofit, pass the activity
 * and the STOP event to RequestManager.getObservable, and store the subscription in the inherited
 * mCompositeDisposable. On code 200, categories reach the view as a BrandVoucherResult's data and
 * products as a ShopResult's inner list.
 */
package com.android.ningshao.presenter.activity.impl;

import android.util.ArrayMap;

import com.android.ningshao.api.activity.TMallApi;
import com.android.ningshao.base.presenter.BasePresenter;
import com.android.ningshao.model.result.BrandVoucherResult;
import com.android.ningshao.model.result.ShopResult;
import com.android.ningshao.presenter.activity.inter.ITMallPresenter;
import com.android.ningshao.ui.activity.inter.ITMallView;
import com.android.ningshao.util.GsonUtil;
import com.android.ningshao.util.http.BaseObserver;
import com.android.ningshao.util.http.RequestManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class TMallPresenter extends BasePresenter<ITMallView> implements ITMallPresenter {

    @Override
    public void loadProductType() {
        Map<String, Object> map = new ArrayMap<>();
        // The plate label is a fixed literal. loadProductList sends the same literal as name1, so
        // both requests target the same plate.
        map.put("plate", "天猫");
        RequestManager.getObservable(RequestManager.getInstance().createRetrofit()
                .create(TMallApi.class)
                .loadProductType(map), mActivity, ActivityEvent.STOP)
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(Object t) {
                        // Categories are parsed as a BrandVoucherResult, and on code 200 its data
                        // goes to the view unchanged.
                        BrandVoucherResult res = GsonUtil.GsonToBean(GsonUtil.GsonString(t), BrandVoucherResult.class);
                        if(res.getCode() == 200) {
                            mvpView.showProductType(res.getData());
                        }
                    }

                    @Override
                    public void onFailed(Throwable t) {

                    }
                });
    }

    @Override
    public void loadProductList(String classifyName) {
        // name1 carries the fixed plate, while name2 and classifyName both carry the chosen
        // category. Page 1 with size 100 asks for up to 100 products in one request.
        Map<String, Object> map = new ArrayMap<>();
        map.put("name1", "天猫");
        map.put("name2", classifyName);
        map.put("type", 1);
        map.put("classifyName", classifyName);
        map.put("pageNum", 1);
        map.put("pageSize", 100);
        RequestManager.getObservable(RequestManager.getInstance().createRetrofit()
                .create(TMallApi.class)
                .loadProductList(map), mActivity, ActivityEvent.STOP)
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(Object t) {
                        // Products are parsed as a ShopResult, and only the inner list reaches the
                        // view.
                        ShopResult res = GsonUtil.GsonToBean(GsonUtil.GsonString(t), ShopResult.class);
                        if(res.getCode() == 200) {
                            mvpView.showProductList(res.getData().getList());
                        }
                    }

                    @Override
                    public void onFailed(Throwable t) {

                    }
                });
    }
}
