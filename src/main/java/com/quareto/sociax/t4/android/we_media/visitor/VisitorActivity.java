/*
 * On create, puts a new VisitorFragment into the replace container of the shared empty layout. The
 * uid extra stays on the activity's intent for the fragment to read.
 */
package com.quareto.sociax.t4.android.we_media.visitor;

import android.os.Bundle;

import com.quareto.sociax.t4.android.QuaretoAbscractActivity;

import me.sybebex.www.R;

/**
 * The visitors of a user's page (intent uid): hosts VisitorFragment, which reads the uid.
 */
public class VisitorActivity extends QuaretoAbscractActivity {

    @Override
    public String getTitleCenter() {
        return getString(R.string.title_visitor);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empty;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // R.id.replace comes from activity_empty, so the fragment has a container only with that
        // layout.
        getSupportFragmentManager().beginTransaction().add(R.id.replace, new VisitorFragment()).commit();
    }
}
