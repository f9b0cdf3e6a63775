package com.android.ningshao.presenter.activity.inter;

/**
 * Register Presenter
 *
 * 注册 Presenter
 *
 */
public interface IRegisterPresenter {

    /**
     * 注册功能
     *
     * @param account         账户
     * @param iphone          手机
     * @param password        密码
     * @param confirmPassword 确认密码
     */
    void register(String account, String iphone, String password, String confirmPassword);
}
