/*
 * Loads the exchange configuration when the presenter is built, and exchanges gold when asked.
 * Every outcome is passed to the GoldWithDrawView. Both requests go through Api.Credit, and their
 * success and error callbacks call back into the view, so the view must be ready for initRegular
 * and showMessage as soon as the presenter exists.
 */
package com.quareto.sociax.t4.android.presenter;

import com.quareto.sociax.api.Api;
import com.quareto.sociax.modle.CashConfig;
import com.quareto.sociax.t4.android.view.GoldWithDrawView;
import com.quareto.sociax.thinksnsbase.network.ApiHttpClient;

/**
 * Loads the exchange tiers for the screen and exchanges the user's gold for cash.
 */
public class GoldWithDrawPresenter {

    private GoldWithDrawView mView;

    public GoldWithDrawPresenter(GoldWithDrawView view) {
        mView = view;
        // The configuration request starts inside the constructor, so creating the presenter is
        // what loads the tiers; no separate load call exists.
        new Api.Credit().getCashConfig(new ApiHttpClient.HttpResponseListener() {
            @Override
            public void onSuccess(Object result) {
                mView.initRegular((CashConfig) result);
            }

            @Override
            public void onError(Object err) {
                // String.valueOf turns a null error into the text "null" instead of throwing.
                mView.showMessage(String.valueOf(err));
            }
        });
    }

    /**
     * gold is final so the success callback can hand the same amount to updatedGold; cash only
     * goes into the request.
     */
    public void exchange(final String gold, String cash) {
        mView.showLoading();
        new Api.Credit().exchange(gold, cash, new ApiHttpClient.HttpResponseListener() {
            @Override
            public void onSuccess(Object result) {
                mView.hideLoading();
                // The shown balance is lowered only after the server accepts; on error it stays as
                // it was.
                mView.updatedGold(gold);
                mView.showMessage("兑换成功");
            }

            @Override
            public void onError(Object err) {
                mView.hideLoading();
                mView.showMessage(String.valueOf(err));
            }
        });
    }
}
