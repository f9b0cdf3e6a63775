package com.android.framework.presenter.activity.inter;

/**
 * Contract for registration; the referrer is a separate argument.
 */
public interface IRegisterPresenter {
    void register(String userName, String nickName, String pass, String referrer);
}
