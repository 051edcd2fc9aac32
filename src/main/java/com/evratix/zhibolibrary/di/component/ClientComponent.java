/*
 * Declares the singleton-scoped root injector built from ClientModule and ServiceModule, whose
 * provision methods let dependent components reach the shared ServiceManager and OkHttpClient.
 */
package com.evratix.zhibolibrary.di.component;

import com.evratix.zhibolibrary.di.module.ClientModule;
import com.evratix.zhibolibrary.di.module.ServiceModule;
import com.evratix.zhibolibrary.model.api.RetrofitClient;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;

import dagger.Component;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@Singleton
@Component(modules = {ClientModule.class, ServiceModule.class})
public interface ClientComponent {
    ServiceManager serviceManager();
    OkHttpClient okHttpClient();
    void inject(RetrofitClient retrofitClient);
}
