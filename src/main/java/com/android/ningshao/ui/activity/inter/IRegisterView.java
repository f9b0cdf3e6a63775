/*
 * Single no-argument callback that a view implements, extending IMvpView.
 */
package com.android.ningshao.ui.activity.inter;

import com.android.ningshao.base.activity.IMvpView;

public interface IRegisterView extends IMvpView
{
    void registerSuccess();
}
