/*
 * Connects StarExchangeModel to StarExchangeView through BasePresenter. The injected constructor
 * supplies both and sets up nothing else.
 */
package com.evratix.zhibolibrary.presenter;

import com.evratix.zhibolibrary.model.StarExchangeModel;
import com.evratix.zhibolibrary.presenter.common.BasePresenter;
import com.evratix.zhibolibrary.ui.view.StarExchangeView;

import javax.inject.Inject;

public class StarExchangePresenter extends BasePresenter<StarExchangeModel, StarExchangeView> {

    @Inject
    public StarExchangePresenter(StarExchangeModel model, StarExchangeView rootView) {
        super(model, rootView);
    }
}
