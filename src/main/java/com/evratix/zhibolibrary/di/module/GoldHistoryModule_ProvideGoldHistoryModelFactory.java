/*
 * Dagger factory for GoldHistoryModel: each get takes a ServiceManager from the provider and
 * passes it to provideGoldHistoryModel, which builds a new GoldHistoryModelImpl. Nothing is cached
 * here, so two calls give two models. The constructor's asserts check for null only when
 * assertions are enabled.
 */
package com.evratix.zhibolibrary.di.module;

import com.evratix.zhibolibrary.model.GoldHistoryModel;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoldHistoryModule_ProvideGoldHistoryModelFactory implements Factory<GoldHistoryModel> {
  private final GoldHistoryModule module;

  private final Provider<ServiceManager> managerProvider;

  public GoldHistoryModule_ProvideGoldHistoryModelFactory(
      GoldHistoryModule module, Provider<ServiceManager> managerProvider) {
    assert module != null;
    this.module = module;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  @Override
  public GoldHistoryModel get() {
    GoldHistoryModel provided = module.provideGoldHistoryModel(managerProvider.get());
    // A null model is turned into a NullPointerException so it is never injected.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GoldHistoryModel> create(
      GoldHistoryModule module, Provider<ServiceManager> managerProvider) {
    return new GoldHistoryModule_ProvideGoldHistoryModelFactory(module, managerProvider);
  }
}
