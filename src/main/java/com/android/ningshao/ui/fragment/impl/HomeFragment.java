/*
 * Home screen fragment that builds a header (search field, banner, horizontal type and parameter
 * rows) and attaches it to a vertical shop list. initData creates HomePresenter and requests
 * banners, product types and a first shop list. The IHomeView methods showBanner, showProductType
 * and showShop fill the screen. Tapping a type refills the parameter row from mProductTypeMap and
 * requests shops for that type and its first parameter. Tapping a parameter requests shops for the
 * current type and that parameter. Shop taps open ProductDetailActivity, and header shortcuts open
 * other activities.
 */
package com.android.ningshao.ui.fragment.impl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.ningshao.R;
import com.android.ningshao.adapter.DataAdapter;
import com.android.ningshao.adapter.ParamAdapter;
import com.android.ningshao.adapter.TypeAdapter;
import com.android.ningshao.base.adapter.OnItemListener;
import com.android.ningshao.base.fragment.BaseFragment;
import com.android.ningshao.model.Banner;
import com.android.ningshao.model.Shop;
import com.android.ningshao.presenter.fragment.impl.HomePresenter;
import com.android.ningshao.ui.activity.impl.BrandVoucherActivity;
import com.android.ningshao.ui.activity.impl.LocalLifeActivity;
import com.android.ningshao.ui.activity.impl.PraisePackageActivity;
import com.android.ningshao.ui.activity.impl.ProductDetailActivity;
import com.android.ningshao.ui.activity.impl.SearchActivity;
import com.android.ningshao.ui.activity.impl.TMallActivity;
import com.android.ningshao.ui.activity.impl.TakeawayPackageActivity;
import com.android.ningshao.ui.activity.impl.VoucherLiveActivity;
import com.android.ningshao.ui.activity.impl.WoolGatheringActivity;
import com.android.ningshao.ui.fragment.inter.IHomeView;
import com.android.ningshao.widget.BaseBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 主页fragment
 */
public class HomeFragment extends BaseFragment implements IHomeView, View.OnClickListener
{
    // 搜索内容
    private TextView mSearchContent;
    // 榜单页面的RecyclerView
    private RecyclerView mTypeRecyclerView, mParamRecyclerView;
    /**
     * Adapter for the horizontal type row, bound to mTypeList.
     */
    private TypeAdapter mTypeAdapter;
    /**
     * Type names in the order of the "keys" list in mProductTypeMap, so a row position is also an
     * index into that list.
     */
    private List<String> mTypeList;
    /**
     * Position of the selected type, read by every shop-list request made from a tap.
     */
    private int mTypeIndex;
    // 参数列表Adapter
    private ParamAdapter mParamAdapter;
    /**
     * Parameters of the selected type; it is emptied and refilled in place, so the list given to
     * ParamAdapter stays the same object.
     */
    private List<String> mParamList;
    /**
     * Position of the selected parameter. It is reset to 0 on each type tap and ignored when
     * mParamList is empty.
     */
    private int mParamIndex;
    // 对应榜单页的数据
    private HashMap<String, List<String>> mProductTypeMap;
    // 数据列表RecyclerView
    private RecyclerView mDataRecyclerView;
    /**
     * Adapter for the vertical shop list, which also carries mHeadView as a header view.
     */
    private DataAdapter mDataAdapter;
    /**
     * Shops currently shown; showShop replaces its contents, and item taps index into it by
     * position.
     */
    private List<Shop.ShopDetail> mDataList;
    // 头布局
    private View mHeadView;
    // 当前请求数据的页数
    private int mCurrentPage = 1;
    // Presenter
    private HomePresenter mHomePresenter;
    // 轮播图组件
    private BaseBanner mBaseBanner;

    /**
     * 轮播图点击事件
     */
    private BaseBanner.OnItemListener mBannerItemListener = new BaseBanner.OnItemListener()
    {
        @Override
        public void onItemClick(String url)
        {
            // TODO: 跳转地址
        }
    };

