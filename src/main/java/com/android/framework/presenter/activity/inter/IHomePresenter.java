/*
 * Presenter contract with one call that checks the app version by code.
 */
package com.android.framework.presenter.activity.inter;

public interface IHomePresenter {
    void checkVersion(int versionCode);
}
