/*
 * Screen contract told of a successful modification along with the resulting User.
 */
package com.android.framework.ui.activity.inter;

import com.android.framework.base.activity.IMvpView;
import com.android.framework.model.User;

public interface IUserInfoView extends IMvpView {

    void modifySuccess(User data);
}
