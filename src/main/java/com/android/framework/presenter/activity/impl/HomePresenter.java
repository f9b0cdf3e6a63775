/*
 * Presenter for the home activity that asks the server for version information about the app.
 * checkVersion sends a fixed platform code together with the caller's version number, and on a
 * code 200 response passes the returned version to HomeActivity.updateVersion; failed requests are
 * dropped without a callback.
 */
package com.android.framework.presenter.activity.impl;

import android.util.ArrayMap;

import com.android.framework.api.activity.HomeApi;
import com.android.framework.base.presenter.BasePresenter;
import com.android.framework.model.result.VersionResult;
import com.android.framework.presenter.activity.inter.IHomePresenter;
import com.android.framework.ui.activity.impl.HomeActivity;
import com.android.framework.util.GsonUtil;
import com.android.framework.util.http.BaseObserver;
import com.android.framework.util.http.RequestManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class HomePresenter extends BasePresenter<HomeActivity> implements IHomePresenter {

    @Override
    public void checkVersion(int versionCode) {
        Map<String, Object> params = new ArrayMap<>();
        // platform is the constant 2 on every request, and versionSerialNumber carries the
        // caller's versionCode unchanged.
        params.put("platform", 2);
        params.put("versionSerialNumber", versionCode);

        Observable observable = RequestManager.getInstance().createRetrofit().create(HomeApi.class)
                .checkVersion(params);
        // The subscription is tied to the activity's STOP event, so no update reaches the view
        // after the activity stops.
        RequestManager.getObservable(observable, mActivity, ActivityEvent.STOP).subscribe(new BaseObserver<Object>() {
            @Override
            public void onStart(Disposable disposable) {
                // Adds this request's subscription to the composite kept by BasePresenter.
                mCompositeDisposable.add(disposable);
            }

            @Override
            public void onSuccess(Object value) {
                // The Object payload is written to JSON and parsed into VersionResult, so that
                // getData().getVersion() can be read.
                VersionResult result = GsonUtil.GsonToBean(GsonUtil.GsonString(value), VersionResult.class);
                if (result.getCode() == 200) {
                    mvpView.updateVersion(result.getData().getVersion());
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
            }
        });
    }
}
