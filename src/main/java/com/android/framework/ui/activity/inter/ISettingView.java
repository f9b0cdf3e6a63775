/*
 * Screen contract with one no-argument callback signalling a successful delete.
 */
package com.android.framework.ui.activity.inter;

import com.android.framework.base.activity.IMvpView;

public interface ISettingView extends IMvpView {

    void deleteSuccess();
}
