/*
 * Pins the inherited live list's order key to "online", leaving the layout to concrete subclasses.
 */
package com.evratix.zhibolibrary.ui.fragment;

/**
 * The streams live now, as the host's live tab shows them in its own layout.
 */
public abstract class ZBLNewLiveFragment extends ZBLLiveItemFragment {

    @Override
    public String getOrder() {
        return "online";
    }
}
