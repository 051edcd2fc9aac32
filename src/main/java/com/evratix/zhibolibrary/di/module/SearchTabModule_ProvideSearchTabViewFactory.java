/*
 * Serves the SearchTabView kept by a SearchTabModule to a component, rejecting null results.
 */
package com.evratix.zhibolibrary.di.module;

import com.evratix.zhibolibrary.ui.view.SearchTabView;

import dagger.internal.Factory;

public final class SearchTabModule_ProvideSearchTabViewFactory implements Factory<SearchTabView> {
  private final SearchTabModule module;

  public SearchTabModule_ProvideSearchTabViewFactory(SearchTabModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SearchTabView get() {
    SearchTabView provided = module.provideSearchTabView();
    // The check runs on every get(), so a null view fails each time it is requested, not just the
    // first time.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SearchTabView> create(SearchTabModule module) {
    return new SearchTabModule_ProvideSearchTabViewFactory(module);
  }
}
