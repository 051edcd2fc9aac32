/*
 * Sets up this screen's presenter and nothing more: initView sets no content, and initData builds
 * DaggerGoldHistoryComponent with the shared client component and a GoldHistoryModule made from
 * this activity. onDestroy forwards to the presenter so its stored request ends.
 */
package com.evratix.zhibolibrary.ui.activity;

import com.evratix.zhibolibrary.app.ZhiboApplication;
import com.evratix.zhibolibrary.di.component.DaggerGoldHistoryComponent;
import com.evratix.zhibolibrary.di.module.GoldHistoryModule;
import com.evratix.zhibolibrary.presenter.GoldHistoryPresenter;
import com.evratix.zhibolibrary.ui.common.ZBLBaseActivity;
import com.evratix.zhibolibrary.ui.view.GoldHistoryView;

import javax.inject.Inject;

/**
 * The history of the user's gold.
 */
public class ZBLGoldHistoryActivity extends ZBLBaseActivity implements GoldHistoryView {

    @Inject
    GoldHistoryPresenter mPresenter;

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // The activity passes itself to the module; injection fills mPresenter before initData
        // returns.
        DaggerGoldHistoryComponent.builder()
                .clientComponent(ZhiboApplication.getZhiboClientComponent())
                .goldHistoryModule(new GoldHistoryModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, and needs mPresenter to have been injected in initData.
        mPresenter.onDestroy();
    }
}
