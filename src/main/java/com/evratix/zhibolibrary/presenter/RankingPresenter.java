/*
 * Joins RankingModel and RankingView through BasePresenter, with both passed in by the injected
 * constructor.
 */
package com.evratix.zhibolibrary.presenter;

import com.evratix.zhibolibrary.model.RankingModel;
import com.evratix.zhibolibrary.presenter.common.BasePresenter;
import com.evratix.zhibolibrary.ui.view.RankingView;

import javax.inject.Inject;

public class RankingPresenter extends BasePresenter<RankingModel, RankingView> {

    @Inject
    public RankingPresenter(RankingModel model, RankingView rootView) {
        super(model, rootView);
    }
}
