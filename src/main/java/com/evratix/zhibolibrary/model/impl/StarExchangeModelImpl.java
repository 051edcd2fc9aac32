/*
 * Implements StarExchangeModel by taking a GoldService from the ServiceManager at construction and
 * holding it in mService for the model's lifetime.
 */
package com.evratix.zhibolibrary.model.impl;

import com.evratix.zhibolibrary.model.StarExchangeModel;
import com.evratix.zhibolibrary.model.api.service.GoldService;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;

public class StarExchangeModelImpl implements StarExchangeModel {

    private GoldService mService;

    public StarExchangeModelImpl(ServiceManager serviceManager) {
        mService = serviceManager.getGoldService();
    }
}
