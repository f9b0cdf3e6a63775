/*
 * Loads the takeaway package list for its view in one parameterless request. The response goes
 * through a JSON round trip into TakeawayResult, and on code 200 the list nested under data is
 * handed to showTakeawayPackageList; the disposable joins the shared composite so the presenter
 * can cancel it.
 */
package com.android.framework.presenter.activity.impl;

import com.android.framework.api.activity.TakeawayPackageApi;
import com.android.framework.base.presenter.BasePresenter;
import com.android.framework.model.result.TakeawayResult;
import com.android.framework.presenter.activity.inter.ITakeawayPackagePresenter;
import com.android.framework.ui.activity.inter.ITakeawayPackageView;
import com.android.framework.util.GsonUtil;
import com.android.framework.util.http.BaseObserver;
import com.android.framework.util.http.RequestManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

public class TakeawayPackagePresenter extends BasePresenter<ITakeawayPackageView> implements ITakeawayPackagePresenter {
    @Override
    public void loadTakeawayPackageList() {
        // No paging or filter is sent, so the server decides how many packages come back.
        RequestManager.getObservable(RequestManager.getInstance().createRetrofit().create(TakeawayPackageApi.class)
                .loadTakeawayPackageList(), mActivity, ActivityEvent.STOP)
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        TakeawayResult result = GsonUtil.GsonToBean(GsonUtil.GsonString(o), TakeawayResult.class);
                        if (result.getCode() == 200) {
                            // The list sits under data.list rather than directly in data.
                            mvpView.showTakeawayPackageList(result.getData().getList());
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {

                    }
                });
    }
}
