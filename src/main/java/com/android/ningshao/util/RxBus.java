/*
 * Process-wide event bus built on one RxJava PublishSubject. post pushes any object to it, and
 * toObservable gives a subscriber only the events of the type it asks for. The singleton is
 * created lazily with double-checked locking.
 */
package com.android.ningshao.util;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线
 */
public final class RxBus {

    private static volatile RxBus mInstance;

    private final Subject<Object> mBus;

    private RxBus() {
        // Serialized, so posts from several threads are delivered one at a time.
        mBus = PublishSubject.create().toSerialized();
    }

    public static RxBus getInstance() {
        if (mInstance == null) {
            synchronized (RxBus.class) {
                if (mInstance == null) {
                    mInstance = new RxBus();
                }
            }
        }
        return mInstance;
    }

    /**
     * 发送事件
     */
    public void post(Object event) {
        mBus.onNext(event);
    }

    /**
     * 订阅指定类型的事件，只收到订阅之后发送的事件
     */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType filters by instance check, so subscribing to a supertype also receives events of
        // its subclasses.
        return mBus.ofType(eventType);
    }
}
