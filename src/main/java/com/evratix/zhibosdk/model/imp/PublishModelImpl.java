/*
 * Takes the live service from the manager once, in the constructor, and keeps that reference
 * whatever the manager does later.
 */
package com.evratix.zhibosdk.model.imp;

import com.evratix.zhibosdk.model.PublishModel;
import com.evratix.zhibosdk.model.api.service.LiveService;
import com.evratix.zhibosdk.model.api.service.ZBServiceManager;

public class PublishModelImpl implements PublishModel {

    private LiveService mService;

    public PublishModelImpl(ZBServiceManager manager) {
        mService = manager.getLiveService();
    }
}
