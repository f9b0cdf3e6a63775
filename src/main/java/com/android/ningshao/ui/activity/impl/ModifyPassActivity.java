/*
 * Reads the old, new and confirmation passwords and sends all three to ModifyPassPresenter when
 * the commit button is tapped; this screen does no comparison of its own. On modifySuccess it
 * shows a success toast and closes.
 */
package com.android.ningshao.ui.activity.impl;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.android.ningshao.R;
import com.android.ningshao.base.activity.BaseActivity;
import com.android.ningshao.presenter.activity.impl.ModifyPassPresenter;
import com.android.ningshao.ui.activity.inter.IModifyPassView;
import com.android.ningshao.util.ToastUtils;

/**
 * 修改密码
 */
public class ModifyPassActivity extends BaseActivity implements IModifyPassView, View.OnClickListener {

    private ModifyPassPresenter mModifyPassPresenter;

    private EditText mOldPassword;
    private EditText mNewPassword;
    private EditText mConfirmPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pass);
    }

    @Override
    public void initViews() {
        mOldPassword = (EditText) findViewById(R.id.et_old_password);
        mNewPassword = (EditText) findViewById(R.id.et_new_password);
        mConfirmPassword = (EditText) findViewById(R.id.et_confirm_password);
        findViewById(R.id.btn_commit).setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Also stored in mPresenter, so BaseActivity's onDestroy detaches it.
        mPresenter = mModifyPassPresenter = new ModifyPassPresenter();
        mModifyPassPresenter.attachView(this);
    }

    @Override
    public void onClick(View v) {
        // Only the commit button is registered, and the id check keeps any other view from
        // starting a change.
        if (v.getId() == R.id.btn_commit) {
            mModifyPassPresenter.modifyPass(mOldPassword.getText().toString(),
                    mNewPassword.getText().toString(), mConfirmPassword.getText().toString());
        }
    }

    @Override
    public void modifySuccess() {
        // The toast is shown before finish and stays visible after the screen closes.
        ToastUtils.showShort(R.string.toast_modify_pass_success);
        finish();
    }
}
