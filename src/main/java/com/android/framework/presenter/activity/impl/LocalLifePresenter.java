/*
 * Presenter for the local life screen that follows the same two-step pattern as the brand voucher
 * screen, but with this section's label and LocalLifeApi. loadProductType fetches the categories
 * and loadProductList fetches the products of one category name. Both parse the untyped reply into
 * a typed result and call the view only on code 200. Their Disposables go into the shared
 * composite, and errors are ignored.
 */
package com.android.framework.presenter.activity.impl;

import android.util.ArrayMap;

import com.android.framework.api.activity.LocalLifeApi;
import com.android.framework.base.presenter.BasePresenter;
import com.android.framework.model.result.BrandVoucherResult;
import com.android.framework.model.result.ShopResult;
import com.android.framework.presenter.activity.inter.ILocalLifePresenter;
import com.android.framework.ui.activity.inter.ILocalLifeView;
import com.android.framework.util.GsonUtil;
import com.android.framework.util.http.BaseObserver;
import com.android.framework.util.http.RequestManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class LocalLifePresenter extends BasePresenter<ILocalLifeView> implements ILocalLifePresenter {

    @Override
    public void loadProductType() {
        Map<String, Object> params = new ArrayMap<>();
        // The fixed plate label selects this screen's section of the categories.
        params.put("plate", "本地生活");

        Observable observable = RequestManager.getInstance().createRetrofit().create(LocalLifeApi.class)
                .loadProductType(params);
        // Binding to ActivityEvent.STOP ends the request when the activity stops, so a late reply
        // does not reach a stopped view.
        RequestManager.getObservable(observable, mActivity, ActivityEvent.STOP).subscribe(new BaseObserver<Object>() {
            @Override
            public void onStart(Disposable disposable) {
                mCompositeDisposable.add(disposable);
            }

            @Override
            public void onSuccess(Object value) {
                // Categories are parsed with BrandVoucherResult, the same result type the brand
                // voucher screen uses.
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
        // name1 repeats the plate label from loadProductType, so products stay within this
        // section.
        params.put("name1", "本地生活");
        params.put("name2", name);
        params.put("type", 1);
        // The name is sent as both name2 and classifyName.
        params.put("classifyName", name);
        // Fixed paging: page 1 of size 100, so a category shows at most 100 products and no later
        // page is loaded.
        params.put("pageNum", 1);
        params.put("pageSize", 100);

        Observable observable = RequestManager.getInstance().createRetrofit().create(LocalLifeApi.class)
                .loadProductList(params);
        RequestManager.getObservable(observable, mActivity, ActivityEvent.STOP).subscribe(new BaseObserver<Object>() {
            @Override
            public void onStart(Disposable disposable) {
                mCompositeDisposable.add(disposable);
            }

            @Override
            public void onSuccess(Object value) {
                // The reply is re-serialized and parsed into ShopResult, and the view gets the
                // list nested inside its data.
                ShopResult result = GsonUtil.GsonToBean(GsonUtil.GsonString(value), ShopResult.class);
                if (result.getCode() == 200) {
                    mvpView.showProductList(result.getData().getList());
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
            }
        });
    }
}
