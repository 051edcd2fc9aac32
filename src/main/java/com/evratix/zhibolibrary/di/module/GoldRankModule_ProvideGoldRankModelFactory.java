/*
 * Dagger factory for GoldRankModel: each get takes a ServiceManager from the provider and hands it
 * to provideGoldRankModel, which builds a new GoldRankModelImpl. Nothing is cached, so repeated
 * calls give separate models. The constructor checks its arguments only when assertions are
 * enabled.
 */
package com.evratix.zhibolibrary.di.module;

import com.evratix.zhibolibrary.model.GoldRankModel;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoldRankModule_ProvideGoldRankModelFactory implements Factory<GoldRankModel> {
  private final GoldRankModule module;

  private final Provider<ServiceManager> managerProvider;

  public GoldRankModule_ProvideGoldRankModelFactory(
      GoldRankModule module, Provider<ServiceManager> managerProvider) {
    assert module != null;
    this.module = module;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  @Override
  public GoldRankModel get() {
    GoldRankModel provided = module.provideGoldRankModel(managerProvider.get());
    // A null model becomes a NullPointerException instead of being injected.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GoldRankModel> create(
      GoldRankModule module, Provider<ServiceManager> managerProvider) {
    return new GoldRankModule_ProvideGoldRankModelFactory(module, managerProvider);
  }
}
