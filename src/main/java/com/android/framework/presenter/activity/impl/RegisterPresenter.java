/*
 * Validates the registration form locally and, only if every check passes, posts the fields as a
 * JSON body to the user service. isValid stops at the first failing field and shows a short toast
 * for it, so the user sees one problem at a time. The request's disposable joins the shared
 * composite, and a response whose isOk() is true tells the RegisterActivity view that registration
 * succeeded.
 */
package com.android.framework.presenter.activity.impl;

import android.text.TextUtils;

import com.android.framework.R;
import com.android.framework.api.activity.RegisterApi;
import com.android.framework.base.presenter.BasePresenter;
import com.android.framework.model.result.UserResult;
import com.android.framework.presenter.activity.inter.IRegisterPresenter;
import com.android.framework.ui.activity.impl.RegisterActivity;
import com.android.framework.util.GsonUtil;
import com.android.framework.util.RegexUtils;
import com.android.framework.util.ToastUtils;
import com.android.framework.util.http.BaseObserver;
import com.android.framework.util.http.RequestManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RegisterPresenter extends BasePresenter<RegisterActivity> implements IRegisterPresenter {

    @Override
    public void register(String account, String iphone, String password, String confirmPassword) {
        // An invalid form sends nothing; the toast shown inside isValid is the only feedback.
        if (!isValid(account, iphone, password, confirmPassword)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userName", account);
        map.put("mobile", iphone);
        map.put("password", password);
        map.put("confirmPassword", confirmPassword);
        // Gender is always sent as 0; the form does not supply it.
        map.put("gender", 0);
        // Gson serializes the map into the JSON body, so Integer values such as gender stay
        // numbers in the JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                GsonUtil.GsonString(map));
        // Uses createUserRetrofit rather than the createRetrofit instance the product presenters
        // use.
        RequestManager.getObservable(RequestManager.getInstance().createUserRetrofit().create(RegisterApi.class)
                .register(body), mActivity, ActivityEvent.STOP)
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        UserResult result = GsonUtil.GsonToBean(GsonUtil.GsonString(o), UserResult.class);
                        // Success is judged by isOk() rather than by comparing the code to 200 as
                        // the other presenters do.
                        if (result.isOk()) {
                            mvpView.registerSuccess();
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {

                    }
                });
    }

    /**
     * Checks run in a fixed order: account, phone, password length, then confirmation.
     */
    private boolean isValid(String account, String iphone, String password, String confirmPassword) {
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showShort(R.string.toast_check_account);
            return false;
        }
        if (!RegexUtils.isMobileExact(iphone)) {
            ToastUtils.showShort(R.string.toast_check_iphone);
            return false;
        }
        // Length is checked before the match, so password abc12 with the same confirmation fails
        // here with the length toast.
        if (password.length() < 6) {
            ToastUtils.showShort(R.string.toast_check_password);
            return false;
        }
        if (!TextUtils.equals(password, confirmPassword)) {
            ToastUtils.showShort(R.string.toast_check_confirm_password);
            return false;
        }
        return true;
    }
}
