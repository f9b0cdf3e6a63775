/*
 * View callback that receives a User object, extending IMvpView.
 */
package com.android.ningshao.ui.activity.inter;

import com.android.ningshao.base.activity.IMvpView;
import com.android.ningshao.model.User;

public interface IUserInfoView extends IMvpView
{
    void modifySuccess(User user);
}
