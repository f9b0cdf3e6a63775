package com.android.ningshao.presenter.activity.inter;

/**
 * Setting Presenter
 *
 * 设置页面 Presenter
 *
 */
public interface ISettingPresenter {

    /**
     * 注销登录
     */
    void deleteUser();
}
