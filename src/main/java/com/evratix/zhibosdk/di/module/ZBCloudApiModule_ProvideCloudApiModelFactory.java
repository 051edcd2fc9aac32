/*
 * Creates a CloudApiModel whenever get() runs, by asking the manager provider for a
 * ZBServiceManager and handing it to ZBCloudApiModule.provideCloudApiModel.
 */
package com.evratix.zhibosdk.di.module;

import com.evratix.zhibosdk.model.CloudApiModel;
import com.evratix.zhibosdk.model.api.service.ZBServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZBCloudApiModule_ProvideCloudApiModelFactory
    implements Factory<CloudApiModel> {
  private final ZBCloudApiModule module;

  private final Provider<ZBServiceManager> managerProvider;

  public ZBCloudApiModule_ProvideCloudApiModelFactory(
      ZBCloudApiModule module, Provider<ZBServiceManager> managerProvider) {
    assert module != null;
    this.module = module;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  @Override
  public CloudApiModel get() {
    // The module returns a new CloudApiModelImpl each time, so this factory on its own never
    // shares instances. A null coming back would throw here rather than propagate to the injected
    // client.
    CloudApiModel provided = module.provideCloudApiModel(managerProvider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CloudApiModel> create(
      ZBCloudApiModule module, Provider<ZBServiceManager> managerProvider) {
    return new ZBCloudApiModule_ProvideCloudApiModelFactory(module, managerProvider);
  }
}
