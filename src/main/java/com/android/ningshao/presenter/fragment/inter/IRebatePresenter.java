/*
 * Declares the rebate page presenter's calls: RxBus registration, shop lists paged per mall tag,
 * and product types.
 */
package com.android.ningshao.presenter.fragment.inter;

/*
 * Description:返利页面presenter接口
 */
public interface IRebatePresenter {

    void registerRxBus();

    void loadShopList(String mallTag,int currentPage);

    void getProductType();

}
