/*
 * Fetches the first page of praise packages for one category and hands the list to the view.
 * loadPraisePackageList builds a query map and creates the PraisePackageApi from RequestManager's
 * Retrofit. It passes the request, the activity and the STOP event to
 * RequestManager.getObservable, and subscribes a BaseObserver whose onStart stores the
 * subscription in the presenter's shared mCompositeDisposable. The reply is parsed into a
 * PraiseResult, and the view is updated only when the code is 200 and data is present.
 */
package com.android.ningshao.presenter.activity.impl;

import android.util.ArrayMap;

import com.android.ningshao.api.activity.PraisePackageApi;
import com.android.ningshao.base.presenter.BasePresenter;
import com.android.ningshao.model.result.PraiseResult;
import com.android.ningshao.presenter.activity.inter.IPraisePackagePresenter;
import com.android.ningshao.ui.activity.inter.IPraisePackageView;
import com.android.ningshao.util.GsonUtil;
import com.android.ningshao.util.http.BaseObserver;
import com.android.ningshao.util.http.RequestManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class PraisePackagePresenter extends BasePresenter<IPraisePackageView> implements IPraisePackagePresenter {

    @Override
    public void loadPraisePackageList(String classifyName) {
        // The same classifyName fills name1, name2 and classifyName. Page 1 with size 100 means
        // only the first 100 entries are ever asked for.
        Map<String, Object> map = new ArrayMap<>();
        map.put("name1", classifyName);
        map.put("name2", classifyName);
        map.put("type", 1);
        map.put("classifyName", classifyName);
        map.put("pageNum", 1);
        map.put("pageSize", 100);

        // fixed coordinates
        map.put("lon", 118.7972171549848);
        map.put("lat", 31.97024795067736);

        RequestManager.getObservable(RequestManager.getInstance().createRetrofit()
                .create(PraisePackageApi.class)
                .loadPraisePackageList(map), mActivity, ActivityEvent.STOP)
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(Object t) {
                        // The untyped reply is written back to JSON and parsed again to obtain a
                        // typed PraiseResult.
                        PraiseResult res = GsonUtil.GsonToBean(GsonUtil.GsonString(t), PraiseResult.class);
                        // Any other code, or a null data field, leaves the view untouched.
                        if(res.getCode() == 200 && res.getData() != null) {
                            mvpView.showPraisePackageList(res.getData().getList());
                        }
                    }

                    @Override
                    public void onFailed(Throwable t) {

                    }
                });
    }
}
