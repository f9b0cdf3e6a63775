/*
 * Hosts the app's four main sections (home, rebate, share, mine) in a NoScrollViewPager that is
 * switched by the bottom tab buttons, and handles app updates and first-run consent. initData
 * creates HomePresenter and asks it to check the current version code. It then builds the pages,
 * registers UpdateReceiver for completed downloads, requests storage permission, and shows the
 * privacy dialog until it has been accepted. When the presenter reports a Version, updateVersion
 * fills and shows the update dialog, and its update button starts the download through UpdateUtil.
 * Tab index i refers to the same position in mTabList, both icon arrays and the page list.
 */
package com.android.ningshao.ui.activity.impl;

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

import com.android.ningshao.R;
import com.android.ningshao.adapter.BaseFragAdapter;
import com.android.ningshao.base.activity.BaseActivity;
import com.android.ningshao.config.TTAdManagerHolder;
import com.android.ningshao.model.Version;
import com.android.ningshao.presenter.activity.impl.HomePresenter;
import com.android.ningshao.receiver.UpdateReceiver;
import com.android.ningshao.ui.activity.inter.IHomeView;
import com.android.ningshao.ui.fragment.impl.HomeFragment;
import com.android.ningshao.ui.fragment.impl.MineFragment;
import com.android.ningshao.ui.fragment.impl.RebateFragment;
import com.android.ningshao.ui.fragment.impl.ShareFragment;
import com.android.ningshao.util.AppUtils;
import com.android.ningshao.util.DialogUtils;
import com.android.ningshao.util.SPUtils;
import com.android.ningshao.util.ToastUtils;
import com.android.ningshao.util.UpdateUtil;
import com.android.ningshao.widget.LoadProgressDialog;
import com.android.ningshao.widget.NoScrollViewPager;
import com.android.ningshao.widget.TabButton;

import java.util.ArrayList;
import java.util.List;

/*
 * 描述:应用主页
 */
public class HomeActivity extends BaseActivity implements IHomeView, View.OnClickListener {

    private HomePresenter mHomePresenter;

    /**
     * Time of the last back press that showed the exit toast; onKeyDown compares it with the
     * current time.
     */
    private long mExitTime;

    /**
     * Filled in initViews in home, rebate, share, mine order; changeSelectTab relies on that order
     * matching the icon arrays.
     */
    private List<TabButton> mTabList;

    /**
     * Index of the shown tab; starts at 0 to match the page selected in initData, and lets onClick
     * skip taps on the tab already shown.
     */
    private int mCurrentSelected;

    private UpdateReceiver mUpdateReceiver;

    //更新对话框
    private Dialog mUpdateDialog;
    private LoadProgressDialog mUpdateProgress;
    private String mUpdateUrl;
    /**
     * Set only when the offered version is required; makes the update button show a progress
     * dialog during the download.
     */
    private boolean isForceUpdate;

    /**
     * 底部导航栏
     */
    private int[] mIconNormalArray = {
            R.drawable.ic_home_unselect,
            R.drawable.ic_rebate_unselect,
            R.drawable.ic_share_unselect,
            R.drawable.ic_mine_unselect
    };
    /**
     * Parallel to mIconNormalArray and mTabList; changeSelectTab indexes all three with the same
     * i, so each needs one entry per tab.
     */
    private int[] mIconSelectedArray = {
            R.drawable.ic_home_select,
            R.drawable.ic_rebate_select,
            R.drawable.ic_share_select,
            R.drawable.ic_mine_select
    };
    private EditText mMinPrice;
    private EditText mMaxPrice;
    private int mSelectPosition;
    private RecyclerView mRecyclerView;
    private List mDurationList;
    private NoScrollViewPager mViewPager;


    public HomeActivity() {
        mTabList = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home);

