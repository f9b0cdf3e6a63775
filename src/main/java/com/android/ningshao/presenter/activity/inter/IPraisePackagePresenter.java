/*
 * Declares loading a package list filtered by a type string.
 */
package com.android.ningshao.presenter.activity.inter;

public interface IPraisePackagePresenter {

    /**
     * 获取套餐信息列表
     */
    void loadPraisePackageList(String type);
}
