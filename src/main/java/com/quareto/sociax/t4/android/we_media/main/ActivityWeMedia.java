package com.quareto.sociax.t4.android.we_media.main;

import android.os.Bundle;

import com.quareto.sociax.t4.android.QuaretoAbscractActivity;

import me.sybebex.www.R;

public class ActivityWeMedia extends QuaretoAbscractActivity {

    private FragmentWeMedia fg_media;

    @Override
    public String getTitleCenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empty;
    }

    /**
     * Hosts a FragmentWeMedia in the R.id.replace container of the empty layout, using the base
     * class's no-title create path. A recreated activity keeps the fragment the manager restores.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreateNoTitle(savedInstanceState);
        if (savedInstanceState == null) {
            fg_media = new FragmentWeMedia();
            getSupportFragmentManager().beginTransaction().add(R.id.replace, fg_media).commit();
        }
    }
}
