/*
 * Declares an activity-scoped injector that fills a ConfigManager's fields, taking the
 * ServiceManager its module needs from a ClientComponent dependency.
 */
package com.evratix.zhibolibrary.di.component;

import com.evratix.zhibolibrary.di.ActivityScope;
import com.evratix.zhibolibrary.di.module.ConfigManagerModule;
import com.evratix.zhibolibrary.manager.ConfigManager;

import dagger.Component;

@ActivityScope
@Component(dependencies = ClientComponent.class, modules = ConfigManagerModule.class)
public interface ConfigManagerComponent {
    void inject(ConfigManager manager);
}
