/*
 * Shows product categories in a horizontal list and the products of the selected category in a
 * vertical list. initData builds both lists and asks the presenter for the categories.
 * showProductType adds them and automatically loads page 1 of the first one, and showShop then
 * replaces the product list. Tapping a category loads page 1 of that category, tapping a product
 * opens its detail screen, and tapping the search field opens the search screen.
 */
package com.android.framework.ui.fragment.impl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.framework.R;
import com.android.framework.adapter.DataAdapter;
import com.android.framework.adapter.RebateTypeAdapter;
import com.android.framework.base.adapter.OnItemListener;
import com.android.framework.base.fragment.BaseFragment;
import com.android.framework.model.Shop;
import com.android.framework.presenter.fragment.impl.RebatePresenter;
import com.android.framework.ui.activity.impl.ProductDetailActivity;
import com.android.framework.ui.activity.impl.SearchActivity;
import com.android.framework.ui.fragment.inter.IRebateView;

import java.util.ArrayList;
import java.util.List;

public class RebateFragment extends BaseFragment implements IRebateView, View.OnClickListener {
    private RebatePresenter mRebatePresenter;
    private RecyclerView mTypeRecyclerView, mDataRecyclerView;
    private RebateTypeAdapter mTypeAdapter;
    private List<String> mTypeList;
    private DataAdapter mDataAdapter;
    private List<Shop.ShopDetail> mDataList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rebate;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.et_search_content).setOnClickListener(this);
        mTypeRecyclerView = view.findViewById(R.id.recyclerView_type);
        mDataRecyclerView = view.findViewById(R.id.recyclerView_data);
    }

    @Override
    protected void initData() {
        mPresenter = mRebatePresenter = new RebatePresenter();
        mRebatePresenter.attachView(this);
        mRebatePresenter.registerRxBus();
        initRecyclerView();
        mRebatePresenter.getProductType();
    }

    private OnItemListener mTypeItemListener = new OnItemListener() {
        @Override
        public void onItemClick(int position, View view) {
            // Always requests page 1 of the tapped category; the results arrive through showShop
            // and replace the current products.
            mRebatePresenter.loadShopList(mTypeList.get(position),1);
        }
    };

    private OnItemListener mDataItemListener = new OnItemListener() {
        @Override
        public void onItemClick(int position, View view) {
            Intent intent = new Intent(mActivity, ProductDetailActivity.class);
            // The position indexes mDataList, the same instance the data adapter holds.
            intent.putExtra("productId", mDataList.get(position).getItemId());
            startActivity(intent);
        }
    };

    /**
     * Both lists are created here and handed to their adapters, so the show methods must update
     * them in place rather than reassign them.
     */
    private void initRecyclerView() {
        mTypeList = new ArrayList<>();
        mTypeRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        mTypeAdapter = new RebateTypeAdapter(mTypeRecyclerView, mTypeList, R.layout.item_type);
        mTypeRecyclerView.setAdapter(mTypeAdapter);
        mTypeAdapter.setOnItemListener(mTypeItemListener);

        mDataList = new ArrayList<>();
        mDataRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mDataAdapter = new DataAdapter(mDataRecyclerView, mDataList, R.layout.item_data);
        mDataRecyclerView.setAdapter(mDataAdapter);
        mDataAdapter.setOnItemListener(mDataItemListener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_search_content:
                startActivity(new Intent(mActivity, SearchActivity.class));
                break;
        }
    }

    @Override
    public void showProductType(List<String> data) {
        if (data == null) {
            return;
        }
        // Categories are appended, not replaced, so each delivery adds to the entries already
        // there. If the list is non-empty, page 1 of the first category is then loaded so the
        // product list is not left blank.
        mTypeList.addAll(data);
        mTypeAdapter.notifyDataSetChanged();
        if (!mTypeList.isEmpty()) {
            mRebatePresenter.loadShopList(mTypeList.get(0),1);
        }
    }

    @Override
    public void showShop(List<Shop.ShopDetail> data) {
        // Unlike the other show methods this one has no null check, so data must not be null,
        // because addAll(null) throws a NullPointerException. An empty list clears the products.
        mDataList.clear();
        mDataList.addAll(data);
        mDataAdapter.notifyDataSetChanged();
    }
}
