/*
 * Screen contract told of a login success and handed a User to save.
 */
package com.android.framework.ui.activity.inter;

import com.android.framework.base.activity.IMvpView;
import com.android.framework.model.User;

public interface ILoginView extends IMvpView {

    void loginSuccess();

    void saveInfo(User user);
}
