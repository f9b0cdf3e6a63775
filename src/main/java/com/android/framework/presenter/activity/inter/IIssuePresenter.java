/*
 * Presenter contract for publishing a single text message through one call.
 */
package com.android.framework.presenter.activity.inter;

public interface IIssuePresenter {
    void issueMessage(String message);
}
