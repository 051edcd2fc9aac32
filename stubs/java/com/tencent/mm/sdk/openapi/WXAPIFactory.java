/*
 * Stand-in for the old WeChat SDK's factory (billing, not rebuilt). Its API answers unpaid: no
 * request reaches WeChat, each is refused. The last request is kept for a look.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {

    public static PayReq sLastReq;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                // Always false; the SDK gives true once the app is registered.
                return false;
            }

            @Override
            public boolean sendReq(PayReq req) {
                sLastReq = req;
                return false;
            }
        };
    }
}
