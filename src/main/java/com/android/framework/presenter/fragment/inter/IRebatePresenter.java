package com.android.framework.presenter.fragment.inter;

/**
 * Presenter for the rebate tab: product types, shop list paged per itemId, and RxBus
 * subscriptions.
 */
public interface IRebatePresenter {

   void getProductType();

   void loadShopList(String itemId, int page);

   void registerRxBus();
}
