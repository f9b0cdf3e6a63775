/*
 * Loads a message list for the share fragment and reloads it whenever a matching event arrives on
 * RxBus. The reload only happens after registerRxBus has been called. Its subscription joins
 * mCompositeDisposable alongside the Disposable of each network request. loadMessageList sends its
 * parameters as a JSON request body rather than a plain map, and passes the parsed MessageResult
 * list to IShareView when isOk() is true.
 */
package com.android.framework.presenter.fragment.impl;

import com.android.framework.api.fragment.ShareApi;
import com.android.framework.base.presenter.BasePresenter;
import com.android.framework.model.Event;
import com.android.framework.model.result.MessageResult;
import com.android.framework.presenter.fragment.inter.ISharePresenter;
import com.android.framework.ui.fragment.inter.IShareView;
import com.android.framework.util.GsonUtil;
import com.android.framework.util.RxBus;
import com.android.framework.util.http.BaseObserver;
import com.android.framework.util.http.RequestManager;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SharePresenter extends BasePresenter<IShareView> implements ISharePresenter {
    @Override
    public void registerRxBus() {
        // The bus subscription is held in the same composite as the requests, so disposing that
        // composite also stops the reloads.
        mCompositeDisposable.add(RxBus.getInstance()
                .toObservable(Event.class)
                .subscribe(new Consumer<Event>() {
                    @Override
                    public void accept(Event event) throws Exception {
                        // Only events of type 256 trigger a reload and all other types are
                        // ignored. Each matching event starts a new request, even if an earlier
                        // one is still running.
                        if(event.getEventType() == 256)
                            loadMessageList();
                    }
                }));
    }

    @Override
    public void loadMessageList() {
        Map<String, Object> map = new HashMap<>();
        // id, option and userId are all sent as 0, and only page 1 with up to 100 messages is
        // requested.
        map.put("id", 0);
        map.put("option", 0);
        map.put("userId", 0);
        map.put("pageNum", 1);
        map.put("pageSize", 100);
        // The map is serialized with GsonUtil and wrapped as an application/json body, which
        // OkHttp encodes as UTF-8 because no charset is given.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonUtil.GsonString(map));
        RequestManager.getObservable(RequestManager.getInstance().createRetrofit().create(ShareApi.class)
                .loadMessageList(requestBody), mFragment, FragmentEvent.STOP)
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        String jsonStr = GsonUtil.GsonString(result);
                        // The untyped response is converted to JSON and parsed again so that the
                        // list can be read from a typed MessageResult.
                        MessageResult bean = GsonUtil.GsonToBean(jsonStr, MessageResult.class);
                        if(bean.isOk()) {
                            mvpView.showMessageList(bean.getData().getList());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }
}
