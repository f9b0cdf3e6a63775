/*
 * Runs a keyword product search and hands the result list to the search view. searchData sends the
 * text with fixed paging, parses the response into SearchResult and calls showProductList only on
 * code 200, while its disposable joins the shared composite.
 */
package com.android.framework.presenter.activity.impl;

import android.util.ArrayMap;

import com.android.framework.api.activity.SearchResultApi;
import com.android.framework.base.presenter.BasePresenter;
import com.android.framework.model.result.SearchResult;
import com.android.framework.presenter.activity.inter.ISearchResultPresenter;
import com.android.framework.ui.activity.inter.ISearchResultView;
import com.android.framework.util.GsonUtil;
import com.android.framework.util.http.BaseObserver;
import com.android.framework.util.http.RequestManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SearchResultPresenter extends BasePresenter<ISearchResultView> implements ISearchResultPresenter {
    @Override
    public void searchData(String content) {
        Map<String, Object> map = new ArrayMap<>();
        // The text is passed on as given, with no local check.
        map.put("searchText", content);
        // Paging is fixed at page 1 with 30 items, so only the first 30 matches are ever
        // requested; this API names the page key pageNo.
        map.put("pageNo", 1);
        map.put("pageSize", 30);
        RequestManager.getObservable(RequestManager.getInstance().createRetrofit().create(SearchResultApi.class)
                .searchProductList(map), mActivity, ActivityEvent.STOP)
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The raw Object is turned back into JSON and read as SearchResult, whose
                        // data goes to the view whole.
                        SearchResult result = GsonUtil.GsonToBean(GsonUtil.GsonString(o), SearchResult.class);
                        if (result.getCode() == 200) {
                            mvpView.showProductList(result.getData());
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {

                    }
                });
    }
}
