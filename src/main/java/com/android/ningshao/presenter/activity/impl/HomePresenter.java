/*
 * Asks the server about the app version and passes the returned version to HomeActivity through
 * updateVersion. The request map holds platform 2 and the caller's versionCode and is sent through
 * HomeApi. Its Disposable joins the presenter's shared mCompositeDisposable. Only a response with
 * code 200 reaches the view, and a failed request does nothing.
 */
package com.android.ningshao.presenter.activity.impl;

import android.util.ArrayMap;

import com.android.ningshao.api.activity.HomeApi;
import com.android.ningshao.base.presenter.BasePresenter;
import com.android.ningshao.model.result.VersionResult;
import com.android.ningshao.presenter.activity.inter.IHomePresenter;
import com.android.ningshao.ui.activity.impl.HomeActivity;
import com.android.ningshao.util.GsonUtil;
import com.android.ningshao.util.http.BaseObserver;
import com.android.ningshao.util.http.RequestManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class HomePresenter extends BasePresenter<HomeActivity> implements IHomePresenter {

    @Override
    public void checkVersion(int versionCode) {
        Map<String,Object> params = new ArrayMap<>();
        // platform is always 2 and versionSerialNumber is the caller's integer; checkVersion(15)
        // sends platform=2, versionSerialNumber=15.
        params.put("platform",2);
        params.put("versionSerialNumber",versionCode);

        Observable<Object> observable = RequestManager.getInstance()
                .createRetrofit()
                .create(HomeApi.class)
                .checkVersion(params);

        RequestManager.getObservable(observable, mActivity, ActivityEvent.STOP)
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The untyped response is turned into a JSON string and parsed again as
                        // VersionResult.
                        VersionResult response = GsonUtil.GsonToBean(GsonUtil.GsonString(o), VersionResult.class);
                        if (response.getCode() == 200) {
                            // Only the version object inside data is passed on, not the whole
                            // result.
                            mvpView.updateVersion(response.getData().getVersion());
                        }

                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }
}
