/*
 * Gives a component the PublishView that a PublishModule received in its constructor, never
 * returning null.
 */
package com.evratix.zhibolibrary.di.module;

import com.evratix.zhibolibrary.ui.view.PublishView;

import dagger.internal.Factory;

public final class PublishModule_ProvidePublishViewFactory implements Factory<PublishView> {
  private final PublishModule module;

  public PublishModule_ProvidePublishViewFactory(PublishModule module) {
    // With assertions disabled, a null module passes this check and breaks only when get() is
    // called.
    assert module != null;
    this.module = module;
  }

  @Override
  public PublishView get() {
    PublishView provided = module.providePublishView();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PublishView> create(PublishModule module) {
    return new PublishModule_ProvidePublishViewFactory(module);
  }
}
