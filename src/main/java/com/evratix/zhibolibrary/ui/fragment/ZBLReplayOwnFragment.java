/*
 * Replay tab for the user's own history: the base live-item list with order "video", video filter
 * "own" and the shared layout.
 */
package com.evratix.zhibolibrary.ui.fragment;

import com.evratix.zhibolibrary.R;

/**
 * @Describe 自己的回看历史
 */
public class ZBLReplayOwnFragment extends ZBLLiveItemFragment {

    @Override
    public String getOrder() {
        return "video";
    }

    @Override
    public String getVideoOreder() {
        return "own";
    }

    @Override
    public int getLayout() {
        return R.layout.zb_fragment_live_item;
    }
}
