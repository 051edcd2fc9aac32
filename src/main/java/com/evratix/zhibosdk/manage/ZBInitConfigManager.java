/*
 * Starts the SDK. It builds the client component on the given context, injects its SplashModel
 * from that component, stores the raw secret in ZBApi, and asks the auth endpoint using the MD5 of
 * the secret. The client component is kept statically so later clients and ZBUpdateService can
 * build on it, which means this constructor must run before any of them.
 */
package com.evratix.zhibosdk.manage;

import android.content.Context;

import com.evratix.zhibolibrary.model.entity.BaseJson;
import com.evratix.zhibosdk.di.component.ClientComponent;
import com.evratix.zhibosdk.di.component.DaggerClientComponent;
import com.evratix.zhibosdk.di.component.DaggerZBInitConfigManagerComponent;
import com.evratix.zhibosdk.di.module.ClientModule;
import com.evratix.zhibosdk.model.SplashModel;
import com.evratix.zhibosdk.model.api.ZBApi;
import com.evratix.zhibosdk.model.api.ZBContants;
import com.evratix.zhibosdk.model.entity.ZBUserAuth;
import com.evratix.zhibosdk.utils.CommonUtils;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The SDK's start: builds the client component that its clients take their services from and
 * asks the live server for the app's access key, kept by the MD5 of the secret.
 */
public class ZBInitConfigManager {

    /**
     * Replaced on each construction; clients built earlier keep the component they were given.
     */
    private static ClientComponent mClientComponent;

    @Inject
    SplashModel mSplashModel;

    public ZBInitConfigManager(Context context, String secret) {
        mClientComponent = DaggerClientComponent.builder()
                .clientModule(new ClientModule(context))
                .build();
        // This component draws from mClientComponent, so the client component has to be built
        // first.
        DaggerZBInitConfigManagerComponent.builder()
                .clientComponent(mClientComponent)
                .build()
                .inject(this);
        ZBApi.setContantsSeckret(secret);
        final String key = CommonUtils.MD5encode(secret);
        // The reply is handled on an io thread, because no observeOn is set. On error nothing is
        // stored, so ZBContants.getmUserAuth(key) stays null.
        mSplashModel.auth(key)
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<BaseJson<ZBUserAuth>>() {
                    @Override
                    public void call(BaseJson<ZBUserAuth> json) {
                        ZBContants.setmUserAuth(key, json.data);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    public static ClientComponent getClientComponent() {
        return mClientComponent;
    }
}
