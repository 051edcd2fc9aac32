/*
 * Activity-scoped component that takes its shared bindings from ClientComponent and its screen
 * bindings from GoldHistoryModule to inject ZBLGoldHistoryActivity.
 */
package com.evratix.zhibolibrary.di.component;

import com.evratix.zhibolibrary.di.ActivityScope;
import com.evratix.zhibolibrary.di.module.GoldHistoryModule;
import com.evratix.zhibolibrary.ui.activity.ZBLGoldHistoryActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = ClientComponent.class,modules = GoldHistoryModule.class)
public interface GoldHistoryComponent {

    void inject(ZBLGoldHistoryActivity historyActivity);
}
