/*
 * Shows the shops matching a search term: initData attaches a SearchResultPresenter and asks it to
 * search for the search_key extra, and the presenter's showProductList call fills mDataList for
 * DataAdapter's vertical list. Typing a new term and tapping search records it in the shared
 * search_history preference, then searches again on this same screen. Tapping a row opens
 * ProductDetailActivity with that shop's item id. Unlike SearchActivity, this screen keeps history
 * only in memory and storage, with no view showing it.
 */
package com.android.ningshao.ui.activity.impl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.android.ningshao.R;
import com.android.ningshao.adapter.DataAdapter;
import com.android.ningshao.base.activity.BaseActivity;
import com.android.ningshao.base.adapter.OnItemListener;
import com.android.ningshao.model.Shop;
import com.android.ningshao.presenter.activity.impl.SearchResultPresenter;
import com.android.ningshao.ui.activity.inter.ISearchResultView;
import com.android.ningshao.util.GsonUtil;
import com.android.ningshao.util.SPUtils;
import com.android.ningshao.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果Activity
 */
public class SearchResultActivity extends BaseActivity implements View.OnClickListener, OnItemListener, ISearchResultView {

    /**
     * The key SearchActivity reads, so terms added here appear there when it next loads its
     * history.
     */
    private final String SEARCH_HISTORY = "search_history";
    private EditText mSearchView;
    /**
     * Held only to check for duplicates and to rewrite the stored array; no adapter displays it.
     */
    private List<String> mHistoryList;
    /**
     * Handed to DataAdapter once; showProductList replaces its contents in place rather than
     * swapping the reference.
     */
    private List<Shop.ShopDetail> mDataList;
    private RecyclerView mRecyclerView;
    private DataAdapter mDataAdapter;
    private SearchResultPresenter mSearchResultPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
    }

    @Override
    public void initViews() {
        mSearchView = (EditText) findViewById(R.id.et_search_content);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        findViewById(R.id.tv_search).setOnClickListener(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The presenter must be attached before searchData runs below, and initRecyclerView must
        // also run first because showProductList writes into mDataList.
        mPresenter = mSearchResultPresenter = new SearchResultPresenter();
        mSearchResultPresenter.attachView(this);
        initRecyclerView();
        initHistoryData();
        //搜索数据
        if (intent != null) {
            // If the extra is absent, getStringExtra returns null and that null is passed on as
            // the term.
            mSearchResultPresenter.searchData(intent.getStringExtra("search_key"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                String searchContent = mSearchView.getText().toString();
                addHistory(searchContent);
                break;
            default:
                break;
        }
    }

    private void initRecyclerView() {
        mDataList = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDataAdapter = new DataAdapter(mRecyclerView, mDataList, R.layout.item_data);
        mRecyclerView.setAdapter(mDataAdapter);
        mDataAdapter.setOnItemListener(this);
    }

    private void initHistoryData() {
        mHistoryList = new ArrayList<>();
        List<String> historyList = GsonUtil.GsonToList(SPUtils.getInstance().getString(SEARCH_HISTORY), String.class);
        if (historyList != null) {
            mHistoryList.addAll(historyList);
        }
    }

    private void addHistory(String searchContent) {
        // An empty term only shows a toast; neither a history write nor a search happens.
        if (TextUtils.isEmpty(searchContent)) {
            ToastUtils.showLong(R.string.toast_input_not_empty);
            return;
        }
        boolean existsSearchKey = false;
        for (String search : mHistoryList) {
            if (TextUtils.equals(searchContent, search)) {
                existsSearchKey = true;
                break;
            }
        }
        // A repeated term is not stored again but is still searched, since searchData below runs
        // either way.
        if (!existsSearchKey) {
            mHistoryList.add(searchContent);
            // Only storage is updated here, as this screen has no history adapter to notify.
            SPUtils.getInstance().put(SEARCH_HISTORY, GsonUtil.GsonString(mHistoryList));
        }
        //搜索数据
        mSearchResultPresenter.searchData(searchContent);
    }

    @Override
    public void onItemClick(int position, View view) {
        Intent intent = new Intent(this, ProductDetailActivity.class);
        // position indexes mDataList, which holds the results from the latest showProductList
        // call.
        intent.putExtra("productId", mDataList.get(position).getItemId());
        startActivity(intent);
    }

    @Override
    public void showProductList(List<Shop.ShopDetail> shopList) {
        // A null result leaves the previous results on screen, while an empty list clears them.
        if (shopList == null) {
            return;
        }
        mDataList.clear();
        mDataList.addAll(shopList);
        mDataAdapter.notifyDataSetChanged();
    }
}
