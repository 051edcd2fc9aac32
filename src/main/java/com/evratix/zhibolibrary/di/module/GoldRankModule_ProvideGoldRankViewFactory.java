/*
 * Dagger factory that returns the view held by the GoldRankModule on each get, creating nothing.
 */
package com.evratix.zhibolibrary.di.module;

import com.evratix.zhibolibrary.ui.view.GoldRankView;

import dagger.internal.Factory;

public final class GoldRankModule_ProvideGoldRankViewFactory implements Factory<GoldRankView> {
  private final GoldRankModule module;

  public GoldRankModule_ProvideGoldRankViewFactory(GoldRankModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GoldRankView get() {
    GoldRankView provided = module.provideGoldRankView();
    // A module built with a null view throws a NullPointerException here, at injection time.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GoldRankView> create(GoldRankModule module) {
    return new GoldRankModule_ProvideGoldRankViewFactory(module);
  }
}
