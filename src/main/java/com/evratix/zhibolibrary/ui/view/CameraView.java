package com.evratix.zhibolibrary.ui.view;

/**
 * The live room's camera preview.
 */
public interface CameraView {
}
