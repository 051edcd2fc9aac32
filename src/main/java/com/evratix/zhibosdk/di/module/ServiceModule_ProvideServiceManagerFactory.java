/*
 * Assembles a ZBServiceManager by giving ServiceModule.provideServiceManager one instance each of
 * the common, live, video, gold and IM services. These come from five providers fixed at
 * construction. create is the static way to obtain one, and every get() call repeats the whole
 * assembly, with no caching of the services or the manager.
 */
package com.evratix.zhibosdk.di.module;

import com.evratix.imsdk.service.ImService;
import com.evratix.zhibosdk.model.api.service.GoldService;
import com.evratix.zhibosdk.model.api.service.LiveService;
import com.evratix.zhibosdk.model.api.service.VideoService;
import com.evratix.zhibosdk.model.api.service.ZBCommonService;
import com.evratix.zhibosdk.model.api.service.ZBServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceModule_ProvideServiceManagerFactory
    implements Factory<ZBServiceManager> {
  private final ServiceModule module;

  private final Provider<ZBCommonService> commonServiceProvider;

  private final Provider<LiveService> liveServiceProvider;

  private final Provider<VideoService> videoServiceProvider;

  private final Provider<GoldService> goldServiceProvider;

  private final Provider<ImService> imServiceProvider;

  /**
   * The asserts catch null arguments only when the JVM runs with assertions enabled. Otherwise a
   * null provider shows up later as a NullPointerException inside get().
   */
  public ServiceModule_ProvideServiceManagerFactory(
      ServiceModule module,
      Provider<ZBCommonService> commonServiceProvider,
      Provider<LiveService> liveServiceProvider,
      Provider<VideoService> videoServiceProvider,
      Provider<GoldService> goldServiceProvider,
      Provider<ImService> imServiceProvider) {
    assert module != null;
    this.module = module;
    assert commonServiceProvider != null;
    this.commonServiceProvider = commonServiceProvider;
    assert liveServiceProvider != null;
    this.liveServiceProvider = liveServiceProvider;
    assert videoServiceProvider != null;
    this.videoServiceProvider = videoServiceProvider;
    assert goldServiceProvider != null;
    this.goldServiceProvider = goldServiceProvider;
    assert imServiceProvider != null;
    this.imServiceProvider = imServiceProvider;
  }

  @Override
  public ZBServiceManager get() {
    // Java evaluates arguments left to right, so the providers are asked in the order common,
    // live, video, gold, IM. If one of them throws, the later ones are never asked and no manager
    // is built.
    ZBServiceManager provided = module.provideServiceManager(commonServiceProvider.get(), liveServiceProvider.get(), videoServiceProvider.get(), goldServiceProvider.get(), imServiceProvider.get());
    // A null from the module is stopped here so it cannot reach every consumer of the manager.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ZBServiceManager> create(
      ServiceModule module,
      Provider<ZBCommonService> commonServiceProvider,
      Provider<LiveService> liveServiceProvider,
      Provider<VideoService> videoServiceProvider,
      Provider<GoldService> goldServiceProvider,
      Provider<ImService> imServiceProvider) {
    return new ServiceModule_ProvideServiceManagerFactory(
        module,
        commonServiceProvider,
        liveServiceProvider,
        videoServiceProvider,
        goldServiceProvider,
        imServiceProvider);
  }
}
