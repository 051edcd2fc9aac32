/*
 * Runs the home screen's four bottom tabs over one shared content frame. A tab's fragment is made
 * on its first selection, added once, and after that only hidden and shown, so each keeps its
 * state while others are visible. selectTab is the one path that switches tabs, tracking the
 * current index in mCurrent; tab clicks and the message start both go through it.
 */
package com.quareto.sociax.t4.android;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;

import com.quareto.sociax.t4.android.fragment.FragmentFind;
import com.quareto.sociax.t4.android.fragment.FragmentHomeZhibo;
import com.quareto.sociax.t4.android.interfaces.OnTabListener;
import com.quareto.sociax.t4.android.we_media.main.FragmentWeMedia;
import com.quareto.sociax.thinksnsbase.base.BaseActivity;
import com.quareto.tschat.chat.TSChatManager;

import me.sybebex.www.R;

/**
 * The home screen: bottom tabs live, find, message (the single chats) and me (the own media
 * page), each showing its fragment. The extra type "message" opens the message tab.
 */
public class ActivityHome extends BaseActivity {

    private static final int[] TAB_IDS = {R.id.tab_live, R.id.tab_find, R.id.tab_message, R.id.tab_me};

    private Fragment[] mFragments = new Fragment[TAB_IDS.length];
    /**
     * -1 means no tab yet, so the first selectTab has nothing to hide.
     */
    private int mCurrent = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        for (int i = 0; i < TAB_IDS.length; i++) {
            // A final copy of i lets each click listener capture its own tab index.
            final int index = i;
            findViewById(TAB_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A fragment implementing OnTabListener hears every click on its tab,
                    // including a repeat on the selected tab that selectTab then ignores; a tab
                    // not yet created has a null slot, which instanceof treats as false.
                    if (mFragments[index] instanceof OnTabListener) {
                        ((OnTabListener) mFragments[index]).onTabClickListener();
                    }
                    selectTab(index);
                }
            });
        }
        if ("message".equals(getIntent().getStringExtra("type"))) {
            performClickMessage();
        } else {
            selectTab(0);
        }
    }

    private Fragment createFragment(int index) {
        switch (index) {
            case 0:
                return new FragmentHomeZhibo();
            case 1:
                return new FragmentFind();
            case 2:
                // Shows the single chats as plain text rows with the platform's one-line list item
                // layout.
                ListFragment chats = new ListFragment();
                chats.setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, TSChatManager.getSingleChats()));
                return chats;
            case 3:
                return new FragmentWeMedia();
            default:
                return new Fragment();
        }
    }

    private void selectTab(int index) {
        if (index == mCurrent) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrent >= 0) {
            transaction.hide(mFragments[mCurrent]);
            findViewById(TAB_IDS[mCurrent]).setSelected(false);
        }
        if (mFragments[index] == null) {
            mFragments[index] = createFragment(index);
            transaction.add(R.id.fl_home_content, mFragments[index]);
        } else {
            transaction.show(mFragments[index]);
        }
        transaction.commit();
        findViewById(TAB_IDS[index]).setSelected(true);
        mCurrent = index;
    }

    public void performClickMessage() {
        // Goes through the tab's click listener, so it takes the same path as a user tap, hook
        // check included, and ends in selectTab for the message tab.
        findViewById(R.id.tab_message).performClick();
    }
}
