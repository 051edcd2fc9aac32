/*
 * Fills the injectable fields of a ZBLLivePlayActivity from Dagger providers. injectMembers first
 * hands the instance to the ZBLBaseActivity injector. It then assigns the presenter, the
 * PublishCoreView and the pager fragment, each taken from its own provider. The injector only
 * holds the providers it is given through the create factory or the constructor.
 */
package com.evratix.zhibolibrary.ui.activity;

import com.evratix.zhibolibrary.presenter.LivePlayPresenter;
import com.evratix.zhibolibrary.ui.common.ZBLBaseActivity;
import com.evratix.zhibolibrary.ui.common.ZBLBaseFragment;
import com.evratix.zhibolibrary.ui.view.PublishCoreView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZBLLivePlayActivity_MembersInjector implements MembersInjector<ZBLLivePlayActivity> {
  private final MembersInjector<ZBLBaseActivity> supertypeInjector;
  private final Provider<LivePlayPresenter> mPresenterProvider;
  private final Provider<PublishCoreView> mPublishCoreViewProvider;
  private final Provider<ZBLBaseFragment> mPagerFragmentProvider;

  public ZBLLivePlayActivity_MembersInjector(
      MembersInjector<ZBLBaseActivity> supertypeInjector,
      Provider<LivePlayPresenter> mPresenterProvider,
      Provider<PublishCoreView> mPublishCoreViewProvider,
      Provider<ZBLBaseFragment> mPagerFragmentProvider) {
    // These asserts only run when assertions are enabled. Otherwise a null provider is stored and
    // fails with a NullPointerException at the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mPublishCoreViewProvider != null;
    this.mPublishCoreViewProvider = mPublishCoreViewProvider;
    assert mPagerFragmentProvider != null;
    this.mPagerFragmentProvider = mPagerFragmentProvider;
  }

  @Override
  public void injectMembers(ZBLLivePlayActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-activity fields are set before this class's own fields, so the subclass assignments
    // always come last.
    supertypeInjector.injectMembers(instance);
    // Each provider is asked once per injection; whether that yields a new object or a shared one
    // is up to the provider.
    instance.mPresenter = mPresenterProvider.get();
    instance.mPublishCoreView = mPublishCoreViewProvider.get();
    instance.mPagerFragment = mPagerFragmentProvider.get();
  }

  public static MembersInjector<ZBLLivePlayActivity> create(
      MembersInjector<ZBLBaseActivity> supertypeInjector,
      Provider<LivePlayPresenter> mPresenterProvider,
      Provider<PublishCoreView> mPublishCoreViewProvider,
      Provider<ZBLBaseFragment> mPagerFragmentProvider) {
    return new ZBLLivePlayActivity_MembersInjector(
        supertypeInjector, mPresenterProvider, mPublishCoreViewProvider, mPagerFragmentProvider);
  }
}
