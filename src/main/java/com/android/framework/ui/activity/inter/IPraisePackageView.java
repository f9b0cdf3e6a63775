/*
 * Screen contract that receives a list of Praise entries to show.
 */
package com.android.framework.ui.activity.inter;

import com.android.framework.base.activity.IMvpView;
import com.android.framework.model.Praise;

import java.util.List;

public interface IPraisePackageView extends IMvpView {

    void showPraisePackageList(List<Praise> data);
}
