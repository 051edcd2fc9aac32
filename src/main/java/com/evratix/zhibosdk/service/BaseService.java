/*
 * Returning null from onBind means bindService gets no binder, so subclasses run only as started
 * services.
 */
package com.evratix.zhibosdk.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The SDK's services: started, not bound.
 */
public abstract class BaseService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
