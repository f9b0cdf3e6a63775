/*
 * Shows a vertical list of messages loaded by the presenter, and the camera icon opens the issue
 * screen. initData creates and attaches the presenter, builds the list around mDataList, and then
 * requests the messages. The presenter delivers them through showMessageList, which refills the
 * shared list. The fragment registers itself as the adapter's item listener.
 */
package com.android.framework.ui.fragment.impl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.framework.R;
import com.android.framework.adapter.IssueAdapter;
import com.android.framework.base.adapter.OnItemListener;
import com.android.framework.base.fragment.BaseFragment;
import com.android.framework.model.Message;
import com.android.framework.presenter.fragment.impl.SharePresenter;
import com.android.framework.ui.activity.impl.IssueActivity;
import com.android.framework.ui.fragment.inter.IShareView;

import java.util.ArrayList;
import java.util.List;

public class ShareFragment extends BaseFragment implements IShareView, View.OnClickListener, OnItemListener {
    private SharePresenter mSharePresenter;
    private RecyclerView mRecyclerView;
    private IssueAdapter mIssueAdapter;
    private List<Message> mDataList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_share;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.iv_camera).setOnClickListener(this);
        mRecyclerView = view.findViewById(R.id.recyclerView);
    }

    @Override
    protected void initData() {
        mPresenter = mSharePresenter = new SharePresenter();
        mSharePresenter.attachView(this);
        mSharePresenter.registerRxBus();
        initRecyclerView();
        mSharePresenter.loadMessageList();
    }

    /**
     * mDataList is created here and given to the adapter, so it must exist before showMessageList
     * runs; later updates change its contents instead of replacing it.
     */
    private void initRecyclerView() {
        mDataList = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mIssueAdapter = new IssueAdapter(mRecyclerView, mDataList, R.layout.item_issue);
        mRecyclerView.setAdapter(mIssueAdapter);
        mIssueAdapter.setOnItemListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_camera:
                // Opens the issue screen; the list is not reloaded here when that screen closes.
                startActivity(new Intent(mActivity, IssueActivity.class));
                break;
        }
    }

    @Override
    public void showMessageList(List<Message> data) {
        // A null result keeps the messages already shown. Otherwise the list is fully replaced and
        // the adapter is told to redraw.
        if (data == null) {
            return;
        }
        mDataList.clear();
        mDataList.addAll(data);
        mIssueAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int position, View view) {
    }

}
