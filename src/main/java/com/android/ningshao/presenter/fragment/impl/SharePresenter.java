/*
 * Loads the message feed for the share fragment and reloads it whenever a refresh event arrives on
 * RxBus. loadMessageList posts a JSON body through ShareApi and wraps the call with
 * RequestManager.getObservable bound to FragmentEvent.STOP. It shows the parsed list when isOk()
 * holds. registerRxBus must run for bus-driven refreshes to happen. Its subscription and each
 * request's Disposable share mCompositeDisposable.
 */
package com.android.ningshao.presenter.fragment.impl;

import com.android.ningshao.api.fragment.ShareApi;
import com.android.ningshao.base.presenter.BasePresenter;
import com.android.ningshao.constant.RxBusConstant;
import com.android.ningshao.model.Event;
import com.android.ningshao.model.result.MessageResult;
import com.android.ningshao.presenter.fragment.inter.ISharePresenter;
import com.android.ningshao.ui.fragment.inter.IShareView;
import com.android.ningshao.util.GsonUtil;
import com.android.ningshao.util.RxBus;
import com.android.ningshao.util.http.BaseObserver;
import com.android.ningshao.util.http.RequestManager;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Share Presenter Impl
 * <p>
 * 说说 Presenter 实现类
 */
public class SharePresenter extends BasePresenter<IShareView> implements ISharePresenter {


    /**
     * 获取说说列表
     */
    @Override
    public void loadMessageList() {
        // All filters are zero and only page 1 of size 100 is requested. The map becomes a JSON
        // object such as {"id":0,"option":0,...}, and HashMap does not fix the key order.
        Map<String, Integer> map = new HashMap<>();
        map.put("id", 0);
        map.put("option", 0);
        map.put("userId", 0);
        map.put("pageNum", 1);
        map.put("pageSize", 100);
        // Unlike the other loaders, the parameters travel as an application/json request body
        // rather than as a map.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonUtil.GsonString(map));
        Observable<Object> messageListObservable = RequestManager.getInstance().createRetrofit().create(ShareApi.class).loadMessageList(requestBody);
        RequestManager.getObservable(messageListObservable, mFragment, FragmentEvent.STOP).subscribe(new BaseObserver<Object>() {

            @Override
            public void onStart(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onSuccess(Object result) {
                MessageResult messageResult = GsonUtil.GsonToBean(GsonUtil.GsonString(result), MessageResult.class);
                if (messageResult.isOk()) {
                    mvpView.showMessageList(messageResult.getData().getList());
                }
            }

            @Override
            public void onFailed(Throwable e) {

            }
        });
    }

    /**
     * 注册事件
     */
    @Override
    public void registerRxBus() {

        mCompositeDisposable.add(RxBus.getInstance().toObservable(Event.class).subscribe(new Consumer<Event>() {
            @Override
            public void accept(Event event) throws Exception {
                // 发布说说后刷新列表
                if (event.getEventType() == RxBusConstant.REFRESH_MESSAGE) {
                    // Each matching event starts a fresh request; other event types are ignored.
                    loadMessageList();
                }
            }
        }));
    }
}
