/*
 * Activity-scoped component that injects ZBLPublishLiveActivity, drawing its bindings from
 * PublishModule and its shared objects from ClientComponent.
 */
package com.evratix.zhibolibrary.di.component;

import com.evratix.zhibolibrary.di.ActivityScope;
import com.evratix.zhibolibrary.di.module.PublishModule;
import com.evratix.zhibolibrary.ui.activity.ZBLPublishLiveActivity;

import dagger.Component;

/**
 *     进入创建直播间界面
 */
@ActivityScope
@Component(dependencies = ClientComponent.class,modules = PublishModule.class)
public interface PublishComponent {

    void inject(ZBLPublishLiveActivity publishLiveActivity);
}
