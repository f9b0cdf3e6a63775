/*
 * Shows a horizontal row of product types above a vertical product list, and both are filled
 * through TMallPresenter callbacks into this view. initData attaches the presenter and asks it for
 * the types. showProductType then appends those types and requests the products of the first one,
 * and showProductList swaps in that type's products. Tapping a type loads its products, tapping a
 * product opens ProductDetailActivity with its item id, and the search field or search button
 * opens SearchActivity. Each list is shared by reference with its adapter, so it is changed in
 * place and then followed by notifyDataSetChanged.
 */
package com.android.ningshao.ui.activity.impl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.ningshao.R;
import com.android.ningshao.adapter.BrandVoucherTypeAdapter;
import com.android.ningshao.adapter.DataAdapter;
import com.android.ningshao.base.activity.BaseActivity;
import com.android.ningshao.base.adapter.OnItemListener;
import com.android.ningshao.model.Shop;
import com.android.ningshao.presenter.activity.impl.TMallPresenter;
import com.android.ningshao.ui.activity.inter.ITMallView;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 天猫
 */
public class TMallActivity extends BaseActivity implements ITMallView, View.OnClickListener {

    private RecyclerView mTypeRecyclerView;
    private RecyclerView mDataRecyclerView;

    /**
     * Created once in initRecyclerView and handed to the adapter, so later updates must change
     * this same instance rather than assign a new list.
     */
    private List<String>        mTypeList;
    private List<Shop.ShopDetail> mDataList;

    private TMallPresenter       mTMallPresenter;
    private BrandVoucherTypeAdapter mTypeAdapter;
    private DataAdapter         mDataAdapter;


    private OnItemListener mTypeItemListener = new OnItemListener() {
        @Override
        public void onItemClick(int position, View itemView) {
            // The clicked position indexes mTypeList, so the presenter receives the type string
            // shown at that position.
            mTMallPresenter.loadProductList(mTypeList.get(position));
        }
    };
    private OnItemListener mDataItemListener = new OnItemListener() {
        @Override
        public void onItemClick(int position, View itemView) {
            Intent intent = new Intent(getApplicationContext(), ProductDetailActivity.class);
            // The extra "productId" carries the item id of the tapped row to the detail screen.
            intent.putExtra("productId", mDataList.get(position).getItemId());
            startActivity(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tmall);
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
        mTMallPresenter = new TMallPresenter();
        // Also stored in the mPresenter field that BaseActivity holds.
        mPresenter = mTMallPresenter;
        mTMallPresenter.attachView(this);

        // The lists must already exist at this point, because the reply arrives in
        // showProductType, which adds to mTypeList.
        mTMallPresenter.loadProductType();
    }

    private void initRecyclerView() {
        //type
        mTypeList = new ArrayList<>();
        mTypeRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mTypeAdapter = new BrandVoucherTypeAdapter(mTypeRecyclerView, mTypeList, R.layout.item_type);
        mTypeRecyclerView.setAdapter(mTypeAdapter);
        mTypeAdapter.setOnItemListener(mTypeItemListener);
        //data
        mDataList = new ArrayList<>();
        mDataRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDataAdapter = new DataAdapter(mDataRecyclerView, mDataList, R.layout.item_data);
        mDataRecyclerView.setAdapter(mDataAdapter);
        mDataAdapter.setOnItemListener(mDataItemListener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_search_content:
            case R.id.tv_search:
                Intent intent = new Intent(this, SearchActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showProductType(List<String> productTypeList) {
        if (productTypeList == null) {
            return;
        }

        // Appends rather than replaces, so types from earlier calls stay in the row.
        mTypeList.addAll(productTypeList);
        mTypeAdapter.notifyDataSetChanged();

        // Picks the first type automatically: with types [A, B], the product list for A is
        // requested. An empty result requests nothing.
        if (mTypeList.size() > 0) {
            mTMallPresenter.loadProductList(mTypeList.get(0));
        }
    }

    @Override
    public void showProductList(List<Shop.ShopDetail> shopDetailList) {
        if(shopDetailList == null){
            return;
        }
        // Clearing first means only the latest type's products are shown. A null result returns
        // earlier and leaves the previous products on screen.
        mDataList.clear();
        mDataList.addAll(shopDetailList);
        mDataAdapter.notifyDataSetChanged();
    }
}
