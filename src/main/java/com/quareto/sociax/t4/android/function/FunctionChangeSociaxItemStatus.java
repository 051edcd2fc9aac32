/*
 * Sends the like change for a share through Api.WeiboApi and reports the result to the
 * ListenerSociax given to setListenerSociax. That listener must be set before the reply arrives,
 * because both outcomes call it.
 */
package com.quareto.sociax.t4.android.function;

import android.content.Context;

import com.quareto.sociax.api.Api;
import com.quareto.sociax.t4.android.Listener.ListenerSociax;
import com.quareto.sociax.t4.android.video.ToastUtils;
import com.quareto.sociax.thinksnsbase.network.ApiHttpClient;

/**
 * Changes an item's state on the server (a share's like) and tells the listener how it ended.
 */
public class FunctionChangeSociaxItemStatus {
    private final Context mContext;
    private ListenerSociax mListener;

    public FunctionChangeSociaxItemStatus(Context context) {
        mContext = context;
    }

    public void setListenerSociax(ListenerSociax listener) {
        mListener = listener;
    }

    /**
     * @param isDigg 1 when the share is liked now: the like is taken back
     */
    public void changeWeiboDigg(int weiboId, int isDigg) {
        // The boolean sent is isDigg == 1: 1 passes true, and 0 or any other value passes false.
        // On error the message is toasted first, then onTaskError is called.
        new Api.WeiboApi().digg(weiboId, isDigg == 1, new ApiHttpClient.HttpResponseListener() {
            @Override
            public void onSuccess(Object result) {
                mListener.onTaskSuccess();
            }

            @Override
            public void onError(Object err) {
                ToastUtils.showToast(mContext, String.valueOf(err));
                mListener.onTaskError();
            }
        });
    }
}
