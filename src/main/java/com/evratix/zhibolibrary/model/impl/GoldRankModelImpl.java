/*
 * Implements GoldRankModel by taking a GoldService from the ServiceManager at construction and
 * holding it in mService.
 */
package com.evratix.zhibolibrary.model.impl;

import com.evratix.zhibolibrary.model.GoldRankModel;
import com.evratix.zhibolibrary.model.api.service.GoldService;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;

public class GoldRankModelImpl implements GoldRankModel {

    private GoldService mService;

    public GoldRankModelImpl(ServiceManager serviceManager) {
        mService = serviceManager.getGoldService();
    }
}
