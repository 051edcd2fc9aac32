/*
 * Supplies an ImService by passing a WebSocket from its provider into
 * ServiceModule.provideImService each time get() is called.
 */
package com.evratix.zhibosdk.di.module;

import com.evratix.imsdk.de.tavendo.autobahn.WebSocket;
import com.evratix.imsdk.service.ImService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceModule_ProvideImServiceFactory implements Factory<ImService> {
  private final ServiceModule module;

  private final Provider<WebSocket> webSocketProvider;

  public ServiceModule_ProvideImServiceFactory(
      ServiceModule module, Provider<WebSocket> webSocketProvider) {
    assert module != null;
    this.module = module;
    assert webSocketProvider != null;
    this.webSocketProvider = webSocketProvider;
  }

  @Override
  public ImService get() {
    // The WebSocket provider is asked on every call and nothing is cached here, so any reuse
    // depends on how a caller wraps this factory. A null from the module throws at once.
    ImService provided = module.provideImService(webSocketProvider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ImService> create(ServiceModule module, Provider<WebSocket> webSocketProvider) {
    return new ServiceModule_ProvideImServiceFactory(module, webSocketProvider);
  }
}
