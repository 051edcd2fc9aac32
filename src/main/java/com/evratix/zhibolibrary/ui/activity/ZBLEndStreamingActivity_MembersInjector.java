/*
 * Fills the injected members of ZBLEndStreamingActivity. injectMembers rejects null, runs the
 * ZBLBaseActivity injector first so inherited members are set, and then assigns mPresenter a value
 * from its provider. create builds the injector from the same two inputs.
 */
package com.evratix.zhibolibrary.ui.activity;

import com.evratix.zhibolibrary.presenter.EndStreamPresenter;
import com.evratix.zhibolibrary.ui.common.ZBLBaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZBLEndStreamingActivity_MembersInjector implements MembersInjector<ZBLEndStreamingActivity> {
  private final MembersInjector<ZBLBaseActivity> supertypeInjector;

  private final Provider<EndStreamPresenter> mPresenterProvider;

  public ZBLEndStreamingActivity_MembersInjector(
      MembersInjector<ZBLBaseActivity> supertypeInjector,
      Provider<EndStreamPresenter> mPresenterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null is stored and fails on
    // first use.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ZBLEndStreamingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Assigning the field directly works because mPresenter has package access and this class is
    // in the same package.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ZBLEndStreamingActivity> create(
      MembersInjector<ZBLBaseActivity> supertypeInjector,
      Provider<EndStreamPresenter> mPresenterProvider) {
    return new ZBLEndStreamingActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
