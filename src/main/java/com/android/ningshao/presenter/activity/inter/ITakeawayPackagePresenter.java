/*
 * Declares one call that loads a package list with no parameters.
 */
package com.android.ningshao.presenter.activity.inter;

public interface ITakeawayPackagePresenter {

    /**
     * 获取外卖优惠套餐信息列表
     */
    void loadTakeawayPackageList();
}
