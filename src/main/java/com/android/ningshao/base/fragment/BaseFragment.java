/*
 * Gives every fragment a common setup: onAttach keeps the host activity and the ShopApplication,
 * onCreateView inflates getLayoutId() and runs initView on the new root and then initData, and
 * onDestroy detaches the presenter if one was set.
 */
package com.android.ningshao.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.ningshao.app.ShopApplication;
import com.android.ningshao.base.presenter.BasePresenter;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * Fragment 基类：加载 getLayoutId() 的布局后依次调用 initView() 和 initData()
 */
public abstract class BaseFragment extends RxFragment {

    protected Activity mActivity;

    protected ShopApplication mApplication;

    protected BasePresenter mPresenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the context given to onAttach is an Activity; the cast throws otherwise.
        mActivity = (Activity) context;
        mApplication = (ShopApplication) mActivity.getApplication();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(getLayoutId(), container, false);
        // initView gets the root before it is returned, so views must be found through root;
        // getView() is still null at this point.
        initView(root, savedInstanceState);
        initData();
        return root;
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View root, Bundle savedInstanceState);

    protected abstract void initData();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView(this);
        }
    }
}
