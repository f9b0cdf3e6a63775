/*
 * Presenter that loads one page of praise packages for a given name through PraisePackageApi and
 * shows the list in the view. The request map carries the name, fixed paging, type 1 and a
 * constant coordinate pair. The reply is parsed again into PraiseResult and passed on only when it
 * is usable. Failures are ignored.
 */
package com.android.framework.presenter.activity.impl;

import android.util.ArrayMap;

import com.android.framework.api.activity.PraisePackageApi;
import com.android.framework.base.presenter.BasePresenter;
import com.android.framework.model.result.PraiseResult;
import com.android.framework.presenter.activity.inter.IPraisePackagePresenter;
import com.android.framework.ui.activity.inter.IPraisePackageView;
import com.android.framework.util.GsonUtil;
import com.android.framework.util.http.BaseObserver;
import com.android.framework.util.http.RequestManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class PraisePackagePresenter extends BasePresenter<IPraisePackageView> implements IPraisePackagePresenter {

    @Override
    public void loadPraisePackageList(String name) {
        Map<String, Object> params = new ArrayMap<>();
        // The same name is sent as name1, name2 and classifyName.
        params.put("name1", name);
        params.put("name2", name);
        // type is the constant 1, the same value the category product requests send.
        params.put("type", 1);
        params.put("classifyName", name);
        // Page 1 with a size of 100 means at most 100 packages are shown, and no later page is
        // requested.
        params.put("pageNum", 1);
        params.put("pageSize", 100);
        // fixed location sent with every request
        params.put("lon", 118.7972171549848);
        params.put("lat", 31.97024795067736);

        Observable observable = RequestManager.getInstance().createRetrofit().create(PraisePackageApi.class)
                .loadPraisePackageList(params);
        // The request is bound to the activity's STOP event, and onStart adds its Disposable to
        // the shared composite.
        RequestManager.getObservable(observable, mActivity, ActivityEvent.STOP).subscribe(new BaseObserver<Object>() {
            @Override
            public void onStart(Disposable disposable) {
                mCompositeDisposable.add(disposable);
            }

            @Override
            public void onSuccess(Object value) {
                // The Object payload is serialized to JSON and parsed into PraiseResult to reach
                // the nested PraiseDetail.
                PraiseResult result = GsonUtil.GsonToBean(GsonUtil.GsonString(value), PraiseResult.class);
                // Only code 200 with data reaches the view.
                if (result.getCode() == 200 && result.getData() != null) {
                    // The view receives the inner list of the PraiseDetail payload, not the
                    // wrapper object itself.
                    mvpView.showPraisePackageList(result.getData().getList());
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
            }
        });
    }
}
