/*
 * Chooses between three launch paths and joins them through signIn and openHome. A successful
 * sign-in stores the user in the user table and as the current user, then hands it to openHome.
 * openHome puts that user's token pair into ApiHttpClient, resets RetrofitClient, starts
 * ActivityHome and closes this screen.
 */
package com.quareto.sociax.t4.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quareto.sociax.t4.android.login.SignInStandIn;
import com.quareto.sociax.t4.android.we_media.base.RetrofitClient;
import com.quareto.sociax.t4.model.ModelUser;
import com.quareto.sociax.thinksnsbase.base.BaseActivity;
import com.quareto.sociax.thinksnsbase.network.ApiHttpClient;

import me.sybebex.www.R;

/**
 * The launcher: opens ActivityHome for the stored user, or signs in first. With the extra
 * login_out it clears the stored user and waits for the sign-in button.
 */
public class QuaretoActivity extends BaseActivity {

    private TextView mTvStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quareto);
        mTvStatus = (TextView) findViewById(R.id.tv_status);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn();
            }
        });
        // login_out is checked before any stored user, so a logged-out user is cleared rather than
        // reopened; the screen then waits until btn_login calls signIn.
        if (getIntent().getBooleanExtra("login_out", false)) {
            Quareto.getUserSql().clearLoginedUser();
            Quareto.setMy(null);
            ApiHttpClient.TOKEN = "";
            ApiHttpClient.TOKEN_SECRET = "";
        } else if (Quareto.getMy() != null) {
            openHome(Quareto.getMy());
        } else {
            signIn();
        }
    }

    private void signIn() {
        mTvStatus.setText(R.string.login_ing);
        SignInStandIn.signIn(this, new ApiHttpClient.HttpResponseListener() {
            @Override
            public void onSuccess(Object result) {
                ModelUser user = (ModelUser) result;
                Quareto.getUserSql().addLoginedUser(user);
                Quareto.setMy(user);
                openHome(user);
            }

            @Override
            public void onError(Object err) {
                mTvStatus.setText(getString(R.string.login_fail) + err);
            }
        });
    }

    private void openHome(ModelUser user) {
        ApiHttpClient.TOKEN = user.getToken();
        ApiHttpClient.TOKEN_SECRET = user.getSecretToken();
        // The reset comes after both token assignments, so whatever it rebuilds sees the new pair
        // rather than the old one.
        RetrofitClient.reset();
        startActivity(new Intent(this, ActivityHome.class));
        // finish() takes the launcher off the back stack, so Back from ActivityHome does not
        // return here.
        finish();
    }
}
