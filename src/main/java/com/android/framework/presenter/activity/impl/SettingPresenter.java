/*
 * Deletes the user through the user service and reports back to the settings view. deleteUser
 * sends a request with no parameters, tracks its disposable in the shared composite, and on code
 * 200 calls deleteSuccess; any other code shows the server's message in a long toast.
 */
package com.android.framework.presenter.activity.impl;

import com.android.framework.api.activity.SettingApi;
import com.android.framework.base.presenter.BasePresenter;
import com.android.framework.model.result.Result;
import com.android.framework.presenter.activity.inter.ISettingPresenter;
import com.android.framework.ui.activity.inter.ISettingView;
import com.android.framework.util.GsonUtil;
import com.android.framework.util.ToastUtils;
import com.android.framework.util.http.BaseObserver;
import com.android.framework.util.http.RequestManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

public class SettingPresenter extends BasePresenter<ISettingView> implements ISettingPresenter {
    @Override
    public void deleteUser() {
        // The call takes no arguments and goes through createUserRetrofit, like registration and
        // profile edits.
        RequestManager.getObservable(RequestManager.getInstance().createUserRetrofit().create(SettingApi.class)
                .deleteUser(), mActivity, ActivityEvent.STOP)
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        Result result = GsonUtil.GsonToBean(GsonUtil.GsonString(o), Result.class);
                        if (result.getCode() == 200) {
                            mvpView.deleteSuccess();
                        } else {
                            // A non-200 reply leaves the view untouched, so the toast is the only
                            // signal of failure.
                            ToastUtils.showLong(result.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {

                    }
                });
    }
}
