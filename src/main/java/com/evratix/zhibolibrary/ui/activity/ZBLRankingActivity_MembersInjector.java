/*
 * Injects ZBLRankingActivity's presenter field. injectMembers rejects null, applies
 * supertypeInjector to the instance first and then assigns mPresenter from its provider. create
 * wraps the two inputs in a new injector.
 */
package com.evratix.zhibolibrary.ui.activity;

import com.evratix.zhibolibrary.presenter.RankingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZBLRankingActivity_MembersInjector implements MembersInjector<ZBLRankingActivity> {
  private final MembersInjector<ZBLRankingActivity> supertypeInjector;

  private final Provider<RankingPresenter> mPresenterProvider;

  public ZBLRankingActivity_MembersInjector(
      MembersInjector<ZBLRankingActivity> supertypeInjector,
      Provider<RankingPresenter> mPresenterProvider) {
    // Effective only with assertions enabled; otherwise a null input is stored and fails in
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ZBLRankingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A fresh value is taken from the provider on every call and written to the package-access
    // field.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ZBLRankingActivity> create(
      MembersInjector<ZBLRankingActivity> supertypeInjector,
      Provider<RankingPresenter> mPresenterProvider) {
    return new ZBLRankingActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
