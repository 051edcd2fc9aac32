/*
 * Creates the SearchService on request by fetching Retrofit from the injected provider and passing
 * it to ServiceModule.provideSearchService.
 */
package com.evratix.zhibolibrary.di.module;

import com.evratix.zhibolibrary.model.api.service.SearchService;

import retrofit2.Retrofit;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceModule_ProvideSearchServiceFactory implements Factory<SearchService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideSearchServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    // The asserts only help in builds that run with assertions on; otherwise null arguments are
    // stored and surface at get().
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchService get() {
    // Every call asks the module again, so one instance across callers relies on a scoped wrapper
    // around this factory.
    SearchService provided = module.provideSearchService(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SearchService> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideSearchServiceFactory(module, retrofitProvider);
  }
}
