/*
 * Presenter contract that searches data by a single name string.
 */
package com.android.framework.presenter.activity.inter;

public interface ISearchResultPresenter {
    void searchData(String name);
}
