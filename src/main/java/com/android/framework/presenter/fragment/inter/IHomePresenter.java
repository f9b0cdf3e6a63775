/*
 * Presenter contract for the home tab: banner, product types, keyword-and-order paged shop list,
 * and bus subscriptions.
 */
package com.android.framework.presenter.fragment.inter;

public interface IHomePresenter {

    void loadBanner();

    void loadProductType();

    void loadShopList(String keyword, String orderBy, int page);

    void registerRxBus();
}
