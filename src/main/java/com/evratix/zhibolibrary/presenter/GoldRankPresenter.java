/*
 * Pairs GoldRankModel with GoldRankView through BasePresenter. Both are supplied by the injected
 * constructor, and nothing else is set up.
 */
package com.evratix.zhibolibrary.presenter;

import com.evratix.zhibolibrary.model.GoldRankModel;
import com.evratix.zhibolibrary.presenter.common.BasePresenter;
import com.evratix.zhibolibrary.ui.view.GoldRankView;

import javax.inject.Inject;

public class GoldRankPresenter extends BasePresenter<GoldRankModel, GoldRankView> {

    @Inject
    public GoldRankPresenter(GoldRankModel model, GoldRankView rootView) {
        super(model, rootView);
    }
}
