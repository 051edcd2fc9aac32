/*
 * A single callback that delivers the stream from the live room's presenter.
 */
package com.evratix.zhibolibrary.ui.view;

import com.evratix.zhibolibrary.model.entity.Stream;

/**
 * The live room: it gets the new stream to publish.
 */
public interface PublishView extends BaseView {

    void setStream(Stream stream);
}
