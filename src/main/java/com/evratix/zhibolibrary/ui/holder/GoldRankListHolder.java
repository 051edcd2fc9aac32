/*
 * A gold-rank row that builds its own Dagger component in its constructor, so each holder created
 * gets its own UserHomePresenter with this holder as its view. The user and follow callbacks, the
 * loading calls and killMyself all do nothing. Only messages, shown as a short toast, and activity
 * launches have any effect.
 */
package com.evratix.zhibolibrary.ui.holder;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evratix.zhibolibrary.app.ZhiboApplication;
import com.evratix.zhibolibrary.di.component.DaggerGoldRankListHolderComponent;
import com.evratix.zhibolibrary.di.module.UserHomeModule;
import com.evratix.zhibolibrary.model.entity.UserInfo;
import com.evratix.zhibolibrary.presenter.UserHomePresenter;
import com.evratix.zhibolibrary.ui.view.UserHomeView;
import com.evratix.zhibolibrary.util.UiUtils;

import javax.inject.Inject;

/**
 * A row of the gold rank: a user.
 */
public class GoldRankListHolder extends RecyclerView.ViewHolder implements UserHomeView {

    @Inject
    UserHomePresenter mPresenter;

    public GoldRankListHolder(View itemView) {
        super(itemView);
        DaggerGoldRankListHolderComponent.builder()
                .clientComponent(ZhiboApplication.getZhiboClientComponent())
                .userHomeModule(new UserHomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showUser(UserInfo user) {
    }

    @Override
    public void showFollowed(UserInfo user) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        // The message goes through the library's application context, not through this row.
        UiUtils.SnackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        // The activity is started from the row view's own context.
        itemView.getContext().startActivity(intent);
    }

    @Override
    public void killMyself() {
    }
}
