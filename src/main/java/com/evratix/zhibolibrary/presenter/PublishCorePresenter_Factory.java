/*
 * Creates PublishCorePresenter for dagger from four collaborators: a MembersInjector and providers
 * for the model, the view and the SharePolicy. Each get call asks every provider once, passes the
 * values to the constructor in declaration order, and injects members into the result.
 */
package com.evratix.zhibolibrary.presenter;

import com.evratix.zhibolibrary.app.policy.SharePolicy;
import com.evratix.zhibolibrary.model.PublishCoreModel;
import com.evratix.zhibolibrary.ui.view.PublishCoreView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublishCorePresenter_Factory implements Factory<PublishCorePresenter> {
  private final MembersInjector<PublishCorePresenter> membersInjector;

  private final Provider<PublishCoreModel> modelProvider;

  private final Provider<PublishCoreView> rootViewProvider;

  private final Provider<SharePolicy> sharePolicyProvider;

  public PublishCorePresenter_Factory(
      MembersInjector<PublishCorePresenter> membersInjector,
      Provider<PublishCoreModel> modelProvider,
      Provider<PublishCoreView> rootViewProvider,
      Provider<SharePolicy> sharePolicyProvider) {
    // These null checks depend on assertions being enabled at run time. Without them, a null
    // provider only surfaces when get calls it.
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
  public PublishCorePresenter get() {
    PublishCorePresenter instance =
        new PublishCorePresenter(modelProvider.get(), rootViewProvider.get(), sharePolicyProvider.get());
    // Member injection runs after the constructor has already stored the SharePolicy.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PublishCorePresenter> create(
      MembersInjector<PublishCorePresenter> membersInjector,
      Provider<PublishCoreModel> modelProvider,
      Provider<PublishCoreView> rootViewProvider,
      Provider<SharePolicy> sharePolicyProvider) {
    // The static create is the entry point for wiring and does no work beyond the constructor.
    return new PublishCorePresenter_Factory(membersInjector, modelProvider, rootViewProvider, sharePolicyProvider);
  }
}
