/*
 * Declares an activity-scoped component that injects ZBInitConfigManager, reusing SplashModule
 * together with the bindings exposed by ClientComponent.
 */
package com.evratix.zhibosdk.di.component;

import com.evratix.zhibosdk.di.ActivityScope;
import com.evratix.zhibosdk.di.module.SplashModule;
import com.evratix.zhibosdk.manage.ZBInitConfigManager;

import dagger.Component;

@ActivityScope
@Component(dependencies = ClientComponent.class, modules = {SplashModule.class})
public interface ZBInitConfigManagerComponent {
    void inject(ZBInitConfigManager manager);
}
