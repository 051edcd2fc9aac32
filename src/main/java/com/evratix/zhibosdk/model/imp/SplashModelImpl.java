/*
 * Takes the common service from the manager once and forwards auth to it unchanged. The returned
 * Observable therefore sends nothing until subscribed, and the caller chooses the scheduler.
 */
package com.evratix.zhibosdk.model.imp;

import com.evratix.zhibolibrary.model.entity.BaseJson;
import com.evratix.zhibosdk.model.SplashModel;
import com.evratix.zhibosdk.model.api.service.ZBCommonService;
import com.evratix.zhibosdk.model.api.service.ZBServiceManager;
import com.evratix.zhibosdk.model.entity.ZBUserAuth;

import rx.Observable;

public class SplashModelImpl implements SplashModel {

    private ZBCommonService mService;

    public SplashModelImpl(ZBServiceManager manager) {
        mService = manager.getCommonService();
    }

    @Override
    public Observable<BaseJson<ZBUserAuth>> auth(String secret) {
        return mService.auth(secret);
    }
}
