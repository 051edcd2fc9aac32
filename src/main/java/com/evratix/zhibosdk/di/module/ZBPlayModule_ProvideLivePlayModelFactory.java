/*
 * Builds a LivePlayModel on each get() by pulling a ZBServiceManager from its provider and calling
 * ZBPlayModule.provideLivePlayModel with it.
 */
package com.evratix.zhibosdk.di.module;

import com.evratix.zhibosdk.model.LivePlayModel;
import com.evratix.zhibosdk.model.api.service.ZBServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZBPlayModule_ProvideLivePlayModelFactory
    implements Factory<LivePlayModel> {
  private final ZBPlayModule module;

  private final Provider<ZBServiceManager> managerProvider;

  public ZBPlayModule_ProvideLivePlayModelFactory(
      ZBPlayModule module, Provider<ZBServiceManager> managerProvider) {
    assert module != null;
    this.module = module;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  @Override
  public LivePlayModel get() {
    // Each call yields a new LivePlayModelImpl. DaggerZBPlayClientComponent wraps this factory in
    // ScopedProvider so that only the first call actually runs, and a null result raises a
    // NullPointerException.
    LivePlayModel provided = module.provideLivePlayModel(managerProvider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LivePlayModel> create(
      ZBPlayModule module, Provider<ZBServiceManager> managerProvider) {
    return new ZBPlayModule_ProvideLivePlayModelFactory(module, managerProvider);
  }
}
