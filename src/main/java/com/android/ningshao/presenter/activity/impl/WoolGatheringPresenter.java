/*
 * Fetches a category list and a product list for a screen over Retrofit and pushes each parsed
 * result into the attached view. Both loaders build a parameter map and wrap the WoolGatheringApi
 * call with RequestManager.getObservable, passing the host activity and its STOP event. They then
 * subscribe a BaseObserver. Each subscription's Disposable goes into the mCompositeDisposable
 * inherited from BasePresenter. A response counts as a success only when its code is 200; other
 * codes and failures leave the view untouched.
 */
package com.android.ningshao.presenter.activity.impl;

import android.util.ArrayMap;

import com.android.ningshao.api.activity.WoolGatheringApi;
import com.android.ningshao.base.presenter.BasePresenter;
import com.android.ningshao.model.result.BrandVoucherResult;
import com.android.ningshao.model.result.ShopResult;
import com.android.ningshao.presenter.activity.inter.IWoolGatheringPresenter;
import com.android.ningshao.ui.activity.inter.IWoolGatheringView;
import com.android.ningshao.util.GsonUtil;
import com.android.ningshao.util.http.BaseObserver;
import com.android.ningshao.util.http.RequestManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class WoolGatheringPresenter extends BasePresenter<IWoolGatheringView> implements IWoolGatheringPresenter {


    /**
     * 获取产品类型
     */
    @Override
    public void loadProductType() {
        Map<String, Object> map = new ArrayMap<>();
        // The same literal is sent as name1 by loadProductList.
        map.put("plate", "薅羊毛");
        RequestManager.getObservable(RequestManager.getInstance().createRetrofit().create(WoolGatheringApi.class).loadProductType(map), mActivity, ActivityEvent.STOP).subscribe(new BaseObserver<Object>() {
            @Override
            public void onStart(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onSuccess(Object result) {
                // The observer receives an untyped object, so it is written back to JSON and read
                // again as BrandVoucherResult to get typed fields.
                BrandVoucherResult productType = GsonUtil.GsonToBean(GsonUtil.GsonString(result), BrandVoucherResult.class);
                if (productType.getCode() == 200) {
                    mvpView.showProductType(productType.getData());
                }
            }

            @Override
            public void onFailed(Throwable e) {

            }
        });
    }

    /**
     * 加载 羊毛体系数据
     */
    @Override
    public void loadProductList(String type) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("name1", "薅羊毛");
        // The chosen type is sent twice, as name2 and as classifyName. Only page 1 with size 100
        // is requested, so a larger category is not paged any further here.
        map.put("name2", type);
        map.put("type", 1);
        map.put("classifyName", type);
        map.put("pageNum", 1);
        map.put("pageSize", 100);
        RequestManager.getObservable(RequestManager.getInstance().createRetrofit().create(WoolGatheringApi.class).loadProductList(map), mActivity, ActivityEvent.STOP).subscribe(new BaseObserver<Object>() {
            @Override
            public void onStart(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onSuccess(Object result) {
                ShopResult shopResult = GsonUtil.GsonToBean(GsonUtil.GsonString(result), ShopResult.class);
                if (shopResult.getCode() == 200) {
                    mvpView.showProductList(shopResult.getData().getList());
                }
            }

            @Override
            public void onFailed(Throwable e) {

            }
        });
    }

}
