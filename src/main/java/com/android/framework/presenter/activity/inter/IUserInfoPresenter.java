package com.android.framework.presenter.activity.inter;

/**
 * Contract for editing user info; only the alipay field is passed.
 */
public interface IUserInfoPresenter {
    void modifyUserInfo(String alipay);
}
