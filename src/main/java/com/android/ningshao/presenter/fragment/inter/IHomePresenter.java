/*
 * Declares the home page presenter's calls for banners, paged shop lists, product types and RxBus
 * registration.
 */
package com.android.ningshao.presenter.fragment.inter;

/*
 * Description:主页presenter接口
 */
public interface IHomePresenter {

    void loadBanner();

    void loadShopList(String mallTag, String sortKey, int currentPage);

    void loadProductType();

    void registerRxBus();

}
