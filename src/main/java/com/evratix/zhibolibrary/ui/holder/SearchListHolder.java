/*
 * A search row showing a user's name, the title of their stream when the result has one, and a
 * follow button. Each holder injects its own UserHomePresenter in the constructor, with itself as
 * the view. setData rebinds everything for a new result, and the follow button sends the current
 * user's id to the presenter, whose showFollowed disables and relabels the button.
 */
package com.evratix.zhibolibrary.ui.holder;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evratix.zhibolibrary.R;
import com.evratix.zhibolibrary.app.ZhiboApplication;
import com.evratix.zhibolibrary.di.component.DaggerSearchListComponent;
import com.evratix.zhibolibrary.di.module.UserHomeModule;
import com.evratix.zhibolibrary.model.entity.SearchResult;
import com.evratix.zhibolibrary.model.entity.UserInfo;
import com.evratix.zhibolibrary.presenter.UserHomePresenter;
import com.evratix.zhibolibrary.ui.view.UserHomeView;
import com.evratix.zhibolibrary.util.UiUtils;

import javax.inject.Inject;

/**
 * A row of the search: a user, with the title of the user's stream when it is one, and a
 * button to follow the user.
 */
public class SearchListHolder extends RecyclerView.ViewHolder implements UserHomeView {

    @Inject
    UserHomePresenter mPresenter;

    private TextView mTvName;
    private TextView mTvTitle;
    private TextView mBtnFollow;
    /**
     * The follow click reads this field, so setData must have run before any tap.
     */
    private UserInfo mUser;

    public SearchListHolder(View itemView) {
        super(itemView);
        DaggerSearchListComponent.builder()
                .clientComponent(ZhiboApplication.getZhiboClientComponent())
                .userHomeModule(new UserHomeModule(this))
                .build()
                .inject(this);
        mTvName = (TextView) itemView.findViewById(R.id.tv_name);
        mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        mBtnFollow = (TextView) itemView.findViewById(R.id.btn_follow);
        mBtnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read from mUser at tap time, so it follows the row's latest bind.
                mPresenter.follow(mUser.usid);
            }
        });
    }

    public void setData(SearchResult result) {
        mUser = result.user;
        showUser(result.user);
        // A result with a null stream hides the title and blanks its text; one with a stream shows
        // that stream's title.
        mTvTitle.setVisibility(result.stream == null ? View.GONE : View.VISIBLE);
        mTvTitle.setText(result.stream == null ? "" : result.stream.title);
        // RecyclerView reuses holders, so each bind resets the button to enabled with the follow
        // label, undoing a showFollowed left over from an earlier result.
        mBtnFollow.setEnabled(true);
        mBtnFollow.setText(R.string.zb_follow);
    }

    @Override
    public void showUser(UserInfo user) {
        mTvName.setText(user.uname);
    }

    @Override
    public void showFollowed(UserInfo user) {
        // Once the follow succeeds, the row blocks a repeat follow of the same user until it is
        // rebound.
        mBtnFollow.setEnabled(false);
        mBtnFollow.setText(R.string.zb_followed);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        UiUtils.SnackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        itemView.getContext().startActivity(intent);
    }

    @Override
    public void killMyself() {
    }
}
