/*
 * Takes the CommonService from the ServiceManager at construction and keeps it; the ServiceManager
 * itself is not kept.
 */
package com.evratix.zhibolibrary.model.impl;

import com.evratix.zhibolibrary.model.ConfigManagerModel;
import com.evratix.zhibolibrary.model.api.service.CommonService;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;

public class ConfigManagerModelImpl implements ConfigManagerModel {

    private CommonService mService;

    public ConfigManagerModelImpl(ServiceManager serviceManager) {
        // serviceManager must be non-null, as its getter is called at once.
        mService = serviceManager.getCommonService();
    }
}
