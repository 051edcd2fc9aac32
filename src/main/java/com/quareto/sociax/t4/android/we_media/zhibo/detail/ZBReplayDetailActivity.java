/*
 * Shows the replay detail screen without a title bar. It hands the "vid" intent extra to a new
 * ZBReplayDetailFragment and adds that fragment to the ll_content container of a shared layout.
 */
package com.quareto.sociax.t4.android.we_media.zhibo.detail;

import android.os.Bundle;

import com.quareto.sociax.t4.android.QuaretoAbscractActivity;

import me.sybebex.www.R;

public class ZBReplayDetailActivity extends QuaretoAbscractActivity {
    private ZBReplayDetailFragment mReplayDetailFragment;

    @Override
    public String getTitleCenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_noloadingview;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class's no-title setup replaces the usual super.onCreate call.
        super.onCreateNoTitle(savedInstanceState);
        mReplayDetailFragment = new ZBReplayDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("vid", getIntent().getStringExtra("vid"));
        mReplayDetailFragment.setArguments(bundle);
        // fragmentTransaction is inherited from the base activity.
        fragmentTransaction.add(R.id.ll_content, mReplayDetailFragment)
                .commit();
    }
}
