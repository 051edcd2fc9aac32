/*
 * Lets the end screen's presenter hand over the ended stream for display.
 */
package com.evratix.zhibolibrary.ui.view;

import com.evratix.zhibolibrary.model.entity.Stream;

/**
 * The end screen: the summary of the stream just ended.
 */
public interface EndStreamView extends BaseView {

    void showSummary(Stream stream);
}
