/*
 * Shows the praise red-packet list in a two-column staggered grid, reusing the takeaway packet
 * adapter with its own row layout. initViews builds an empty list and hands that same list object
 * to the adapter. initData creates and attaches the presenter and asks it for the list under a
 * fixed label. showPraisePackageList then appends the result into the shared list and tells the
 * adapter to redraw.
 */
package com.android.ningshao.ui.activity.impl;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.android.ningshao.R;
import com.android.ningshao.adapter.TakeawayPackageAdapter;
import com.android.ningshao.base.activity.BaseActivity;
import com.android.ningshao.model.Praise;
import com.android.ningshao.presenter.activity.impl.PraisePackagePresenter;
import com.android.ningshao.ui.activity.inter.IPraisePackageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 好评红包列表，与外卖红包共用布局
 */
public class PraisePackageActivity extends BaseActivity implements IPraisePackageView, View.OnClickListener {

    private PraisePackagePresenter mPraisePackagePresenter;
    private TakeawayPackageAdapter mPraisePackageAdapter;

    /**
     * Owned here and shared by reference with the adapter, so it is filled in place and never
     * replaced.
     */
    private List<Praise> mPraiseList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_praise_package);
    }

    @Override
    public void initViews() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        findViewById(R.id.iv_back).setOnClickListener(this);
        mPraiseList = new ArrayList<>();
        // Two columns, scrolling vertically.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mPraisePackageAdapter = new TakeawayPackageAdapter(recyclerView, mPraiseList, R.layout.item_praise_package);
        recyclerView.setAdapter(mPraisePackageAdapter);
    }

    @Override
    public void initData() {
        // Stored in the inherited mPresenter as well as in the typed field, which this class uses
        // for its own calls.
        mPresenter = mPraisePackagePresenter = new PraisePackagePresenter();
        mPraisePackagePresenter.attachView(this);
        mPraisePackagePresenter.loadPraisePackageList("好评红包");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void showPraisePackageList(List<Praise> praiseList) {
        // A null result leaves the list as it was.
        if (praiseList == null) {
            return;
        }
        // Appends rather than replaces, so a second delivery adds its items after the first.
        // initViews must already have run, or mPraiseList and the adapter are still null.
        mPraiseList.addAll(praiseList);
        mPraisePackageAdapter.notifyDataSetChanged();
    }
}
