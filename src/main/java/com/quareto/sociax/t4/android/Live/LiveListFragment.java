/*
 * Builds the live section's tab bar over a ViewPager of two list fragments. initView takes the
 * base layout, attaches a pager adapter backed by mPages, and links the TabLayout so its tab
 * titles come from getPageTitle.
 */
package com.quareto.sociax.t4.android.Live;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.evratix.zhibolibrary.ui.common.ZBLBaseFragment;
import com.evratix.zhibolibrary.ui.fragment.ZBLHotLiveFragment;
import com.evratix.zhibolibrary.ui.fragment.ZBLSubscribeLiveFragment;

import me.sybebex.www.R;

/**
 * The live page's lists as tabs: hot streams and those of the users followed.
 */
public class LiveListFragment extends ZBLBaseFragment {

    private final Fragment[] mPages = {new ZBLHotLiveFragment(), new ZBLSubscribeLiveFragment()};
    /**
     * Index-aligned with mPages: each string resource titles the page at the same position, so
     * both arrays must change together.
     */
    private final int[] mTitles = {R.string.live_tab_hot, R.string.live_tab_follow};

    @Override
    public int getLayout() {
        return R.layout.zb_tabs_pager;
    }

    @Override
    protected View initView() {
        View root = super.initView();
        ViewPager pager = (ViewPager) root.findViewById(R.id.vp_pages);
        // The child fragment manager scopes the pages to this fragment, so they are kept and
        // restored with it rather than with the activity.
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mPages[position];
            }

            @Override
            public int getCount() {
                return mPages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(mTitles[position]);
            }
        });
        ((TabLayout) root.findViewById(R.id.tl_tabs)).setupWithViewPager(pager);
        return root;
    }
}
