/*
 * Screen contract told by a boolean whether a publish succeeded.
 */
package com.android.framework.ui.activity.inter;

import com.android.framework.base.activity.IMvpView;

public interface IIssueView extends IMvpView {

    void publishSuccess(boolean isSuccess);
}
