/*
 * Dagger factory that returns, on every get, the view the EndStreamModule was built with.
 */
package com.evratix.zhibolibrary.di.module;

import com.evratix.zhibolibrary.ui.view.EndStreamView;

import dagger.internal.Factory;

public final class EndStreamModule_ProvideEndStreamViewFactory implements Factory<EndStreamView> {
  private final EndStreamModule module;

  public EndStreamModule_ProvideEndStreamViewFactory(EndStreamModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EndStreamView get() {
    EndStreamView provided = module.provideEndStreamView();
    // A module built with a null view fails here with a NullPointerException, at injection time
    // rather than at construction.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<EndStreamView> create(EndStreamModule module) {
    return new EndStreamModule_ProvideEndStreamViewFactory(module);
  }
}
