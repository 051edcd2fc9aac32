/*
 * Gives the base fragment the empty layout and no-op hooks, so the tab reads no arguments, sets no
 * listeners and shows nothing.
 */
package com.quareto.sociax.t4.android.we_media.zixun;

import com.quareto.sociax.t4.android.we_media.base.AppBasePresenter;
import com.quareto.sociax.t4.android.we_media.base.FragmentSociaxExpand;

import me.sybebex.www.R;

/**
 * The information tab of a user's page: the user's articles are shown in the home tab's
 * information section; their own list is not part of this code, so the tab is empty.
 */
public class MyInfoFragment extends FragmentSociaxExpand<AppBasePresenter> {

    @Override
    public int getLayoutId() {
        // activity_empty is the same blank layout the placeholder screens in this program use.
        return R.layout.activity_empty;
    }

    @Override
    public void initIntentData() {
    }

    @Override
    public void initListener() {
    }
}
