/*
 * Shows a horizontal strip of product types above a vertical list of products for the chosen type.
 * initViews builds both lists and adapters, and initData creates the presenter and asks it for the
 * types. The presenter answers through showProductType, which appends the types and loads products
 * for the first one. Tapping a type reloads products for that type through loadProductList, and
 * the presenter answers through showProductList, which replaces the list. Tapping a product opens
 * ProductDetailActivity with its item id. The search box and button both open SearchActivity.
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
import com.android.framework.presenter.activity.impl.BrandVoucherPresenter;
import com.android.framework.ui.activity.inter.IBrandVoucherView;

import java.util.ArrayList;
import java.util.List;

public class BrandVoucherActivity extends BaseActivity implements IBrandVoucherView, View.OnClickListener {

    private BrandVoucherPresenter mBrandVoucherPresenter;
    private RecyclerView mTypeRecyclerView;
    private List<String> mTypeList;
    private RecyclerView mDataRecyclerView;
    private List<Shop.ShopDetail> mDataList;
    private BrandVoucherTypeAdapter mTypeAdapter;
    private DataAdapter mDataAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_voucher);
    }

    @Override
    public void initViews() {
        mTypeRecyclerView = findViewById(R.id.recyclerView_type);
        mDataRecyclerView = findViewById(R.id.recyclerView_data);

        findViewById(R.id.et_search_content).setOnClickListener(this);
        findViewById(R.id.tv_search).setOnClickListener(this);

        initRecyclerView();
    }

    @Override
    public void initData() {
        // The same presenter is kept both in the base class field and in a typed field, so the
        // listeners can call loadProductList.
        mPresenter = mBrandVoucherPresenter = new BrandVoucherPresenter();
        mBrandVoucherPresenter.attachView(this);
        mBrandVoucherPresenter.loadProductType();
    }

    private void initRecyclerView() {
        mTypeList = new ArrayList<>();
        mTypeRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Each adapter is given the list instance that this activity later mutates, so changing
        // mTypeList or mDataList and then calling notifyDataSetChanged is enough to refresh the
        // display.
        mTypeAdapter = new BrandVoucherTypeAdapter(mTypeRecyclerView, mTypeList, R.layout.item_type);
        mTypeRecyclerView.setAdapter(mTypeAdapter);
        mTypeAdapter.setOnItemListener(mTypeItemListener);

        mDataList = new ArrayList<>();
        mDataRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDataAdapter = new DataAdapter(mDataRecyclerView, mDataList, R.layout.item_data);
        mDataRecyclerView.setAdapter(mDataAdapter);
        mDataAdapter.setOnItemListener(mDataItemListener);
    }

    private OnItemListener mTypeItemListener = new OnItemListener() {
        @Override
        public void onItemClick(int position, View view) {
            // Position indexes mTypeList directly, because it is the same list the adapter
            // displays.
            mBrandVoucherPresenter.loadProductList(mTypeList.get(position));
        }
    };

    private OnItemListener mDataItemListener = new OnItemListener() {
        @Override
        public void onItemClick(int position, View view) {
            Intent intent = new Intent(getApplicationContext(), ProductDetailActivity.class);
            // The detail screen receives the tapped product's item id under the "productId" key.
            intent.putExtra("productId", mDataList.get(position).getItemId());
            startActivity(intent);
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_search_content:
            case R.id.tv_search:
                Intent intent = new Intent(this, SearchActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showProductType(List<String> typeList) {
        if (typeList == null) {
            return;
        }
        // The types are appended rather than replaced, so a second delivery would add them again
        // after the first set.
        mTypeList.addAll(typeList);
        mTypeAdapter.notifyDataSetChanged();

        // Example: for types ["A", "B"], products for "A" load at once, before any tap; for an
        // empty list nothing loads.
        if (mTypeList.size() > 0) {
            mBrandVoucherPresenter.loadProductList(mTypeList.get(0));
        }
    }

    @Override
    public void showProductList(List<Shop.ShopDetail> shopList) {
        if (shopList == null) {
            return;
        }
        // Clearing first makes each response replace the previous type's products instead of
        // adding to them.
        mDataList.clear();
        mDataList.addAll(shopList);
        mDataAdapter.notifyDataSetChanged();
    }
}
