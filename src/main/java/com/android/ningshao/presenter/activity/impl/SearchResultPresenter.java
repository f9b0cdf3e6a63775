/*
 * Runs a product search for the entered text and shows the first page of results. searchData sends
 * searchText with page 1 of size 30 and ties the call to the activity's STOP event through
 * RequestManager. It stores the subscription in the inherited mCompositeDisposable. On code 200
 * the data of the parsed SearchResult goes to the view as it is.
 */
package com.android.ningshao.presenter.activity.impl;

import android.util.ArrayMap;

import com.android.ningshao.api.activity.SearchResultApi;
import com.android.ningshao.base.presenter.BasePresenter;
import com.android.ningshao.model.result.SearchResult;
import com.android.ningshao.presenter.activity.inter.ISearchResultPresenter;
import com.android.ningshao.ui.activity.inter.ISearchResultView;
import com.android.ningshao.util.GsonUtil;
import com.android.ningshao.util.http.BaseObserver;
import com.android.ningshao.util.http.RequestManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SearchResultPresenter extends BasePresenter<ISearchResultView> implements ISearchResultPresenter {

    @Override
    public void searchData(String content) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("searchText", content);
        // Only the first page is requested, asking for at most 30 results. This API names the page
        // key pageNo, not pageNum.
        map.put("pageNo", 1);
        map.put("pageSize", 30);
        RequestManager.getObservable(RequestManager.getInstance().createRetrofit()
                .create(SearchResultApi.class)
                .searchProductList(map), mActivity, ActivityEvent.STOP)
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(Object t) {
                        // The untyped reply is turned back into JSON and parsed as a SearchResult.
                        SearchResult res = GsonUtil.GsonToBean(GsonUtil.GsonString(t), SearchResult.class);
                        if(res.getCode() == 200) {
                            mvpView.showProductList(res.getData());
                        }
                    }

                    @Override
                    public void onFailed(Throwable t) {

                    }
                });
    }
}
