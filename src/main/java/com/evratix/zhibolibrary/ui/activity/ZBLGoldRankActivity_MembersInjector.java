/*
 * Sets ZBLGoldRankActivity's injected presenter. injectMembers refuses a null target, runs the
 * ZBLBaseActivity injector first so inherited members are set, and then writes mPresenter from its
 * provider. create builds an instance from the two inputs.
 */
package com.evratix.zhibolibrary.ui.activity;

import com.evratix.zhibolibrary.presenter.GoldRankPresenter;
import com.evratix.zhibolibrary.ui.common.ZBLBaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZBLGoldRankActivity_MembersInjector implements MembersInjector<ZBLGoldRankActivity> {
  private final MembersInjector<ZBLBaseActivity> supertypeInjector;

  private final Provider<GoldRankPresenter> mPresenterProvider;

  public ZBLGoldRankActivity_MembersInjector(
      MembersInjector<ZBLBaseActivity> supertypeInjector,
      Provider<GoldRankPresenter> mPresenterProvider) {
    // These checks apply only when the JVM has assertions enabled; otherwise a null input is
    // stored.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ZBLGoldRankActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The value comes from the provider on each call and is written to the package-access field.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ZBLGoldRankActivity> create(
      MembersInjector<ZBLBaseActivity> supertypeInjector,
      Provider<GoldRankPresenter> mPresenterProvider) {
    return new ZBLGoldRankActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
