/*
 * Hot live tab: a ZBLLiveItemFragment that asks for the "online" order, starts loading its data
 * once the activity is created, and uses the shared live-item layout.
 */
package com.evratix.zhibolibrary.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.evratix.zhibolibrary.R;

/**
 * @Describe 热门直播
 */
public class ZBLHotLiveFragment extends ZBLLiveItemFragment {
    @Override
    public String getOrder() {
        return "online";
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setData();
    }

    @Override
    public int getLayout() {
        return R.layout.zb_fragment_live_item;
    }

    /**
     * Overrides the empty state so the placeholder is made visible with a message specific to the
     * hot tab.
     */
    @Override
    public void shwoNothingPH() {
        mPlaceHolder.setVisibility(View.VISIBLE);
        mPlaceHolder.setText(getResources().getString(R.string.nothing_find_for_hot));

    }
}
