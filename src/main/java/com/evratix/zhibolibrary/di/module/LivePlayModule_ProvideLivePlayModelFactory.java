/*
 * Dagger factory for LivePlayModel: each get pulls a ServiceManager from the provider and passes
 * it to provideLivePlayModel, which builds a new LivePlayModelImpl. Nothing is cached, so each
 * call gives a separate model. The constructor's null checks run only with assertions enabled.
 */
package com.evratix.zhibolibrary.di.module;

import com.evratix.zhibolibrary.model.LivePlayModel;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LivePlayModule_ProvideLivePlayModelFactory implements Factory<LivePlayModel> {
  private final LivePlayModule module;

  private final Provider<ServiceManager> managerProvider;

  public LivePlayModule_ProvideLivePlayModelFactory(LivePlayModule module, Provider<ServiceManager> managerProvider) {
    assert module != null;
    this.module = module;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  @Override
  public LivePlayModel get() {
    LivePlayModel provided = module.provideLivePlayModel(managerProvider.get());
    // A null model is turned into a NullPointerException instead of being injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LivePlayModel> create(LivePlayModule module, Provider<ServiceManager> managerProvider) {
    return new LivePlayModule_ProvideLivePlayModelFactory(module, managerProvider);
  }
}
