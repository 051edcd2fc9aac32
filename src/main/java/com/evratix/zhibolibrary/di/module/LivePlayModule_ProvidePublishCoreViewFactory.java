/*
 * Dagger factory that returns the PublishCoreView held by the LivePlayModule on each get.
 */
package com.evratix.zhibolibrary.di.module;

import com.evratix.zhibolibrary.ui.view.PublishCoreView;

import dagger.internal.Factory;

public final class LivePlayModule_ProvidePublishCoreViewFactory implements Factory<PublishCoreView> {
  private final LivePlayModule module;

  public LivePlayModule_ProvidePublishCoreViewFactory(LivePlayModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PublishCoreView get() {
    PublishCoreView provided = module.providePublishCoreView();
    // A null view given to the module throws a NullPointerException here rather than being
    // injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PublishCoreView> create(LivePlayModule module) {
    return new LivePlayModule_ProvidePublishCoreViewFactory(module);
  }
}
