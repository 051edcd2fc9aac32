/*
 * Implements PublishModel by forwarding initStream to the LiveService fetched once from the
 * ServiceManager.
 */
package com.evratix.zhibolibrary.model.impl;

import com.evratix.zhibolibrary.model.PublishModel;
import com.evratix.zhibolibrary.model.api.service.LiveService;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;
import com.evratix.zhibolibrary.model.entity.BaseJson;
import com.evratix.zhibolibrary.model.entity.Stream;

import rx.Observable;

public class PublishModelImpl implements PublishModel {

    private LiveService mService;

    public PublishModelImpl(ServiceManager serviceManager) {
        mService = serviceManager.getLiveService();
    }

    @Override
    public Observable<BaseJson<Stream>> initStream() {
        // Takes no arguments and adds nothing. The resulting Stream reaches PublishView through
        // PublishPresenter's request call.
        return mService.initStream();
    }
}
