/*
 * The calls a presenter makes on the account-binding screen. They cover bind status per account,
 * loading state and its text, messages, starting another activity and closing.
 */
package com.quareto.sociax.t4.android.view;

import android.content.Intent;

/**
 * The screen that binds and unbinds the withdrawal accounts, as its presenter drives it.
 */
public interface BindAccountView {

    void setBindStatus();

    void setLoadingMessage(String message);

    void setWeiChatBindStatus(boolean isBind);

    void setAlipayBindStatus(boolean isBind);

    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void launchActivity(Intent intent);

    void killMyself();
}
