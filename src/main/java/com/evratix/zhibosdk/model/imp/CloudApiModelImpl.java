/*
 * Takes the common service from the manager once, in the constructor, and keeps that reference
 * whatever the manager does later.
 */
package com.evratix.zhibosdk.model.imp;

import com.evratix.zhibosdk.model.CloudApiModel;
import com.evratix.zhibosdk.model.api.service.ZBCommonService;
import com.evratix.zhibosdk.model.api.service.ZBServiceManager;

public class CloudApiModelImpl implements CloudApiModel {

    private ZBCommonService mService;

    public CloudApiModelImpl(ZBServiceManager manager) {
        mService = manager.getCommonService();
    }
}
