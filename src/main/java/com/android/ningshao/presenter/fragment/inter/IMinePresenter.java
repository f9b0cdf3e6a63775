/*
 * Declares the mine page presenter's calls: RxBus registration plus loadCollectList and
 * loadFootMarkList.
 */
package com.android.ningshao.presenter.fragment.inter;

/*
 * Description:我的页面presenter接口
 */
public interface IMinePresenter {

    void registerRxBus();

    void loadCollectList();

    void loadFootMarkList();
}
