/*
 * Checks registration input locally and, when it passes, posts it as a JSON body to the user
 * service. register calls isValid first, and isValid shows a toast for the first failing rule and
 * stops the request. The field map is serialized by Gson into an application/json RequestBody and
 * sent through RequestManager's user Retrofit. A UserResult that reports isOk tells the view that
 * registration succeeded.
 */
package com.android.ningshao.presenter.activity.impl;

import android.text.TextUtils;

import com.android.ningshao.R;
import com.android.ningshao.api.activity.RegisterApi;
import com.android.ningshao.base.presenter.BasePresenter;
import com.android.ningshao.model.result.UserResult;
import com.android.ningshao.presenter.activity.inter.IRegisterPresenter;
import com.android.ningshao.ui.activity.impl.RegisterActivity;
import com.android.ningshao.util.GsonUtil;
import com.android.ningshao.util.RegexUtils;
import com.android.ningshao.util.ToastUtils;
import com.android.ningshao.util.http.BaseObserver;
import com.android.ningshao.util.http.RequestManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RegisterPresenter extends BasePresenter<RegisterActivity> implements IRegisterPresenter {

    @Override
    public void register(String account, String iphone, String password, String confirmPassword) {
        // A validation failure returns before any request is built, so no network call happens.
        if (!isValid(account, iphone, password, confirmPassword)) {
            return;
        }
        //定义发送数据
        Map<String,Object>  map = new HashMap<>();
        map.put("userName", account);
        map.put("mobile", iphone);
        map.put("password", password);
        map.put("confirmPassword", confirmPassword);
        // gender is always sent as 0, because the method has no gender input.
        map.put("gender", 0);

        //创建网络请求
        RequestBody requestBody =  RequestBody.create(MediaType.parse("application/json"), GsonUtil.GsonString(map));
        RequestManager.getObservable(RequestManager.getInstance()
                .createUserRetrofit()
                .create(RegisterApi.class)
                .register(requestBody), mActivity, ActivityEvent.STOP)
                .subscribe(new BaseObserver<Object>() {

                    @Override
                    public void onStart(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(Object t) {
                        UserResult res = GsonUtil.GsonToBean(GsonUtil.GsonString(t), UserResult.class);
                        // Success is judged by UserResult.isOk rather than by comparing a code,
                        // and a result that is not ok shows nothing.
                        if (res.isOk()) {
                            mvpView.registerSuccess();
                        }
                    }

                    @Override
                    public void onFailed(Throwable t) {

                    }
                });
    }


    /**
     * 判断输入框内容是否正确
     *
     * @param account         账户
     * @param iphone          手机
     * @param password        密码
     * @param confirmPassword 确认密码
     * @return 输入内容合法
     */
    private boolean isValid(String account, String iphone, String password, String confirmPassword) {
        // The rules are checked in order and only the first failure is reported: empty account,
        // then mobile format, then password length, then password match. For example, a filled
        // account, a valid mobile and the password "12345" stop at the length rule.
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showShort(R.string.toast_check_account);
            return false;
        } else if (!RegexUtils.isMobileExact(iphone)) {
            ToastUtils.showShort(R.string.toast_check_iphone);
            return false;
        } else if (password.length() < 6) {
            ToastUtils.showShort(R.string.toast_check_password);
            return false;
        } else if (!TextUtils.equals(password, confirmPassword)) {
            ToastUtils.showShort(R.string.toast_check_confirm_password);
            return false;
        }
        return true;
    }
}
