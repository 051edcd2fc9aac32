/*
 * Produces a PublishModel each time get() is called by taking a ZBServiceManager from its provider
 * and passing it to ZBStremingModule.providePublishModel.
 */
package com.evratix.zhibosdk.di.module;

import com.evratix.zhibosdk.model.PublishModel;
import com.evratix.zhibosdk.model.api.service.ZBServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZBStremingModule_ProvidePublishModelFactory
    implements Factory<PublishModel> {
  private final ZBStremingModule module;

  private final Provider<ZBServiceManager> managerProvider;

  public ZBStremingModule_ProvidePublishModelFactory(
      ZBStremingModule module, Provider<ZBServiceManager> managerProvider) {
    assert module != null;
    this.module = module;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  @Override
  public PublishModel get() {
    // The module makes a new PublishModelImpl on every call. DaggerZBStreamingClientComponent
    // places this factory inside ScopedProvider, so the first result is cached there, and a null
    // from the module throws immediately.
    PublishModel provided = module.providePublishModel(managerProvider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PublishModel> create(
      ZBStremingModule module, Provider<ZBServiceManager> managerProvider) {
    return new ZBStremingModule_ProvidePublishModelFactory(module, managerProvider);
  }
}
