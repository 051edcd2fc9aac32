/*
 * Activity-scoped component that injects ZBLStarExchangeActivity, with bindings from
 * StarExchangeModule and shared objects from ClientComponent.
 */
package com.evratix.zhibolibrary.di.component;

import com.evratix.zhibolibrary.di.ActivityScope;
import com.evratix.zhibolibrary.di.module.StarExchangeModule;
import com.evratix.zhibolibrary.ui.activity.ZBLStarExchangeActivity;

import dagger.Component;

/**
 * 星币兑换
 */
@ActivityScope
@Component(dependencies = ClientComponent.class,modules = StarExchangeModule.class)
public interface StarExchangeComponent {

     void inject(ZBLStarExchangeActivity exchangeActivity);
}
