/*
 * Declares the activity-scoped contract for injecting ZBPlayClient, which
 * DaggerZBPlayClientComponent implements using ZBPlayModule and ClientComponent.
 */
package com.evratix.zhibosdk.di.component;

import com.evratix.zhibosdk.di.ActivityScope;
import com.evratix.zhibosdk.di.module.ZBPlayModule;
import com.evratix.zhibosdk.manage.ZBPlayClient;

import dagger.Component;

@ActivityScope
@Component(dependencies = ClientComponent.class, modules = {ZBPlayModule.class})
public interface ZBPlayClientComponent {
    void inject(ZBPlayClient client);
}
