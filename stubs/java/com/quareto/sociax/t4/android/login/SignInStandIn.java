/*
 * Stand-in for the app's sign-in, whose login screen and account service are not part of this
 * code: it signs in with the account in the settings (strings login_account and login_password)
 * through the server's Oauth/authorize.
 */
package com.quareto.sociax.t4.android.login;

import android.content.Context;

import com.quareto.sociax.api.Api;
import com.quareto.sociax.thinksnsbase.network.ApiHttpClient;

import me.sybebex.www.R;

public class SignInStandIn {

    public static void signIn(Context context, ApiHttpClient.HttpResponseListener listener) {
        new Api.Oauth().authorize(context.getString(R.string.login_account),
                context.getString(R.string.login_password), listener);
    }
}
