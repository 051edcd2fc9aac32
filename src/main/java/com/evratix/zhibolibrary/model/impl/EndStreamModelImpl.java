/*
 * Implements EndStreamModel by fetching the LiveService once from the ServiceManager and passing
 * endStream calls straight to it.
 */
package com.evratix.zhibolibrary.model.impl;

import com.evratix.zhibolibrary.model.EndStreamModel;
import com.evratix.zhibolibrary.model.api.service.LiveService;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;
import com.evratix.zhibolibrary.model.entity.BaseJson;
import com.evratix.zhibolibrary.model.entity.Stream;

import rx.Observable;

public class EndStreamModelImpl implements EndStreamModel {

    private LiveService mService;

    public EndStreamModelImpl(ServiceManager serviceManager) {
        mService = serviceManager.getLiveService();
    }

    @Override
    public Observable<BaseJson<Stream>> endStream(String id) {
        // Returns the service's Observable as is, with no scheduling; EndStreamPresenter hands it
        // to request.
        return mService.endStream(id);
    }
}
