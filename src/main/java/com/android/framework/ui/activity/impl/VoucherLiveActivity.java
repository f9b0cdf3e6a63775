/*
 * Lists product types in a horizontal row and the products of the chosen type in a vertical list
 * below, both fed by VoucherLivePresenter. initData asks for the types; showProductType appends
 * them and asks for the first type's products; tapping a type asks for that type's products, and
 * showProductList replaces the lower list. Tapping a product opens ProductDetailActivity with its
 * item id, and both search views open SearchActivity. The list objects are handed to the adapters
 * in initRecyclerView and are only changed in place afterwards, so initViews must run before
 * initData.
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
import com.android.framework.presenter.activity.impl.VoucherLivePresenter;
import com.android.framework.ui.activity.inter.IVoucherLiveView;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡券页面：按类型展示商品列表
 */
public class VoucherLiveActivity extends BaseActivity implements IVoucherLiveView, View.OnClickListener {
    private RecyclerView mTypeRecyclerView, mDataRecyclerView;
    /**
     * Type names by position; the index of a tapped type picks the name sent to the presenter.
     */
    private List<String> mTypeList;
    private BrandVoucherTypeAdapter mTypeAdapter;
    private VoucherLivePresenter mVoucherLivePresenter;
    /**
     * Products in the same order as the rows of mDataAdapter, so a row's position finds its item
     * id.
     */
    private List<Shop.ShopDetail> mDataList;
    private DataAdapter mDataAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_life);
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
        mPresenter = mVoucherLivePresenter = new VoucherLivePresenter();
        mVoucherLivePresenter.attachView(this);
        mVoucherLivePresenter.loadProductType();
    }

    private void initRecyclerView() {
        mTypeList = new ArrayList<>();
        // Horizontal and not reversed, so the types run left to right.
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
     * Both listeners are field initialisers, so they already exist when initRecyclerView attaches
     * them.
     */
    private OnItemListener mTypeItemListener = new OnItemListener() {
        @Override
        public void onItemClick(int position, View view) {
            mVoucherLivePresenter.loadProductList(mTypeList.get(position));
        }
    };
    private OnItemListener mDataItemListener = new OnItemListener() {
        @Override
        public void onItemClick(int position, View view) {
            Intent intent = new Intent(getApplicationContext(), ProductDetailActivity.class);
            // The item id travels under the extra key "productId".
            intent.putExtra("productId", mDataList.get(position).getItemId());
            startActivity(intent);
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Either search view falls through to open SearchActivity.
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
        // A null result leaves the current types untouched.
        if (typeList == null)
            return;

        // Appends rather than replaces, so a second call adds to the types already shown.
        mTypeList.addAll(typeList);
        mTypeAdapter.notifyDataSetChanged();

        // With types [A, B], the products of A are loaded at once; an empty result loads nothing.
        if (mTypeList.size() > 0)
            mVoucherLivePresenter.loadProductList(mTypeList.get(0));
    }

    @Override
    public void showProductList(List<Shop.ShopDetail> shopList) {
        // A null result keeps the previous products on screen.
        if (shopList == null)
            return;

        // clear then addAll keeps the same list object the adapter was given, so it sees the new
        // rows.
        mDataList.clear();
        mDataList.addAll(shopList);
        mDataAdapter.notifyDataSetChanged();
    }
}
