/*
 * Dagger factory for PublishCoreModel: each get pulls a ServiceManager from the provider and
 * passes it to providePublishCoreModel, which builds a new PublishCoreModelImpl. Nothing is
 * cached, so each call gives a separate model. The constructor checks its arguments only when
 * assertions are enabled.
 */
package com.evratix.zhibolibrary.di.module;

import com.evratix.zhibolibrary.model.PublishCoreModel;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublishCoreModule_ProvidePublishCoreModelFactory implements Factory<PublishCoreModel> {
  private final PublishCoreModule module;

  private final Provider<ServiceManager> managerProvider;

  public PublishCoreModule_ProvidePublishCoreModelFactory(PublishCoreModule module, Provider<ServiceManager> managerProvider) {
    assert module != null;
    this.module = module;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  @Override
  public PublishCoreModel get() {
    PublishCoreModel provided = module.providePublishCoreModel(managerProvider.get());
    // A null model stops injection with a NullPointerException because the method lacks @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PublishCoreModel> create(PublishCoreModule module, Provider<ServiceManager> managerProvider) {
    return new PublishCoreModule_ProvidePublishCoreModelFactory(module, managerProvider);
  }
}
