/*
 * Presenter that validates a phone number and a password, then logs in through LoginApi by posting
 * a JSON body on the user Retrofit instance. When the parsed result reports isOk(), it asks
 * LoginActivity to store the returned user data and then signals a successful login. Other results
 * and network errors produce no callback.
 */
package com.android.framework.presenter.activity.impl;

import com.android.framework.R;
import com.android.framework.api.activity.LoginApi;
import com.android.framework.base.presenter.BasePresenter;
import com.android.framework.model.result.UserResult;
import com.android.framework.presenter.activity.inter.ILoginPresenter;
import com.android.framework.ui.activity.impl.LoginActivity;
import com.android.framework.util.GsonUtil;
import com.android.framework.util.RegexUtils;
import com.android.framework.util.ToastUtils;
import com.android.framework.util.http.BaseObserver;
import com.android.framework.util.http.RequestManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginPresenter extends BasePresenter<LoginActivity> implements ILoginPresenter {
    @Override
    public void login(String phone, String password) {
        // isValid shows its own toast, so the method simply returns when the input fails.
        if (!isValid(phone, password)) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        // device is the constant 1 on every login request.
        params.put("device", 1);
        params.put("mobile", phone);
        params.put("password", password);

        MediaType mediaType = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(mediaType, GsonUtil.GsonString(params));
        // createUserRetrofit is used here instead of the createRetrofit call made by the other
        // presenters in this package.
        Observable observable = RequestManager.getInstance().createUserRetrofit().create(LoginApi.class)
                .login(body);
        RequestManager.getObservable(observable, mActivity, ActivityEvent.STOP).subscribe(new BaseObserver<Object>() {
            @Override
            public void onStart(Disposable disposable) {
                mCompositeDisposable.add(disposable);
            }

            @Override
            public void onSuccess(Object value) {
                UserResult result = GsonUtil.GsonToBean(GsonUtil.GsonString(value), UserResult.class);
                // Success is judged by isOk() rather than by the explicit code 200 check the other
                // presenters use.
                if (result.isOk()) {
                    // saveInfo runs before loginSuccess, so the user data is stored before the
                    // view reacts to the login.
                    mvpView.saveInfo(result.getData());
                    mvpView.loginSuccess();
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
            }
        });
    }

    /**
     * The checks run in order and stop at the first failure, so at most one toast appears; for
     * example, a bad phone number skips the password check.
     */
    private boolean isValid(String phone, String password) {
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showShort(R.string.toast_check_iphone);
            return false;
        }

        // A password of 5 characters fails and one of 6 or more passes, with no upper bound.
        if (password.length() < 6) {
            ToastUtils.showShort(R.string.toast_check_password);
            return false;
        }
        return true;
    }
}
