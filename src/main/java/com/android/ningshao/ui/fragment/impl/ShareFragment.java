/*
 * Shows a vertical list of shared messages loaded once from SharePresenter in initData, with a
 * camera icon that opens IssueActivity to post a new one. Results arrive in showMessageList, which
 * replaces the list contents in place. The fragment is its own item listener, and its onItemClick
 * does nothing, so tapping a message has no effect.
 */
package com.android.ningshao.ui.fragment.impl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.ningshao.R;
import com.android.ningshao.adapter.IssueAdapter;
import com.android.ningshao.base.adapter.OnItemListener;
import com.android.ningshao.base.fragment.BaseFragment;
import com.android.ningshao.model.Message;
import com.android.ningshao.presenter.fragment.impl.SharePresenter;
import com.android.ningshao.ui.activity.impl.IssueActivity;
import com.android.ningshao.ui.fragment.inter.IShareView;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 分享 UI 类
 **/
public class ShareFragment extends BaseFragment
    implements IShareView, View.OnClickListener, OnItemListener {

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

  /**
   * Presenter wiring and the list must both be ready before loadMessageList, whose result lands in
   * showMessageList.
   */
  @Override
  protected void initData() {
    mSharePresenter = new SharePresenter();
    mPresenter = mSharePresenter;
    mSharePresenter.attachView(this);
    mSharePresenter.registerRxBus();

    initRecyclerView();

    mSharePresenter.loadMessageList();
  }

  /**
   * 初始化数据
   */
  private void initRecyclerView() {
    mDataList = new ArrayList<>();
    mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
    mIssueAdapter = new IssueAdapter(mRecyclerView, mDataList, R.layout.item_issue);
    mRecyclerView.setAdapter(mIssueAdapter);
    // The fragment itself handles item taps through its onItemClick.
    mIssueAdapter.setOnItemListener(this);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_camera:
        startActivity(new Intent(mActivity, IssueActivity.class));
        break;
      default:
        break;
    }
  }

  @Override
  public void onItemClick(int position, View view) {

  }

  @Override
  public void showMessageList(List<Message> data) {
    // A null result is ignored and the current messages stay on screen.
    if (data == null) {
      return;
    }
    // The list is refilled in place so the adapter that holds it redraws with the new messages.
    mDataList.clear();
    mDataList.addAll(data);
    mIssueAdapter.notifyDataSetChanged();
  }
}
