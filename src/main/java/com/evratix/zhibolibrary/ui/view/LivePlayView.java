/*
 * Lets the player's presenter hand over the entered stream to be played.
 */
package com.evratix.zhibolibrary.ui.view;

import com.evratix.zhibolibrary.model.entity.Stream;

/**
 * The player: the stream or replay entered.
 */
public interface LivePlayView extends BaseView {

    void showPlay(Stream stream);
}
