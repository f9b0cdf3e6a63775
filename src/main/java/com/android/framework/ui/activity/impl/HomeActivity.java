/*
 * Hosts the four main tabs (home, rebate, share, mine) as fragments in a pager that is switched
 * from a row of TabButtons. Index i is the same across the icon arrays, mTabList and the fragment
 * list, and changeSelectTab recolours the buttons by that index. The presenter reports a new
 * version through updateVersion, which fills and shows a non-cancelable dialog. Its update button
 * starts UpdateUtil.updateApp, and the UpdateReceiver registered in initData opens the installer
 * when the download completes. On first launch a privacy dialog is shown until the user agrees.
 * Back is routed through dispatchKeyEvent and onKeyDown, which together move the app to the
 * background and run a double-press exit.
 */
package com.android.framework.ui.activity.impl;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.framework.R;
import com.android.framework.adapter.BaseFragAdapter;
import com.android.framework.base.activity.BaseActivity;
import com.android.framework.model.Version;
import com.android.framework.presenter.activity.impl.HomePresenter;
import com.android.framework.receiver.UpdateReceiver;
import com.android.framework.ui.activity.inter.IHomeView;
import com.android.framework.ui.fragment.impl.HomeFragment;
import com.android.framework.ui.fragment.impl.MineFragment;
import com.android.framework.ui.fragment.impl.RebateFragment;
import com.android.framework.ui.fragment.impl.ShareFragment;
import com.android.framework.util.DialogUtils;
import com.android.framework.util.SPUtils;
import com.android.framework.util.ToastUtils;
import com.android.framework.util.UpdateUtil;
import com.android.framework.widget.LoadProgressDialog;
import com.android.framework.widget.NoScrollViewPager;
import com.android.framework.widget.TabButton;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity implements IHomeView, View.OnClickListener {

    /**
     * Index order is home, rebate, share, mine, and must match the order of mTabList and of the
     * fragments.
     */
    private int[] mIconNormalArray = {R.drawable.ic_home_unselect, R.drawable.ic_rebate_unselect,
            R.drawable.ic_share_unselect, R.drawable.ic_mine_unselect};
    private int[] mIconSelectedArray = {R.drawable.ic_home_select, R.drawable.ic_rebate_select,
            R.drawable.ic_share_select, R.drawable.ic_mine_select};
    private List<TabButton> mTabList = new ArrayList<>();

    private NoScrollViewPager mViewPager;

    /**
     * Starts at 0, matching the initial changeSelectTab(0) and setCurrentItem(0).
     */
    private int mCurrentSelected;
    private long mExitTime;

    private UpdateReceiver mUpdateReceiver;
    private Dialog mUpdateDialog;
    private LoadProgressDialog mUpdateProgress;
    private String mUpdateUrl;
    /**
     * Set to true only by updateVersion for a required version, and never cleared. It decides
     * whether the blocking progress dialog is shown.
     */
    private boolean isForceUpdate;

    private HomePresenter mHomePresenter;
    private RecyclerView mRecyclerView;

    private EditText mMinPrice;
    private EditText mMaxPrice;
    private int mSelectPosition;
    private List mDurationList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ImmersiveStatusBar();
    }

    @Override
    public void initViews() {
        mViewPager = findViewById(R.id.viewPager);
        mUpdateProgress = new LoadProgressDialog(this, R.style.LoadingDialog);
        // Adding order fixes each button's index for changeSelectTab and the icon arrays.
        mTabList.add((TabButton) findViewById(R.id.tb_home));
        mTabList.add((TabButton) findViewById(R.id.tb_rebate));
        mTabList.add((TabButton) findViewById(R.id.tb_share));
        mTabList.add((TabButton) findViewById(R.id.tb_mine));
        initDialog();
    }

    @Override
    public void initData() {
        mPresenter = mHomePresenter = new HomePresenter();
        mHomePresenter.attachView(this);

        ArrayList<Fragment> fragments = new ArrayList<>();
        HomeFragment homeFragment = new HomeFragment();
        RebateFragment rebateFragment = new RebateFragment();
        ShareFragment shareFragment = new ShareFragment();
        MineFragment mineFragment = new MineFragment();
        fragments.add(homeFragment);
        fragments.add(rebateFragment);
        fragments.add(shareFragment);
        fragments.add(mineFragment);
        // The fragment order gives the pager indexes that onClick uses.
        BaseFragAdapter adapter = new BaseFragAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        mViewPager.setScroll(false);
        // With four pages, a limit of 3 keeps every other page alive, so switching tabs does not
        // destroy fragment state.
        mViewPager.setOffscreenPageLimit(3);
        changeSelectTab(0);
        mViewPager.setCurrentItem(0);
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // this activity.
        registerReceiver();

        // 展示隐私协议和用户协议
        if (!SPUtils.getInstance().getBoolean("privacyStatus", false)) {
            showPrivacyDialog();
        }
    }

    private void showPrivacyDialog() {
        View customView = View.inflate(this, R.layout.dialog_privacy, null);
        new DialogUtils(this).builder().setView(customView).
                setPositiveButton(R.string.agree_continue, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The flag is stored before initSDK runs, so a later launch skips the
                        // dialog.
                        SPUtils.getInstance().put("privacyStatus", true);
                        mApplication.initSDK();
                    }
                }).show();

        customView.findViewById(R.id.tv_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), PrivacyActivity.class);
                startActivity(intent);
            }
        });
        customView.findViewById(R.id.tv_user_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), UserAgreementActivity.class);
                startActivity(intent);
            }
        });
    }

    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            for (int i = 0; i < permission.length; i++) {
                // The loop stops at the first permission not granted and then requests the whole
                // array at once under request code 101; if all are granted, nothing is requested.
                if (checkSelfPermission(permission[i]) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(permission, 101);
                    break;
                }
            }
        }
    }

    private void initDialog() {
        mUpdateDialog = new Dialog(this, R.style.customDialog);
        // With both cancel paths off, the dialog can be closed only by its buttons, which route to
        // this activity's onClick.
        mUpdateDialog.setCanceledOnTouchOutside(false);
        mUpdateDialog.setCancelable(false);
        mUpdateDialog.setContentView(R.layout.dialog_update_version);
        mUpdateDialog.findViewById(R.id.btn_ignore).setOnClickListener(this);
        mUpdateDialog.findViewById(R.id.btn_update).setOnClickListener(this);
    }

    private void registerReceiver() {
        mUpdateReceiver = new UpdateReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(mUpdateReceiver, intentFilter);
    }

    /**
     * 改变子Tab
     *
     * @param position
     */
    public void changeSelectTab(int position) {
        // Example: for position 2, the share button gets the theme colour and selected icon, and
        // the other three get the gray colour and normal icons.
        for (int i = 0; i < mTabList.size(); i++) {
            if (i == position) {
                mTabList.get(i).selectedTab(R.color.theme_color, mIconSelectedArray[i]);
            } else {
                mTabList.get(i).selectedTab(R.color.gray_bg, mIconNormalArray[i]);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tb_home://主页
                // Tapping the tab that is already shown does nothing, so the pager is not reset.
                if (mCurrentSelected != 0) {
                    mCurrentSelected = 0;
                    changeSelectTab(0);
                    mViewPager.setCurrentItem(mCurrentSelected);
                }
                break;
            case R.id.tb_rebate://省返
                if (mCurrentSelected != 1) {
                    mCurrentSelected = 1;
                    changeSelectTab(1);
                    mViewPager.setCurrentItem(mCurrentSelected);
                }
                break;
            case R.id.tb_share://分享
                if (mCurrentSelected != 2) {
                    mCurrentSelected = 2;
                    changeSelectTab(2);
                    mViewPager.setCurrentItem(mCurrentSelected);
                }
                break;
            case R.id.tb_mine://我的
                if (mCurrentSelected != 3) {
                    mCurrentSelected = 3;
                    changeSelectTab(3);
                    mViewPager.setCurrentItem(mCurrentSelected);
                }
                break;
            case R.id.btn_ignore:
                mUpdateDialog.dismiss();
                break;
            case R.id.btn_update:
                mUpdateDialog.dismiss();
                // Only a required update blocks the screen with the progress dialog; an optional
                // one shows just the toast.
                if (isForceUpdate) {
                    mUpdateProgress.show();
                    mUpdateProgress.setMessage(R.string.dialog_update);
                }
                ToastUtils.showShort(R.string.tip_load_update_package);
                // mUpdateUrl was stored by updateVersion, which runs before the dialog and its
                // button can be used.
                UpdateUtil.updateApp(mUpdateUrl);
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Back, once on its press, is turned into a HOME intent, so the app goes to the background
        // instead of closing. Every event then goes on to onKeyDown, whose double-press exit runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void updateVersion(Version version) {
        if (version == null) {
            return;
        }
        if (version.isRequired()) {
            isForceUpdate = true;
            // The ignore button is hidden only for a required version, and no code shown here
            // makes it visible again.
            mUpdateDialog.findViewById(R.id.btn_ignore).setVisibility(View.GONE);
        }
        TextView versionView = (TextView) mUpdateDialog.findViewById(R.id.version);
        TextView contentView = (TextView) mUpdateDialog.findViewById(R.id.update_content);
        versionView.setText(getString(R.string.version_desc) + version.getVersion());
        contentView.setText(version.getComment());
        mUpdateDialog.show();
        // The URL is saved for the update button in onClick.
        mUpdateUrl = version.getDownloadUrl();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUpdateReceiver != null) {
            unregisterReceiver(mUpdateReceiver);
        }
        // Dismissing the dialogs here keeps them from outliving the activity's window.
        if (mUpdateDialog != null) {
            mUpdateDialog.dismiss();
        }
        if (mUpdateProgress != null) {
            mUpdateProgress.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: the first back press shows the exit toast and stores the time; a second
            // press within 2000 ms finishes the activity. Returning true stops the default back
            // handling either way.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                ToastUtils.showLong(R.string.toast_exit_application);
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
