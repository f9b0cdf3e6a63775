/*
 * Loads the home screen's banner, category titles and shop list from HomeApi and forwards each
 * successful result to the IHomeView. Every request is wrapped by RequestManager.getObservable
 * with the host fragment and FragmentEvent.STOP. When the subscription starts, its Disposable is
 * added to the shared mCompositeDisposable from BasePresenter. Responses arrive as untyped objects
 * and are round-tripped through Gson into typed result classes. They reach the view only when
 * isOk() holds, and a failed request calls nothing on the view.
 */
package com.android.ningshao.presenter.fragment.impl;

import android.text.TextUtils;

import com.android.ningshao.api.fragment.HomeApi;
import com.android.ningshao.base.presenter.BasePresenter;
import com.android.ningshao.model.result.BannerResult;
import com.android.ningshao.model.result.ProductTypeResult;
import com.android.ningshao.model.result.ShopResult;
import com.android.ningshao.presenter.fragment.inter.IHomePresenter;
import com.android.ningshao.ui.fragment.inter.IHomeView;
import com.android.ningshao.util.GsonUtil;
import com.android.ningshao.util.http.BaseObserver;
import com.android.ningshao.util.http.RequestManager;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * Home Presenter Impl
 * <p>
 * 首页淘宝 Presenter 实现类
 */
public class HomePresenter extends BasePresenter<IHomeView> implements IHomePresenter {

    /**
     * No bus events are subscribed here, unlike SharePresenter.
     */
    @Override
    public void registerRxBus() {

    }



    /**
     * 获取轮播图
     */
    @Override
    public void loadBanner() {

        RequestManager.getObservable(RequestManager.getInstance().createRetrofit().create(HomeApi.class).getBanner(), mFragment, FragmentEvent.STOP).subscribe(new BaseObserver<Object>() {

            @Override
            public void onStart(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onSuccess(Object result) {
                // Typed fields are obtained by serialising the untyped response back to JSON and
                // parsing it as BannerResult. The view receives only the inner list.
                BannerResult banner = GsonUtil.GsonToBean(GsonUtil.GsonString(result), BannerResult.class);
                if (banner.isOk()) {
                    mvpView.showBanner(banner.getData().getList());
                }
            }

            @Override
            public void onFailed(Throwable e) {

            }
        });

    }

    /**
     * 获取首页标题
     */
    @Override
    public void loadProductType() {

        RequestManager.getObservable(RequestManager.getInstance().createRetrofit().create(HomeApi.class).getProductType(), mFragment, FragmentEvent.STOP).subscribe(new BaseObserver<Object>() {

            @Override
            public void onStart(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onSuccess(Object result) {
                // Titles are passed on as the whole data payload, not as a nested list the way the
                // banner is.
                ProductTypeResult productType = GsonUtil.GsonToBean(GsonUtil.GsonString(result), ProductTypeResult.class);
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
    public void loadShopList(String name1, String name2, int pageNum) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("name1", name1);
        // TextUtils.isEmpty is true for both null and "", so in either case the fixed fallback
        // value is sent as name2 instead of the caller's value.
        if (!TextUtils.isEmpty(name2)) {//分类的综合无法传递
            map.put("name2", name2);
        } else {
            map.put("name2", "综合");
        }
        // With a page size of 100, page 2 asks for items 101 to 200.
        map.put("pageNum", pageNum);
        map.put("pageSize", 100);
        // pageNum comes straight from the caller, so paging is driven by the view. The Retrofit
        // call itself is not made until the wrapped observable is subscribed.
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
