/*
 * Produces the CommonService by asking the Retrofit provider for an instance on each get() and
 * passing it to ServiceModule.provideCommonService.
 */
package com.evratix.zhibolibrary.di.module;

import com.evratix.zhibolibrary.model.api.service.CommonService;

import retrofit2.Retrofit;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceModule_ProvideCommonServiceFactory implements Factory<CommonService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideCommonServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    // Both asserts are skipped when assertions are disabled, and a null provider then fails only
    // on the first get().
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommonService get() {
    // Whether the Retrofit is shared or new each time depends on the provider passed in, because
    // this class keeps no cache.
    CommonService provided = module.provideCommonService(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CommonService> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideCommonServiceFactory(module, retrofitProvider);
  }
}
