/*
 * Implements RankingModel by taking a GoldService from the ServiceManager when constructed and
 * keeping it in mService.
 */
package com.evratix.zhibolibrary.model.impl;

import com.evratix.zhibolibrary.model.RankingModel;
import com.evratix.zhibolibrary.model.api.service.GoldService;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;

public class RankingModeImpl implements RankingModel {

    private GoldService mService;

    public RankingModeImpl(ServiceManager serviceManager) {
        mService = serviceManager.getGoldService();
    }
}
