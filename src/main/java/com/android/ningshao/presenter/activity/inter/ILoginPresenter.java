package com.android.ningshao.presenter.activity.inter;

/**
 * Login Presenter
 *
 * 登录 Presenter
 *
 */
public interface ILoginPresenter {

    /**
     * 登录功能
     *
     * @param phone 手机号
     * @param password 密码
     */
    void login(String phone, String password);
}
