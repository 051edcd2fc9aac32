/*
 * Serves the PublishCoreView stored in a PublishModule to a component, checking each result for
 * null.
 */
package com.evratix.zhibolibrary.di.module;

import com.evratix.zhibolibrary.ui.view.PublishCoreView;

import dagger.internal.Factory;

public final class PublishModule_ProvidePublishCoreViewFactory implements Factory<PublishCoreView> {
  private final PublishModule module;

  public PublishModule_ProvidePublishCoreViewFactory(PublishModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PublishCoreView get() {
    PublishCoreView provided = module.providePublishCoreView();
    // A view left null in the module shows up here as a NullPointerException on every call, not
    // when the factory is built.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PublishCoreView> create(PublishModule module) {
    return new PublishModule_ProvidePublishCoreViewFactory(module);
  }
}
