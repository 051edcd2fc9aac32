/*
 * Dagger factory that returns the fragment held by the LivePlayModule on each get.
 */
package com.evratix.zhibolibrary.di.module;

import com.evratix.zhibolibrary.ui.common.ZBLBaseFragment;

import dagger.internal.Factory;

public final class LivePlayModule_ProvideBaseFragmentFactory implements Factory<ZBLBaseFragment> {
  private final LivePlayModule module;

  public LivePlayModule_ProvideBaseFragmentFactory(LivePlayModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ZBLBaseFragment get() {
    ZBLBaseFragment provided = module.provideBaseFragment();
    // A module built with a null fragment throws a NullPointerException here, when the fragment is
    // first injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ZBLBaseFragment> create(LivePlayModule module) {
    return new LivePlayModule_ProvideBaseFragmentFactory(module);
  }
}
