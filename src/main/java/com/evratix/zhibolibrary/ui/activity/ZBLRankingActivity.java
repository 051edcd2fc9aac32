/*
 * Hooks the ranking screen to its presenter. initView sets no content, and initData builds
 * DaggerRankingComponent from the shared client component and a RankingModule made from this
 * activity. onDestroy forwards to the presenter so its stored request ends.
 */
package com.evratix.zhibolibrary.ui.activity;

import com.evratix.zhibolibrary.app.ZhiboApplication;
import com.evratix.zhibolibrary.di.component.DaggerRankingComponent;
import com.evratix.zhibolibrary.di.module.RankingModule;
import com.evratix.zhibolibrary.presenter.RankingPresenter;
import com.evratix.zhibolibrary.ui.common.ZBLBaseActivity;
import com.evratix.zhibolibrary.ui.view.RankingView;

import javax.inject.Inject;

/**
 * The rankings of the live library.
 */
public class ZBLRankingActivity extends ZBLBaseActivity implements RankingView {

    @Inject
    RankingPresenter mPresenter;

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // The activity passes itself as the module's argument, and inject fills mPresenter before
        // initData returns.
        DaggerRankingComponent.builder()
                .clientComponent(ZhiboApplication.getZhiboClientComponent())
                .rankingModule(new RankingModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on mPresenter having been injected during initData.
        mPresenter.onDestroy();
    }
}
