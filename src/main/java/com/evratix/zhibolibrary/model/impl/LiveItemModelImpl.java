/*
 * Implements LiveItemModel on two services from one ServiceManager: list pages come from the
 * LiveService and user details from the UserService. Both methods return the service's Observable
 * unchanged. Scheduling and response-code checks are left to LiveItemPresenter.
 */
package com.evratix.zhibolibrary.model.impl;

import com.evratix.zhibolibrary.model.LiveItemModel;
import com.evratix.zhibolibrary.model.api.service.LiveService;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;
import com.evratix.zhibolibrary.model.api.service.UserService;
import com.evratix.zhibolibrary.model.entity.BaseJson;
import com.evratix.zhibolibrary.model.entity.SearchResult;
import com.evratix.zhibolibrary.model.entity.UserInfo;

import okhttp3.OkHttpClient;
import rx.Observable;

public class LiveItemModelImpl implements LiveItemModel {

    private LiveService mLiveService;
    private UserService mUserService;
    private OkHttpClient mClient;

    public LiveItemModelImpl(ServiceManager serviceManager, OkHttpClient client) {
        mLiveService = serviceManager.getLiveService();
        mUserService = serviceManager.getUserService();
        mClient = client;
    }

    @Override
    public Observable<BaseJson<SearchResult[]>> getList(String order, String videoOrder, String location, int page) {
        // Arguments pass through untouched. Paging starts at 1 as far as LiveItemPresenter is
        // concerned, since it treats page 1 as a replace and every later page as an append.
        return mLiveService.getList(order, videoOrder, location, page);
    }

    @Override
    public Observable<BaseJson<UserInfo[]>> getUsidInfo(String usids, String field) {
        return mUserService.getUsidInfo(usids, field);
    }
}
