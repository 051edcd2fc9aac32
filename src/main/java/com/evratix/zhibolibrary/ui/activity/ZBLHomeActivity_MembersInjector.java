/*
 * Fills ZBLHomeActivity's mPresenter. injectMembers throws on a null target, runs
 * supertypeInjector on the instance first and then sets the field from its provider. create
 * returns a new injector over the given two inputs.
 */
package com.evratix.zhibolibrary.ui.activity;

import com.evratix.zhibolibrary.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZBLHomeActivity_MembersInjector implements MembersInjector<ZBLHomeActivity> {
  private final MembersInjector<ZBLHomeActivity> supertypeInjector;

  private final Provider<HomePresenter> mPresenterProvider;

  public ZBLHomeActivity_MembersInjector(
      MembersInjector<ZBLHomeActivity> supertypeInjector,
      Provider<HomePresenter> mPresenterProvider) {
    // Only checked when assertions are enabled; otherwise nulls are kept and fail when
    // injectMembers runs.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ZBLHomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Every injection asks the provider for a value and writes it to the package-access field.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ZBLHomeActivity> create(
      MembersInjector<ZBLHomeActivity> supertypeInjector,
      Provider<HomePresenter> mPresenterProvider) {
    return new ZBLHomeActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
