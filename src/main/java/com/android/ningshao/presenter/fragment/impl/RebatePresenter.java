/*
 * Fetches the category tabs and the shop list for one fixed plate and hands them to the
 * IRebateView. The tabs come from RebateApi. The list reuses HomeApi.getShopList with the plate
 * literal as name1 and the tab as both name2 and classifyName. Both calls are wrapped by
 * RequestManager.getObservable with the fragment and FragmentEvent.STOP and store their Disposable
 * in mCompositeDisposable. The view is updated only when the Gson-parsed result reports isOk().
 */
package com.android.ningshao.presenter.fragment.impl;

import android.util.ArrayMap;

import com.android.ningshao.api.fragment.HomeApi;
import com.android.ningshao.api.fragment.RebateApi;
import com.android.ningshao.base.presenter.BasePresenter;
import com.android.ningshao.model.result.BrandVoucherResult;
import com.android.ningshao.model.result.ShopResult;
import com.android.ningshao.presenter.fragment.inter.IRebatePresenter;
import com.android.ningshao.ui.fragment.inter.IRebateView;
import com.android.ningshao.util.GsonUtil;
import com.android.ningshao.util.http.BaseObserver;
import com.android.ningshao.util.http.RequestManager;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class RebatePresenter extends BasePresenter<IRebateView> implements IRebatePresenter {

    /**
     * Subscribes to no bus events.
     */
    @Override
    public void registerRxBus() {

    }

    @Override
    public void getProductType() {
        Map<String, Object> map = new ArrayMap<>();
        // The same literal is sent as name1 by loadShopList.
        map.put("plate", "高佣榜");
        Observable<Object> observable = RequestManager.getInstance().createRetrofit()
                .create(RebateApi.class).getRebateProductType(map);
        RequestManager.getObservable(observable, mFragment, FragmentEvent.STOP).subscribe(new BaseObserver<Object>() {

            @Override
            public void onStart(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onSuccess(Object result) {
                // Tabs are parsed with BrandVoucherResult, the same class the wool-gathering
                // screen uses, and are checked with isOk() rather than a raw code.
                BrandVoucherResult productType = GsonUtil.GsonToBean(GsonUtil.GsonString(result), BrandVoucherResult.class);
                if (productType.isOk()) {
                    mvpView.showProductType(productType.getData());
                }
            }

            @Override
            public void onFailed(Throwable e) {

            }
        });
    }

    @Override
    public void loadShopList(String type, int pageNum) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("name1", "高佣榜");
        // Unlike HomePresenter.loadShopList, there is no fallback for an empty or null type. The
        // type is sent as given in both name2 and classifyName, next to a fixed type of 1.
        map.put("name2", type);
        map.put("type", 1);
        map.put("classifyName", type);
        // Each page holds up to 100 items.
        map.put("pageNum", pageNum);
        map.put("pageSize", 100);
        Observable<Object> shopListObservable = RequestManager.getInstance().createRetrofit()
                .create(HomeApi.class)
                .getShopList(map);

        RequestManager.getObservable(shopListObservable, mFragment, FragmentEvent.STOP).subscribe(new BaseObserver<Object>() {

            @Override
            public void onStart(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onSuccess(Object result) {
                ShopResult shopResult = GsonUtil.GsonToBean(GsonUtil.GsonString(result), ShopResult.class);
                if (shopResult.isOk()) {
                    mvpView.showShop(shopResult.getData().getList());
                }
            }

            @Override
            public void onFailed(Throwable e) {

            }
        });
    }
}
