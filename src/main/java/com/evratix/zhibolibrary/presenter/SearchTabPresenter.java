package com.evratix.zhibolibrary.presenter;

import com.evratix.zhibolibrary.model.SearchTabModel;
import com.evratix.zhibolibrary.model.entity.BaseJson;
import com.evratix.zhibolibrary.model.entity.SearchResult;
import com.evratix.zhibolibrary.presenter.common.BasePresenter;
import com.evratix.zhibolibrary.ui.view.SearchTabView;
import com.evratix.zhibolibrary.util.UiUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The search tab: searches streams and users by keyword.
 */
public class SearchTabPresenter extends BasePresenter<SearchTabModel, SearchTabView> {

    @Inject
    public SearchTabPresenter(SearchTabModel model, SearchTabView rootView) {
        super(model, rootView);
    }

    public void search(String key) {
        unSubscribe(mSubscription);
        mSubscription = mModel.search(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseJson<SearchResult[]>>() {
                    @Override
                    public void call(BaseJson<SearchResult[]> json) {
                        if ("00000".equals(json.code)) {
                            mRootView.showResult(json.data);
                        } else {
                            mRootView.showMessage(json.message);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mRootView.showMessage(UiUtils.getString("str_net_erro"));
                    }
                });
    }
}
