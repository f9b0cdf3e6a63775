/*
 * Shows two linked lists: a horizontal row of product types and a vertical list of shop items for
 * the chosen type. initData creates VoucherLivePresenter and asks it for the types.
 * showProductType appends them and at once loads the items for the first type, and tapping a type
 * loads that type's items. showProductList replaces the item list. Tapping an item opens
 * ProductDetailActivity with its item id, and both the search field and the search button open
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
import com.android.ningshao.presenter.activity.impl.VoucherLivePresenter;
import com.android.ningshao.ui.activity.inter.IVoucherLiveView;

import java.util.ArrayList;
import java.util.List;

public class VoucherLiveActivity extends BaseActivity implements IVoucherLiveView,View.OnClickListener {
    private RecyclerView mTypeRecyclerView,mDataRecyclerView;
    /**
     * The same list instance is given to the adapter, so it is changed in place and never
     * reassigned.
     */
    private List<String> mTypeList;
    private List<Shop.ShopDetail> mDataList;
    private VoucherLivePresenter mVoucherLivePresenter;
    private BrandVoucherTypeAdapter mTypeAdapter;
    private DataAdapter mDataAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the activity_local_life layout, which must contain recyclerView_type,
        // recyclerView_data, et_search_content and tv_search, because initViews looks up these
        // ids.
        setContentView(R.layout.activity_local_life);
    }
    @Override
    public void initViews() {
        mTypeRecyclerView=(RecyclerView)findViewById(R.id.recyclerView_type);
        mDataRecyclerView=(RecyclerView)findViewById(R.id.recyclerView_data);
        findViewById(R.id.et_search_content).setOnClickListener(this);
        findViewById(R.id.tv_search).setOnClickListener(this);
        // The lists and adapters have to exist before the presenter delivers data, because the
        // show callbacks write into them.
        initRecyclerView();
    }
    @Override
    public void initData() {
        mPresenter=mVoucherLivePresenter=new VoucherLivePresenter();
        mVoucherLivePresenter.attachView(this);
        mVoucherLivePresenter.loadProductType();
    }

    private void initRecyclerView() {
        mTypeList=new ArrayList<>();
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
     * Field initialisers run at construction, so this listener exists before initRecyclerView
     * registers it. The tapped position indexes mTypeList.
     */
    private OnItemListener mTypeItemListener=new OnItemListener() {
        @Override
        public void onItemClick(int position, View view) {
            mVoucherLivePresenter.loadProductList(mTypeList.get(position));
        }
    };
    private OnItemListener mDataItemListener=new OnItemListener() {
        @Override
        public void onItemClick(int position, View view) {
            Intent intent=new Intent(getApplicationContext(), ProductDetailActivity.class);
            // The id is passed under the key "productId", so the detail screen must read that key.
            intent.putExtra("productId",mDataList.get(position).getItemId());
            startActivity(intent);
        }
    };
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Both ids fall through to the same case, so the field acts as a button and does not
            // take text here.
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
        // addAll appends, so a second delivery of types would add them again rather than replace
        // them.
        mTypeList.addAll(productTypeList);
        mTypeAdapter.notifyDataSetChanged();
        // Selecting the first type automatically fills the item list on opening. An empty type
        // list leaves the items empty.
        if(mTypeList.size()>0){
            mVoucherLivePresenter.loadProductList(mTypeList.get(0));
        }
    }
    @Override
    public void showProductList(List<Shop.ShopDetail> shopDetails) {
        if(shopDetails==null){
            return;
        }
        // The list is cleared before adding, so switching types replaces the items instead of
        // mixing them.
        mDataList.clear();
        mDataList.addAll(shopDetails);
        mDataAdapter.notifyDataSetChanged();
    }
}