    /**
     * 商品分类点击事件
     */
    private OnItemListener mTypeItemListener = new OnItemListener()
    {
        // Example: with keys [A, B], tapping position 1 fills mParamList from
        // mProductTypeMap.get(B) and requests type B with that list's first entry.
        @Override
        public void onItemClick(int position, View itemView)
        {
            // Stored before the request below, which reads the type through mTypeIndex; if the new
            // type has no parameters, null is sent as the parameter.
            mTypeIndex = position;
            // Cleared first so parameters of the previously selected type do not remain.
            mParamList.clear(); // 清空原列表
            // 根据选中的商品分类获取对应的参数列表
            List<String> paramList = mProductTypeMap.get(mProductTypeMap.get("keys").get(position));
            // 更新参数列表数据
            mParamList.addAll(paramList);
            // 重置该位置的参数为第一项
            mParamIndex = 0;
            // 保存选中位置
            mParamAdapter.setSelectIndex(mParamIndex);
            // The selection index is set to 0 before this refresh, so the row redraws with the
            // first parameter selected.
            mParamAdapter.notifyDataSetChanged();
            // 请求数据
            if (mParamList.size() > 0)
                mHomePresenter.loadShopList(mTypeList.get(mTypeIndex), mParamList.get(mParamIndex), mCurrentPage);
            else
                mHomePresenter.loadShopList(mTypeList.get(mTypeIndex), null, mCurrentPage);
        }
    };

    /**
     * 商品参数点击事件
     */
    private OnItemListener mParamItemListener = new OnItemListener()
    {
        // Keeps the current type and reloads shops for the tapped parameter, or with a null
        // parameter if the list is empty.
        @Override
        public void onItemClick(int position, View itemView)
        {
            mParamIndex = position;
            // 请求数据
            if (mParamList.size() > 0)
                mHomePresenter.loadShopList(mTypeList.get(mTypeIndex), mParamList.get(mParamIndex), mCurrentPage);
            else
                mHomePresenter.loadShopList(mTypeList.get(mTypeIndex), null, mCurrentPage);
        }
    };

