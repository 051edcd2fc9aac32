/*
 * Live room screen. initData creates a ZBLPublishCoreFragment, builds DaggerPublishComponent with
 * a PublishModule over this activity, that fragment and this activity again as CameraView, adds
 * the fragment to fl_core and asks the presenter to create the stream. The presenter delivers the
 * stream to setStream, which passes it to the injected PublishCoreView. onDestroy forwards to the
 * presenter.
 */
package com.evratix.zhibolibrary.ui.activity;

import com.evratix.zhibolibrary.R;
import com.evratix.zhibolibrary.app.ZhiboApplication;
import com.evratix.zhibolibrary.di.component.DaggerPublishComponent;
import com.evratix.zhibolibrary.di.module.PublishModule;
import com.evratix.zhibolibrary.model.entity.Stream;
import com.evratix.zhibolibrary.presenter.PublishPresenter;
import com.evratix.zhibolibrary.ui.common.ZBLBaseActivity;
import com.evratix.zhibolibrary.ui.fragment.ZBLPublishCoreFragment;
import com.evratix.zhibolibrary.ui.view.CameraView;
import com.evratix.zhibolibrary.ui.view.PublishCoreView;
import com.evratix.zhibolibrary.ui.view.PublishView;

import javax.inject.Inject;

/**
 * The live room: the camera's preview under the controls of ZBLPublishCoreFragment, which
 * publishes the stream made here.
 */
public class ZBLPublishLiveActivity extends ZBLBaseActivity implements PublishView, CameraView {

    @Inject
    PublishPresenter mPresenter;
    @Inject
    PublishCoreView mPublishCoreView;
    @Inject
    CameraView mCameraView;

    @Override
    protected void initView() {
        setContentView(R.layout.zb_activity_publish);
    }

    @Override
    protected void initData() {
        ZBLPublishCoreFragment core = new ZBLPublishCoreFragment();
        // The module gets the new fragment as its second argument and this activity, which is a
        // CameraView, as its third.
        DaggerPublishComponent.builder()
                .clientComponent(ZhiboApplication.getZhiboClientComponent())
                .publishModule(new PublishModule(this, core, this))
                .build()
                .inject(this);
        // commitNow attaches the fragment at once, so it is added before initStream is called.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_core, core).commitNow();
        mPresenter.initStream();
    }

    @Override
    public void setStream(Stream stream) {
        // The stream from the presenter is only handed on; the injected PublishCoreView does the
        // showing.
        mPublishCoreView.setStream(stream);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }
}
