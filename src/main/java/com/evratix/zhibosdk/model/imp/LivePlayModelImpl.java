/*
 * Takes the live service from the manager once, in the constructor, and keeps that reference
 * whatever the manager does later.
 */
package com.evratix.zhibosdk.model.imp;

import com.evratix.zhibosdk.model.LivePlayModel;
import com.evratix.zhibosdk.model.api.service.LiveService;
import com.evratix.zhibosdk.model.api.service.ZBServiceManager;

public class LivePlayModelImpl implements LivePlayModel {

    private LiveService mService;

    public LivePlayModelImpl(ZBServiceManager manager) {
        mService = manager.getLiveService();
    }
}
