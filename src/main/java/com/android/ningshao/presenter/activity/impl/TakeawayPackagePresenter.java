/*
 * Fetches the takeaway package list and shows it. loadTakeawayPackageList sends no parameters and
 * ties the call to the activity and the STOP event through RequestManager. It stores the
 * subscription in the inherited mCompositeDisposable, and on code 200 it passes the inner list of
 * the parsed TakeawayResult to the view.
 */
package com.android.ningshao.presenter.activity.impl;

import com.android.ningshao.api.activity.TakeawayPackageApi;
import com.android.ningshao.base.presenter.BasePresenter;
import com.android.ningshao.model.result.TakeawayResult;
import com.android.ningshao.presenter.activity.inter.ITakeawayPackagePresenter;
import com.android.ningshao.ui.activity.inter.ITakeawayPackageView;
import com.android.ningshao.util.GsonUtil;
import com.android.ningshao.util.http.BaseObserver;
import com.android.ningshao.util.http.RequestManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

public class TakeawayPackagePresenter extends BasePresenter<ITakeawayPackageView> implements ITakeawayPackagePresenter {

    @Override
    public void loadTakeawayPackageList() {
        // No query map is built, so any filtering or paging is left to the endpoint.
        RequestManager.getObservable(RequestManager.getInstance().createRetrofit()
                .create(TakeawayPackageApi.class)
                .loadTakeawayPackageList(), mActivity, ActivityEvent.STOP)
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(Object t) {
                        // The reply is serialized to JSON again and parsed as a TakeawayResult so
                        // that getData().getList() can be read.
                        TakeawayResult res = GsonUtil.GsonToBean(GsonUtil.GsonString(t), TakeawayResult.class);
                        if(res.getCode() == 200) {
                            mvpView.showTakeawayPackageList(res.getData().getList());
                        }
                    }

                    @Override
                    public void onFailed(Throwable t) {

                    }
                });
    }
}
