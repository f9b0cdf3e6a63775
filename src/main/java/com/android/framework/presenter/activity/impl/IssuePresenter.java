/*
 * Presenter that publishes a user message through IssueApi as a JSON request body. issueMessage
 * rejects empty input with a toast before any request is made. It then serializes a map holding
 * the content and an empty url into JSON. The outcome reaches the view as a single boolean from
 * publishSuccess.
 */
package com.android.framework.presenter.activity.impl;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.android.framework.R;
import com.android.framework.api.activity.IssueApi;
import com.android.framework.base.presenter.BasePresenter;
import com.android.framework.model.result.Result;
import com.android.framework.presenter.activity.inter.IIssuePresenter;
import com.android.framework.ui.activity.inter.IIssueView;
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

public class IssuePresenter extends BasePresenter<IIssueView> implements IIssuePresenter {

    @Override
    public void issueMessage(String message) {
        // TextUtils.isEmpty treats both null and "" as empty, so neither one is sent.
        if (TextUtils.isEmpty(message)) {
            ToastUtils.showLong(R.string.toast_input_not_empty);
            return;
        }

        Map<String, Object> params = new ArrayMap<>();
        params.put("content", message);
        // url is always sent as an empty string.
        params.put("url", "");

        // Unlike the presenters that pass a query map, this request posts a JSON body built from
        // the map.
        MediaType mediaType = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(mediaType, GsonUtil.GsonString(params));

        Observable observable = RequestManager.getInstance().createRetrofit().create(IssueApi.class)
                .publishMessage(body);
        // The callbacks are bound to the activity's STOP event, so a response that arrives after
        // the stop is not reported.
        RequestManager.getObservable(observable, mActivity, ActivityEvent.STOP).subscribe(new BaseObserver<Object>() {
            @Override
            public void onStart(Disposable disposable) {
                mCompositeDisposable.add(disposable);
            }

            @Override
            public void onSuccess(Object value) {
                // Only the base Result fields are parsed, because the view learns just success or
                // failure.
                Result result = GsonUtil.GsonToBean(GsonUtil.GsonString(value), Result.class);
                // Any code other than 200, for example 400 or 500, is reported as false.
                if (result.getCode() == 200) {
                    mvpView.publishSuccess(true);
                } else {
                    mvpView.publishSuccess(false);
                }
            }

            // A network error is reported to the view as false too.
            @Override
            public void onFailed(Throwable throwable) {
                mvpView.publishSuccess(false);
            }
        });
    }
}
