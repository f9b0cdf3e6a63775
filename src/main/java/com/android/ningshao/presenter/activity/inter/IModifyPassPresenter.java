package com.android.ningshao.presenter.activity.inter;

/**
 * Modify Presenter
 *
 * 修改密码 Presenter
 *
 */
public interface IModifyPassPresenter {

    /**
     * 用户修改密码
     *
     * @param oldPass 原有密码
     * @param newPass 新密码
     * @param againPass 验证密码
     */
    void modifyPass(String oldPass, String newPass, String againPass);
}
