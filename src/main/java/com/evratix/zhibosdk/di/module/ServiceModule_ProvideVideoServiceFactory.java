/*
 * Factory for VideoService. Every get pulls Retrofit from retrofitProvider and passes it to
 * ServiceModule.provideVideoService, so the proxy is built from the Retrofit the provider gives at
 * that time. No instance is kept here, and a null service becomes a NullPointerException. The
 * static create wraps a module and a provider.
 */
package com.evratix.zhibosdk.di.module;

import com.evratix.zhibosdk.model.api.service.VideoService;

import retrofit2.Retrofit;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceModule_ProvideVideoServiceFactory implements Factory<VideoService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideVideoServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VideoService get() {
    VideoService provided = module.provideVideoService(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<VideoService> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideVideoServiceFactory(module, retrofitProvider);
  }
}
