/*
 * Fills ZBCloudApiClient's injected field: injectMembers takes a CloudApiModel from the provider
 * for each instance and assigns it to mCloudApiModel. A null instance throws NullPointerException
 * before the provider is asked, so nothing is created for it. The static create wraps a provider
 * in a new injector.
 */
package com.evratix.zhibosdk.manage;

import com.evratix.zhibosdk.model.CloudApiModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZBCloudApiClient_MembersInjector implements MembersInjector<ZBCloudApiClient> {
  private final Provider<CloudApiModel> mCloudApiModelProvider;

  public ZBCloudApiClient_MembersInjector(Provider<CloudApiModel> mCloudApiModelProvider) {
    assert mCloudApiModelProvider != null;
    this.mCloudApiModelProvider = mCloudApiModelProvider;
  }

  @Override
  public void injectMembers(ZBCloudApiClient instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mCloudApiModel = mCloudApiModelProvider.get();
  }

  public static MembersInjector<ZBCloudApiClient> create(Provider<CloudApiModel> mCloudApiModelProvider) {
    return new ZBCloudApiClient_MembersInjector(mCloudApiModelProvider);
  }
}
