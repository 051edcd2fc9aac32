/*
 * Fills a ZBLLiveItemFragment's injected field in a fixed order: injectMembers first runs the
 * supertype injector on the instance, then sets mPresenter from the provider, so the superclass's
 * members are in place before the fragment's own. The provider is asked again on every call.
 */
package com.evratix.zhibolibrary.ui.fragment;

import com.evratix.zhibolibrary.presenter.LiveItemPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZBLLiveItemFragment_MembersInjector implements MembersInjector<ZBLLiveItemFragment> {
  private final MembersInjector<ZBLLiveItemFragment> supertypeInjector;

  private final Provider<LiveItemPresenter> mPresenterProvider;

  public ZBLLiveItemFragment_MembersInjector(
      MembersInjector<ZBLLiveItemFragment> supertypeInjector,
      Provider<LiveItemPresenter> mPresenterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // surfaces as a NullPointerException at the first injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ZBLLiveItemFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ZBLLiveItemFragment> create(
      MembersInjector<ZBLLiveItemFragment> supertypeInjector,
      Provider<LiveItemPresenter> mPresenterProvider) {
    return new ZBLLiveItemFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
