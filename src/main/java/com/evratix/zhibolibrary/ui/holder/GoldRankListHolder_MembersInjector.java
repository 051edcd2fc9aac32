/*
 * Fills a GoldRankListHolder's injected field: injectMembers runs the supertype injector, then
 * sets mPresenter from the provider, so inherited members come first. A null instance is refused
 * with NullPointerException, and the provider is asked on every call.
 */
package com.evratix.zhibolibrary.ui.holder;

import com.evratix.zhibolibrary.presenter.UserHomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoldRankListHolder_MembersInjector implements MembersInjector<GoldRankListHolder> {
  private final MembersInjector<GoldRankListHolder> supertypeInjector;

  private final Provider<UserHomePresenter> mPresenterProvider;

  public GoldRankListHolder_MembersInjector(
      MembersInjector<GoldRankListHolder> supertypeInjector,
      Provider<UserHomePresenter> mPresenterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument fails later,
    // at injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(GoldRankListHolder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<GoldRankListHolder> create(
      MembersInjector<GoldRankListHolder> supertypeInjector,
      Provider<UserHomePresenter> mPresenterProvider) {
    return new GoldRankListHolder_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
