package com.android.framework.presenter.fragment.inter;

/**
 * Presenter for the rebate tab: product types, shop list paged per category name, and RxBus
 * subscriptions.
 */
public interface IRebatePresenter {

   void getProductType();

   void loadShopList(String name, int page);

   void registerRxBus();
}
