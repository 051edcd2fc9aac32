/*
 * Wires the gold ranking screen to its presenter. initView sets no content, and initData builds
 * DaggerGoldRankComponent from the shared client component and a GoldRankModule made from this
 * activity. onDestroy forwards to the presenter so its stored request is ended.
 */
package com.evratix.zhibolibrary.ui.activity;

import com.evratix.zhibolibrary.app.ZhiboApplication;
import com.evratix.zhibolibrary.di.component.DaggerGoldRankComponent;
import com.evratix.zhibolibrary.di.module.GoldRankModule;
import com.evratix.zhibolibrary.presenter.GoldRankPresenter;
import com.evratix.zhibolibrary.ui.common.ZBLBaseActivity;
import com.evratix.zhibolibrary.ui.view.GoldRankView;

import javax.inject.Inject;

/**
 * The users ranked by the gold they were given.
 */
public class ZBLGoldRankActivity extends ZBLBaseActivity implements GoldRankView {

    @Inject
    GoldRankPresenter mPresenter;

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // The activity passes itself to the module, and inject fills mPresenter before initData
        // returns.
        DaggerGoldRankComponent.builder()
                .clientComponent(ZhiboApplication.getZhiboClientComponent())
                .goldRankModule(new GoldRankModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Needs mPresenter to have been injected, which initData has done by the time onDestroy
        // runs.
        mPresenter.onDestroy();
    }
}
