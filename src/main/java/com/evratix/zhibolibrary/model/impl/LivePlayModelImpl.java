/*
 * Implements LivePlayModel by forwarding enter requests to the LiveService it takes from the
 * ServiceManager at construction.
 */
package com.evratix.zhibolibrary.model.impl;

import com.evratix.zhibolibrary.model.LivePlayModel;
import com.evratix.zhibolibrary.model.api.service.LiveService;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;
import com.evratix.zhibolibrary.model.entity.BaseJson;
import com.evratix.zhibolibrary.model.entity.Stream;

import rx.Observable;

public class LivePlayModelImpl implements LivePlayModel {

    private LiveService mService;

    public LivePlayModelImpl(ServiceManager serviceManager) {
        mService = serviceManager.getLiveService();
    }

    @Override
    public Observable<BaseJson<Stream>> enter(String id, String vid) {
        // Both id and vid go through unchanged. The service's Observable is returned without being
        // subscribed, and LivePlayPresenter runs it.
        return mService.enter(id, vid);
    }
}
