/*
 * Lets the user type a search term or pick a past one, and opens SearchResultActivity with it
 * under the search_key extra. Past terms are kept in mHistoryList, shown in a five-column
 * staggered grid by HistoryAdapter, and persisted as a JSON string array in SPUtils under
 * search_history. initData builds the list and adapter before loading stored history into them.
 * Each add or removal is followed by notifyDataSetChanged and a rewrite of the whole stored array,
 * so the screen and storage stay in step.
 */
package com.android.ningshao.ui.activity.impl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.android.ningshao.R;
import com.android.ningshao.adapter.HistoryAdapter;
import com.android.ningshao.base.activity.BaseActivity;
import com.android.ningshao.util.GsonUtil;
import com.android.ningshao.util.SPUtils;
import com.android.ningshao.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索类
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener, HistoryAdapter.OnItemListener {

    /**
     * SearchResultActivity uses this same key, so terms it appends show up here the next time this
     * screen loads its history.
     */
    private final String SEARCH_HISTORY = "search_history";
    private EditText mSearchView;
    private RecyclerView mRecyclerView;
    private HistoryAdapter mHistoryAdapter;
    /**
     * Kept in insertion order with the newest term last; addHistory never appends a term that is
     * already present.
     */
    private List<String> mHistoryList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
    }

    @Override
    public void initViews() {
        mSearchView = (EditText) findViewById(R.id.et_search_content);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        findViewById(R.id.tv_search).setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Order matters: initRecyclerView creates mHistoryList and the adapter that
        // initHistoryData fills, and it relies on mRecyclerView having been found in initViews.
        initRecyclerView();
        initHistoryData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                String searchContent = mSearchView.getText().toString();
                // History is saved before navigating; an empty query only shows addHistory's toast.
                addHistory(searchContent);
                if (TextUtils.isEmpty(searchContent)) {
                    break;
                }
                Intent intent = new Intent(this, SearchResultActivity.class);
                intent.putExtra("search_key", searchContent);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void initRecyclerView() {
        mHistoryList = new ArrayList<>();
        // Five columns scrolling vertically, so short terms flow as rows of tags.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        mHistoryAdapter = new HistoryAdapter(mRecyclerView, mHistoryList, R.layout.item_history);
        mRecyclerView.setAdapter(mHistoryAdapter);
        mHistoryAdapter.setOnItemListener(this);
    }

    private void initHistoryData() {
        // A null result, as checked below, leaves the history list empty.
        List<String> historyList = GsonUtil.GsonToList(SPUtils.getInstance().getString(SEARCH_HISTORY),String.class);
        if (historyList != null) {
            mHistoryList.addAll(historyList);
            mHistoryAdapter.notifyDataSetChanged();
        }
    }

    private void addHistory(String searchContent) {
        // Empty input shows a toast and adds nothing; whitespace-only text is not empty and is
        // saved as typed.
        if (TextUtils.isEmpty(searchContent)) {
            ToastUtils.showLong(R.string.toast_input_not_empty);
            return;
        }
        boolean existsSearchKey = false;
        // Linear scan for an exact, case-sensitive match; with history [shoes], "Shoes" is added
        // as a new term but "shoes" is not.
        for (String search : mHistoryList) {
            if (TextUtils.equals(searchContent, search)) {
                existsSearchKey = true;
                break;
            }
        }
        if (!existsSearchKey) {
            mHistoryList.add(searchContent);
            mHistoryAdapter.notifyDataSetChanged();
            // The whole list is serialized again, replacing the stored value rather than appending
            // to it.
            SPUtils.getInstance().put(SEARCH_HISTORY, GsonUtil.GsonString(mHistoryList));
        }
    }

    @Override
    public void onItemClick(int position, View view) {
        Intent intent = new Intent(this, SearchResultActivity.class);
        // position is used directly as an index into mHistoryList.
        intent.putExtra("search_key", mHistoryList.get(position));
        startActivity(intent);
    }

    @Override
    public void onItemClose(int position, View view) {
        ToastUtils.showLong("您删除了第" + position + "项!");
        // Removing by index shifts later items down; the adapter is refreshed and storage
        // rewritten so both reflect the shorter list.
        mHistoryList.remove(position);
        mHistoryAdapter.notifyDataSetChanged();
        SPUtils.getInstance().put(SEARCH_HISTORY, GsonUtil.GsonString(mHistoryList));
    }
}
