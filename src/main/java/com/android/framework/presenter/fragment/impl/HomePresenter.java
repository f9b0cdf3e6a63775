/*
 * Loads banners, product types and a shop list for the home fragment and hands each result to
 * IHomeView. Each method creates a HomeApi service from RequestManager's Retrofit instance, passes
 * the call to RequestManager.getObservable with the fragment and FragmentEvent.STOP, and stores
 * the subscription's Disposable in the inherited mCompositeDisposable. On success the untyped
 * response is serialized back to JSON, parsed into a result bean, and forwarded only when isOk()
 * is true. The three loads are independent of one another, and registerRxBus subscribes to
 * nothing.
 */
package com.android.framework.presenter.fragment.impl;

import android.text.TextUtils;

import com.android.framework.api.fragment.HomeApi;
import com.android.framework.base.presenter.BasePresenter;
import com.android.framework.model.result.BannerResult;
import com.android.framework.model.result.ProductTypeResult;
import com.android.framework.model.result.ShopResult;
import com.android.framework.presenter.fragment.inter.IHomePresenter;
import com.android.framework.ui.fragment.inter.IHomeView;
import com.android.framework.util.GsonUtil;
import com.android.framework.util.http.BaseObserver;
import com.android.framework.util.http.RequestManager;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class HomePresenter extends BasePresenter<IHomeView> implements IHomePresenter {
    @Override
    public void registerRxBus() {

    }

    @Override
    public void loadBanner() {
        // Banner and product-type requests take no parameters, unlike loadShopList.
        RequestManager.getObservable(RequestManager.getInstance().createRetrofit().create(HomeApi.class)
                .getBanner(), mFragment, FragmentEvent.STOP)
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        // Re-serializing and reparsing is how the Object result becomes a
                        // BannerResult that the view can use.
                        String jsonStr = GsonUtil.GsonString(result);
                        BannerResult bean = GsonUtil.GsonToBean(jsonStr, BannerResult.class);
                        if(bean.isOk()) {
                            // Only the list inside data is passed on, and no other field of data
                            // is used here.
                            mvpView.showBanner(bean.getData().getList());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }

    @Override
    public void loadProductType() {
        RequestManager.getObservable(RequestManager.getInstance().createRetrofit().create(HomeApi.class)
                .getProductType(), mFragment, FragmentEvent.STOP)
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        String jsonStr = GsonUtil.GsonString(result);
                        ProductTypeResult bean = GsonUtil.GsonToBean(jsonStr, ProductTypeResult.class);
                        if(bean.isOk()) {
                            // Product types are handed over as the whole data value rather than a
                            // nested list, unlike the banner and shop loads.
                            mvpView.showProductType(bean.getData());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }

    @Override
    public void loadShopList(String name1, String name2, int pageNum) {
        // These are query parameters for getShopList. pageSize is fixed, while name1, name2 and
        // pageNum come from the caller.
        Map<String, Object> map = new HashMap<>();
        map.put("name1", name1);
        // TextUtils.isEmpty is true for both null and "", so either one falls back to the fixed
        // default label. For example, loadShopList("a", null, 3) sends name1 "a", name2 as that
        // default, pageNum 3 and pageSize 100.
        if(!TextUtils.isEmpty(name2)) {
            map.put("name2", name2);
        } else {
            map.put("name2", "综合");
        }
        // pageNum is sent as given with no range check, so the caller decides which page is
        // loaded.
        map.put("pageNum", pageNum);
        map.put("pageSize", 100);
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
