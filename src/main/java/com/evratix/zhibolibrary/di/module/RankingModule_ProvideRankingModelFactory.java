/*
 * Dagger Factory for RankingModel that keeps a RankingModule and a ServiceManager provider, and
 * whose get() feeds the provider's value into provideRankingModel.
 */
package com.evratix.zhibolibrary.di.module;

import com.evratix.zhibolibrary.model.RankingModel;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RankingModule_ProvideRankingModelFactory implements Factory<RankingModel> {
  private final RankingModule module;

  private final Provider<ServiceManager> managerProvider;

  public RankingModule_ProvideRankingModelFactory(
      RankingModule module, Provider<ServiceManager> managerProvider) {
    // Asserts run only with assertions enabled; without them a null module or provider is stored
    // and throws a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  @Override
  public RankingModel get() {
    // The model is rebuilt on every get(), and the provider is asked for the ServiceManager each
    // time.
    RankingModel provided = module.provideRankingModel(managerProvider.get());
    // A null from the module breaks the non-null binding, so it fails here instead of reaching the
    // injected class.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RankingModel> create(
      RankingModule module, Provider<ServiceManager> managerProvider) {
    return new RankingModule_ProvideRankingModelFactory(module, managerProvider);
  }
}
