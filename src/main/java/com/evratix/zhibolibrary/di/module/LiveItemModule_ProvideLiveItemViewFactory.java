/*
 * Dagger factory that returns the view held by the LiveItemModule on each get.
 */
package com.evratix.zhibolibrary.di.module;

import com.evratix.zhibolibrary.ui.view.LiveItemView;

import dagger.internal.Factory;

public final class LiveItemModule_ProvideLiveItemViewFactory implements Factory<LiveItemView> {
  private final LiveItemModule module;

  public LiveItemModule_ProvideLiveItemViewFactory(LiveItemModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LiveItemView get() {
    LiveItemView provided = module.provideLiveItemView();
    // A module built with a null view throws a NullPointerException here, when the view is
    // injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LiveItemView> create(LiveItemModule module) {
    return new LiveItemModule_ProvideLiveItemViewFactory(module);
  }
}
