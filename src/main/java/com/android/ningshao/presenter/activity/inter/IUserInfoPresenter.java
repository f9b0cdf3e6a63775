package com.android.ningshao.presenter.activity.inter;

/**
 * UserInfo Presenter
 *
 * 用户信息 Presenter
 *
 */
public interface IUserInfoPresenter {

    /**
     * 修改用户信息
     *
     * @param name 用户昵称
     */
    void modifyUserInfo(String name);
}
