/*
 * Builds a four-tab pager. The fragments and their title strings sit in parallel arrays at the
 * same indices, a FragmentPagerAdapter serves them by position, and TabLayout takes its tabs and
 * titles from that adapter. initData then opens the tab named by the "select" extra.
 */
package com.evratix.zhibolibrary.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.evratix.zhibolibrary.R;
import com.evratix.zhibolibrary.ui.common.ZBLBaseActivity;
import com.evratix.zhibolibrary.ui.fragment.ZBLReplayAllFragment;
import com.evratix.zhibolibrary.ui.fragment.ZBLReplayFollowFragment;
import com.evratix.zhibolibrary.ui.fragment.ZBLReplayOwnFragment;
import com.evratix.zhibolibrary.ui.fragment.ZBLSearchTabFragement;

/**
 * Search and replays as tabs: search, all replays, those of the users followed, one's own. The
 * extra "select" is the tab shown first; 1 is the replays.
 */
public class ZBLSearchActivity extends ZBLBaseActivity {

    /**
     * The fragments are created with the activity and reused by the adapter; index i here must
     * match title i in mTitles.
     */
    private final Fragment[] mPages = {new ZBLSearchTabFragement(), new ZBLReplayAllFragment(),
            new ZBLReplayFollowFragment(), new ZBLReplayOwnFragment()};
    private final int[] mTitles = {R.string.zb_tab_search, R.string.zb_tab_replay_all,
            R.string.zb_tab_replay_follow, R.string.zb_tab_replay_own};

    @Override
    protected void initView() {
        setContentView(R.layout.zb_tabs_pager);
    }

    @Override
    protected void initData() {
        ViewPager pager = (ViewPager) findViewById(R.id.vp_pages);
        // A limit of 4 keeps every other page, at most 3 away, alive, so no tab's view is torn
        // down while swiping.
        pager.setOffscreenPageLimit(mPages.length);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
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
                // Titles are looked up by the same position as the fragment, so both arrays must
                // stay the same length.
                return getString(mTitles[position]);
            }
        });
        ((TabLayout) findViewById(R.id.tl_tabs)).setupWithViewPager(pager);
        // A missing extra opens tab 0, search; ViewPager clamps a value outside 0 to 3 to the
        // nearest tab.
        pager.setCurrentItem(getIntent().getIntExtra("select", 0));
    }
}
