/*
 * Changes the signed-in user's password: modifyPass validates the three inputs, then posts the
 * old, new and confirmed passwords with the current token as JSON through
 * UserInfoApi.modifyUserInfo. Validation stops at the first failing rule with a toast, checking
 * emptiness, then length, then that both new passwords match. Only a UserResult with code 200
 * triggers ModifyPassActivity.modifySuccess; other codes and failed requests leave the view
 * unchanged.
 */
package com.android.ningshao.presenter.activity.impl;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.android.ningshao.R;
import com.android.ningshao.api.activity.UserInfoApi;
import com.android.ningshao.app.ShopApplication;
import com.android.ningshao.base.presenter.BasePresenter;
import com.android.ningshao.model.result.UserResult;
import com.android.ningshao.presenter.activity.inter.IModifyPassPresenter;
import com.android.ningshao.ui.activity.impl.ModifyPassActivity;
import com.android.ningshao.util.GsonUtil;
import com.android.ningshao.util.ToastUtils;
import com.android.ningshao.util.http.BaseObserver;
import com.android.ningshao.util.http.RequestManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ModifyPassPresenter extends BasePresenter<ModifyPassActivity> implements IModifyPassPresenter {


    @Override
    public void modifyPass(String oldPass, String newPass, String confirmNewPass) {

        if(!isValid(oldPass,newPass,confirmNewPass)){
            return;
        }

        Map<String,Object> params = new ArrayMap<>();
        // The token is placed inside the JSON body with a "Bearer " prefix, read from
        // ShopApplication each time the call is made.
        params.put("token","Bearer "+ ShopApplication.getToken());
        // gender is always sent as 1 alongside the password fields.
        params.put("gender",1);
        params.put("oldPwd",oldPass);
        params.put("newPwd",newPass);
        params.put("newPwdConfirm",confirmNewPass);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtil.GsonString(params));
        Observable<Object> observable = RequestManager.getInstance()
                .createRetrofit()
                .create(UserInfoApi.class)
                .modifyUserInfo(requestBody);

        RequestManager.getObservable(observable, mActivity, ActivityEvent.STOP)
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The untyped response is converted to JSON and parsed as UserResult, but
                        // only its code is used here.
                        UserResult response = GsonUtil.GsonToBean(GsonUtil.GsonString(o), UserResult.class);
                        if (response.getCode() == 200) {
                           mvpView.modifySuccess();
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }

    private boolean isValid(String oldPass, String newPass, String confirmNewPassword) {


        // isEmpty is also true for null, so the length() calls below never see a null argument.
        if(TextUtils.isEmpty(oldPass) || TextUtils.isEmpty(newPass) || TextUtils.isEmpty(confirmNewPassword)){
            ToastUtils.showShort(R.string.toast_input_not_empty);
            return false;
        }

        // All three must have at least 6 characters, the old password included.
        if(oldPass.length()<6 || newPass.length()<6 || confirmNewPassword.length()<6){
            ToastUtils.showShort(R.string.toast_check_password);
            return false;
        }

        // newPass "abc123" with confirm "abc124" passes both earlier checks and stops here with
        // the confirm toast.
        if(!TextUtils.equals(newPass,confirmNewPassword)){
            ToastUtils.showShort(R.string.toast_check_confirm_password);
            return false;
        }
        return true;
    }
}
