/*
 * Replay tab listing all videos: the base live-item list with order "video", video filter "all"
 * and the shared live-item layout.
 */
package com.evratix.zhibolibrary.ui.fragment;

import com.evratix.zhibolibrary.R;

/**
 * @Describe 全部视频
 */
public class ZBLReplayAllFragment extends ZBLLiveItemFragment {

    @Override
    public String getOrder() {
        return "video";
    }

    @Override
    public String getVideoOreder() {
        return "all";
    }

    @Override
    public int getLayout() {
        return R.layout.zb_fragment_live_item;
    }
}
