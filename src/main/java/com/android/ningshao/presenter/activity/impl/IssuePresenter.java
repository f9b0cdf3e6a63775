/*
 * Sends a user-written message to the server and reports to the IIssueView whether it was
 * accepted. issueMessage rejects empty input with a toast before any network work, then posts the
 * content with an empty url as a JSON body through IssueApi. The view's publishSuccess receives
 * true only for code 200, and false for any other code or a failed request.
 */
package com.android.ningshao.presenter.activity.impl;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.android.ningshao.R;
import com.android.ningshao.api.activity.IssueApi;
import com.android.ningshao.base.presenter.BasePresenter;
import com.android.ningshao.model.result.Result;
import com.android.ningshao.presenter.activity.inter.IIssuePresenter;
import com.android.ningshao.ui.activity.inter.IIssueView;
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

public class IssuePresenter extends BasePresenter<IIssueView> implements IIssuePresenter {


    @Override
    public void issueMessage(String content) {
        // TextUtils.isEmpty is true for both null and "", so either case returns early without a
        // request; whitespace-only text such as " " still passes.
        if (TextUtils.isEmpty(content)){
            ToastUtils.showLong(R.string.toast_input_not_empty);
            return;
        }
        // A String-to-String map is enough here because both values are strings before being
        // serialized to JSON.
        Map<String,String> params  = new ArrayMap<>();
        params.put("content",content);
        params.put("url","");
        // The map becomes the JSON body; content "hi" gives content "hi" and url "" sent as
        // application/json.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtil.GsonString(params));
        Observable<Object> observable = RequestManager.getInstance()
                .createRetrofit()
                .create(IssueApi.class)
                .publishMessage(requestBody);

        RequestManager.getObservable(observable, mActivity, ActivityEvent.STOP)
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        // The Disposable joins the presenter's shared mCompositeDisposable like
                        // every other request in these presenters.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        Result response = GsonUtil.GsonToBean(GsonUtil.GsonString(o), Result.class);
                        // Unlike the other presenters, a non-200 code is reported to the view as
                        // false, as a network failure is in onFailed.
                        if (response.getCode() == 200) {
                            mvpView.publishSuccess(true);
                        } else {
                            mvpView.publishSuccess(false);
                        }

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        mvpView.publishSuccess(false);
                    }
                });
    }
}
