/*
 * Presenter contract for the mine tab: collected items, footprint list, and bus subscriptions.
 */
package com.android.framework.presenter.fragment.inter;

public interface IMinePresenter {

    void loadCollectList();

    void loadFootMarkList();

    void registerRxBus();
}
