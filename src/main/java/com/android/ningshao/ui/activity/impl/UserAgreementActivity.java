/*
 * Displays the user agreement page, whose text lives wholly in the activity_user_agreement layout.
 * Both the initViews and initData hooks are empty, as there is nothing to bind or load.
 */
package com.android.ningshao.ui.activity.impl;

import android.os.Bundle;

import com.android.ningshao.R;
import com.android.ningshao.base.activity.BaseActivity;

/**
 * 用户协议，内容写在布局中
 */
public class UserAgreementActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
    }
}
