/*
 * Builds the ImService for Dagger: get() takes a WebSocket from its provider and passes it to
 * ServiceModule.provideImService, throwing NullPointerException if that returns null. The
 * constructor and static create() only store the module and provider.
 */
package com.evratix.zhibolibrary.di.module;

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
    // A WebSocket is requested on each get(); whether it is shared depends on the provider passed
    // in.
    ImService provided = module.provideImService(webSocketProvider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ImService> create(
      ServiceModule module, Provider<WebSocket> webSocketProvider) {
    return new ServiceModule_ProvideImServiceFactory(module, webSocketProvider);
  }
}
