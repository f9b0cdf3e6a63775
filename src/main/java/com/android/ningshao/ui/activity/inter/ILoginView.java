/*
 * Two view callbacks: saveInfo hands over a User, loginSuccess carries no data.
 */
package com.android.ningshao.ui.activity.inter;

import com.android.ningshao.base.activity.IMvpView;
import com.android.ningshao.model.User;

public interface ILoginView extends IMvpView
{
    void saveInfo(User user);

    void loginSuccess();
}
