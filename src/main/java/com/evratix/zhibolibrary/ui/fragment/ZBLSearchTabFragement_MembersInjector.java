/*
 * Fills a ZBLSearchTabFragement's injected field: injectMembers runs the supertype injector first,
 * then assigns mPresenter from the provider, so inherited members are set before the fragment's
 * own. A null instance is refused with NullPointerException, and the provider is asked on every
 * call.
 */
package com.evratix.zhibolibrary.ui.fragment;

import com.evratix.zhibolibrary.presenter.SearchTabPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZBLSearchTabFragement_MembersInjector implements MembersInjector<ZBLSearchTabFragement> {
  private final MembersInjector<ZBLSearchTabFragement> supertypeInjector;

  private final Provider<SearchTabPresenter> mPresenterProvider;

  public ZBLSearchTabFragement_MembersInjector(
      MembersInjector<ZBLSearchTabFragement> supertypeInjector,
      Provider<SearchTabPresenter> mPresenterProvider) {
    // These asserts run only when assertions are enabled; without them a null argument is stored
    // and fails at injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ZBLSearchTabFragement instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ZBLSearchTabFragement> create(
      MembersInjector<ZBLSearchTabFragement> supertypeInjector,
      Provider<SearchTabPresenter> mPresenterProvider) {
    return new ZBLSearchTabFragement_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
