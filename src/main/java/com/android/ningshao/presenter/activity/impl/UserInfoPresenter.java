/*
 * Changes the current user's name after a local check. modifyUserInfo calls isValid, which shows a
 * toast and stops on an empty name. Otherwise it builds a JSON body with the name, a fixed gender
 * and the Bearer token, sends it through the user Retrofit, and registers the subscription in the
 * inherited mCompositeDisposable. A code 200 reply hands the returned user data to the view, and
 * any other code shows the server message in a long toast.
 */
package com.android.ningshao.presenter.activity.impl;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.android.ningshao.R;
import com.android.ningshao.api.activity.UserInfoApi;
import com.android.ningshao.app.ShopApplication;
import com.android.ningshao.base.presenter.BasePresenter;
import com.android.ningshao.model.result.UserResult;
import com.android.ningshao.presenter.activity.inter.IUserInfoPresenter;
import com.android.ningshao.ui.activity.inter.IUserInfoView;
import com.android.ningshao.util.GsonUtil;
import com.android.ningshao.util.ToastUtils;
import com.android.ningshao.util.http.BaseObserver;
import com.android.ningshao.util.http.RequestManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UserInfoPresenter extends BasePresenter<IUserInfoView> implements IUserInfoPresenter {

    @Override
    public void modifyUserInfo(String userName) {
        // An empty or null name returns before any request is built.
        if (!isValid(userName)) {
            return;
        }

        Map<String, Object> map = new ArrayMap<>();
        // gender is always 1 here, because the method takes no gender input.
        map.put("gender", 1);
        // The token sits inside the JSON body with a "Bearer " prefix, not in a separate header
        // set here.
        map.put("token", "Bearer " + ShopApplication.getToken());
        map.put("userName", userName);

        //创建网络请求
        RequestBody requestBody =  RequestBody.create(MediaType.parse("application/json"), GsonUtil.GsonString(map));
        RequestManager.getObservable(RequestManager.getInstance()
                .createUserRetrofit()
                .create(UserInfoApi.class)
                .modifyUserInfo(requestBody), mActivity, ActivityEvent.STOP)
                .subscribe(new BaseObserver<Object>() {

                    @Override
                    public void onStart(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(Object t) {
                        UserResult res = GsonUtil.GsonToBean(GsonUtil.GsonString(t), UserResult.class);
                        if (res.getCode() == 200) {
                            // The view receives the user data returned by the server, not the name
                            // that was sent.
                            mvpView.modifySuccess(res.getData());
                        } else {
                            ToastUtils.showLong(res.getMessage());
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
     * @param userName 用户名
     * @return 是合法
     */
    private boolean isValid(String userName) {
        // TextUtils.isEmpty is true for both null and "", while a name made only of spaces passes.
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showShort(R.string.toast_check_account);
            return false;
        }
        return true;
    }
}
