/*
 * Fills ZBPlayClient's two injected fields: injectMembers assigns mLivePlayModel first and then
 * mContext, each from its provider at the time of the call. A null instance throws
 * NullPointerException before either provider is asked. The static create wraps both providers in
 * a new injector.
 */
package com.evratix.zhibosdk.manage;

import android.content.Context;

import com.evratix.zhibosdk.model.LivePlayModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZBPlayClient_MembersInjector implements MembersInjector<ZBPlayClient> {
  private final Provider<LivePlayModel> mLivePlayModelProvider;

  private final Provider<Context> mContextProvider;

  public ZBPlayClient_MembersInjector(Provider<LivePlayModel> mLivePlayModelProvider, Provider<Context> mContextProvider) {
    assert mLivePlayModelProvider != null;
    this.mLivePlayModelProvider = mLivePlayModelProvider;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public void injectMembers(ZBPlayClient instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are set in this order, so if the model's provider throws, mContext is left
    // unassigned.
    instance.mLivePlayModel = mLivePlayModelProvider.get();
    instance.mContext = mContextProvider.get();
  }

  public static MembersInjector<ZBPlayClient> create(Provider<LivePlayModel> mLivePlayModelProvider, Provider<Context> mContextProvider) {
    return new ZBPlayClient_MembersInjector(mLivePlayModelProvider, mContextProvider);
  }
}
