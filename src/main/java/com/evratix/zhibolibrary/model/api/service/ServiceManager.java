/*
 * Holds the six services given to its constructor and hands them back through getters; it copies
 * nothing and checks nothing for null, so each getter returns exactly what was passed in.
 */
package com.evratix.zhibolibrary.model.api.service;

import com.evratix.imsdk.service.ImService;

/**
 * The live library's services, made once by the client component.
 */
public class ServiceManager {
    private CommonService mCommonService;
    private LiveService mLiveService;
    private SearchService mSearchService;
    private UserService mUserService;
    private ImService mImService;
    private GoldService mGoldService;

    /**
     * ServiceModule.provideServiceManager is the builder shown here, passing each argument from
     * its own singleton bindings, so every screen that receives this object shares the same
     * service proxies.
     */
    public ServiceManager(CommonService commonService, LiveService liveService, SearchService searchService,
                          UserService userService, ImService imService, GoldService goldService) {
        mCommonService = commonService;
        mLiveService = liveService;
        mSearchService = searchService;
        mUserService = userService;
        mImService = imService;
        mGoldService = goldService;
    }

    public CommonService getCommonService() {
        return mCommonService;
    }

    public LiveService getLiveService() {
        return mLiveService;
    }

    public SearchService getSearchService() {
        return mSearchService;
    }

    public UserService getUserService() {
        return mUserService;
    }

    public GoldService getGoldService() {
        return mGoldService;
    }
}
