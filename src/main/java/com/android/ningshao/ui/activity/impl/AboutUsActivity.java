/*
 * Shows the app's version name by filling a format string with BuildConfig.VERSION_NAME once the
 * layout is set.
 */
package com.android.ningshao.ui.activity.impl;

import android.os.Bundle;
import android.widget.TextView;

import com.android.ningshao.BuildConfig;
import com.android.ningshao.R;
import com.android.ningshao.base.activity.BaseActivity;

/**
 * 关于我们：应用名称和版本
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
    }

    /**
     * Runs inside setContentView, so tv_version already exists; the version comes from the build,
     * not from the server.
     */
    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.version_name_format, BuildConfig.VERSION_NAME));
    }

    @Override
    public void initData() {
    }
}
