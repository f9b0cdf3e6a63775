/*
 * Shows the signed-in user's profile from ShopApplication.mUser and offers renaming, a password
 * change and logout. initViews binds the views and click handlers, and initData has to run after
 * it because it writes into those views and creates the UserInfoPresenter that the rename dialog
 * calls. A confirmed rename goes to the presenter's modifyUserInfo, and modifySuccess takes the
 * returned User, saves it and shows its name. The mobile row only shows a toast, because the
 * number cannot be changed here.
 */
package com.android.ningshao.ui.activity.impl;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.ningshao.R;
import com.android.ningshao.app.ShopApplication;
import com.android.ningshao.base.activity.BaseActivity;
import com.android.ningshao.model.User;
import com.android.ningshao.presenter.activity.impl.UserInfoPresenter;
import com.android.ningshao.ui.activity.inter.IUserInfoView;
import com.android.ningshao.util.DialogUtils;
import com.android.ningshao.util.GlideUtils;
import com.android.ningshao.util.ToastUtils;

public class UserInfoActivity extends BaseActivity implements View.OnClickListener,IUserInfoView {
    private TextView mUserName;
    private TextView mMobileNumber;
    private ImageView mAvatarView;
    private ImageView mSaveView;
    /**
     * Typed reference to the presenter, so the rename dialog can call modifyUserInfo without a
     * cast.
     */
    private UserInfoPresenter mUserInfoPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo);

    }

    @Override
    public void initViews() {
        mUserName= (TextView) findViewById(R.id.et_username);
        mMobileNumber= (TextView) findViewById(R.id.et_mobile);
        mAvatarView= (ImageView) findViewById(R.id.iv_avatar);
        mSaveView= (ImageView) findViewById(R.id.iv_save);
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
        // Both fields point to one presenter: mPresenter is the inherited field, and the typed
        // field serves this class's own calls.
        mPresenter=mUserInfoPresenter =new UserInfoPresenter();
        mUserInfoPresenter.attachView(this);

        // With no name set, a name is made from "用户_" and the mobile number from index 7 on. For
        // an 11-digit number such as 13800001234 that gives "用户_1234". The mobile must be at least
        // 7 characters long, or substring throws.
        if(TextUtils.isEmpty(ShopApplication.mUser.getName())){
            mUserName.setText("用户_"+ShopApplication.mUser.getMobile().substring(7));
        }else{
            mUserName.setText(ShopApplication.mUser.getName());
        }
        mMobileNumber.setText(ShopApplication.mUser.getMobile());
        GlideUtils.getInstance().LoadContextCircleBitmap(this,ShopApplication.mUser.getAvatar(),
        mAvatarView,R.mipmap.ic_launcher_round);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_logout:
                // Forgets the user as the settings screen's logout does, then leaves for login.
                mApplication.deleteUserInfo();
                // finish removes this screen from the back stack, so pressing back on the login
                // screen cannot return to the profile of the user just deleted.
                finish();
                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                break;
            case R.id.ll_modify_password:
                startActivity(new Intent(getApplicationContext(), ModifyPassActivity.class));
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_mobile:
                // The mobile number is shown but cannot be edited, so tapping its row only
                // explains that.
                ToastUtils.showLong(R.string.toast_not_modify_mobile);
                break;
            case R.id.ll_username:
                showUserNameDialog();
                break;
        }
    }

    /**
     * Inflates an input view into a dialog; the entered name is checked only when the dialog's
     * button is pressed.
     */
    private void showUserNameDialog() {
        View view = View.inflate(this,R.layout.dialog_modify_username,null);
        final EditText inputName = (EditText) view.findViewById(R.id.et_username);
        DialogUtils.showDialog(this, view, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                String newName = inputName.getText().toString().trim();
                // The text is trimmed first, so input that is only whitespace is also rejected,
                // and the presenter is not called.
                if(TextUtils.isEmpty(newName)){
                    ToastUtils.showLong(R.string.toast_input_not_empty);
                    return;
                }
                // A name equal to the current one is refused before any request is sent.
                if(TextUtils.equals(newName,ShopApplication.mUser.getName())){
                    ToastUtils.showLong(R.string.toast_username_equals);
                    return;
                }
                mUserInfoPresenter.modifyUserInfo(newName);
            }
        });
    }

    @Override
    public void modifySuccess(User user) {
        // The server's user becomes the app's user, and its name is shown at once.
        mApplication.saveUserInfo(user);
        mUserName.setText(user.getName());
        ToastUtils.showLong(R.string.toast_modify_success);
    }
}
