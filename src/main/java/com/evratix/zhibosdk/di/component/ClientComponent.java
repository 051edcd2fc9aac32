/*
 * Declares the singleton Dagger graph built from the client and service modules. It injects a
 * RetrofitClient and exposes the context, service manager and HTTP client, which child components
 * read through their builders.
 */
package com.evratix.zhibosdk.di.component;

import android.content.Context;

import com.evratix.zhibosdk.di.module.ClientModule;
import com.evratix.zhibosdk.di.module.ServiceModule;
import com.evratix.zhibosdk.model.api.RetrofitClient;
import com.evratix.zhibosdk.model.api.service.ZBServiceManager;

import dagger.Component;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@Singleton
@Component(modules = {ClientModule.class, ServiceModule.class})
public interface ClientComponent {
    void inject(RetrofitClient client);

    Context context();

    ZBServiceManager serviceManager();

    OkHttpClient okHttpClient();
}
