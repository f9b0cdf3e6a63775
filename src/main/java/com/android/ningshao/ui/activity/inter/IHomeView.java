/*
 * One-method view contract, extending IMvpView, that hands a Version object to the view.
 */
package com.android.ningshao.ui.activity.inter;

import com.android.ningshao.base.activity.IMvpView;
import com.android.ningshao.model.Version;

public interface IHomeView extends IMvpView
{
    /**
     * 更新版本信息
     */
    void updateVersion(Version version);
}
