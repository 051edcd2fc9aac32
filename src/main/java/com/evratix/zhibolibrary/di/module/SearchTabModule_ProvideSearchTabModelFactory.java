/*
 * Dagger Factory that turns a ServiceManager provider into a SearchTabModel: get() fetches the
 * manager, calls SearchTabModule.provideSearchTabModel with it and returns the result, failing on
 * null. The factory stores no model, so each get() yields a new SearchTabModelImpl.
 */
package com.evratix.zhibolibrary.di.module;

import com.evratix.zhibolibrary.model.SearchTabModel;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchTabModule_ProvideSearchTabModelFactory implements Factory<SearchTabModel> {
  private final SearchTabModule module;

  private final Provider<ServiceManager> managerProvider;

  public SearchTabModule_ProvideSearchTabModelFactory(
      SearchTabModule module, Provider<ServiceManager> managerProvider) {
    assert module != null;
    this.module = module;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  @Override
  public SearchTabModel get() {
    SearchTabModel provided = module.provideSearchTabModel(managerProvider.get());
    // A null here surfaces as a NullPointerException carrying the @Provides message, at the point
    // of injection.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SearchTabModel> create(
      SearchTabModule module, Provider<ServiceManager> managerProvider) {
    return new SearchTabModule_ProvideSearchTabModelFactory(module, managerProvider);
  }
}
