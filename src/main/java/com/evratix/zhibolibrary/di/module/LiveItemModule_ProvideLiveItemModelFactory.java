/*
 * Dagger factory for LiveItemModel. Each get pulls a ServiceManager and an OkHttpClient from their
 * two providers and passes both to provideLiveItemModel, which builds a new LiveItemModelImpl.
 * Nothing is cached here. The constructor asserts all three arguments are non-null, but only when
 * assertions are enabled.
 */
package com.evratix.zhibolibrary.di.module;

import com.evratix.zhibolibrary.model.LiveItemModel;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveItemModule_ProvideLiveItemModelFactory implements Factory<LiveItemModel> {
  private final LiveItemModule module;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<OkHttpClient> clientProvider;

  public LiveItemModule_ProvideLiveItemModelFactory(LiveItemModule module, Provider<ServiceManager> serviceManagerProvider, Provider<OkHttpClient> clientProvider) {
    assert module != null;
    this.module = module;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public LiveItemModel get() {
    // Java evaluates arguments left to right, so the ServiceManager provider is always called
    // before the client provider.
    LiveItemModel provided = module.provideLiveItemModel(serviceManagerProvider.get(), clientProvider.get());
    // Null is refused because the provider method is not marked @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LiveItemModel> create(LiveItemModule module, Provider<ServiceManager> serviceManagerProvider, Provider<OkHttpClient> clientProvider) {
    return new LiveItemModule_ProvideLiveItemModelFactory(module, serviceManagerProvider, clientProvider);
  }
}
