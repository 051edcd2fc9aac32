/*
 * Fills a SearchListHolder's injected field: injectMembers runs the supertype injector, then sets
 * mPresenter from the provider, so inherited members come first. A null instance is refused with
 * NullPointerException, and the provider is asked on every call.
 */
package com.evratix.zhibolibrary.ui.holder;

import com.evratix.zhibolibrary.presenter.UserHomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchListHolder_MembersInjector implements MembersInjector<SearchListHolder> {
  private final MembersInjector<SearchListHolder> supertypeInjector;

  private final Provider<UserHomePresenter> mPresenterProvider;

  public SearchListHolder_MembersInjector(
      MembersInjector<SearchListHolder> supertypeInjector,
      Provider<UserHomePresenter> mPresenterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument fails later,
    // at injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SearchListHolder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SearchListHolder> create(
      MembersInjector<SearchListHolder> supertypeInjector,
      Provider<UserHomePresenter> mPresenterProvider) {
    return new SearchListHolder_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
