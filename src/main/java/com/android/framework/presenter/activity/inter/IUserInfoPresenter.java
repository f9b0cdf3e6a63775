package com.android.framework.presenter.activity.inter;

/**
 * Contract for editing user info; only the user name is passed.
 */
public interface IUserInfoPresenter {
    void modifyUserInfo(String userName);
}
