/*
 * Screen contract with one no-argument callback signalling a successful modification.
 */
package com.android.framework.ui.activity.inter;

import com.android.framework.base.activity.IMvpView;

public interface IModifyPassView extends IMvpView {

    void modifySuccess();
}
