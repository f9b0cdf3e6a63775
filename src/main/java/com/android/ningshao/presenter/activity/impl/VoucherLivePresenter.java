/*
 * Loads the category list and the product list for one fixed plate. loadProductType fetches that
 * plate's categories, and loadProductList fetches the first page of products for one category
 * name. Both calls create the VoucherLiveApi from RequestManager's Retrofit, pass the activity and
 * the STOP event to RequestManager.getObservable, and store the subscription in the inherited
 * mCompositeDisposable. On code 200, categories reach the view as a BrandVoucherResult's data and
 * products as a ShopResult's inner list.
 */
package com.android.ningshao.presenter.activity.impl;

import android.util.ArrayMap;

import com.android.ningshao.api.activity.VoucherLiveApi;
import com.android.ningshao.base.presenter.BasePresenter;
import com.android.ningshao.model.result.BrandVoucherResult;
import com.android.ningshao.model.result.ShopResult;
import com.android.ningshao.presenter.activity.inter.IVoucherLivePresenter;
import com.android.ningshao.ui.activity.inter.IVoucherLiveView;
import com.android.ningshao.util.GsonUtil;
import com.android.ningshao.util.http.BaseObserver;
import com.android.ningshao.util.http.RequestManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class VoucherLivePresenter extends BasePresenter<IVoucherLiveView> implements IVoucherLivePresenter {

    @Override
    public void loadProductType() {
        Map<String, Object> map = new ArrayMap<>();
        // The plate label is a fixed literal. loadProductList repeats it as name1, so both
        // requests address the same plate.
        map.put("plate", "好券直播");
        RequestManager.getObservable(RequestManager.getInstance().createRetrofit()
                .create(VoucherLiveApi.class)
                .loadProductType(map), mActivity, ActivityEvent.STOP)
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(Object t) {
                        // Categories are parsed as a BrandVoucherResult, and on code 200 the data
                        // goes to the view as received.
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
        // name1 is the fixed plate, while name2 and classifyName both carry the chosen category.
        // Page 1 with size 100 means only the first 100 products are requested.
        Map<String, Object> map = new ArrayMap<>();
        map.put("name1", "好券直播");
        map.put("name2", classifyName);
        map.put("type", 1);
        map.put("classifyName", classifyName);
        map.put("pageNum", 1);
        map.put("pageSize", 100);
        RequestManager.getObservable(RequestManager.getInstance().createRetrofit()
                .create(VoucherLiveApi.class)
                .loadProductList(map), mActivity, ActivityEvent.STOP)
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(Object t) {
                        // The reply is parsed as a ShopResult, and only its inner list is passed
                        // to the view.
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
