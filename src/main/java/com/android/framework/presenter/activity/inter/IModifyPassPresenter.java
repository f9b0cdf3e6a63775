/*
 * Presenter contract for changing a password, taking old, new and confirmation values.
 */
package com.android.framework.presenter.activity.inter;

public interface IModifyPassPresenter {
    void modifyPass(String oldPass, String newPass, String confirmPass);
}
