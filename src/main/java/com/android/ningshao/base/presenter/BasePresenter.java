/*
 * Shared presenter base that keeps the attached view and casts it to an Rx activity or fragment
 * when it is one. It also owns a disposable container that detachView clears.
 */
package com.android.ningshao.base.presenter;

import com.android.ningshao.base.activity.IMvpView;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.disposables.CompositeDisposable;

import okhttp3.MediaType;

public abstract class BasePresenter<V extends IMvpView> implements IPresenter<V> {

    protected V mvpView;
    protected RxAppCompatActivity mActivity;
    protected RxFragment mFragment;
    protected CompositeDisposable mCompositeDisposable;
    /**
     * Content type for JSON request bodies built by subclasses.
     */
    protected MediaType mMediaType = MediaType.parse("application/json;charset=utf-8");

    @Override
    public void attachView(V view) {
        mvpView = view;
        if (null != view && view instanceof RxAppCompatActivity) {
            mActivity = (RxAppCompatActivity) view;
        } else if (view instanceof RxFragment) {
            mFragment = (RxFragment) view;
        }
        // Subclasses add their subscriptions here. detachView clears the container, disposing
        // them, and the next attach creates a new one.
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void detachView(V view) {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        mvpView = null;
    }

    @Override
    public String getName() {
        return mvpView.getClass().getSimpleName();
    }
}
