package com.android.ningshao.presenter.activity.inter;

/**
 * Home Presenter
 *
 */
public interface IHomePresenter {

    /**
     * 检查版本更新
     */
    void checkVersion(int versionCode);

}
