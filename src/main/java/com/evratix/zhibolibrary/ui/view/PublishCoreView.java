/*
 * setStream gives the controls a stream to work on, and showLiving reports that stream as live.
 */
package com.evratix.zhibolibrary.ui.view;

import com.evratix.zhibolibrary.model.entity.Stream;

/**
 * The live room's controls: the stream before and after it goes live.
 */
public interface PublishCoreView extends BaseView {

    void setStream(Stream stream);

    void showLiving(Stream stream);
}
