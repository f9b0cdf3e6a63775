/*
 * Gives every screen a common start-up order: onCreate stores the application object, and each
 * later setContentView(int) inflates the layout, then calls initViews and initData in that order,
 * so views are found before data is loaded. The presenter a subclass stores in mPresenter is
 * detached in onDestroy.
 */
package com.android.ningshao.base.activity;

import android.os.Build;
import android.os.Bundle;

import com.android.ningshao.R;
import com.android.ningshao.app.ShopApplication;
import com.android.ningshao.base.presenter.BasePresenter;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Activity 基类：设置布局后依次调用 initViews() 和 initData()，销毁时解绑 presenter
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    protected BasePresenter mPresenter;

    protected ShopApplication mApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes the manifest's application class is ShopApplication; otherwise it
        // throws.
        mApplication = (ShopApplication) getApplication();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Subclasses call setContentView after super.onCreate, so mApplication is already set when
        // initViews and initData run.
        initViews();
        initData();
    }

    /**
     * 初始化控件
     */
    public abstract void initViews();

    /**
     * 初始化数据，控件已就绪
     */
    public abstract void initData();

    /**
     * 状态栏使用主题色
     */
    protected void ImmersiveStatusBar() {
        // setStatusBarColor exists only from Lollipop (API 21), so older devices keep the default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.theme_color));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPresenter is set by subclasses in initData; if it stays null, nothing is detached.
        if (mPresenter != null) {
            mPresenter.detachView(this);
        }
    }
}
