/*
 * Fills ZBStreamingClient's two injected fields: injectMembers assigns mPublishModel first and
 * then mContext, each from its provider at the time of the call. A null instance throws
 * NullPointerException before either provider is asked. The static create wraps both providers in
 * a new injector.
 */
package com.evratix.zhibosdk.manage;

import android.content.Context;

import com.evratix.zhibosdk.model.PublishModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZBStreamingClient_MembersInjector implements MembersInjector<ZBStreamingClient> {
  private final Provider<PublishModel> mPublishModelProvider;

  private final Provider<Context> mContextProvider;

  public ZBStreamingClient_MembersInjector(Provider<PublishModel> mPublishModelProvider, Provider<Context> mContextProvider) {
    assert mPublishModelProvider != null;
    this.mPublishModelProvider = mPublishModelProvider;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public void injectMembers(ZBStreamingClient instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are set in this order, so if the model's provider throws, mContext is left
    // unassigned.
    instance.mPublishModel = mPublishModelProvider.get();
    instance.mContext = mContextProvider.get();
  }

  public static MembersInjector<ZBStreamingClient> create(Provider<PublishModel> mPublishModelProvider, Provider<Context> mContextProvider) {
    return new ZBStreamingClient_MembersInjector(mPublishModelProvider, mContextProvider);
  }
}
