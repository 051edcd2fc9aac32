/*
 * Builds the pages from a copy of the given list, which turns a list of any Fragment subtype into
 * the List<Fragment> bindData takes and leaves the pages untouched by later edits to it.
 */
package com.quareto.sociax.t4.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * One page a fragment, in the list's order.
 */
public class EventPagerAdapter extends AdapterViewPager {

    public EventPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        bindData(new ArrayList<Fragment>(fragments));
    }
}
