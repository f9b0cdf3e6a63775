/*
 * Screen contract with one no-argument callback signalling a successful registration.
 */
package com.android.framework.ui.activity.inter;

import com.android.framework.base.activity.IMvpView;

public interface IRegisterView extends IMvpView {

    void registerSuccess();
}
