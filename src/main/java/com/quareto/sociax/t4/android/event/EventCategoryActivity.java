/*
 * Shows the user's own events in three tabs whose pages are EventFragment instances built with
 * FAQI, CANYU and GUANZHU, in that order. The optional ECASE extra picks the page to show first. A
 * TabLayout and a LazyViewPager are linked both ways: swiping the pager selects the tab, and
 * tapping a tab moves the pager. onCreate runs the setup steps in order, with initListener last
 * because it attaches the adapter built in initData.
 */
package com.quareto.sociax.t4.android.event;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.WindowManager;

import com.quareto.sociax.component.CustomTitle;
import com.quareto.sociax.component.LeftAndRightTitle;
import com.quareto.sociax.t4.adapter.EventPagerAdapter;
import com.quareto.sociax.t4.android.QuaretoAbscractActivity;
import com.quareto.sociax.t4.android.popupwindow.EventMorePopWindow;
import com.quareto.sociax.t4.component.LazyViewPager;

import java.util.ArrayList;
import java.util.List;

import me.sybebex.www.R;

/**
 * to: 我的活动界面
 */

public class EventCategoryActivity extends QuaretoAbscractActivity {
    private TabLayout event_tab_layout;
    private LazyViewPager event_vp;
    private List<EventFragment> fragmentList;
    private EventPagerAdapter pagerAdapter;
    public static final String ECASE="eCase";
    /**
     * Read once from the intent in initIntent and used only to choose the starting page in
     * initListener.
     */
    private int eCase;
    @Override
    public String getTitleCenter() {
        return "我的"+getString(R.string.part_event_name);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.event_category_activity;
    }

    @Override
    protected CustomTitle setCustomTitle() {
        return new LeftAndRightTitle(R.drawable.img_back,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);  // 默认隐藏软键盘
        initIntent();
        initView();
        initData();
        initListener();
    }

    private void initIntent() {
        // A missing extra behaves like FAQI, the first tab.
        eCase = getIntent().getIntExtra(ECASE, EventMorePopWindow.FAQI);
        
    }

    private void initView() {
        event_tab_layout= (TabLayout) findViewById(R.id.event_tab_layout);
        event_vp= (LazyViewPager) findViewById(R.id.event_vp);
        event_tab_layout.setTabMode(TabLayout.MODE_FIXED);
    }

    /**
     * The tab labels and the fragment list must keep the same order, because a tab's position is
     * passed straight to setCurrentItem, and the pager index selects the tab with the same index.
     */
    private void initData() {
        event_tab_layout.addTab(event_tab_layout.newTab().setText("我发起的"));
        event_tab_layout.addTab(event_tab_layout.newTab().setText("我参与的"));
        event_tab_layout.addTab(event_tab_layout.newTab().setText("我关注的"));
        fragmentList = new ArrayList<>();
        fragmentList.add(EventFragment.getEventFragment(EventMorePopWindow.FAQI));
        fragmentList.add(EventFragment.getEventFragment(EventMorePopWindow.CANYU));
        fragmentList.add(EventFragment.getEventFragment(EventMorePopWindow.GUANZHU));
        // The adapter is only built here. It is attached to the pager in initListener.
        pagerAdapter = new EventPagerAdapter(getSupportFragmentManager(), fragmentList);
    }


    private void initListener() {
        // This listener moves the tab indicator when the pager changes. The tab listener below
        // handles the other direction, and reselecting or unselecting a tab does nothing.
        event_vp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(event_tab_layout));
        event_tab_layout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                event_vp.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The adapter is attached before setCurrentItem runs, so the pages the switch selects
        // already exist.
        event_vp.setAdapter(pagerAdapter);
        // FAQI, CANYU and GUANZHU select pages 0, 1 and 2. These match the values given to
        // EventFragment in initData. Any other value leaves the current page unchanged.
        switch (eCase) {
            case EventMorePopWindow.FAQI:
                event_vp.setCurrentItem(0);
                break;
            case EventMorePopWindow.CANYU:
                event_vp.setCurrentItem(1);
                break;
            case EventMorePopWindow.GUANZHU:
                event_vp.setCurrentItem(2);
                break;
                default:break;

        }
    }
}
