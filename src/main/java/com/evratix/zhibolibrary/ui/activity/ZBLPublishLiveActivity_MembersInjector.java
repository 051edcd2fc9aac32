/*
 * Fills the injectable fields of a ZBLPublishLiveActivity: the presenter, the PublishCoreView and
 * the CameraView. injectMembers runs the ZBLBaseActivity injector on the instance first, then
 * takes one value from each of the three providers. Instances are built through the create factory
 * or the constructor, and both take the same four collaborators.
 */
package com.evratix.zhibolibrary.ui.activity;

import com.evratix.zhibolibrary.presenter.PublishPresenter;
import com.evratix.zhibolibrary.ui.common.ZBLBaseActivity;
import com.evratix.zhibolibrary.ui.view.CameraView;
import com.evratix.zhibolibrary.ui.view.PublishCoreView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZBLPublishLiveActivity_MembersInjector implements MembersInjector<ZBLPublishLiveActivity> {
  private final MembersInjector<ZBLBaseActivity> supertypeInjector;
  private final Provider<PublishPresenter> mPresenterProvider;
  private final Provider<PublishCoreView> mPublishCoreViewProvider;
  private final Provider<CameraView> mCameraViewProvider;

  public ZBLPublishLiveActivity_MembersInjector(
      MembersInjector<ZBLBaseActivity> supertypeInjector,
      Provider<PublishPresenter> mPresenterProvider,
      Provider<PublishCoreView> mPublishCoreViewProvider,
      Provider<CameraView> mCameraViewProvider) {
    // With assertions disabled these checks are skipped, so a null provider is only noticed when
    // injectMembers calls get on it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mPublishCoreViewProvider != null;
    this.mPublishCoreViewProvider = mPublishCoreViewProvider;
    assert mCameraViewProvider != null;
    this.mCameraViewProvider = mCameraViewProvider;
  }

  @Override
  public void injectMembers(ZBLPublishLiveActivity instance) {
    // A null activity is rejected before any injector or provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class injector runs before the three field assignments below.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
    instance.mPublishCoreView = mPublishCoreViewProvider.get();
    instance.mCameraView = mCameraViewProvider.get();
  }

  /**
   * Static factory equivalent to the constructor, taking the same four collaborators in the same
   * order.
   */
  public static MembersInjector<ZBLPublishLiveActivity> create(
      MembersInjector<ZBLBaseActivity> supertypeInjector,
      Provider<PublishPresenter> mPresenterProvider,
      Provider<PublishCoreView> mPublishCoreViewProvider,
      Provider<CameraView> mCameraViewProvider) {
    return new ZBLPublishLiveActivity_MembersInjector(
        supertypeInjector, mPresenterProvider, mPublishCoreViewProvider, mCameraViewProvider);
  }
}
