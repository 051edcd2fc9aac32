/*
 * Serves a ViewPager from a list of fragments; bindData replaces the list and redraws the page
 * count.
 */
package com.quareto.sociax.t4.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of fragments, in the order bound.
 */
public class AdapterViewPager extends FragmentPagerAdapter {
    private List<Fragment> mFragments = new ArrayList<>();

    public AdapterViewPager(FragmentManager fm) {
        super(fm);
    }

    /**
     * The list is kept as given, not copied, so later edits to it change the pages too.
     */
    public void bindData(List<Fragment> fragments) {
        mFragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
