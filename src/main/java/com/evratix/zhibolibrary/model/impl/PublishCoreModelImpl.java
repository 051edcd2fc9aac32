/*
 * Implements PublishCoreModel by forwarding publish to the LiveService taken from the
 * ServiceManager when the model is built.
 */
package com.evratix.zhibolibrary.model.impl;

import com.evratix.zhibolibrary.model.PublishCoreModel;
import com.evratix.zhibolibrary.model.api.service.LiveService;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;
import com.evratix.zhibolibrary.model.entity.BaseJson;
import com.evratix.zhibolibrary.model.entity.Stream;

import rx.Observable;

public class PublishCoreModelImpl implements PublishCoreModel {

    private LiveService mService;

    public PublishCoreModelImpl(ServiceManager serviceManager) {
        mService = serviceManager.getLiveService();
    }

    @Override
    public Observable<BaseJson<Stream>> publish(String id, String title) {
        // Returns the raw BaseJson Observable. PublishCorePresenter checks its code itself and
        // stores the stream id on success.
        return mService.publish(id, title);
    }
}
