/*
 * Bundles the five services passed to its constructor. Only the common and live services have
 * getters, so the model implementations reach just those two through it. ServiceModule makes one
 * per component, and the private references are never replaced after construction.
 */
package com.evratix.zhibosdk.model.api.service;

import com.evratix.imsdk.service.ImService;

/**
 * The SDK's services, made once by its client component.
 */
public class ZBServiceManager {
    private ZBCommonService mCommonService;
    private LiveService mLiveService;
    private VideoService mVideoService;
    private GoldService mGoldService;
    private ImService mImService;

    public ZBServiceManager(ZBCommonService commonService, LiveService liveService, VideoService videoService,
                            GoldService goldService, ImService imService) {
        mCommonService = commonService;
        mLiveService = liveService;
        mVideoService = videoService;
        mGoldService = goldService;
        mImService = imService;
    }

    public ZBCommonService getCommonService() {
        return mCommonService;
    }

    public LiveService getLiveService() {
        return mLiveService;
    }
}
