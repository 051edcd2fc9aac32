/*
 * Supplies PublishPresenter for dagger. The constructor stores a MembersInjector and providers for
 * PublishModel, PublishView and SharePolicy. Each get asks all three providers, builds the
 * presenter and injects its members.
 */
package com.evratix.zhibolibrary.presenter;

import com.evratix.zhibolibrary.app.policy.SharePolicy;
import com.evratix.zhibolibrary.model.PublishModel;
import com.evratix.zhibolibrary.ui.view.PublishView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublishPresenter_Factory implements Factory<PublishPresenter> {
  private final MembersInjector<PublishPresenter> membersInjector;

  private final Provider<PublishModel> modelProvider;

  private final Provider<PublishView> rootViewProvider;

  private final Provider<SharePolicy> sharePolicyProvider;

  public PublishPresenter_Factory(
      MembersInjector<PublishPresenter> membersInjector,
      Provider<PublishModel> modelProvider,
      Provider<PublishView> rootViewProvider,
      Provider<SharePolicy> sharePolicyProvider) {
    // With assertions disabled at run time these checks are skipped, so a null provider shows up
    // only on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
    assert sharePolicyProvider != null;
    this.sharePolicyProvider = sharePolicyProvider;
  }

  @Override
  public PublishPresenter get() {
    // Provider values are taken in constructor order: model, view, then SharePolicy.
    PublishPresenter instance =
        new PublishPresenter(modelProvider.get(), rootViewProvider.get(), sharePolicyProvider.get());
    // Members are filled in only after construction completes.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PublishPresenter> create(
      MembersInjector<PublishPresenter> membersInjector,
      Provider<PublishModel> modelProvider,
      Provider<PublishView> rootViewProvider,
      Provider<SharePolicy> sharePolicyProvider) {
    // No caching: the returned factory builds a new presenter object with new on every get.
    return new PublishPresenter_Factory(membersInjector, modelProvider, rootViewProvider, sharePolicyProvider);
  }
}
