/*
 * Player screen that reuses the publish layout. initData creates a ZBLPublishCoreFragment and
 * passes it twice, with this activity, to LivePlayModule. Injection then fills the presenter, a
 * PublishCoreView and the fragment placed in fl_core. The presenter is started with either a live
 * stream id or a replay id, answers through showPlay, and is destroyed with the activity.
 */
package com.evratix.zhibolibrary.ui.activity;

import com.evratix.zhibolibrary.R;
import com.evratix.zhibolibrary.app.ZhiboApplication;
import com.evratix.zhibolibrary.di.component.DaggerLivePlayComponent;
import com.evratix.zhibolibrary.di.module.LivePlayModule;
import com.evratix.zhibolibrary.model.entity.SearchResult;
import com.evratix.zhibolibrary.model.entity.Stream;
import com.evratix.zhibolibrary.presenter.LivePlayPresenter;
import com.evratix.zhibolibrary.ui.common.ZBLBaseActivity;
import com.evratix.zhibolibrary.ui.common.ZBLBaseFragment;
import com.evratix.zhibolibrary.ui.fragment.ZBLPublishCoreFragment;
import com.evratix.zhibolibrary.ui.view.LivePlayView;
import com.evratix.zhibolibrary.ui.view.PublishCoreView;

import javax.inject.Inject;

/**
 * The player of a live stream (extras isVideo false, data: the item) or a replay (isVideo true,
 * vid), under the same controls as the live room, showing the stream and its anchor.
 */
public class ZBLLivePlayActivity extends ZBLBaseActivity implements LivePlayView {

    @Inject
    LivePlayPresenter mPresenter;
    @Inject
    PublishCoreView mPublishCoreView;
    @Inject
    ZBLBaseFragment mPagerFragment;

    @Override
    protected void initView() {
        setContentView(R.layout.zb_activity_publish);
    }

    @Override
    protected void initData() {
        // The fragment is created before the component so the module can hand it out as its
        // injected values.
        ZBLPublishCoreFragment core = new ZBLPublishCoreFragment();
        DaggerLivePlayComponent.builder()
                .clientComponent(ZhiboApplication.getZhiboClientComponent())
                .livePlayModule(new LivePlayModule(this, core, core))
                .build()
                .inject(this);
        // commitNow adds the injected fragment synchronously, so it is in place before enter runs
        // rather than on a later pass of the main thread.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_core, mPagerFragment).commitNow();
        // Exactly one of the two ids is passed and the other is null; when "isVideo" is absent,
        // the default false selects the live branch.
        if (getIntent().getBooleanExtra("isVideo", false)) {
            mPresenter.enter(null, getIntent().getStringExtra("vid"));
        } else {
            // This branch requires "data" to hold a SearchResult whose stream is set; that
            // stream's id is what is passed.
            mPresenter.enter(((SearchResult) getIntent().getSerializableExtra("data")).stream.id, null);
        }
    }

    @Override
    public void showPlay(Stream stream) {
        // The stream is set on the core view before showLiving is called with the same stream.
        mPublishCoreView.setStream(stream);
        mPublishCoreView.showLiving(stream);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }
}
