/*
 * Presenter contract with one call that deletes the user and takes no arguments.
 */
package com.android.framework.presenter.activity.inter;

public interface ISettingPresenter {
    void deleteUser();
}
