/*
 * Presenter contract: attach and detach a view, and report a name.
 */
package com.android.ningshao.base.presenter;

public interface IPresenter<V> {

    void attachView(V view);
    void detachView(V view);
    String getName();

}
