/*
 * Presenter contract: attachView and detachView bracket the time a view is bound, and getName
 * returns a label for the presenter.
 */
package com.android.framework.base.presenter;

public interface IPresenter<V> {
    void attachView(V view);

    void detachView(V view);

    String getName();
}
