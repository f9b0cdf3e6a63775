package com.android.framework.presenter.activity.inter;

/**
 * Contract for registration; the password is given twice, to be confirmed.
 */
public interface IRegisterPresenter {
    void register(String account, String iphone, String password, String confirmPassword);
}
