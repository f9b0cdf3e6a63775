/*
 * Presenter contract for the share tab: a message list and bus subscriptions.
 */
package com.android.framework.presenter.fragment.inter;

public interface ISharePresenter {

    void loadMessageList();

    void registerRxBus();
}
