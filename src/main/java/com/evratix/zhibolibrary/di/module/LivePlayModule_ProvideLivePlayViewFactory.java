/*
 * Dagger factory that returns the LivePlayView held by the LivePlayModule on each get.
 */
package com.evratix.zhibolibrary.di.module;

import com.evratix.zhibolibrary.ui.view.LivePlayView;

import dagger.internal.Factory;

public final class LivePlayModule_ProvideLivePlayViewFactory implements Factory<LivePlayView> {
  private final LivePlayModule module;

  public LivePlayModule_ProvideLivePlayViewFactory(LivePlayModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LivePlayView get() {
    LivePlayView provided = module.provideLivePlayView();
    // A module built with a null view fails here with a NullPointerException, at injection time.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LivePlayView> create(LivePlayModule module) {
    return new LivePlayModule_ProvideLivePlayViewFactory(module);
  }
}
