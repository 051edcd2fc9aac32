/*
 * Fills ZBInitConfigManager's mSplashModel from the provider on each injectMembers call. The
 * constructor relies on this having run before it calls auth, or mSplashModel would be null. A
 * null instance throws NullPointerException before the provider is asked. The static create wraps
 * a provider in a new injector.
 */
package com.evratix.zhibosdk.manage;

import com.evratix.zhibosdk.model.SplashModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZBInitConfigManager_MembersInjector implements MembersInjector<ZBInitConfigManager> {
  private final Provider<SplashModel> mSplashModelProvider;

  public ZBInitConfigManager_MembersInjector(Provider<SplashModel> mSplashModelProvider) {
    assert mSplashModelProvider != null;
    this.mSplashModelProvider = mSplashModelProvider;
  }

  @Override
  public void injectMembers(ZBInitConfigManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSplashModel = mSplashModelProvider.get();
  }

  public static MembersInjector<ZBInitConfigManager> create(Provider<SplashModel> mSplashModelProvider) {
    return new ZBInitConfigManager_MembersInjector(mSplashModelProvider);
  }
}
