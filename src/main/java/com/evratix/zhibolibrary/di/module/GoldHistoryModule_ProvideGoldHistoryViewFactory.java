/*
 * Dagger factory that returns the view stored in the GoldHistoryModule on each get, without
 * creating anything.
 */
package com.evratix.zhibolibrary.di.module;

import com.evratix.zhibolibrary.ui.view.GoldHistoryView;

import dagger.internal.Factory;

public final class GoldHistoryModule_ProvideGoldHistoryViewFactory implements Factory<GoldHistoryView> {
  private final GoldHistoryModule module;

  public GoldHistoryModule_ProvideGoldHistoryViewFactory(GoldHistoryModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GoldHistoryView get() {
    GoldHistoryView provided = module.provideGoldHistoryView();
    // A module built with a null view fails here with a NullPointerException, when the view is
    // first injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GoldHistoryView> create(GoldHistoryModule module) {
    return new GoldHistoryModule_ProvideGoldHistoryViewFactory(module);
  }
}
