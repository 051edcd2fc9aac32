/*
 * Factory for LiveService. Each get resolves Retrofit through retrofitProvider and hands it to
 * ServiceModule.provideLiveService, which creates the proxy. The factory stores no service between
 * calls, and a null result throws NullPointerException rather than reaching the caller. The static
 * create pairs a module with its Retrofit provider.
 */
package com.evratix.zhibosdk.di.module;

import com.evratix.zhibosdk.model.api.service.LiveService;

import retrofit2.Retrofit;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceModule_ProvideLiveServiceFactory implements Factory<LiveService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideLiveServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LiveService get() {
    LiveService provided = module.provideLiveService(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LiveService> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideLiveServiceFactory(module, retrofitProvider);
  }
}
