/*
 * Followed-live tab: a ZBLLiveItemFragment that asks for the "follow" order, starts loading once
 * the activity is created, and gives its RecyclerView a grey background.
 */
package com.evratix.zhibolibrary.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.evratix.zhibolibrary.R;

/**
 * @Describe 关注直播
 */
public class ZBLSubscribeLiveFragment extends ZBLLiveItemFragment {
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setData();
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.color_font_divide_gry));
    }

    @Override
    public String getOrder() {
        return "follow";
    }

    @Override
    public int getLayout() {
        return R.layout.zb_fragment_live_item;
    }
}
