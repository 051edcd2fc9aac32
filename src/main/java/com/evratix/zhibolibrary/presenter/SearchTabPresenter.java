/*
 * Runs keyword searches through SearchTabModel and passes the SearchResult array, unwrapped by
 * request, to the view.
 */
package com.evratix.zhibolibrary.presenter;

import com.evratix.zhibolibrary.model.SearchTabModel;
import com.evratix.zhibolibrary.model.entity.SearchResult;
import com.evratix.zhibolibrary.presenter.common.BasePresenter;
import com.evratix.zhibolibrary.ui.view.SearchTabView;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * The search tab: searches streams and users by keyword.
 */
public class SearchTabPresenter extends BasePresenter<SearchTabModel, SearchTabView> {

    @Inject
    public SearchTabPresenter(SearchTabModel model, SearchTabView rootView) {
        super(model, rootView);
    }

    public void search(String key) {
        // The earlier search is passed to unSubscribe before mSubscription is replaced. Three
        // searches in a row therefore leave only the third one held.
        unSubscribe(mSubscription);
        mSubscription = request(mModel.search(key), new Action1<SearchResult[]>() {
            @Override
            public void call(SearchResult[] data) {
                mRootView.showResult(data);
            }
        });
    }
}
