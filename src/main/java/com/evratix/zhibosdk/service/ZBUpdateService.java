/*
 * Injects a SplashModel and the service manager in onCreate, after super.onCreate, from the client
 * component that ZBInitConfigManager built. Both fields are null before onCreate, and
 * ZBInitConfigManager must have been constructed before the service starts.
 */
package com.evratix.zhibosdk.service;

import com.evratix.zhibosdk.di.component.DaggerUpdateComponent;
import com.evratix.zhibosdk.manage.ZBInitConfigManager;
import com.evratix.zhibosdk.model.SplashModel;
import com.evratix.zhibosdk.model.api.service.ZBServiceManager;

import javax.inject.Inject;

/**
 * The SDK's update service, on the SDK's client component.
 */
public class ZBUpdateService extends BaseService {

    @Inject
    SplashModel mSplashModel;
    @Inject
    ZBServiceManager mServiceManager;

    @Override
    public void onCreate() {
        super.onCreate();
        DaggerUpdateComponent.builder()
                .clientComponent(ZBInitConfigManager.getClientComponent())
                .build()
                .inject(this);
    }
}
