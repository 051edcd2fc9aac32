/*
 * Holds process-wide static state for the live library. init stores the context, builds the Dagger
 * client component from fresh client and service modules, then constructs a ZBInitConfigManager
 * with the context and a string resource. Both getters only read what init stored, so they return
 * null until init has run. A second init replaces both values.
 */
package com.evratix.zhibolibrary.app;

import android.content.Context;

import com.evratix.zhibolibrary.R;
import com.evratix.zhibolibrary.di.component.ClientComponent;
import com.evratix.zhibolibrary.di.component.DaggerClientComponent;
import com.evratix.zhibolibrary.di.module.ClientModule;
import com.evratix.zhibolibrary.di.module.ServiceModule;
import com.evratix.zhibosdk.manage.ZBInitConfigManager;

/**
 * The live library's start: the app calls init once, which builds the client component that
 * every live screen takes its services from, and starts the SDK, which asks the live server for
 * the app's access key.
 */
public class ZhiboApplication {

    private static Context mContext;
    private static ClientComponent mClientComponent;

    public static void init(Context context) {
        mContext = context;
        mClientComponent = DaggerClientComponent.builder()
                .clientModule(new ClientModule())
                .serviceModule(new ServiceModule())
                .build();
        // The manager is built only for its constructor's effects; no reference to it is kept.
        new ZBInitConfigManager(context, context.getString(R.string.zhibo_secret));
    }

    public static ClientComponent getZhiboClientComponent() {
        return mClientComponent;
    }

    public static Context getContext() {
        return mContext;
    }
}
