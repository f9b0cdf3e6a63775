/*
 * Screen contract with one callback that hands it a Version object.
 */
package com.android.framework.ui.activity.inter;

import com.android.framework.base.activity.IMvpView;
import com.android.framework.model.Version;

public interface IHomeView extends IMvpView {

    void updateVersion(Version data);
}
