/*
 * Shows a live-stream list in a home tab by extending a library fragment. It swaps in its own
 * layout, adds a replay entrance that opens the search activity, and reloads data after the
 * activity is created and on each tab click. Each placeholder method shows a shared empty
 * container with its own message, and hiding the placeholder hides that container too.
 */
package com.quareto.sociax.t4.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.quareto.sociax.t4.android.interfaces.OnTabListener;
import com.evratix.zhibolibrary.ui.activity.ZBLSearchActivity;
import com.evratix.zhibolibrary.ui.fragment.ZBLNewLiveFragment;
import com.evratix.zhibolibrary.util.UiUtils;

import me.sybebex.www.R;

public class FragmentHomeZhibo extends ZBLNewLiveFragment implements OnTabListener {

    private LinearLayout mLlReplay;

    private LinearLayout mLlEmpty;

    public FragmentHomeZhibo() {
        // Set in the constructor so the inherited flag is already false before any lifecycle
        // method runs.
        isNeedShowUserInfo = false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setData();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_live_item;
    }

    @Override
    protected View initView() {
        mRootView = super.initView();
        // Both ids must exist in fragment_live_item, or these fields stay null and the setters
        // below fail.
        mLlReplay = (LinearLayout) mRootView.findViewById(R.id.ll_replay_entrance);
        mLlEmpty = (LinearLayout) mRootView.findViewById(R.id.ll_empty);
        return mRootView;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // mLlReplay must be assigned in initView before this runs, since the listener is attached
        // to it here.
        mLlReplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UiUtils.getContext(), ZBLSearchActivity.class);
                // Passes 1 under the "select" key to the search activity.
                intent.putExtra("select", 1);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onTabClickListener() {
        setData();
    }

    @Override
    public void showNotFollowPH() {
        // The four show methods differ only in the string resource they display.
        mPlaceHolder.setVisibility(View.VISIBLE);
        mLlEmpty.setVisibility(View.VISIBLE);
        mPlaceHolder.setText(getResources().getString(R.string.no_attentions));
    }

    @Override
    public void shwoNothingPH() {
        mPlaceHolder.setVisibility(View.VISIBLE);
        mLlEmpty.setVisibility(View.VISIBLE);
        mPlaceHolder.setText(getResources().getString(R.string.home_nothing_find));
    }

    @Override
    public void showFilterNothingPH() {
        mPlaceHolder.setVisibility(View.VISIBLE);
        mLlEmpty.setVisibility(View.VISIBLE);
        mPlaceHolder.setText(getResources().getString(R.string.no_search_result));
    }

    @Override
    public void showNetBadPH() {
        mPlaceHolder.setVisibility(View.VISIBLE);
        mLlEmpty.setVisibility(View.VISIBLE);
        mPlaceHolder.setText(getResources().getString(R.string.no_net));
    }

    @Override
    public void hidePlaceHolder() {
        // The super call hides the inherited placeholder, and this class then hides its own empty
        // container.
        super.hidePlaceHolder();
        mLlEmpty.setVisibility(View.GONE);
    }
}
