/*
 * Presenter contract with one call that loads a package list for a name.
 */
package com.android.framework.presenter.activity.inter;

public interface IPraisePackagePresenter {
    void loadPraisePackageList(String name);
}
