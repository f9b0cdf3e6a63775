/*
 * Renames the current user: the name is checked to be non-empty, then sent with the token and a
 * gender value as a JSON body to the user service. A 200 response passes the returned user data to
 * the view through modifySuccess; any other code shows the server message in a long toast. As in
 * the other presenters, the request is tied to the activity's STOP event and tracked in the shared
 * composite disposable.
 */
package com.android.framework.presenter.activity.impl;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.android.framework.R;
import com.android.framework.api.activity.UserInfoApi;
import com.android.framework.app.ShopApplication;
import com.android.framework.base.presenter.BasePresenter;
import com.android.framework.model.result.UserResult;
import com.android.framework.presenter.activity.inter.IUserInfoPresenter;
import com.android.framework.ui.activity.inter.IUserInfoView;
import com.android.framework.util.GsonUtil;
import com.android.framework.util.ToastUtils;
import com.android.framework.util.http.BaseObserver;
import com.android.framework.util.http.RequestManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UserInfoPresenter extends BasePresenter<IUserInfoView> implements IUserInfoPresenter {
    @Override
    public void modifyUserInfo(String userName) {
        // An empty name stops here after isValid's toast, and no request is made.
        if (!isValid(userName)) {
            return;
        }
        Map<String, Object> map = new ArrayMap<>();
        // Gender is sent as 1 on every call, whereas registration sends 0.
        map.put("gender", 1);
        // The Bearer-prefixed token travels inside the JSON body, not as a header.
        map.put("token", "Bearer " + ShopApplication.getToken());
        map.put("userName", userName);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                GsonUtil.GsonString(map));
        RequestManager.getObservable(RequestManager.getInstance().createUserRetrofit().create(UserInfoApi.class)
                .modifyUserInfo(body), mActivity, ActivityEvent.STOP)
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The reply is read as UserResult so its data can be handed to the view on
                        // success.
                        UserResult result = GsonUtil.GsonToBean(GsonUtil.GsonString(o), UserResult.class);
                        if (result.getCode() == 200) {
                            mvpView.modifySuccess(result.getData());
                        } else {
                            ToastUtils.showLong(result.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {

                    }
                });
    }

    /**
     * Reuses the account toast string, so an empty name shows the same message as an empty account
     * on registration.
     */
    private boolean isValid(String userName) {
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showShort(R.string.toast_check_account);
            return false;
        }
        return true;
    }
}
