package com.quareto.sociax.t4.android.jipu;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.quareto.sociax.t4.android.fragment.FragmentJiPuShop;

/**
 * The shop's web page on its own screen, with back and close: hosts FragmentJiPuShop with the
 * intent's id or url.
 */
public class JiPuShopActivity extends FragmentActivity {

    private FragmentJiPuShop mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras());
        args.putBoolean(FragmentJiPuShop.BUNDLE_FROM_HOME, false);
        mFragment = new FragmentJiPuShop();
        mFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, mFragment).commit();
    }

    @Override
    public void onBackPressed() {
        if (!mFragment.goBack()) {
            super.onBackPressed();
        }
    }
}
