/*
 * Shows the rebate page: a horizontal row of product type names and a vertical list of products
 * for the chosen type. initData attaches RebatePresenter, builds both lists and asks for the
 * types; showProductType then loads page 1 for the first type, and tapping any type loads page 1
 * for that type. Product lists arrive in showShop and tapping a product opens its detail screen by
 * item id, while the search box opens the search screen.
 */
package com.android.ningshao.ui.fragment.impl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.ningshao.R;
import com.android.ningshao.adapter.DataAdapter;
import com.android.ningshao.adapter.RebateTypeAdapter;
import com.android.ningshao.base.adapter.OnItemListener;
import com.android.ningshao.base.fragment.BaseFragment;
import com.android.ningshao.model.Shop;
import com.android.ningshao.presenter.fragment.impl.RebatePresenter;
import com.android.ningshao.ui.activity.impl.ProductDetailActivity;
import com.android.ningshao.ui.activity.impl.SearchActivity;
import com.android.ningshao.ui.fragment.inter.IRebateView;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 返利 UI 类
 **/
public class RebateFragment extends BaseFragment
    implements IRebateView, View.OnClickListener {

  private RebatePresenter mRebatePresenter;

  private RecyclerView mTypeRecyclerView;
  private RebateTypeAdapter mTypeAdapter;
  private List<String> mTypeList;

  private RecyclerView mDataRecyclerView;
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

  /**
   * The lists are built before getProductType is called so the callbacks have somewhere to put
   * their data.
   */
  @Override
  protected void initData() {
    mRebatePresenter = new RebatePresenter();
    mPresenter = mRebatePresenter;
    mRebatePresenter.attachView(this);
    mRebatePresenter.registerRxBus();

    initRecyclerView();

    mRebatePresenter.getProductType();
  }

  /**
   * 初始化数据
   */
  private void initRecyclerView() {
    // 类型RV
    mTypeList = new ArrayList<>();
    mTypeRecyclerView.setLayoutManager(
        new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
    mTypeAdapter = new RebateTypeAdapter(mTypeRecyclerView, mTypeList, R.layout.item_type);
    mTypeRecyclerView.setAdapter(mTypeAdapter);
    mTypeAdapter.setOnItemListener(mTypeItemListener);
    // 数据RV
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
      default:
        break;
    }
  }

  @Override
  public void showProductType(List<String> data) {
    if (data == null) {
      return;
    }
    // Types are appended rather than replaced, so a second call adds its entries after the
    // existing ones.
    mTypeList.addAll(data);
    mTypeAdapter.notifyDataSetChanged();

    // With no types nothing is loaded; otherwise the first type's page 1 fills the product list,
    // e.g. types ["A","B"] load "A".
    if (!mTypeList.isEmpty()) {
      mRebatePresenter.loadShopList(mTypeList.get(0), 1);
    }
  }

  @Override
  public void showShop(List<Shop.ShopDetail> data) {
    // Replaces the whole product list; data must be non-null because it goes straight to addAll.
    mDataList.clear();
    mDataList.addAll(data);
    mDataAdapter.notifyDataSetChanged();
  }

  private OnItemListener mTypeItemListener = new OnItemListener() {
    @Override
    public void onItemClick(int position, View view) {
      // Always requests page 1 of the tapped type, and showShop then replaces the current list.
      mRebatePresenter.loadShopList(mTypeList.get(position), 1);
    }
  };

  private OnItemListener mDataItemListener = new OnItemListener() {
    @Override
    public void onItemClick(int position, View view) {
      Intent intent = new Intent(mActivity, ProductDetailActivity.class);
      intent.putExtra("productId", mDataList.get(position).getItemId());
      startActivity(intent);
    }
  };
}
