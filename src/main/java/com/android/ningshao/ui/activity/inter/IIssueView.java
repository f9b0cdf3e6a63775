/*
 * View callback that reports, as a boolean, whether publishing succeeded.
 */
package com.android.ningshao.ui.activity.inter;

import com.android.ningshao.base.activity.IMvpView;

public interface IIssueView extends IMvpView
{
    void publishSuccess(boolean success);
}
