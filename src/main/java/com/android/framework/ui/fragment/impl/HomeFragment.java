/*
 * Shows a home screen whose scrolling shop list carries a header with a search entry, a banner,
 * shortcut tiles, a row of product types and a row of params for the chosen type. initView and
 * initRecyclerView build the views and adapters, then initData attaches HomePresenter and requests
 * the banner, the type map and a first shop list. The presenter answers through showBanner,
 * showProductType and showShop, which fill the shared lists in place and notify the adapters. Type
 * and param clicks record indexes in mTypeIndex and mParamIndex and request a new shop list for
 * that pair, while item and tile clicks start other activities.
 */
package com.android.framework.ui.fragment.impl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.framework.R;
import com.android.framework.adapter.DataAdapter;
import com.android.framework.adapter.ParamAdapter;
import com.android.framework.adapter.TypeAdapter;
import com.android.framework.base.adapter.OnItemListener;
import com.android.framework.base.fragment.BaseFragment;
import com.android.framework.model.Banner;
import com.android.framework.model.Shop;
import com.android.framework.presenter.fragment.impl.HomePresenter;
import com.android.framework.ui.activity.impl.BrandVoucherActivity;
import com.android.framework.ui.activity.impl.LocalLifeActivity;
import com.android.framework.ui.activity.impl.PraisePackageActivity;
import com.android.framework.ui.activity.impl.ProductDetailActivity;
import com.android.framework.ui.activity.impl.SearchActivity;
import com.android.framework.ui.activity.impl.TMallActivity;
import com.android.framework.ui.activity.impl.TakeawayPackageActivity;
import com.android.framework.ui.activity.impl.VoucherLiveActivity;
import com.android.framework.ui.activity.impl.WoolGatheringActivity;
import com.android.framework.ui.fragment.inter.IHomeView;
import com.android.framework.widget.BaseBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeFragment extends BaseFragment implements IHomeView, View.OnClickListener {

    private HomePresenter mHomePresenter;
    private TextView mSearchContent;
    private BaseBanner mBaseBanner;
    private RecyclerView mTypeRecyclerView;
    private RecyclerView mParamRecyclerView;
    private RecyclerView mDataRecyclerView;
    /**
     * Map from the presenter: the entry under "keys" is the ordered list of type names, and each
     * type name maps to its own param list.
     */
    private HashMap<String, List<String>> mProductTypeMap;
    /**
     * Type names copied from the "keys" entry in the same order, so index i here and in that list
     * name the same type.
     */
    private List<String> mTypeList;
    private List<Shop.ShopDetail> mDataList;
    private View mHeadView;
    private TypeAdapter mTypeAdapter;
    private ParamAdapter mParamAdapter;
    private DataAdapter mDataAdapter;
    /**
     * Page sent with every shop request; no shown code changes it, so every request asks for page
     * 1.
     */
    private int mCurrentPage = 1;
    private List<String> mParamList;
    /**
     * Selected position in mParamList; reset to 0 whenever a new type is picked.
     */
    private int mParamIndex;
    /**
     * Selected position in mTypeList, set only by type clicks, so it stays 0 until the first one.
     */
    private int mTypeIndex;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The header is inflated apart from the fragment layout and later added to the data
        // adapter, so search, banner, tiles and both selector rows scroll with the shop list;
        // every lookup below except the data list therefore goes through mHeadView.
        mHeadView = View.inflate(mActivity, R.layout.head_home, null);
        mSearchContent = (TextView) mHeadView.findViewById(R.id.et_search_content);
        mBaseBanner = (BaseBanner) mHeadView.findViewById(R.id.baseBanner);
        mBaseBanner.setOnItemListener(mBannerItemListener);
        mTypeRecyclerView = (RecyclerView) mHeadView.findViewById(R.id.recyclerView_type);
        mParamRecyclerView = (RecyclerView) mHeadView.findViewById(R.id.recyclerView_param);
        mDataRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_data);

        // All these header views share onClick, which dispatches by view id.
        mSearchContent.setOnClickListener(this);
        mHeadView.findViewById(R.id.ll_brand_voucher).setOnClickListener(this);
        mHeadView.findViewById(R.id.ll_local_life).setOnClickListener(this);
        mHeadView.findViewById(R.id.ll_wool_gathering).setOnClickListener(this);
        mHeadView.findViewById(R.id.ll_tmall).setOnClickListener(this);
        mHeadView.findViewById(R.id.ll_voucher_live).setOnClickListener(this);

        mHeadView.findViewById(R.id.iv_takeaway_package).setOnClickListener(this);
        mHeadView.findViewById(R.id.iv_praise_package).setOnClickListener(this);

        // Runs after all views are found, since it sets layout managers and adapters on them.
        initRecyclerView();
    }


    @Override
    protected void initData() {
        // The presenter is stored in the base mPresenter field and attached before any load
        // request, so results have a view to come back to.
        mHomePresenter = new HomePresenter();
        mPresenter = mHomePresenter;
        mHomePresenter.attachView(this);
        mHomePresenter.registerRxBus();
        mHomePresenter.loadBanner();
        mHomePresenter.loadProductType();
        // The first shop list uses fixed type and param strings and page 1, before the type map
        // has arrived.
        mHomePresenter.loadShopList("热榜", "综合", mCurrentPage);
    }

    private void initRecyclerView() {
        // 类型
        mTypeList = new ArrayList<>();
        mTypeRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mTypeAdapter = new TypeAdapter(mTypeRecyclerView, mTypeList, R.layout.item_type);
        mTypeRecyclerView.setAdapter(mTypeAdapter);
        mTypeAdapter.setOnItemListener(mTypeItemListener);

        // 热榜综合等
        mParamList = new ArrayList<>();
        mParamRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mParamAdapter = new ParamAdapter(mParamRecyclerView, mParamList, R.layout.item_param);
        mParamRecyclerView.setAdapter(mParamAdapter);
        mParamAdapter.setOnItemListener(mParamItemListener);

        // 数据
        mDataList = new ArrayList<>();
        mDataRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mDataAdapter = new DataAdapter(mDataRecyclerView, mDataList, R.layout.item_data);
        mDataRecyclerView.setAdapter(mDataAdapter);
        // The header added here is the view built in initView, which holds the type and param
        // rows.
        mDataAdapter.addHeaderView(mHeadView);
        mDataAdapter.setOnItemListener(mDataItemListener);
    }


    @Override
    public void onClick(View v) {
        // Ids not listed fall through and do nothing.
        switch (v.getId()) {
            case R.id.et_search_content:
                startActivity(new Intent(mActivity, SearchActivity.class));
                break;
            case R.id.ll_brand_voucher:
                startActivity(new Intent(mActivity, BrandVoucherActivity.class));
                break;
            case R.id.ll_local_life:
                startActivity(new Intent(mActivity, LocalLifeActivity.class));
                break;
            case R.id.ll_wool_gathering:
                startActivity(new Intent(mActivity, WoolGatheringActivity.class));
                break;
            case R.id.ll_tmall:
                startActivity(new Intent(mActivity, TMallActivity.class));
                break;
            case R.id.ll_voucher_live:
                startActivity(new Intent(mActivity, VoucherLiveActivity.class));
                break;
            case R.id.iv_takeaway_package:
                startActivity(new Intent(mActivity, TakeawayPackageActivity.class));
                break;
            case R.id.iv_praise_package:
                startActivity(new Intent(mActivity, PraisePackageActivity.class));
                break;
        }
    }

    private BaseBanner.OnItemListener mBannerItemListener = new BaseBanner.OnItemListener() {
        @Override
        public void onItemClick(String url) {

        }
    };

    private OnItemListener mTypeItemListener = new OnItemListener() {
        @Override
        public void onItemClick(int position, View view) {
            mTypeIndex = position;
            mParamList.clear();
            // Two lookups: position indexes the "keys" list to get a type name, and that name
            // gives the param list; for example position 2 takes the third key and loads its
            // params. Needs showProductType to have stored the map first.
            List<String> paramList = mProductTypeMap.get(mProductTypeMap.get("keys").get(position));
            mParamList.addAll(paramList);
            // A new type always starts at its first param, both in the index and in the adapter's
            // highlighted item.
            mParamIndex = 0;
            mParamAdapter.setSelectIndex(mParamIndex);
            mParamAdapter.notifyDataSetChanged();
            // A type with no params is requested with a null param instead of indexing into an
            // empty list.
            if (mParamList.size() > 0) {
                mHomePresenter.loadShopList(mTypeList.get(mTypeIndex), mParamList.get(mParamIndex), mCurrentPage);
            } else {
                mHomePresenter.loadShopList(mTypeList.get(mTypeIndex), null, mCurrentPage);
            }
        }
    };

    private OnItemListener mParamItemListener = new OnItemListener() {
        @Override
        public void onItemClick(int position, View view) {
            // The type index stays as it was, so only the param changes in the request.
            mParamIndex = position;
            if (mParamList.size() > 0) {
                mHomePresenter.loadShopList(mTypeList.get(mTypeIndex), mParamList.get(mParamIndex), mCurrentPage);
            } else {
                mHomePresenter.loadShopList(mTypeList.get(mTypeIndex), null, mCurrentPage);
            }
        }
    };

    private OnItemListener mDataItemListener = new OnItemListener() {
        @Override
        public void onItemClick(int position, View view) {
            Intent intent = new Intent(mActivity, ProductDetailActivity.class);
            // The clicked position is read from mDataList, and that entry's item id travels to the
            // detail screen under the "productId" extra.
            intent.putExtra("productId", mDataList.get(position).getItemId());
            startActivity(intent);
        }
    };

    @Override
    public void showBanner(List<Banner.BannerDetail> data) {
        mBaseBanner.showBanner(data);
    }

    @Override
    public void showProductType(HashMap<String, List<String>> data) {
        // A null map leaves the type and param rows empty.
        if (data == null) {
            return;
        }
        mProductTypeMap = data;
        // Type names are appended in "keys" order, keeping mTypeList aligned with that list for
        // later type clicks.
        for (String key : data.get("keys")) {
            mTypeList.add(key);
        }
        // With mParamIndex at its initial 0, this fills the param row with the params of the first
        // type.
        mParamList.addAll(data.get(data.get("keys").get(mParamIndex)));

        mTypeAdapter.notifyDataSetChanged();
        mParamAdapter.notifyDataSetChanged();
    }

    @Override
    public void showShop(List<Shop.ShopDetail> data) {
        // Each result replaces the whole list rather than appending to it.
        mDataList.clear();
        mDataList.addAll(data);
        mDataAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }
}