        ImmersiveStatusBar();
    }

    @Override
    public void initViews() {
        mViewPager = (NoScrollViewPager) findViewById(R.id.viewPager);
        // Created up front so the update button can show it for a forced update.
        mUpdateProgress = new LoadProgressDialog(this, R.style.LoadingDialog);
        //底部导航栏Tab
        mTabList.add((TabButton) findViewById(R.id.tb_home));
        mTabList.add((TabButton) findViewById(R.id.tb_rebate));
        mTabList.add((TabButton) findViewById(R.id.tb_share));
        mTabList.add((TabButton) findViewById(R.id.tb_mine));
        // Built once and reused; updateVersion only fills in its texts and shows it.
        initDialog();
    }

    @Override
    public void initData() {
        mHomePresenter = new HomePresenter();
        mPresenter = mHomePresenter;
        mHomePresenter.attachView(this);
        // Any version result comes back through updateVersion.
        mHomePresenter.checkVersion(AppUtils.getAppVersionCode());

        List<Fragment> fragList = new ArrayList<>();
        HomeFragment homeFragment = new HomeFragment();
        RebateFragment rebateFragment = new RebateFragment();
        ShareFragment shareFragment = new ShareFragment();
        MineFragment mineFragment = new MineFragment();
        fragList.add(homeFragment);
        fragList.add(rebateFragment);
        fragList.add(shareFragment);
        fragList.add(mineFragment);

        BaseFragAdapter baseFragAdapter = new BaseFragAdapter(getSupportFragmentManager(), fragList);
        mViewPager.setAdapter(baseFragAdapter);
        mViewPager.setScroll(false);
        // With four pages, a limit of 3 keeps every other page alive from any position, so
        // switching tabs does not recreate fragments.
        mViewPager.setOffscreenPageLimit(3);
        // Highlights the home tab to agree with page 0 and with mCurrentSelected's initial value.
        changeSelectTab(0);
        mViewPager.setCurrentItem(0);
        // Registered here and unregistered in onDestroy, so a finished update download is handled
        // while this activity is alive.
        registerReceiver();
        // 更新包下载到公共目录，需要存储权限
        requestPermission();
        // The key is written only by the dialog's agree button, so the dialog returns on every
        // launch until the user agrees.
        if (!SPUtils.getInstance().getBoolean("privacyStatus", false)) {
            showPrivacyDialog();
        }
    }

    /**
     * 弹出隐私协议政策
     */
    private void showPrivacyDialog() {
        View showView = View.inflate(this, R.layout.dialog_privacy, null);
        DialogUtils dialogUtils = new DialogUtils(this);
        // Agreeing stores consent first, then initialises the SDKs and asks for the ad library's
        // permissions; this builder chain sets no decline button.
        dialogUtils.builder().setView(showView).setPositiveButton(R.string.agree_continue, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //同意继续
                SPUtils.getInstance().put("privacyStatus", true);
                mApplication.initSDK();
                TTAdManagerHolder.get().requestPermissionIfNecessary(HomeActivity.this);
            }
        }).show();
        // The two links open the full texts without closing the dialog.
        showView.findViewById(R.id.tv_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), PrivacyActivity.class));
            }
        });
        showView.findViewById(R.id.tv_user_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), UserAgreementActivity.class));
            }
        });
    }

    /**
     * 请求应用权限
     */
    private void requestPermission() {
        String permissions[] = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        // Runtime permissions exist only from Android M; older versions grant them at install
        // time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String strPer : permissions) {
                // On the first missing permission both are requested together under code 101 and
                // the loop stops, so only one request is raised.
                if (this.checkSelfPermission(strPer) != PackageManager.PERMISSION_GRANTED) {
                    this.requestPermissions(permissions, 101);
                    return;
                }
            }
        }
    }

    /**
     * 初始化更新对话框
     */
    private void initDialog() {
        // Neither back nor an outside tap closes it, so the user must pick ignore or update; for a
        // required update ignore is hidden, leaving update as the only way out.
        mUpdateDialog = new Dialog(this, R.style.customDialog);
        mUpdateDialog.setCanceledOnTouchOutside(false);
        mUpdateDialog.setCancelable(false);
        mUpdateDialog.setContentView(R.layout.dialog_update_version);
        mUpdateDialog.findViewById(R.id.btn_ignore).setOnClickListener(this);
        mUpdateDialog.findViewById(R.id.btn_update).setOnClickListener(this);

    }

    /**
     * 注册下载好更新包的广播接收器
     */
    private void registerReceiver() {
        mUpdateReceiver = new UpdateReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(mUpdateReceiver, intentFilter);
    }

    /**
     * 改变底部导航栏选项
     *
     * @param checkedItem 被选中的位置
     */
    public void changeSelectTab(int checkedItem) {
        // Example: changeSelectTab(2) gives tab 2 the theme colour and its selected icon, and tabs
        // 0, 1 and 3 the grey colour and their normal icons.
        for (int i = 0; i < mTabList.size(); i++) {
            if (i == checkedItem) {
                mTabList.get(i).selectedTab(R.color.theme_color, mIconSelectedArray[i]);
            } else {
                mTabList.get(i).selectedTab(R.color.gray_bg, mIconNormalArray[i]);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Each tab case acts only when that tab isn't already shown, and then updates
        // mCurrentSelected, the tab look and the page together.
        switch (view.getId()) {
            case R.id.tb_home:
                if (mCurrentSelected != 0) {
                    mCurrentSelected = 0;
                    changeSelectTab(0);
                    mViewPager.setCurrentItem(mCurrentSelected);
                }
                break;
            case R.id.tb_rebate:
                if (mCurrentSelected != 1) {
                    mCurrentSelected = 1;
                    changeSelectTab(1);
                    mViewPager.setCurrentItem(mCurrentSelected);
                }
                break;
            case R.id.tb_share:
                if (mCurrentSelected != 2) {
                    mCurrentSelected = 2;
                    changeSelectTab(2);
                    mViewPager.setCurrentItem(mCurrentSelected);
                }
                break;
            case R.id.tb_mine:
                if (mCurrentSelected != 3) {
                    mCurrentSelected = 3;
                    changeSelectTab(3);
                    mViewPager.setCurrentItem(mCurrentSelected);
                }
                break;

            //版本更新对话框--忽略
            case R.id.btn_ignore:
                mUpdateDialog.dismiss();
                break;
            //版本更新对话框--更新
            case R.id.btn_update:
                // For a forced update a progress dialog replaces the update dialog while the
                // package downloads; onDestroy is where it gets dismissed.
                mUpdateDialog.dismiss();
                if (isForceUpdate) {
                    mUpdateProgress.show();
                    mUpdateProgress.setMessage(R.string.dialog_update);
                }

                ToastUtils.showShort(R.string.tip_load_update_package);
                // Uses the URL stored by updateVersion; the receiver registered in
                // registerReceiver handles the finished download.
                UpdateUtil.updateApp(mUpdateUrl);
                break;
            default:
                break;
        }
    }

    /**
     * 按返回键时回到桌面
     *
     * @param event
     * @return
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back, once on its press, sends the app to the home screen; every event then goes on to
        // normal handling such as onKeyDown.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 此处逻辑为通用的'跳转桌面'功能
            Intent homeIntent = new Intent();
            homeIntent.setAction(Intent.ACTION_MAIN);
            homeIntent.addCategory(Intent.CATEGORY_HOME);
            startActivity(homeIntent);
        }

        return super.dispatchKeyEvent(event);
    }


    /**
     * 显示版本更新信息
     *
     * @param version
     */
    @Override
    public void updateVersion(Version version) {
        // A null version means nothing to offer and leaves the dialog hidden.
        if (version == null) {
            return;
        }

        //强制更新
        if (version.isRequired()) {
            isForceUpdate = true;
            mUpdateDialog.findViewById(R.id.btn_ignore).setVisibility(View.GONE);
        }

        TextView tvVersion = (TextView) mUpdateDialog.findViewById(R.id.version);
        TextView tvContent = (TextView) mUpdateDialog.findViewById(R.id.update_content);
        tvVersion.setText(getString(R.string.version_desc) + version.getVersion());
        tvContent.setText(version.getComment());
        mUpdateDialog.show();

        // Stored for the update button's click, which passes it to UpdateUtil.updateApp.
        mUpdateUrl = version.getDownloadUrl();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregistering balances registerReceiver in initData; the null check covers an activity
        // that never registered it.
        if (mUpdateReceiver != null) {
            unregisterReceiver(mUpdateReceiver);
        }

        // Dismissing open dialogs keeps their windows from outliving the activity.
        if (mUpdateDialog != null) {
            mUpdateDialog.dismiss();
        }

        if (mUpdateProgress != null) {
            mUpdateProgress.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //这里重写回退按钮
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at 10000 ms with mExitTime 0 shows the toast and stores 10000; a
            // second press at 11500 is 1500 ms later and finishes the activity, while one at 12500
            // shows the toast again.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                ToastUtils.showLong(R.string.toast_exit_application);
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }

            // Returning true consumes back in both branches, so the default back handling never
            // runs here.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
