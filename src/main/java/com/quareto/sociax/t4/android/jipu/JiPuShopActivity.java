/*
 * Hosts FragmentJiPuShop as the whole screen. It copies the launching extras into the fragment's
 * arguments, turns the id into a string and hands the back key to the fragment's page history
 * first.
 */
package com.quareto.sociax.t4.android.jipu;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.quareto.sociax.t4.android.fragment.FragmentJiPuShop;

/**
 * The shop's web page on its own screen, with back and close: hosts FragmentJiPuShop with the
 * intent's id (as text) or url.
 */
public class JiPuShopActivity extends FragmentActivity {

    private FragmentJiPuShop mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Works on a copy, so the edits below leave the intent's own bundle untouched; with no
        // extras it starts empty.
        Bundle args = getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras());
        // Marks the page as not being the home tab's embedded one.
        args.putBoolean(FragmentJiPuShop.BUNDLE_FROM_HOME, false);
        Object id = args.get(FragmentJiPuShop.BUNDLE_ID);
        if (id != null) {
            // a user's shop item gives its id as a number; the page reads text
            args.putString(FragmentJiPuShop.BUNDLE_ID, id.toString());
        }
        mFragment = new FragmentJiPuShop();
        mFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, mFragment).commit();
    }

    @Override
    public void onBackPressed() {
        // When goBack reports false, the normal back handling closes the activity.
        if (!mFragment.goBack()) {
            super.onBackPressed();
        }
    }
}