    /**
     * 商品item点击事件
     */
    private OnItemListener mDataItemListener = new OnItemListener()
    {
        // Opens the detail screen for the tapped shop, passing its item id under the key
        // productId; position is used directly as an index into mDataList.
        @Override
        public void onItemClick(int position, View itemView)
        {
            Intent intent = new Intent(mActivity, ProductDetailActivity.class);
            intent.putExtra("productId", mDataList.get(position).getItemId());
            startActivity(intent);
        }
    };

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_home;
    }

    /**
     * Inflates the header with no parent and looks up its widgets. It then wires clicks and builds
     * the three lists; only the shop list lives in the fragment's own layout.
     */
    @Override
    protected void initView(View root, Bundle savedInstanceState)
    {
        // 获取头布局
        mHeadView = View.inflate(mActivity, R.layout.head_home, null);
        // 初始化搜索栏的content
        mSearchContent = mHeadView.findViewById(R.id.et_search_content);
        // 轮播图
        mBaseBanner = mHeadView.findViewById(R.id.baseBanner);
        mBaseBanner.setOnItemListener(mBannerItemListener);
        // 榜单页面
        mTypeRecyclerView = mHeadView.findViewById(R.id.recyclerView_type);
        mParamRecyclerView = mHeadView.findViewById(R.id.recyclerView_param);
        // 数据列表
        mDataRecyclerView = root.findViewById(R.id.recyclerView_data);
        // 设置点击事件
        mSearchContent.setOnClickListener(this);
        // These seven shortcuts and the search field all share this fragment's onClick, which
        // dispatches on view id.
        mHeadView.findViewById(R.id.ll_brand_voucher).setOnClickListener(this);
        mHeadView.findViewById(R.id.ll_local_life).setOnClickListener(this);
        mHeadView.findViewById(R.id.ll_wool_gathering).setOnClickListener(this);
        mHeadView.findViewById(R.id.ll_tmall).setOnClickListener(this);
        mHeadView.findViewById(R.id.ll_voucher_live).setOnClickListener(this);
        mHeadView.findViewById(R.id.iv_takeaway_package).setOnClickListener(this);
        mHeadView.findViewById(R.id.iv_praise_package).setOnClickListener(this);
        // 初始化RecyclerView
        initRecyclerView();
    }

    /**
     * Attaches the presenter before issuing the loads. The first shop request uses literal type
     * and parameter names rather than reading mTypeList or mParamList.
     */
    @Override
    protected void initData()
    {
        mHomePresenter = new HomePresenter();
        // Also kept in the inherited mPresenter field, while mHomePresenter keeps the concrete
        // type for HomePresenter-only calls.
        mPresenter = mHomePresenter;
        mHomePresenter.attachView(this);
        mHomePresenter.registerRxBus();

        // 加载广告栏数据
        mHomePresenter.loadBanner();
        // 加载商品类型数据
        mHomePresenter.loadProductType();
        // 加载数据
        mHomePresenter.loadShopList("热榜", "综合", mCurrentPage);
    }

    /**
     * Creates the three backing lists empty and binds each to its adapter. The showProductType and
     * showShop callbacks fill these lists, so they must arrive after this runs.
     */
    private void initRecyclerView()
    {
        // 初始化商品分类
        mTypeList = new ArrayList<>();
        mTypeRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mTypeAdapter = new TypeAdapter(mTypeRecyclerView, mTypeList, R.layout.item_type);
        mTypeRecyclerView.setAdapter(mTypeAdapter);
        mTypeAdapter.setOnItemListener(mTypeItemListener);

        // 初始化商品参数
        mParamList = new ArrayList<>();
        mParamRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mParamAdapter = new ParamAdapter(mParamRecyclerView, mParamList, R.layout.item_param);
        mParamRecyclerView.setAdapter(mParamAdapter);
        mParamAdapter.setOnItemListener(mParamItemListener);

        // 初始化商品数据
        mDataList = new ArrayList<>();
        mDataRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mDataAdapter = new DataAdapter(mDataRecyclerView, mDataList, R.layout.item_data);
        mDataRecyclerView.setAdapter(mDataAdapter);
        // Places the search field, banner and type/parameter rows at the top of the shop list
        // rather than in the fragment layout.
        mDataAdapter.addHeaderView(mHeadView);
        mDataAdapter.setOnItemListener(mDataItemListener);
    }

    /**
     * Each case starts its activity with no extras; any other view id does nothing.
     */
    @Override
    public void onClick(View v)
    {
        Intent intent;

        switch (v.getId())
        {
            // 统一搜索
            case R.id.et_search_content:
                intent = new Intent(mActivity, SearchActivity.class);
                startActivity(intent);
                break;
            // 品牌特惠
            case R.id.ll_brand_voucher:
                intent = new Intent(mActivity, BrandVoucherActivity.class);
                startActivity(intent);
                break;
            // 同城生活
            case R.id.ll_local_life:
                intent = new Intent(mActivity, LocalLifeActivity.class);
                startActivity(intent);
                break;
            // 热门天猫
            case R.id.ll_tmall:
                intent = new Intent(mActivity, TMallActivity.class);
                startActivity(intent);
                break;
            // 优惠券直播
            case R.id.ll_voucher_live:
                intent = new Intent(mActivity, VoucherLiveActivity.class);
                startActivity(intent);
                break;
            // 万人团
            case R.id.ll_wool_gathering:
                intent = new Intent(mActivity, WoolGatheringActivity.class);
                startActivity(intent);
                break;
            // 外卖套餐
            case R.id.iv_takeaway_package:
                intent = new Intent(mActivity, TakeawayPackageActivity.class);
                startActivity(intent);
                break;
            // 点赞套餐
            case R.id.iv_praise_package:
                intent = new Intent(mActivity, PraisePackageActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 显示轮播图
     *
     * @param bannerList 要显示的轮播图的列表
     */
    @Override
    public void showBanner(List<Banner.BannerDetail> bannerList)
    {
        mBaseBanner.showBanner(bannerList);
    }

    /**
     * 显示商品类型
     *
     * @param productType 商品类型列表
     */
    @Override
    public void showProductType(HashMap<String, List<String>> productType)
    {
        // A null map leaves both rows unchanged. Otherwise the map must hold a "keys" entry
        // listing type names, and each type name maps to its parameter list.
        if (productType == null)
            return;

        // Kept so later type taps can look up parameter lists by type name.
        mProductTypeMap = productType;

        // 保存商品类型
        for (String type : productType.get("keys"))
            mTypeList.add(type);

        // 保存商品参数
        mParamList.addAll(productType.get(productType.get("keys").get(mParamIndex)));

        // Types are appended without clearing, so each call adds the keys again. Parameters come
        // from the key at index mParamIndex, which is 0 until a tap changes it: with keys [A, B],
        // the row first shows mProductTypeMap.get(A).
        mTypeAdapter.notifyDataSetChanged();
        mParamAdapter.notifyDataSetChanged();
    }

    /**
     * 显示商品列表
     *
     * @param shopDetailList 数据列表
     */
    @Override
    public void showShop(List<Shop.ShopDetail> shopDetailList)
    {
        // Earlier results are dropped rather than appended; the list is refilled in place, so the
        // list handed to DataAdapter stays the same object.
        mDataList.clear();
        mDataList.addAll(shopDetailList);
        mDataAdapter.notifyDataSetChanged();
    }
}
