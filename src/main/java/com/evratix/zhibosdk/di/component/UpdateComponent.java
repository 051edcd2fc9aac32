/*
 * Declares an activity-scoped component that injects ZBUpdateService, taking bindings from
 * SplashModule and from what ClientComponent exposes.
 */
package com.evratix.zhibosdk.di.component;

import com.evratix.zhibosdk.di.ActivityScope;
import com.evratix.zhibosdk.di.module.SplashModule;
import com.evratix.zhibosdk.service.ZBUpdateService;

import dagger.Component;

@ActivityScope
@Component(dependencies = ClientComponent.class, modules = {SplashModule.class})
public interface UpdateComponent {
    void inject(ZBUpdateService service);
}
