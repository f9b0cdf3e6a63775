package com.android.ningshao.presenter.activity.inter;

/**
 * Issue Presenter
 *
 * 发布 Presenter
 *
 */
public interface IIssuePresenter {

    /**
     * 发布说说
     *
     * @param text 说说内容
     */
    void issueMessage(String text);
}
