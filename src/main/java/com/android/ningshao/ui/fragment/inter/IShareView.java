/*
 * View contract through which a presenter delivers the list of shared posts.
 */
package com.android.ningshao.ui.fragment.inter;

import com.android.ningshao.base.activity.IMvpView;
import com.android.ningshao.model.Message;

import java.util.List;

/**
 * 分享：帖子列表
 */
public interface IShareView extends IMvpView {

    void showMessageList(List<Message> data);
}
