/*
 * Produces a SplashModel on demand by fetching a ZBServiceManager from its provider and passing it
 * to SplashModule.provideSplashModel.
 */
package com.evratix.zhibosdk.di.module;

import com.evratix.zhibosdk.model.SplashModel;
import com.evratix.zhibosdk.model.api.service.ZBServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashModule_ProvideSplashModelFactory
    implements Factory<SplashModel> {
  private final SplashModule module;

  private final Provider<ZBServiceManager> managerProvider;

  public SplashModule_ProvideSplashModelFactory(
      SplashModule module, Provider<ZBServiceManager> managerProvider) {
    assert module != null;
    this.module = module;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  @Override
  public SplashModel get() {
    // Every call builds a fresh SplashModelImpl through the module. Reuse within a component comes
    // only from wrapping this factory in a scoped provider, and a null result throws instead of
    // being returned.
    SplashModel provided = module.provideSplashModel(managerProvider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SplashModel> create(
      SplashModule module, Provider<ZBServiceManager> managerProvider) {
    return new SplashModule_ProvideSplashModelFactory(module, managerProvider);
  }
}
