/*
 * Entry screen of the live library. It injects HomePresenter through DaggerHomeComponent and
 * starts whatever Intent the presenter hands to launchLiveRoom or launchEndStreamActivity; both
 * only call startActivity, so the presenter alone picks the target. No layout is set here, and
 * onDestroy forwards to the presenter.
 */
package com.evratix.zhibolibrary.ui.activity;

import android.content.Intent;

import com.evratix.zhibolibrary.app.ZhiboApplication;
import com.evratix.zhibolibrary.di.component.DaggerHomeComponent;
import com.evratix.zhibolibrary.di.module.HomeModule;
import com.evratix.zhibolibrary.presenter.HomePresenter;
import com.evratix.zhibolibrary.ui.common.ZBLBaseActivity;
import com.evratix.zhibolibrary.ui.view.HomeView;

import javax.inject.Inject;

/**
 * The live library's own home: it opens the live room, or the end screen of a stream left
 * unfinished.
 */
public class ZBLHomeActivity extends ZBLBaseActivity implements HomeView {

    @Inject
    HomePresenter mPresenter;

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // The activity passes itself to HomeModule, so the presenter can call the launch methods
        // below.
        DaggerHomeComponent.builder()
                .clientComponent(ZhiboApplication.getZhiboClientComponent())
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void launchLiveRoom(Intent intent) {
        // The intent comes fully built from the presenter; this method only starts it.
        startActivity(intent);
    }

    @Override
    public void launchEndStreamActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void launchPage(int page) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }
}
