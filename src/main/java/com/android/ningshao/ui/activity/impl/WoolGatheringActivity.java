/*
 * Lists products by type for the wool-gathering screen. A horizontal row of type names sits above
 * a vertical list of shop items. initData creates WoolGatheringPresenter and requests the types,
 * and showProductType appends them and loads the items of the first type. Tapping a type reloads
 * the items for it through showProductList, which replaces the list contents. Tapping an item
 * opens ProductDetailActivity with its item id, and the search field and button both open
 * SearchActivity.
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
import com.android.ningshao.presenter.activity.impl.WoolGatheringPresenter;
import com.android.ningshao.ui.activity.inter.IWoolGatheringView;

import java.util.ArrayList;
import java.util.List;

public class WoolGatheringActivity extends BaseActivity implements IWoolGatheringView,View.OnClickListener {

    private RecyclerView mTypeRecyclerView,mDataRecyclerView;
    /**
     * Shared with mTypeAdapter as the same instance: it is updated in place and followed by
     * notifyDataSetChanged.
     */
    private List<String> mTypeList;
    private List<Shop.ShopDetail> mDataList;
    private WoolGatheringPresenter mWoolGatheringPresenter;
    private BrandVoucherTypeAdapter mTypeAdapter;
    private DataAdapter mDataAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide recyclerView_type, recyclerView_data, et_search_content and
        // tv_search for initViews.
        setContentView(R.layout.activity_wool_gathering);
    }

    @Override
    public void initViews() {
        mTypeRecyclerView=(RecyclerView)findViewById(R.id.recyclerView_type);
        mDataRecyclerView=(RecyclerView)findViewById(R.id.recyclerView_data);
        findViewById(R.id.et_search_content).setOnClickListener(this);
        findViewById(R.id.tv_search).setOnClickListener(this);
        // The adapters have to be in place before initData starts loading, because the presenter's
        // callbacks fill their lists.
        initRecyclerView();
    }

    @Override
    public void initData() {
            mPresenter=mWoolGatheringPresenter=new WoolGatheringPresenter();
            mWoolGatheringPresenter.attachView(this);
            mWoolGatheringPresenter.loadProductType();
    }

    private void initRecyclerView() {
        mTypeList=new ArrayList<>();
        // A horizontal layout makes the types a single scrolling row, and the data list below uses
        // the default vertical layout.
        mTypeRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        mTypeAdapter=new BrandVoucherTypeAdapter(mTypeRecyclerView,mTypeList,R.layout.item_type);
        mTypeRecyclerView.setAdapter(mTypeAdapter);
        mTypeAdapter.setOnItemListener(mTypeItemListener);
        mDataList=new ArrayList<>();
        mDataRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDataAdapter=new DataAdapter(mDataRecyclerView,mDataList,R.layout.item_data);
        mDataRecyclerView.setAdapter(mDataAdapter);
        mDataAdapter.setOnItemListener(mDataItemListener);
    }
    /**
     * Created at construction and registered in initRecyclerView. The position indexes mTypeList
     * to pick the type to load.
     */
    private OnItemListener mTypeItemListener=new OnItemListener() {
        @Override
        public void onItemClick(int position, View view) {
            mWoolGatheringPresenter.loadProductList(mTypeList.get(position));
        }
    };
    private OnItemListener mDataItemListener=new OnItemListener() {
        @Override
        public void onItemClick(int position, View view) {
            Intent intent=new Intent(getApplicationContext(), ProductDetailActivity.class);
            // The item id travels under the key "productId", the key ProductDetailActivity is
            // expected to read.
            intent.putExtra("productId",mDataList.get(position).getItemId());
            startActivity(intent);
        }
    };
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.et_search_content:
            case R.id.tv_search:
                startActivity(new Intent(this,SearchActivity.class));
                break;
        }

    }

    @Override
    public void showProductType(List<String> productTypeList) {
        // A null result leaves the current types and items untouched.
        if(productTypeList==null){
            return;
        }
        // The types are appended, not replaced, so repeated deliveries would duplicate entries.
        mTypeList.addAll(productTypeList);
        mTypeAdapter.notifyDataSetChanged();
        // When at least one type arrived, the first is loaded at once so the screen opens with
        // items. With zero types nothing is requested.
        if(mTypeList.size()>0){
            mWoolGatheringPresenter.loadProductList(mTypeList.get(0));
        }
    }

    @Override
    public void showProductList(List<Shop.ShopDetail> shopDetails) {
        if(shopDetails==null){
            return;
        }
        // Clear-then-add replaces the items of the previous type. A null list skips this, so the
        // old items stay visible.
        mDataList.clear();
        mDataList.addAll(shopDetails);
        mDataAdapter.notifyDataSetChanged();

    }
}
