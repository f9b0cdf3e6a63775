/*
 * Displays the privacy policy page, whose text lives wholly in the activity_privacy layout. Both
 * the initViews and initData hooks are empty, as there is nothing to bind or load.
 */
package com.android.ningshao.ui.activity.impl;

import android.os.Bundle;

import com.android.ningshao.R;
import com.android.ningshao.base.activity.BaseActivity;

/**
 * 隐私政策，内容写在布局中
 */
public class PrivacyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
    }
}
