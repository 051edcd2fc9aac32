/*
 * Supplies a PublishModel to Dagger by asking its provider for a ServiceManager and handing it to
 * PublishModule.providePublishModel. The constructor and create() only store the two inputs, and
 * each get() repeats the call and rejects a null result.
 */
package com.evratix.zhibolibrary.di.module;

import com.evratix.zhibolibrary.model.PublishModel;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublishModule_ProvidePublishModelFactory implements Factory<PublishModel> {
  private final PublishModule module;

  private final Provider<ServiceManager> managerProvider;

  public PublishModule_ProvidePublishModelFactory(
      PublishModule module, Provider<ServiceManager> managerProvider) {
    // Java runs these assert checks only when assertions are enabled, so otherwise a null argument
    // is stored and fails later in get().
    assert module != null;
    this.module = module;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  @Override
  public PublishModel get() {
    PublishModel provided = module.providePublishModel(managerProvider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PublishModel> create(
      PublishModule module, Provider<ServiceManager> managerProvider) {
    return new PublishModule_ProvidePublishModelFactory(module, managerProvider);
  }
}
