/*
 * Serves the RankingView held by a RankingModule through the Factory interface, never returning
 * null.
 */
package com.evratix.zhibolibrary.di.module;

import com.evratix.zhibolibrary.ui.view.RankingView;

import dagger.internal.Factory;

public final class RankingModule_ProvideRankingViewFactory implements Factory<RankingView> {
  private final RankingModule module;

  public RankingModule_ProvideRankingViewFactory(RankingModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RankingView get() {
    RankingView provided = module.provideRankingView();
    // A null from provideRankingView becomes a NullPointerException here, so callers of get() can
    // rely on a value.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Same as calling the constructor.
   */
  public static Factory<RankingView> create(RankingModule module) {
    return new RankingModule_ProvideRankingViewFactory(module);
  }
}
