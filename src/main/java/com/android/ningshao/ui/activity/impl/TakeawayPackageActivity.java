/*
 * Shows takeaway packages in a two-column staggered grid, with a back button that closes the
 * screen. initData attaches a TakeawayPackagePresenter and asks it for the package list. The
 * presenter replies through showTakeawayPackageList, which adds the packages to the list shared
 * with the adapter and refreshes the grid.
 */
package com.android.ningshao.ui.activity.impl;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.android.ningshao.R;
import com.android.ningshao.adapter.TakeawayPackageAdapter;
import com.android.ningshao.base.activity.BaseActivity;
import com.android.ningshao.base.adapter.OnItemListener;
import com.android.ningshao.model.Takeaway;
import com.android.ningshao.presenter.activity.impl.TakeawayPackagePresenter;
import com.android.ningshao.ui.activity.inter.ITakeawayPackageView;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 外卖礼包
 */
public class TakeawayPackageActivity extends BaseActivity implements View.OnClickListener, ITakeawayPackageView, OnItemListener {

    private TakeawayPackagePresenter mTakeawayPackagePresenter;
    private TakeawayPackageAdapter mTakeawayPackageAdapter;

    private RecyclerView mRecyclerView;
    /**
     * Shared with TakeawayPackageAdapter by reference, so it is filled in place rather than
     * replaced.
     */
    private List<Takeaway> mTakeawayList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_praise_package);
    }

    @Override
    public void initViews() {
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        findViewById(R.id.iv_back).setOnClickListener(this);
        initRecyclerView();
    }

    @Override
    public void initData() {
        mTakeawayPackagePresenter = new TakeawayPackagePresenter();
        // Also stored in the mPresenter field that BaseActivity holds.
        mPresenter = mTakeawayPackagePresenter;
        mTakeawayPackagePresenter.attachView(this);

        // The list and adapter must already exist here, because the reply lands in
        // showTakeawayPackageList.
        mTakeawayPackagePresenter.loadTakeawayPackageList();
    }

    private void initRecyclerView() {
        mTakeawayList = new ArrayList<>();
        // Two spans laid out vertically, so items fill two columns whose heights can differ.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mTakeawayPackageAdapter = new TakeawayPackageAdapter(mRecyclerView, mTakeawayList, R.layout.item_praise_package);
        mRecyclerView.setAdapter(mTakeawayPackageAdapter);
        // The activity itself receives item clicks through its onItemClick.
        mTakeawayPackageAdapter.setOnItemListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
            break;
        }
    }

    @Override
    public void showTakeawayPackageList(List<Takeaway> takeawayList) {
        // Appends to what is already shown, so each call adds to the grid instead of replacing it.
        mTakeawayList.addAll(takeawayList);
        mTakeawayPackageAdapter.notifyDataSetChanged();
    }


    @Override
    public void onItemClick(int position, View itemView) {

    }
}
