/*
 * Fills ZBLGoldHistoryActivity's injected field. injectMembers throws on a null target, applies
 * the ZBLBaseActivity injector first and then sets mPresenter from its provider, so inherited
 * members are in place before the subclass's own. create is the static way to build one from the
 * two inputs.
 */
package com.evratix.zhibolibrary.ui.activity;

import com.evratix.zhibolibrary.presenter.GoldHistoryPresenter;
import com.evratix.zhibolibrary.ui.common.ZBLBaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZBLGoldHistoryActivity_MembersInjector implements MembersInjector<ZBLGoldHistoryActivity> {
  private final MembersInjector<ZBLBaseActivity> supertypeInjector;

  private final Provider<GoldHistoryPresenter> mPresenterProvider;

  public ZBLGoldHistoryActivity_MembersInjector(
      MembersInjector<ZBLBaseActivity> supertypeInjector,
      Provider<GoldHistoryPresenter> mPresenterProvider) {
    // Checked only with assertions enabled; without them a null input is stored and fails later,
    // inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ZBLGoldHistoryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injection takes a fresh value from the provider and writes the package-access field
    // directly.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ZBLGoldHistoryActivity> create(
      MembersInjector<ZBLBaseActivity> supertypeInjector,
      Provider<GoldHistoryPresenter> mPresenterProvider) {
    return new ZBLGoldHistoryActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
