package com.quareto.sociax.t4.unit;

import android.content.Context;
import android.view.View;

import com.quareto.sociax.t4.android.Quareto;

/**
 * View and resource helpers that need no context from the caller.
 */
public class UiUtils {

    /**
     * The view under view whose id has this resource name, or null.
     */
    public static View findViewByName(View view, String name) {
        return view.findViewById(view.getResources().getIdentifier(name, "id", view.getContext().getPackageName()));
    }

    public static Context getContext() {
        return Quareto.getContext();
    }

    public static String getString(int id) {
        return getContext().getString(id);
    }
}
