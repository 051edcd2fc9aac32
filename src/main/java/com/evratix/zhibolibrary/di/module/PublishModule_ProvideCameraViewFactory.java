/*
 * Hands a component the CameraView held by a PublishModule, refusing null.
 */
package com.evratix.zhibolibrary.di.module;

import com.evratix.zhibolibrary.ui.view.CameraView;

import dagger.internal.Factory;

public final class PublishModule_ProvideCameraViewFactory implements Factory<CameraView> {
  private final PublishModule module;

  public PublishModule_ProvideCameraViewFactory(PublishModule module) {
    // Asserts run only when enabled; otherwise a null module is stored and get() fails later with
    // a NullPointerException.
    assert module != null;
    this.module = module;
  }

  @Override
  public CameraView get() {
    CameraView provided = module.provideCameraView();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static Factory<CameraView> create(PublishModule module) {
    return new PublishModule_ProvideCameraViewFactory(module);
  }
}
