/*
 * View callback that receives a list of Takeaway objects to display, extending IMvpView.
 */
package com.android.ningshao.ui.activity.inter;

import com.android.ningshao.base.activity.IMvpView;
import com.android.ningshao.model.Takeaway;

import java.util.List;

public interface ITakeawayPackageView extends IMvpView
{
    void showTakeawayPackageList(List<Takeaway> takeawayList);
}
