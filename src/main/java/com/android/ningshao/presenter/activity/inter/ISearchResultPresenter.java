package com.android.ningshao.presenter.activity.inter;

/**
 * SearchResult Presenter
 *
 * 搜索结果 Presenter
 *
 */
public interface ISearchResultPresenter {

    /**
     * 搜索功能
     *
     * @param content 搜索内容
     */
    void searchData(String content);
}
