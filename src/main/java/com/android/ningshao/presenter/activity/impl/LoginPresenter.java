/*
 * Logs a user in by phone number and password and hands the returned user data to LoginActivity.
 * login first validates the input locally, showing a toast and stopping at the first problem. It
 * then posts a JSON body with the credentials and app details through LoginApi, on the Retrofit
 * built by createUserRetrofit rather than createRetrofit. When the parsed UserResult reports isOk,
 * the view's saveInfo is called before loginSuccess.
 */
package com.android.ningshao.presenter.activity.impl;

import com.android.ningshao.R;
import com.android.ningshao.api.activity.LoginApi;
import com.android.ningshao.base.presenter.BasePresenter;
import com.android.ningshao.model.result.UserResult;
import com.android.ningshao.presenter.activity.inter.ILoginPresenter;
import com.android.ningshao.ui.activity.impl.LoginActivity;
import com.android.ningshao.util.AppUtils;
import com.android.ningshao.util.GsonUtil;
import com.android.ningshao.util.RegexUtils;
import com.android.ningshao.util.ToastUtils;
import com.android.ningshao.util.http.BaseObserver;
import com.android.ningshao.util.http.RequestManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginPresenter extends BasePresenter<LoginActivity> implements ILoginPresenter {

    @Override
    public void login(String account, String password) {

        if(!isValid(account,password)){
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // device is always 1; appName, appVersion and appPackageName are read from AppUtils at the
        // moment of each call.
        params.put("device", 1);
        params.put("mobile", account);
        params.put("password", password);
        params.put("appName", AppUtils.getAppName());
        params.put("appVersion", AppUtils.getAppVersionCode());
        params.put("appPackageName", AppUtils.getAppPackageName());

        // The map is serialized to a JSON string and sent as an application/json body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                GsonUtil.GsonString(params));

        Observable<Object> observable = RequestManager.getInstance()
                .createUserRetrofit()
                .create(LoginApi.class)
                .login(body);

        RequestManager.getObservable(observable, mActivity, ActivityEvent.STOP)
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        UserResult result = GsonUtil.GsonToBean(GsonUtil.GsonString(o),UserResult.class);
                        // Success is judged by isOk rather than by comparing the code with 200; a
                        // result that is not ok leaves the view unchanged, as does a failed
                        // request.
                        if(result.isOk()){
                            mvpView.saveInfo(result.getData());
                            mvpView.loginSuccess();
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }

    private boolean isValid(String phone,String passWord){

        // The phone check runs first, so an invalid number together with a short password shows
        // only the phone toast.
        if(!RegexUtils.isMobileExact(phone)){
            ToastUtils.showShort(R.string.toast_check_iphone);
            return false;
        }

        // Passwords under 6 characters fail: "12345" (5) is rejected, "123456" passes; passWord
        // must not be null, since length() is called on it directly.
        if(passWord.length() < 6){
            ToastUtils.showShort(R.string.toast_check_password);
            return false;
        }
        return true;
    }
}
