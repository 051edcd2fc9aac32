package com.evratix.zhibolibrary.ui.fragment;

import com.evratix.zhibolibrary.R;

/**
 * @Describe 我关注的用户视频
 */
public class ZBLReplayFollowFragment extends ZBLLiveItemFragment {

    @Override
    public String getOrder() {
        return "video";
    }

    /**
     * Video filter sent with the "video" order; this tab sends "follow".
     */
    @Override
    public String getVideoOreder() {
        return "follow";
    }

    @Override
    public int getLayout() {
        return R.layout.zb_fragment_live_item;
    }
}
