/*
 * Sits between BindAccountView and the credit API. Each call shows a loading message and sends the
 * bind or unbind request, and a shared Listener then hides loading and updates the view. The type
 * picks which account's status changes, and the flag records whether it is now bound.
 */
package com.quareto.sociax.t4.android.presenter;

import com.quareto.sociax.api.Api;
import com.quareto.sociax.t4.android.gift.BindAccountActivity;
import com.quareto.sociax.t4.android.view.BindAccountView;
import com.quareto.sociax.thinksnsbase.network.ApiHttpClient;

/**
 * Binds and unbinds the user's withdrawal accounts on the server and shows the result.
 */
public class BindAccountPresenter {

    private BindAccountView mView;

    public BindAccountPresenter(BindAccountView view) {
        mView = view;
    }

    /**
     * @param type BindAccountActivity.ACCOUNT_ALIPAY or ACCOUNT_WEICHAT
     */
    public void bindWallet(String account, final int type) {
        mView.setLoadingMessage("正在绑定…");
        mView.showLoading();
        // true stores bound on success; unbindWallet passes false.
        new Api.Credit().bindWallet(account, type, new Listener(type, true, "绑定成功"));
    }

    public void unbindWallet(int type) {
        mView.setLoadingMessage("正在解绑…");
        mView.showLoading();
        new Api.Credit().unbindWallet(type, new Listener(type, false, "解绑成功"));
    }

    /**
     * One class serves both requests; the fields captured per request choose the status flag and
     * the success message.
     */
    private class Listener implements ApiHttpClient.HttpResponseListener {
        private int mType;
        private boolean mBind;
        private String mDone;

        Listener(int type, boolean bind, String done) {
            mType = type;
            mBind = bind;
            mDone = done;
        }

        @Override
        public void onSuccess(Object result) {
            mView.hideLoading();
            // Any type other than ACCOUNT_ALIPAY goes to setWeiChatBindStatus.
            if (mType == BindAccountActivity.ACCOUNT_ALIPAY) {
                mView.setAlipayBindStatus(mBind);
            } else {
                mView.setWeiChatBindStatus(mBind);
            }
            // setBindStatus is called after the per-account flag is stored, on every success.
            mView.setBindStatus();
            mView.showMessage(mDone);
        }

        @Override
        public void onError(Object err) {
            // On failure the bind flags are left unchanged and the error's text is shown.
            mView.hideLoading();
            mView.showMessage(String.valueOf(err));
        }
    }
}
