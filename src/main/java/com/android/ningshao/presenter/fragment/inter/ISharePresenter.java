/*
 * Declares the share page presenter's calls: RxBus registration and loading the message list.
 */
package com.android.ningshao.presenter.fragment.inter;

/*
 * Description:分享页面presenter接口
 */
public interface ISharePresenter {

    void registerRxBus();

    void loadMessageList();

}
