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
     * @param phone 手机号
     * @param password 密码
     * @param nickname 昵称
     * @param captcha 验证码
     */
    void register(String phone, String password, String nickname, String captcha);
}
