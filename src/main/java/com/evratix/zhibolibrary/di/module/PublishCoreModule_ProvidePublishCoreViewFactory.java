/*
 * Dagger factory that returns the PublishCoreView held by the PublishCoreModule on each get.
 */
package com.evratix.zhibolibrary.di.module;

import com.evratix.zhibolibrary.ui.view.PublishCoreView;

import dagger.internal.Factory;

public final class PublishCoreModule_ProvidePublishCoreViewFactory implements Factory<PublishCoreView> {
  private final PublishCoreModule module;

  public PublishCoreModule_ProvidePublishCoreViewFactory(PublishCoreModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PublishCoreView get() {
    PublishCoreView provided = module.providePublishCoreView();
    // A module built with a null view throws a NullPointerException here, when the view is first
    // injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PublishCoreView> create(PublishCoreModule module) {
    return new PublishCoreModule_ProvidePublishCoreViewFactory(module);
  }
}
