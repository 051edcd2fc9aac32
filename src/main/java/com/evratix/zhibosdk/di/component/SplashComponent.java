/*
 * Declares an activity-scoped component that draws on ClientComponent and SplashModule but exposes
 * no methods.
 */
package com.evratix.zhibosdk.di.component;

import com.evratix.zhibosdk.di.ActivityScope;
import com.evratix.zhibosdk.di.module.SplashModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = ClientComponent.class, modules = {SplashModule.class})
public interface SplashComponent {
}
