/*
 * Shows brand-voucher products as a horizontal strip of product types above a vertical product
 * list. initData creates BrandVoucherPresenter and asks it for the types. showProductType appends
 * them and requests the products of the first type, and tapping another type requests that type's
 * products. showProductList replaces the list contents, and tapping a product opens
 * ProductDetailActivity with its item id. The search field and the search button both open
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
import com.android.ningshao.presenter.activity.impl.BrandVoucherPresenter;
import com.android.ningshao.ui.activity.inter.IBrandVoucherView;

import java.util.ArrayList;
import java.util.List;

/*
 * 描述:品牌券页面
 */
public class BrandVoucherActivity extends BaseActivity implements IBrandVoucherView, View.OnClickListener {

    private BrandVoucherPresenter mBrandVoucherPresenter;

    private RecyclerView mTypeRecyclerView;
    private RecyclerView mDataRecyclerView;

    /**
     * Lists shown by the two adapters; the item listeners index into them by position, so they
     * must hold what the adapters display.
     */
    private List<String> mTypeList;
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
        mTypeRecyclerView = (RecyclerView) findViewById(R.id.recyclerView_type);
        mDataRecyclerView = (RecyclerView) findViewById(R.id.recyclerView_data);

        findViewById(R.id.et_search_content).setOnClickListener(this);
        findViewById(R.id.tv_search).setOnClickListener(this);

        initRecyclerView();
    }

    @Override
    public void initData() {
        mBrandVoucherPresenter = new BrandVoucherPresenter();
        // Also stored in the inherited mPresenter field; attachView lets the presenter call back
        // into showProductType and showProductList.
        mPresenter = mBrandVoucherPresenter;
        mBrandVoucherPresenter.attachView(this);

        // Products are not requested here; that follows from showProductType once the types
        // arrive.
        mBrandVoucherPresenter.loadProductType();
    }

    /**
     * 初始化视图
     */
    private void initRecyclerView() {
        // The show methods write into these lists and adapters, so they must exist before the
        // presenter delivers results.
        mTypeList = new ArrayList<>();
        mTypeRecyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));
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
     * 处理商品分类列表的Item点击事件
     */
    private OnItemListener mTypeItemListener = new OnItemListener() {
        @Override
        public void onItemClick(int position, View view) {
            // Reloads products for the tapped type; the old products stay visible until
            // showProductList replaces them.
            mBrandVoucherPresenter.loadProductList(mTypeList.get(position));
        }
    };

    /**
     * 处理商品列表的Item点击事件
     */
    private OnItemListener mDataItemListener = new OnItemListener() {
        @Override
        public void onItemClick(int position, View view) {
            Intent intent = new Intent(getApplicationContext(), ProductDetailActivity.class);
            // The product's item id is passed under the key "productId".
            intent.putExtra("productId", mDataList.get(position).getItemId());
            startActivity(intent);
        }
    };

    @Override
    public void onClick(View view) {
        // Both the search field and the search button open SearchActivity, and neither passes any
        // text along.
        switch (view.getId()) {

            case R.id.et_search_content:
                //搜索框
                startActivity(new Intent(this, SearchActivity.class));
                break;
            case R.id.tv_search:
                //搜索按钮
                startActivity(new Intent(this, SearchActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 显示品牌券商品类型
     *
     * @param typeList
     */
    @Override
    public void showProductType(List<String> typeList) {
        // A null result is ignored and leaves the current types untouched.
        if (typeList == null) {
            return;
        }

        // Types are appended without clearing, so a second delivery would add to the strip rather
        // than replace it.
        mTypeList.addAll(typeList);
        mTypeAdapter.notifyDataSetChanged();

        //查询品牌券商品
        if (mTypeList.size() > 0) {
            // Preselects the first type so products appear without a tap; with an empty type list
            // nothing is loaded and the product list stays empty.
            mBrandVoucherPresenter.loadProductList(mTypeList.get(0));
        }
    }

    /**
     * 显示品牌券商品列表
     *
     * @param shopList
     */
    @Override
    public void showProductList(List<Shop.ShopDetail> shopList) {
        if (shopList == null) {
            return;
        }

        // Clearing first makes each result replace the previous type's products, keeping positions
        // in mDataList aligned with the rows that mDataItemListener is told about.
        mDataList.clear();
        mDataList.addAll(shopList);
        mDataAdapter.notifyDataSetChanged();

    }

}
