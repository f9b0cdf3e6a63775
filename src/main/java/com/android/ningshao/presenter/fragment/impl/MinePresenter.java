/*
 * Loads two lists for the personal-centre fragment, browsing footprints and collected items, from
 * MineApi and passes each to the IMineView. Both requests send the stored login token with a
 * Bearer prefix, plus a fixed first page. They are wrapped by RequestManager.getObservable with
 * the fragment and FragmentEvent.STOP and register their Disposable in the shared
 * mCompositeDisposable. Both responses are parsed as ShopResult and reach the view only when
 * isOk() holds.
 */
package com.android.ningshao.presenter.fragment.impl;

import com.android.ningshao.api.fragment.MineApi;
import com.android.ningshao.app.ShopApplication;
import com.android.ningshao.base.presenter.BasePresenter;
import com.android.ningshao.model.result.ShopResult;
import com.android.ningshao.presenter.fragment.inter.IMinePresenter;
import com.android.ningshao.ui.fragment.inter.IMineView;
import com.android.ningshao.util.GsonUtil;
import com.android.ningshao.util.http.BaseObserver;
import com.android.ningshao.util.http.RequestManager;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * Mine Presenter Impl
 * <p>
 * 个人中心 Presenter 实现类
 */
public class MinePresenter extends BasePresenter<IMineView> implements IMinePresenter {
    /**
     * 注册事件
     */
    @Override
    public void registerRxBus() {

    }


    /**
     * 获取浏览足迹商品列表
     */
    @Override
    public void loadFootMarkList() {
        HashMap<String, Object> map = new HashMap<>();
        // The token is read at call time, so a login change affects the next request. A null token
        // would be sent as "Bearer null" by string concatenation.
        map.put("token", "Bearer " + ShopApplication.getToken());
        // This endpoint uses pageNo, not the pageNum key used by the home and rebate loaders.
        // Footprints request page 1 with a size of 50.
        map.put("pageNo", 1);
        map.put("pageSize", 50);
        RequestManager.getObservable(RequestManager.getInstance().createRetrofit().create(MineApi.class).getFootMarkList(map), mFragment, FragmentEvent.STOP).subscribe(new BaseObserver<Object>() {
            @Override
            public void onStart(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onSuccess(Object result) {
                ShopResult footMarkList = GsonUtil.GsonToBean(GsonUtil.GsonString(result), ShopResult.class);
                if (footMarkList.isOk()) {
                    mvpView.showFootMarkList(footMarkList.getData().getList());
                }
            }

            @Override
            public void onFailed(Throwable e) {

            }
        });
    }

    /**
     * 获取收藏商品列表
     */
    @Override
    public void loadCollectList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", "Bearer " + ShopApplication.getToken());
        map.put("pageNo", 1);
        // Collections ask for page 1 with size 100, twice the footprint size, and no later page is
        // requested here.
        map.put("pageSize", 100);
        RequestManager.getObservable(RequestManager.getInstance().createRetrofit().create(MineApi.class).getCollectList(map), mFragment, FragmentEvent.STOP).subscribe(new BaseObserver<Object>() {
            @Override
            public void onStart(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onSuccess(Object result) {
                ShopResult collectList = GsonUtil.GsonToBean(GsonUtil.GsonString(result), ShopResult.class);
                if (collectList.isOk()) {
                    mvpView.showCollectList(collectList.getData().getList());
                }
            }

            @Override
            public void onFailed(Throwable e) {

            }
        });
    }

}
