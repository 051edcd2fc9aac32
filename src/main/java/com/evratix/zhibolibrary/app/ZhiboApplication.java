package com.evratix.zhibolibrary.app;

import android.content.Context;

import com.evratix.zhibolibrary.R;
import com.evratix.zhibolibrary.di.component.ClientComponent;
import com.evratix.zhibolibrary.di.component.DaggerClientComponent;
import com.evratix.zhibolibrary.di.module.ClientModule;
import com.evratix.zhibolibrary.di.module.ServiceModule;
import com.evratix.zhibolibrary.model.entity.BaseJson;
import com.evratix.zhibosdk.model.api.ZBApi;
import com.evratix.zhibosdk.model.api.ZBContants;
import com.evratix.zhibosdk.model.entity.ZBUserAuth;
import com.evratix.zhibosdk.utils.CommonUtils;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The live library's start: the app calls init once, which builds the client component that
 * every live screen takes its services from and asks the live server for the app's access key.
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
        ZBApi.setContantsSeckret(context.getString(R.string.zhibo_secret));
        final String key = CommonUtils.MD5encode(ZBApi.getContantsSeckret());
        mClientComponent.serviceManager().getCommonService().auth(key)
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

    public static ClientComponent getZhiboClientComponent() {
        return mClientComponent;
    }

    public static Context getContext() {
        return mContext;
    }
}
