/*
 * Loads the current user's foot-mark and collection lists for the mine fragment and shows them
 * through IMineView. Both calls put the application's token, prefixed with "Bearer ", into the
 * parameter map together with page values. They then subscribe through RequestManager with the
 * fragment and FragmentEvent.STOP. Each Disposable goes into the inherited mCompositeDisposable,
 * and a parsed ShopResult is forwarded only when isOk() holds.
 */
package com.android.framework.presenter.fragment.impl;

import com.android.framework.api.fragment.MineApi;
import com.android.framework.app.ShopApplication;
import com.android.framework.base.presenter.BasePresenter;
import com.android.framework.model.result.ShopResult;
import com.android.framework.presenter.fragment.inter.IMinePresenter;
import com.android.framework.ui.fragment.inter.IMineView;
import com.android.framework.util.GsonUtil;
import com.android.framework.util.http.BaseObserver;
import com.android.framework.util.http.RequestManager;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class MinePresenter extends BasePresenter<IMineView> implements IMinePresenter {
    @Override
    public void registerRxBus() {

    }

    @Override
    public void loadFootMarkList() {
        Map<String, Object> map = new HashMap<>();
        // The token travels as a map entry, and ShopApplication.getToken() is read on every call,
        // so a changed token is used on the next load. A null token becomes the text "Bearer null"
        // through string concatenation.
        map.put("token", "Bearer " + ShopApplication.getToken());
        // This API pages with the key pageNo, not the pageNum key the other presenters send. Only
        // page 1 is requested, holding up to 50 entries.
        map.put("pageNo", 1);
        map.put("pageSize", 50);
        RequestManager.getObservable(RequestManager.getInstance().createRetrofit().create(MineApi.class)
                .getFootMarkList(map), mFragment, FragmentEvent.STOP)
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        String jsonStr = GsonUtil.GsonString(result);
                        // Both lists parse into ShopResult, so the view receives the same item
                        // list type for foot marks and collections.
                        ShopResult bean = GsonUtil.GsonToBean(jsonStr, ShopResult.class);
                        if(bean.isOk()) {
                            mvpView.showFootMarkList(bean.getData().getList());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }

    @Override
    public void loadCollectList() {
        // This builds the same request shape as loadFootMarkList, except for the larger page size
        // of 100.
        Map<String, Object> map = new HashMap<>();
        map.put("token", "Bearer " + ShopApplication.getToken());
        map.put("pageNo", 1);
        map.put("pageSize", 100);
        RequestManager.getObservable(RequestManager.getInstance().createRetrofit().create(MineApi.class)
                .getCollectList(map), mFragment, FragmentEvent.STOP)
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
                            mvpView.showCollectList(bean.getData().getList());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }
}
