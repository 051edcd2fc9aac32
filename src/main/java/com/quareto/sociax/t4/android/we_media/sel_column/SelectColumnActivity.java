/*
 * On create, puts a new SelectColumnFragment into the replace container of the shared empty
 * layout. The activity itself only supplies the title.
 */
package com.quareto.sociax.t4.android.we_media.sel_column;

import android.os.Bundle;

import com.quareto.sociax.t4.android.QuaretoAbscractActivity;

import me.sybebex.www.R;

/**
 * Picks one of the signed-in user's columns: hosts SelectColumnFragment, which ends this screen
 * with the pick as "currentColumn".
 */
public class SelectColumnActivity extends QuaretoAbscractActivity {

    @Override
    public String getTitleCenter() {
        return getString(R.string.title_select_column);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empty;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // R.id.replace is the container that activity_empty provides, so this layout must stay in
        // getLayoutId.
        getSupportFragmentManager().beginTransaction().add(R.id.replace, new SelectColumnFragment()).commit();
    }
}
