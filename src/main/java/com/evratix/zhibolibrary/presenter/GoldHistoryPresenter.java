/*
 * Binds GoldHistoryModel to GoldHistoryView through BasePresenter. Both come in through the
 * injected constructor instead of being created here.
 */
package com.evratix.zhibolibrary.presenter;

import com.evratix.zhibolibrary.model.GoldHistoryModel;
import com.evratix.zhibolibrary.presenter.common.BasePresenter;
import com.evratix.zhibolibrary.ui.view.GoldHistoryView;

import javax.inject.Inject;

public class GoldHistoryPresenter extends BasePresenter<GoldHistoryModel, GoldHistoryView> {

    @Inject
    public GoldHistoryPresenter(GoldHistoryModel model, GoldHistoryView rootView) {
        super(model, rootView);
    }
}
