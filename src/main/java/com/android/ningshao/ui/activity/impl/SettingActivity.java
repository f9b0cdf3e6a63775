/*
 * Settings screen with a personalized switch whose state lives in SPUtils under
 * personalized_switch, plus rows for user info, about us, the deleteUser action and logout.
 * initViews hides the deleteUser row when ShopApplication has no token, so that row can only be
 * reached while a token is present. Deleting goes through SettingPresenter, which reports back
 * through deleteSuccess. The plain logout button clears user info through the application directly
 * and stays on this screen.
 */
package com.android.ningshao.ui.activity.impl;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.android.ningshao.R;
import com.android.ningshao.app.ShopApplication;
import com.android.ningshao.base.activity.BaseActivity;
import com.android.ningshao.presenter.activity.impl.SettingPresenter;
import com.android.ningshao.ui.activity.inter.ISettingView;
import com.android.ningshao.util.SPUtils;
import com.android.ningshao.util.ToastUtils;

/**
 * 设置Activity
 */
public class SettingActivity extends BaseActivity implements ISettingView, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private Switch mPersonalizedSwitch;
    private SettingPresenter mSettingPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
    }

    @Override
    public void initViews() {
        mPersonalizedSwitch = (Switch) findViewById(R.id.personalized_switch);
        findViewById(R.id.rl_my_information).setOnClickListener(this);
        findViewById(R.id.rl_about_us).setOnClickListener(this);
        findViewById(R.id.rl_logout_account).setOnClickListener(this);
        findViewById(R.id.btn_logout).setOnClickListener(this);
        mPersonalizedSwitch.setOnCheckedChangeListener(this);
        // Evaluated only here, when the views are set up, from whatever token exists at that
        // moment.
        if (TextUtils.isEmpty(ShopApplication.getToken())) {
            findViewById(R.id.rl_logout_account).setVisibility(View.GONE);
        } else {
            findViewById(R.id.rl_logout_account).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        mPresenter = mSettingPresenter = new SettingPresenter();
        mSettingPresenter.attachView(this);
        boolean checkSwitch = SPUtils.getInstance().getBoolean("personalized_switch", false);
        // If initViews has already registered the listener and the stored value is true,
        // setChecked changes the state and triggers onCheckedChanged, which writes back the value
        // just read.
        mPersonalizedSwitch.setChecked(checkSwitch);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_my_information:
                // Logged out, isLogin() opens login instead.
                if (mApplication.isLogin()) {
                    startActivity(new Intent(getApplicationContext(), UserInfoActivity.class));
                }
                break;
            case R.id.rl_about_us:
                startActivity(new Intent(getApplicationContext(), AboutUsActivity.class));
                break;
            case R.id.rl_logout_account:
                // Goes through the presenter; cleanup and navigation happen only when it calls
                // deleteSuccess.
                mSettingPresenter.deleteUser();
                break;
            case R.id.btn_logout:
                // Clears local user info only, with no presenter call and no navigation away from
                // this screen.
                mApplication.deleteUserInfo();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Each toggle is saved at once; there is no separate save step.
        SPUtils.getInstance().put("personalized_switch", isChecked);
    }

    @Override
    public void deleteSuccess() {
        ToastUtils.showLong(R.string.toast_sign_out_success);
        // Local user info is cleared before LoginActivity is started.
        mApplication.deleteUserInfo();
        finish();
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TASK with NEW_TASK empties the task, so Back from login cannot return to settings
        // or earlier screens, and NO_HISTORY keeps the login screen itself out of the back stack
        // once the user leaves it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

}
