/*
 * Adds the home page's navigation to BaseView: starting the live room, the end screen, or the page
 * at a given index.
 */
package com.evratix.zhibolibrary.ui.view;

import android.content.Intent;

/**
 * The live page: it opens the live room, or the end screen of a stream left unfinished.
 */
public interface HomeView extends BaseView {

    void launchLiveRoom(Intent intent);

    void launchEndStreamActivity(Intent intent);

    void launchPage(int page);
}
