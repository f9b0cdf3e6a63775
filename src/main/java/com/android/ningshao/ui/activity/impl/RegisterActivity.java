/*
 * Collects account, phone, password and confirmation text on a registration screen and passes all
 * four raw strings to a RegisterPresenter when the register button is tapped. initViews looks up
 * the fields and wires the button, while initData creates the presenter, stores it in both the
 * base mPresenter and the typed field, and attaches this view. The presenter calls back
 * registerSuccess, which shows a toast only when the launching intent carried enterHome set to
 * true.
 */
package com.android.ningshao.ui.activity.impl;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.android.ningshao.R;
import com.android.ningshao.base.activity.BaseActivity;
import com.android.ningshao.presenter.activity.impl.RegisterPresenter;
import com.android.ningshao.ui.activity.inter.IRegisterView;

public class RegisterActivity extends BaseActivity implements IRegisterView, View.OnClickListener {

    /**
     * The same object as the base class's mPresenter, kept with its own type so register can be
     * called without a cast.
     */
    private RegisterPresenter mUserRegisterPresenter;

    private ImageButton mSelectImage;
    private EditText mAccount;
    private EditText mIphone;
    private EditText mPassword;
    private EditText mConfigPassword;
    private boolean isSelect = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
    }

    @Override
    public void initViews() {
        mAccount = (EditText) findViewById(R.id.et_account);
        mIphone = (EditText) findViewById(R.id.et_iphone);
        mPassword = (EditText) findViewById(R.id.et_password);
        mConfigPassword = (EditText) findViewById(R.id.et_config_password);
        findViewById(R.id.btn_register).setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Both fields get the one instance, so the base class and this class hold the same
        // presenter.
        mPresenter = mUserRegisterPresenter = new RegisterPresenter();
        mUserRegisterPresenter.attachView(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_register:
                // No check is made here; the four strings go to the presenter exactly as typed,
                // including empty ones.
                mUserRegisterPresenter.register(mAccount.getText().toString(), mIphone.getText().toString(), mPassword.getText().toString(), mConfigPassword.getText().toString());
                break;
            default:
                break;
        }
    }

    /**
     * 注册成功，需要进入首页时给出提示
     */
    @Override
    public void registerSuccess() {
        // Defaults to false, so a caller that omits the extra gets no toast at all.
        boolean enterHome = getIntent().getBooleanExtra("enterHome",false);
        if (enterHome) {
            Toast.makeText(getApplicationContext(),"666666",Toast.LENGTH_SHORT).show();
        }
    }

}
