/*
 * Drives its screen in two steps with VoucherLiveApi: loading the categories of one fixed plate,
 * then loading the products of a category passed in as content. Both requests are tied to the
 * activity up to STOP, register their disposables in the shared composite, convert the response
 * through a JSON round trip into a typed result and touch the view only on code 200. The
 * parameters match TMallPresenter's apart from the plate value.
 */
package com.android.framework.presenter.activity.impl;

import android.util.ArrayMap;

import com.android.framework.api.activity.VoucherLiveApi;
import com.android.framework.base.presenter.BasePresenter;
import com.android.framework.model.result.BrandVoucherResult;
import com.android.framework.model.result.ShopResult;
import com.android.framework.presenter.activity.inter.IVoucherLivePresenter;
import com.android.framework.ui.activity.inter.IVoucherLiveView;
import com.android.framework.util.GsonUtil;
import com.android.framework.util.http.BaseObserver;
import com.android.framework.util.http.RequestManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class VoucherLivePresenter extends BasePresenter<IVoucherLiveView> implements IVoucherLivePresenter {

    @Override
    public void loadProductType() {
        Map<String, Object> map = new ArrayMap<>();
        // The plate value chooses the category set; it is the only difference from
        // TMallPresenter's category request.
        map.put("plate", "好券直播");
        RequestManager.getObservable(RequestManager.getInstance().createRetrofit().create(VoucherLiveApi.class)
                .loadProductType(map), mActivity, ActivityEvent.STOP)
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The raw Object is turned back into JSON and read as BrandVoucherResult,
                        // whose data goes to the view whole.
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
        // name1 repeats the plate, and the category goes into both name2 and classifyName.
        map.put("name1", "好券直播");
        map.put("name2", content);
        // type is fixed at 1 and paging at page 1 with up to 100 products, so a category with more
        // items is returned only up to 100.
        map.put("type", 1);
        map.put("classifyName", content);
        map.put("pageNum", 1);
        map.put("pageSize", 100);
        RequestManager.getObservable(RequestManager.getInstance().createRetrofit().create(VoucherLiveApi.class)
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
                            // Products are read from data.list, one level below where the category
                            // payload sits.
                            mvpView.showProductList(result.getData().getList());
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {

                    }
                });
    }
}
