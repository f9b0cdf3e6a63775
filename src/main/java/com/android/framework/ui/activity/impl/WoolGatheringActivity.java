/*
 * Shows product types in a horizontal row with the products of the chosen type below, both fed by
 * WoolGatheringPresenter. initData requests the types; showProductType appends them and requests
 * the first type's products; a tap on a type requests that type's products, and showProductList
 * swaps in the new products. A tap on a product opens ProductDetailActivity with its item id, and
 * either search view opens SearchActivity. The list objects given to the adapters in
 * initRecyclerView are only changed in place afterwards, so initViews must run before initData.
 */
package com.android.framework.ui.activity.impl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.framework.R;
import com.android.framework.adapter.BrandVoucherTypeAdapter;
import com.android.framework.adapter.DataAdapter;
import com.android.framework.base.activity.BaseActivity;
import com.android.framework.base.adapter.OnItemListener;
import com.android.framework.model.Shop;
import com.android.framework.presenter.activity.impl.WoolGatheringPresenter;
import com.android.framework.ui.activity.inter.IWoolGatheringView;

import java.util.ArrayList;
import java.util.List;

/**
 * 薅羊毛页面：按类型展示商品列表
 */
public class WoolGatheringActivity extends BaseActivity implements IWoolGatheringView, View.OnClickListener {
    private RecyclerView mTypeRecyclerView, mDataRecyclerView;
    /**
     * Type names by position; a tapped type's index selects the name passed to the presenter.
     */
    private List<String> mTypeList;
    private BrandVoucherTypeAdapter mTypeAdapter;
    private WoolGatheringPresenter mWoolGatheringPresenter;
    /**
     * Products in the row order of mDataAdapter, so a row's position gives its item id.
     */
    private List<Shop.ShopDetail> mDataList;
    private DataAdapter mDataAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wool_gathering);
    }

    @Override
    public void initViews() {
        mTypeRecyclerView = (RecyclerView) findViewById(R.id.recyclerView_type);
        mDataRecyclerView = (RecyclerView) findViewById(R.id.recyclerView_data);

        findViewById(R.id.et_search_content).setOnClickListener(this);
        findViewById(R.id.tv_search).setOnClickListener(this);

        initRecyclerView();
    }

    @Override
    public void initData() {
        mPresenter = mWoolGatheringPresenter = new WoolGatheringPresenter();
        mWoolGatheringPresenter.attachView(this);
        mWoolGatheringPresenter.loadProductType();
    }

    private void initRecyclerView() {
        mTypeList = new ArrayList<>();
        // Horizontal and not reversed: the types run left to right.
        mTypeRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mTypeAdapter = new BrandVoucherTypeAdapter(mTypeRecyclerView, mTypeList, R.layout.item_type);
        mTypeRecyclerView.setAdapter(mTypeAdapter);
        mTypeAdapter.setOnItemListener(mTypeItemListener);

        mDataList = new ArrayList<>();
        mDataRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDataAdapter = new DataAdapter(mDataRecyclerView, mDataList, R.layout.item_data);
        mDataRecyclerView.setAdapter(mDataAdapter);
        mDataAdapter.setOnItemListener(mDataItemListener);
    }

    /**
     * As field initialisers, both listeners exist before initRecyclerView attaches them.
     */
    private OnItemListener mTypeItemListener = new OnItemListener() {
        @Override
        public void onItemClick(int position, View view) {
            mWoolGatheringPresenter.loadProductList(mTypeList.get(position));
        }
    };
    private OnItemListener mDataItemListener = new OnItemListener() {
        @Override
        public void onItemClick(int position, View view) {
            Intent intent = new Intent(getApplicationContext(), ProductDetailActivity.class);
            // The item id is passed under the extra key "productId".
            intent.putExtra("productId", mDataList.get(position).getItemId());
            startActivity(intent);
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both search views fall through to open SearchActivity.
            case R.id.et_search_content:
            case R.id.tv_search:
                startActivity(new Intent(this, SearchActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void showProductType(List<String> typeList) {
        // A null result keeps the current types.
        if (typeList == null)
            return;

        // Adds to, rather than replaces, the types already shown if this is called again.
        mTypeList.addAll(typeList);
        mTypeAdapter.notifyDataSetChanged();

        // For types [A, B], A's products are requested right away; with no types, nothing is
        // requested.
        if (mTypeList.size() > 0)
            mWoolGatheringPresenter.loadProductList(mTypeList.get(0));
    }

    @Override
    public void showProductList(List<Shop.ShopDetail> shopList) {
        // A null result leaves the previous products in place.
        if (shopList == null)
            return;

        // Clearing and refilling keeps the list object the adapter holds, so the new rows reach
        // it.
        mDataList.clear();
        mDataList.addAll(shopList);
        mDataAdapter.notifyDataSetChanged();
    }
}
