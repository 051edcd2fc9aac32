/*
 * GoldWithDrawPresenter calls initRegular with the loaded CashConfig and wraps each exchange in
 * showLoading and hideLoading. It then calls updatedGold and showMessage on success.
 */
package com.quareto.sociax.t4.android.view;

import android.content.Intent;

import com.quareto.sociax.modle.CashConfig;

/**
 * The gold exchange screen, as its presenter drives it.
 */
public interface GoldWithDrawView {

    void initRegular(CashConfig cashConfig);

    /**
     * Takes the exchanged gold off the shown balance.
     */
    void updatedGold(String goldAmount);

    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void launchActivity(Intent intent);

    void killMyself();
}
