/*
 * Collects the mobile number and password, sends them to LoginPresenter when the login button is
 * tapped, and opens RegisterActivity from the register link. The presenter answers through
 * saveInfo, which stores the user on the application object, and loginSuccess, which closes this
 * screen.
 */
package com.android.ningshao.ui.activity.impl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.android.ningshao.R;
import com.android.ningshao.base.activity.BaseActivity;
import com.android.ningshao.model.User;
import com.android.ningshao.presenter.activity.impl.LoginPresenter;
import com.android.ningshao.ui.activity.inter.ILoginView;

/**
 * 登录，也可从这里进入注册
 */
public class LoginActivity extends BaseActivity implements ILoginView, View.OnClickListener {

    private LoginPresenter mLoginPresenter;

    private EditText mMobileView;
    private EditText mPasswordView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }

    @Override
    public void initViews() {
        mMobileView = (EditText) findViewById(R.id.et_mobile);
        mPasswordView = (EditText) findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Also stored as mPresenter, so BaseActivity detaches it on destroy.
        mPresenter = mLoginPresenter = new LoginPresenter();
        mLoginPresenter.attachView(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // The field text is passed as typed, with no checks done here.
                mLoginPresenter.login(mMobileView.getText().toString(), mPasswordView.getText().toString());
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void saveInfo(User user) {
        mApplication.saveUserInfo(user);
    }

    @Override
    public void loginSuccess() {
        // Finishing returns to the previous screen in the back stack.
        finish();
    }
}
