/*
 * Loads the categories and product list of one fixed plate for the rebate fragment and passes them
 * to IRebateView. Categories come from RebateApi, while products reuse HomeApi.getShopList with
 * the plate label as name1 and the chosen category as name2. Both requests go through
 * RequestManager with the fragment and FragmentEvent.STOP and keep their Disposable in
 * mCompositeDisposable. They reach the view only when the parsed bean's isOk() is true.
 */
package com.android.framework.presenter.fragment.impl;

import android.util.ArrayMap;

import com.android.framework.api.fragment.HomeApi;
import com.android.framework.api.fragment.RebateApi;
import com.android.framework.base.presenter.BasePresenter;
import com.android.framework.model.result.BrandVoucherResult;
import com.android.framework.model.result.ShopResult;
import com.android.framework.presenter.fragment.inter.IRebatePresenter;
import com.android.framework.ui.fragment.inter.IRebateView;
import com.android.framework.util.GsonUtil;
import com.android.framework.util.http.BaseObserver;
import com.android.framework.util.http.RequestManager;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class RebatePresenter extends BasePresenter<IRebateView> implements IRebatePresenter {
    @Override
    public void registerRxBus() {

    }

    @Override
    public void getProductType() {
        Map<String, Object> map = new ArrayMap<>();
        // The same label is sent as name1 in loadShopList, so both requests name the one plate.
        map.put("plate", "高佣榜");
        RequestManager.getObservable(RequestManager.getInstance().createRetrofit().create(RebateApi.class)
                .getRebateProductType(map), mFragment, FragmentEvent.STOP)
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        String jsonStr = GsonUtil.GsonString(result);
                        // Categories parse into BrandVoucherResult, the same bean that
                        // WoolGatheringPresenter uses for its categories.
                        BrandVoucherResult bean = GsonUtil.GsonToBean(jsonStr, BrandVoucherResult.class);
                        if (bean.isOk()) {
                            mvpView.showProductType(bean.getData());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }

    @Override
    public void loadShopList(String name, int pageNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("name1", "高佣榜");
        // name fills both name2 and classifyName. With name "x" and pageNum 2, the map is name1 as
        // the fixed label, name2 "x", type 1, classifyName "x", pageNum 2 and pageSize 100.
        map.put("name2", name);
        map.put("type", 1);
        map.put("classifyName", name);
        map.put("pageNum", pageNum);
        map.put("pageSize", 100);
        // The product call goes through HomeApi rather than RebateApi, so changes to
        // HomeApi.getShopList affect this screen too.
        RequestManager.getObservable(RequestManager.getInstance().createRetrofit().create(HomeApi.class)
                .getShopList(map), mFragment, FragmentEvent.STOP)
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        String jsonStr = GsonUtil.GsonString(result);
                        ShopResult bean = GsonUtil.GsonToBean(jsonStr, ShopResult.class);
                        if(bean.isOk()) {
                            mvpView.showShop(bean.getData().getList());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }
}
