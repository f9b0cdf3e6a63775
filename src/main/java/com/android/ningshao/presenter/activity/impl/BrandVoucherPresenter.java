/*
 * Fetches the category list and the product list for one fixed plate label and hands them to an
 * IBrandVoucherView. Each method builds a parameter map, creates a BrandVoucherApi call on
 * RequestManager's Retrofit, passes it with mActivity and ActivityEvent.STOP to
 * RequestManager.getObservable, and subscribes a BaseObserver. Each subscription's Disposable goes
 * into the presenter's shared mCompositeDisposable. Parsed results reach mvpView only when the
 * response code is 200.
 */
package com.android.ningshao.presenter.activity.impl;

import android.util.ArrayMap;

import com.android.ningshao.api.activity.BrandVoucherApi;
import com.android.ningshao.base.presenter.BasePresenter;
import com.android.ningshao.model.result.BrandVoucherResult;
import com.android.ningshao.model.result.ShopResult;
import com.android.ningshao.presenter.activity.inter.IBrandVoucherPresenter;
import com.android.ningshao.ui.activity.inter.IBrandVoucherView;
import com.android.ningshao.util.GsonUtil;
import com.android.ningshao.util.http.BaseObserver;
import com.android.ningshao.util.http.RequestManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class BrandVoucherPresenter extends BasePresenter<IBrandVoucherView> implements IBrandVoucherPresenter {

    @Override
    public void loadProductType() {


        // ArrayMap suits this one-entry map; the plate value is the same label that
        // loadProductList sends as name1.
        Map<String,Object> params = new ArrayMap<>();
        params.put("plate","品牌券");

        Observable<Object> observable = RequestManager.getInstance()
                .createRetrofit()
                .create(BrandVoucherApi.class)
                .loadProductType(params);

        RequestManager.getObservable(observable, mActivity, ActivityEvent.STOP)
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        // Collects this request's Disposable in the shared mCompositeDisposable,
                        // alongside the one from loadProductList.
                        mCompositeDisposable.add(d);
                    }

                        @Override
                        public void onSuccess(Object o) {
                            // The untyped response o is converted to a JSON string and parsed
                            // again as BrandVoucherResult to get typed fields.
                            BrandVoucherResult response = GsonUtil.GsonToBean(GsonUtil.GsonString(o), BrandVoucherResult.class);
                            // Any code other than 200 is dropped without touching the view, and
                            // with onFailed empty, a failed request changes nothing in the view
                            // either.
                            if (response.getCode() == 200) {
                                mvpView.showProductType(response.getData());
                            }

                        }

                        @Override
                        public void onFailed(Throwable e) {

                        }
                    });
    }

    @Override
    public void loadProductList(String classifyName) {
        // classifyName is sent twice, as name2 and as classifyName, next to the fixed plate label
        // as name1 and type 1.
        Map<String,Object> params = new ArrayMap<>();
        params.put("name1","品牌券");
        params.put("name2",classifyName);
        params.put("type",1);
        params.put("classifyName",classifyName);
        // Every call requests page 1 with pageSize 100, so for a category with 150 products the
        // view receives at most 100.
        params.put("pageNum",1);
        params.put("pageSize",100);

        Observable<Object> observable = RequestManager.getInstance()
                .createRetrofit()
                .create(BrandVoucherApi.class)
                .loadProductList(params);

        RequestManager.getObservable(observable, mActivity, ActivityEvent.STOP)
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        ShopResult response = GsonUtil.GsonToBean(GsonUtil.GsonString(o), ShopResult.class);
                        if (response.getCode() == 200) {
                            // Only the inner list from ShopResult's data is handed to the view.
                            mvpView.showProductList(response.getData().getList());
                        }

                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }
}
