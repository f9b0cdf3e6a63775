/*
 * View callback that receives a list of Praise objects to display, extending IMvpView.
 */
package com.android.ningshao.ui.activity.inter;

import com.android.ningshao.base.activity.IMvpView;
import com.android.ningshao.model.Praise;

import java.util.List;

public interface IPraisePackageView extends IMvpView
{
    void showPraisePackageList(List<Praise> praiseList);
}
