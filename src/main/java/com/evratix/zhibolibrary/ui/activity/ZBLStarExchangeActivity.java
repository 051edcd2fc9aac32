/*
 * Attaches the star exchange screen to its presenter. initView sets no content, and initData
 * builds DaggerStarExchangeComponent from the shared client component and a StarExchangeModule
 * made from this activity. onDestroy forwards to the presenter so its stored request ends.
 */
package com.evratix.zhibolibrary.ui.activity;

import com.evratix.zhibolibrary.app.ZhiboApplication;
import com.evratix.zhibolibrary.di.component.DaggerStarExchangeComponent;
import com.evratix.zhibolibrary.di.module.StarExchangeModule;
import com.evratix.zhibolibrary.presenter.StarExchangePresenter;
import com.evratix.zhibolibrary.ui.common.ZBLBaseActivity;
import com.evratix.zhibolibrary.ui.view.StarExchangeView;

import javax.inject.Inject;

/**
 * Exchanging the user's stars.
 */
public class ZBLStarExchangeActivity extends ZBLBaseActivity implements StarExchangeView {

    @Inject
    StarExchangePresenter mPresenter;

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // The activity passes itself to the module; after inject, mPresenter is set.
        DaggerStarExchangeComponent.builder()
                .clientComponent(ZhiboApplication.getZhiboClientComponent())
                .starExchangeModule(new StarExchangeModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and needs the injection done in initData.
        mPresenter.onDestroy();
    }
}
