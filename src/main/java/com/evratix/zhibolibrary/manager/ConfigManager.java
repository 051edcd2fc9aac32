/*
 * Builds its own component on the application's client component and injects itself, so mModel is
 * set once the constructor returns.
 */
package com.evratix.zhibolibrary.manager;

import com.evratix.zhibolibrary.app.ZhiboApplication;
import com.evratix.zhibolibrary.di.component.DaggerConfigManagerComponent;
import com.evratix.zhibolibrary.model.ConfigManagerModel;

import javax.inject.Inject;

/**
 * The live library's settings, on the client component's services.
 */
public class ConfigManager {

    @Inject
    ConfigManagerModel mModel;

    public ConfigManager() {
        // Each ConfigManager builds a new component, so objects scoped to that component are not
        // shared between instances.
        DaggerConfigManagerComponent.builder()
                .clientComponent(ZhiboApplication.getZhiboClientComponent())
                .build()
                .inject(this);
    }
}
