/*
 * Base presenter that binds a view between attachView and detachView, also keeps it typed as an
 * RxLifecycle activity or fragment when it is one, and gathers subscriptions in a
 * CompositeDisposable that detachView clears. attachView must run first, because the view and the
 * container are null before it.
 */
package com.android.framework.base.presenter;

import com.android.framework.base.activity.IMvpView;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.disposables.CompositeDisposable;

import okhttp3.MediaType;

public abstract class BasePresenter<V extends IMvpView> implements IPresenter<V> {
    protected RxAppCompatActivity mActivity;
    protected RxFragment mFragment;
    protected V mvpView;
    protected CompositeDisposable mCompositeDisposable;
    /**
     * JSON media type for request bodies that subclasses build.
     */
    protected MediaType mMediaType = MediaType.parse("application/json;charset=utf-8");

    @Override
    public void attachView(V mvpView) {
        this.mvpView = mvpView;
        // A view that is neither type leaves both fields unchanged; neither field is reset here or
        // in detachView, so a value from an earlier attach persists.
        if (mvpView != null && mvpView instanceof RxAppCompatActivity) {
            mActivity = (RxAppCompatActivity) mvpView;
        } else if (mvpView instanceof RxFragment) {
            mFragment = (RxFragment) mvpView;
        }
        // Each attach starts a fresh container for the subscriptions added while this view is
        // bound.
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void detachView(V mvpView) {
        if (mCompositeDisposable != null) {
            // clear() disposes every added subscription but leaves the container usable, unlike
            // dispose().
            this.mCompositeDisposable.clear();
        }
        this.mvpView = null;
    }

    @Override
    public String getName() {
        // Throws NullPointerException before attachView or after detachView, because mvpView is
        // null then.
        return mvpView.getClass().getSimpleName();
    }
}
