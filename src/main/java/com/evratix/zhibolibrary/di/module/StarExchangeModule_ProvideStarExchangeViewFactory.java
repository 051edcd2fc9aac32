/*
 * Supplies the StarExchangeView that a StarExchangeModule holds, through the Factory interface,
 * and never returns null from get().
 */
package com.evratix.zhibolibrary.di.module;

import com.evratix.zhibolibrary.ui.view.StarExchangeView;

import dagger.internal.Factory;

public final class StarExchangeModule_ProvideStarExchangeViewFactory implements Factory<StarExchangeView> {
  private final StarExchangeModule module;

  public StarExchangeModule_ProvideStarExchangeViewFactory(StarExchangeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public StarExchangeView get() {
    StarExchangeView provided = module.provideStarExchangeView();
    // A module holding a null view makes every get() throw here, naming the non-null rule of the
    // module's method.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<StarExchangeView> create(StarExchangeModule module) {
    return new StarExchangeModule_ProvideStarExchangeViewFactory(module);
  }
}
