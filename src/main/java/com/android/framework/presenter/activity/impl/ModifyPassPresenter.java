/*
 * Presenter that changes the signed-in user's password through UserInfoApi.modifyUserInfo.
 * modifyPass first checks the three inputs locally. It then posts a JSON body with a bearer token
 * from ShopApplication, a constant gender of 1, and the old, new and confirmation passwords. On a
 * code 200 reply it calls ModifyPassActivity.modifySuccess; other codes and errors give no
 * callback.
 */
package com.android.framework.presenter.activity.impl;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.android.framework.R;
import com.android.framework.api.activity.UserInfoApi;
import com.android.framework.app.ShopApplication;
import com.android.framework.base.presenter.BasePresenter;
import com.android.framework.model.result.UserResult;
import com.android.framework.presenter.activity.inter.IModifyPassPresenter;
import com.android.framework.ui.activity.impl.ModifyPassActivity;
import com.android.framework.util.GsonUtil;
import com.android.framework.util.ToastUtils;
import com.android.framework.util.http.BaseObserver;
import com.android.framework.util.http.RequestManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ModifyPassPresenter extends BasePresenter<ModifyPassActivity> implements IModifyPassPresenter {
    @Override
    public void modifyPass(String oldPassword, String newPassword, String confirmNewPassword) {
        // A failed check has already shown a toast, so the method just stops here.
        if (!isValid(oldPassword, newPassword, confirmNewPassword)) {
            return;
        }

        Map<String, Object> params = new ArrayMap<>();
        // The token is prefixed with "Bearer " and placed inside the JSON body, next to the
        // password fields.
        params.put("token", "Bearer " + ShopApplication.getToken());
        params.put("gender", 1);
        params.put("oldPwd", oldPassword);
        params.put("newPwd", newPassword);
        params.put("newPwdConfirm", confirmNewPassword);

        MediaType mediaType = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(mediaType, GsonUtil.GsonString(params));

        Observable observable = RequestManager.getInstance().createRetrofit().create(UserInfoApi.class)
                .modifyUserInfo(body);
        // The request ends when the activity stops, and its Disposable joins the shared composite
        // in onStart.
        RequestManager.getObservable(observable, mActivity, ActivityEvent.STOP).subscribe(new BaseObserver<Object>() {
            @Override
            public void onStart(Disposable disposable) {
                mCompositeDisposable.add(disposable);
            }

            @Override
            public void onSuccess(Object value) {
                // The reply is parsed as UserResult, but only its code is read.
                UserResult result = GsonUtil.GsonToBean(GsonUtil.GsonString(value), UserResult.class);
                if (result.getCode() == 200) {
                    mvpView.modifySuccess();
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
            }
        });
    }

    /**
     * Three checks run in order and stop at the first failure with a single toast: every field is
     * non-empty, every field has at least 6 characters, and the new and confirmation passwords
     * match.
     */
    private boolean isValid(String oldPass, String newPass, String confirmNewPassword) {
        // The emptiness check comes first, so the length checks below never see null.
        if (TextUtils.isEmpty(oldPass) || TextUtils.isEmpty(newPass) || TextUtils.isEmpty(confirmNewPassword)) {
            ToastUtils.showShort(R.string.toast_input_not_empty);
            return false;
        }

        // For example, old "abc123", new "abcdef" and confirm "abcdeg" pass this check and then
        // fail the equality check below.
        if (oldPass.length() < 6 || newPass.length() < 6 || confirmNewPassword.length() < 6) {
            ToastUtils.showShort(R.string.toast_check_password);
            return false;
        }

        // TextUtils.equals compares the text content, and both values are already known to be
        // non-empty here.
        if (!TextUtils.equals(newPass, confirmNewPassword)) {
            ToastUtils.showShort(R.string.toast_check_confirm_password);
            return false;
        }
        return true;
    }
}
