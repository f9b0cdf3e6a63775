/*
 * Deletes the current user's account through the user Retrofit and reports the outcome. deleteUser
 * stores its subscription in the inherited mCompositeDisposable and parses the reply as a plain
 * Result.
 */
package com.android.ningshao.presenter.activity.impl;

import com.android.ningshao.api.activity.SettingApi;
import com.android.ningshao.base.presenter.BasePresenter;
import com.android.ningshao.model.result.Result;
import com.android.ningshao.presenter.activity.inter.ISettingPresenter;
import com.android.ningshao.ui.activity.inter.ISettingView;
import com.android.ningshao.util.GsonUtil;
import com.android.ningshao.util.ToastUtils;
import com.android.ningshao.util.http.BaseObserver;
import com.android.ningshao.util.http.RequestManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

public class SettingPresenter extends BasePresenter<ISettingView> implements ISettingPresenter {

    @Override
    public void deleteUser() {
        // No arguments are passed to deleteUser, so whatever identifies the user must come from
        // the API definition or from the Retrofit client.
        RequestManager.getObservable(RequestManager.getInstance()
                .createUserRetrofit()
                .create(SettingApi.class)
                .deleteUser(), mActivity, ActivityEvent.STOP)
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(Object t) {
                        Result res = GsonUtil.GsonToBean(GsonUtil.GsonString(t), Result.class);
                        // Code 200 tells the view that deletion succeeded, and any other code
                        // shows the server's message in a long toast.
                        if(res.getCode() == 200) {
                            mvpView.deleteSuccess();
                        } else {
                            ToastUtils.showLong(res.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(Throwable t) {

                    }
                });
    }
}
