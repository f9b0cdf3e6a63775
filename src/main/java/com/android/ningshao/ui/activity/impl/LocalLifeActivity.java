/*
 * Lets the user browse local-life products by category, with a horizontal list of category names
 * on top and a product list below. On start, the presenter loads the categories, and once they
 * arrive the first one is loaded automatically. Tapping any category asks the presenter for that
 * category's products, which replace the lower list. Tapping a product opens ProductDetailActivity
 * with its id, and both search controls open SearchActivity.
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
import com.android.ningshao.presenter.activity.impl.LocalLifePresenter;
import com.android.ningshao.ui.activity.inter.ILocalLifeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地生活：上方为分类，下方为所选分类的商品
 */
public class LocalLifeActivity extends BaseActivity implements ILocalLifeView,View.OnClickListener {
    private RecyclerView mTypeRecyclerView,mDataRecyclerView;
    /**
     * Both lists are handed to their adapters by reference, so they are changed in place and then
     * followed by notifyDataSetChanged, never reassigned.
     */
    private List<String> mTypeList;
    private List<Shop.ShopDetail> mDataList;
    private LocalLifePresenter mLocalLifePresenter;
    private BrandVoucherTypeAdapter mTypeAdapter;
    private DataAdapter mDataAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_life);
    }
    @Override
    public void initViews() {
        mTypeRecyclerView=(RecyclerView)findViewById(R.id.recyclerView_type);
        mDataRecyclerView=(RecyclerView)findViewById(R.id.recyclerView_data);
        findViewById(R.id.et_search_content).setOnClickListener(this);
        findViewById(R.id.tv_search).setOnClickListener(this);
        initRecyclerView();
    }
    @Override
    public void initData() {
        // Assigning mPresenter as well lets BaseActivity detach this presenter in onDestroy;
        // attachView is called before the first load request.
        mPresenter=mLocalLifePresenter=new LocalLifePresenter();
        mLocalLifePresenter.attachView(this);
        mLocalLifePresenter.loadProductType();
    }

    /**
     * Called from initViews, before initData, so both adapters exist before any load request is
     * made.
     */
    private void initRecyclerView() {
        mTypeList=new ArrayList<>();
        mTypeRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        // Tap positions reported by this adapter index mTypeList.
        mTypeAdapter=new BrandVoucherTypeAdapter(mTypeRecyclerView,mTypeList,R.layout.item_type);
        mTypeRecyclerView.setAdapter(mTypeAdapter);
        mTypeAdapter.setOnItemListener(mTypeItemListener);
        mDataList=new ArrayList<>();
        mDataRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDataAdapter=new DataAdapter(mDataRecyclerView,mDataList,R.layout.item_data);
        mDataRecyclerView.setAdapter(mDataAdapter);
        mDataAdapter.setOnItemListener(mDataItemListener);
    }
    private OnItemListener mTypeItemListener=new OnItemListener() {
        @Override
        public void onItemClick(int position, View view) {
            // The category name itself is passed as the load key, and each tap replaces the
            // product list.
            mLocalLifePresenter.loadProductList(mTypeList.get(position));
        }
    };
    private OnItemListener mDataItemListener=new OnItemListener() {
        @Override
        public void onItemClick(int position, View view) {
            Intent intent=new Intent(getApplicationContext(), ProductDetailActivity.class);
            // position is the data index, so it matches mDataList directly; the id is sent under
            // the key productId.
            intent.putExtra("productId",mDataList.get(position).getItemId());
            startActivity(intent);
        }
    };
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // The search box and the search button both open the same search screen, so the box
            // acts as a button here.
            case R.id.et_search_content:
            case R.id.tv_search:
                startActivity(new Intent(this,SearchActivity.class));
                break;
        }

    }

    @Override
    public void showProductType(List<String> productTypeList) {
        if(productTypeList==null){
            return;
        }
        // Categories are appended to whatever the list already holds.
        mTypeList.addAll(productTypeList);
        mTypeAdapter.notifyDataSetChanged();
        // The first category is loaded only if at least one arrived, e.g. ["Food", "Hotel"] loads
        // "Food" at once; an empty list leaves the product area empty.
        if(mTypeList.size()>0){
            mLocalLifePresenter.loadProductList(mTypeList.get(0));
        }
    }
    @Override
    public void showProductList(List<Shop.ShopDetail> shopDetails) {
        // A null result keeps the current products on screen, while an empty list clears them.
        if(shopDetails==null){
            return;
        }
        // Clearing then adding replaces the previous category's products but keeps the same list
        // object the adapter holds.
        mDataList.clear();
        mDataList.addAll(shopDetails);
        mDataAdapter.notifyDataSetChanged();
    }
}
