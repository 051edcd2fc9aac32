/*
 * Provides ZBLStarExchangeActivity's presenter. injectMembers throws for a null target, applies
 * supertypeInjector first and then writes mPresenter from its provider. create returns a new
 * injector built from the two given inputs.
 */
package com.evratix.zhibolibrary.ui.activity;

import com.evratix.zhibolibrary.presenter.StarExchangePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZBLStarExchangeActivity_MembersInjector implements MembersInjector<ZBLStarExchangeActivity> {
  private final MembersInjector<ZBLStarExchangeActivity> supertypeInjector;

  private final Provider<StarExchangePresenter> mPresenterProvider;

  public ZBLStarExchangeActivity_MembersInjector(
      MembersInjector<ZBLStarExchangeActivity> supertypeInjector,
      Provider<StarExchangePresenter> mPresenterProvider) {
    // These asserts run only with assertions enabled; otherwise null inputs are kept and fail
    // later.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ZBLStarExchangeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on each injection, and its value goes straight into the package-access
    // field.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ZBLStarExchangeActivity> create(
      MembersInjector<ZBLStarExchangeActivity> supertypeInjector,
      Provider<StarExchangePresenter> mPresenterProvider) {
    return new ZBLStarExchangeActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
