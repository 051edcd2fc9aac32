/*
 * The calls every presenter makes on its screen: loading state, a message, opening another
 * activity and closing itself.
 */
package com.evratix.zhibolibrary.ui.view;

import android.content.Intent;

/**
 * What every screen of the live library does for its presenter.
 */
public interface BaseView {

    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void launchActivity(Intent intent);

    void killMyself();
}
