/*
 * Activity-scoped component that depends on ClientComponent and uses EndStreamModule to supply the
 * injected members of ZBLEndStreamingActivity.
 */
package com.evratix.zhibolibrary.di.component;

import com.evratix.zhibolibrary.di.ActivityScope;
import com.evratix.zhibolibrary.di.module.EndStreamModule;
import com.evratix.zhibolibrary.ui.activity.ZBLEndStreamingActivity;

import dagger.Component;

/**
 * 直播结束 界面
 */
@ActivityScope
@Component(dependencies = ClientComponent.class, modules = EndStreamModule.class)
public interface EndStreamComponent {

    void inject(ZBLEndStreamingActivity endStreamingActivity);
}
