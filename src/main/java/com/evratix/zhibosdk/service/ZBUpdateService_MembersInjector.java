/*
 * Dagger members injector for ZBUpdateService. It first runs the BaseService injector, then fills
 * the service's mSplashModel and mServiceManager fields from their providers.
 */
package com.evratix.zhibosdk.service;

import com.evratix.zhibosdk.model.SplashModel;
import com.evratix.zhibosdk.model.api.service.ZBServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZBUpdateService_MembersInjector implements MembersInjector<ZBUpdateService> {
  private final MembersInjector<BaseService> supertypeInjector;
  private final Provider<SplashModel> mSplashModelProvider;
  private final Provider<ZBServiceManager> mServiceManagerProvider;

  public ZBUpdateService_MembersInjector(
      MembersInjector<BaseService> supertypeInjector,
      Provider<SplashModel> mSplashModelProvider,
      Provider<ZBServiceManager> mServiceManagerProvider) {
    // These asserts only take effect when the JVM runs with assertions enabled; otherwise the
    // arguments are stored as given.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mSplashModelProvider != null;
    this.mSplashModelProvider = mSplashModelProvider;
    assert mServiceManagerProvider != null;
    this.mServiceManagerProvider = mServiceManagerProvider;
  }

  @Override
  public void injectMembers(ZBUpdateService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected before this class's own fields, so inherited state is in
    // place when the two subclass fields are assigned.
    supertypeInjector.injectMembers(instance);
    // Each injection calls get() again; whether this yields a new or a shared instance depends on
    // how the provider is scoped.
    instance.mSplashModel = mSplashModelProvider.get();
    instance.mServiceManager = mServiceManagerProvider.get();
  }

  /**
   * Static factory that only wraps the constructor, so it applies the same asserts.
   */
  public static MembersInjector<ZBUpdateService> create(
      MembersInjector<BaseService> supertypeInjector,
      Provider<SplashModel> mSplashModelProvider,
      Provider<ZBServiceManager> mServiceManagerProvider) {
    return new ZBUpdateService_MembersInjector(
        supertypeInjector, mSplashModelProvider, mServiceManagerProvider);
  }
}
