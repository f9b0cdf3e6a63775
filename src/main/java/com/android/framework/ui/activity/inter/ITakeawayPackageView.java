/*
 * Screen contract that receives a list of Takeaway entries to show.
 */
package com.android.framework.ui.activity.inter;

import com.android.framework.base.activity.IMvpView;
import com.android.framework.model.Takeaway;

import java.util.List;

public interface ITakeawayPackageView extends IMvpView {

    void showTakeawayPackageList(List<Takeaway> data);
}
