/*
 * Implements SearchTabModel by sending search keywords to the SearchService taken from the
 * ServiceManager at construction.
 */
package com.evratix.zhibolibrary.model.impl;

import com.evratix.zhibolibrary.model.SearchTabModel;
import com.evratix.zhibolibrary.model.api.service.SearchService;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;
import com.evratix.zhibolibrary.model.entity.BaseJson;
import com.evratix.zhibolibrary.model.entity.SearchResult;

import rx.Observable;

public class SearchTabModelImpl implements SearchTabModel {

    private SearchService mService;

    public SearchTabModelImpl(ServiceManager serviceManager) {
        mService = serviceManager.getSearchService();
    }

    @Override
    public Observable<BaseJson<SearchResult[]>> search(String key) {
        // The key is passed on as given, with no check here. SearchTabPresenter unwraps the
        // SearchResult array through request.
        return mService.search(key);
    }
}
