/*
 * Downloads a file for the home model by passing the path to the common service and returning that
 * service's response-body Observable as is.
 */
package com.evratix.zhibolibrary.model.impl;

import com.evratix.zhibolibrary.model.HomeModel;
import com.evratix.zhibolibrary.model.api.service.CommonService;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;

import okhttp3.ResponseBody;

import rx.Observable;

public class HomeModelImpl implements HomeModel {

    private CommonService mService;

    public HomeModelImpl(ServiceManager serviceManager) {
        // The service is fetched once here, so every download reuses it.
        this.mService = serviceManager.getCommonService();
    }

    @Override
    public Observable<ResponseBody> downloadFile(String path) {
        return mService.downloadFile(path);
    }
}
