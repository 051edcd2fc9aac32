/*
 * Implements GoldHistoryModel over a GoldService that is taken from the ServiceManager once, when
 * the model is built, and kept in mService.
 */
package com.evratix.zhibolibrary.model.impl;

import com.evratix.zhibolibrary.model.GoldHistoryModel;
import com.evratix.zhibolibrary.model.api.service.GoldService;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;

public class GoldHistoryModelImpl implements GoldHistoryModel {

    private GoldService mService;

    public GoldHistoryModelImpl(ServiceManager serviceManager) {
        mService = serviceManager.getGoldService();
    }
}
