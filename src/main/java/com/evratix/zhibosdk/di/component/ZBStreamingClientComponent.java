/*
 * Declares the activity-scoped contract for injecting ZBStreamingClient, which
 * DaggerZBStreamingClientComponent fulfils with ZBStremingModule plus the ClientComponent
 * bindings.
 */
package com.evratix.zhibosdk.di.component;

import com.evratix.zhibosdk.di.ActivityScope;
import com.evratix.zhibosdk.di.module.ZBStremingModule;
import com.evratix.zhibosdk.manage.ZBStreamingClient;

import dagger.Component;

@ActivityScope
@Component(dependencies = ClientComponent.class, modules = {ZBStremingModule.class})
public interface ZBStreamingClientComponent {
    void inject(ZBStreamingClient client);
}
