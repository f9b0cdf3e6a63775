/*
 * Presenter contract for logging in with a user name and a password.
 */
package com.android.framework.presenter.activity.inter;

public interface ILoginPresenter {
    void login(String name, String pass);
}
