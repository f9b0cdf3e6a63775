/*
 * Shows the signed-in user's name, mobile number and round avatar, all read from the shared
 * ShopApplication.mUser, and lets the user rename themself, change the password or log out. Clicks
 * on the views wired in initViews all reach onClick. A rename goes from a dialog to
 * UserInfoPresenter, which reports back through modifySuccess, where the stored user and the shown
 * name are updated. initViews must run before initData, because initData writes into the views
 * that initViews looks up.
 */
package com.android.framework.ui.activity.impl;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.framework.R;
import com.android.framework.app.ShopApplication;
import com.android.framework.base.activity.BaseActivity;
import com.android.framework.model.User;
import com.android.framework.presenter.activity.impl.UserInfoPresenter;
import com.android.framework.ui.activity.inter.IUserInfoView;
import com.android.framework.util.DialogUtils;
import com.android.framework.util.GlideUtils;
import com.android.framework.util.ToastUtils;

/**
 * 用户详情页面
 */
public class UserInfoActivity extends BaseActivity implements View.OnClickListener, IUserInfoView {
    private TextView mUserName, mMobileNumber;
    private ImageView mAvatarView, mSaveView;
    /**
     * Same object as the inherited mPresenter; the rename dialog calls modifyUserInfo through this
     * typed reference.
     */
    private UserInfoPresenter mUserInfoPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo);
    }

    @Override
    public void initViews() {
        mUserName = (TextView) findViewById(R.id.et_username);
        mMobileNumber = (TextView) findViewById(R.id.et_mobile);
        mAvatarView = (ImageView) findViewById(R.id.iv_avatar);
        mSaveView = (ImageView) findViewById(R.id.iv_save);

        mAvatarView.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_change_avatar).setOnClickListener(this);
        findViewById(R.id.ll_username).setOnClickListener(this);
        findViewById(R.id.ll_mobile).setOnClickListener(this);
        findViewById(R.id.ll_modify_password).setOnClickListener(this);
        findViewById(R.id.btn_logout).setOnClickListener(this);
    }

    @Override
    public void initData() {
        // One presenter fills both fields, and is then attached so its results reach this view's
        // callbacks.
        mPresenter = mUserInfoPresenter = new UserInfoPresenter();
        mUserInfoPresenter.attachView(this);

        // Without a name, a fallback is built from the mobile's characters from index 7 on: for
        // 13812345678 that gives 用户_5678. A mobile shorter than seven characters makes substring
        // throw.
        if (TextUtils.isEmpty(ShopApplication.mUser.getName())) {
            mUserName.setText("用户_" + ShopApplication.mUser.getMobile().substring(7));
        } else {
            mUserName.setText(ShopApplication.mUser.getName());
        }
        mMobileNumber.setText(ShopApplication.mUser.getMobile());
        // Loads the avatar URL into mAvatarView as a circle, passing the round launcher icon
        // resource along with it.
        GlideUtils.getInstance().LoadContextCircleBitmap(this, ShopApplication.mUser.getAvatar(), mAvatarView, R.mipmap.ic_launcher_round);
    }

    @Override
    public void onClick(View view) {
        // The avatar and tv_change_avatar also send clicks here, but they have no case and fall to
        // default.
        switch (view.getId()) {
            case R.id.btn_logout:
                // Logout forgets the stored user and leaves this page for the login page.
                mApplication.deleteUserInfo();
                // finish is called before LoginActivity starts, so this page is not left behind it
                // on the back stack.
                finish();
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_mobile:
                // The mobile number cannot be edited here; tapping it only shows a toast.
                ToastUtils.showLong(R.string.toast_not_modify_mobile);
                break;
            case R.id.ll_modify_password:
                startActivity(new Intent(getApplicationContext(), ModifyPassActivity.class));
                break;
            case R.id.ll_username:
                showUserNameDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 显示修改用户名对话框
     */
    private void showUserNameDialog() {
        View view = View.inflate(this, R.layout.dialog_modify_username, null);
        final EditText inputName = (EditText) view.findViewById(R.id.et_username);

        DialogUtils.showDialog(this, view, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Trimmed first, so input made only of spaces counts as empty.
                String inputText = inputName.getText().toString().trim();
                if (TextUtils.isEmpty(inputText)) {
                    ToastUtils.showLong(R.string.toast_input_not_empty);
                } else if (TextUtils.equals(inputText, ShopApplication.mUser.getName())) {
                    ToastUtils.showLong(R.string.toast_username_equals);
                } else {
                    // The presenter reports the result through modifySuccess, not through this
                    // dialog.
                    mUserInfoPresenter.modifyUserInfo(inputText);
                }
            }
        });
    }

    /**
     * The returned user is kept and its name shown at once.
     */
    @Override
    public void modifySuccess(User user) {
        // 修改用户信息成功
        mApplication.saveUserInfo(user);
        // Shows the name from the returned user, not the text that was typed.
        mUserName.setText(user.getName());
        ToastUtils.showLong(R.string.toast_modify_success);
    }
}
