/*
 * Presenter contract with one argument-free call that loads the takeaway package list.
 */
package com.android.framework.presenter.activity.inter;

public interface ITakeawayPackagePresenter {
    void loadTakeawayPackageList();
}
