/*
 * Shows FragmentMy full screen in the activity_empty layout. On first creation it adds the
 * fragment to the R.id.replace container; after a recreation it relies on the fragment manager to
 * restore it.
 */
package com.quareto.sociax.t4.android.we_media;

import android.os.Bundle;

import com.quareto.sociax.t4.android.QuaretoAbscractActivity;
import com.quareto.sociax.t4.android.fragment.FragmentMy;

import me.sybebex.www.R;

public class ActivityMyCenter extends QuaretoAbscractActivity {

    /**
     * Only assigned on first creation, so it stays null when the activity is recreated from saved
     * state.
     */
    private FragmentMy fg_my;

    @Override
    public String getTitleCenter() {
        // No center title text is supplied to the base activity.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empty;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreateNoTitle(savedInstanceState);
        // A recreated activity keeps the fragment the manager restores.
        if (savedInstanceState == null) {
            fg_my = new FragmentMy();
            getSupportFragmentManager().beginTransaction().add(R.id.replace,fg_my).commit();
        }
    }
}
