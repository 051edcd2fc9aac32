/*
 * Drives a paged list. getList loads one page on the io scheduler, delivers it on the main thread,
 * and turns the response code, page and location into list updates and placeholders. startVideo
 * builds the player Intent, with replay or live extras depending on the item's video. Only the
 * latest list request is held in mSubscription.
 */
package com.evratix.zhibolibrary.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.evratix.zhibolibrary.model.LiveItemModel;
import com.evratix.zhibolibrary.model.entity.BaseJson;
import com.evratix.zhibolibrary.model.entity.SearchResult;
import com.evratix.zhibolibrary.presenter.common.BasePresenter;
import com.evratix.zhibolibrary.ui.activity.ZBLLivePlayActivity;
import com.evratix.zhibolibrary.ui.view.LiveItemView;
import com.evratix.zhibolibrary.util.UiUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Loads a live or replay list page by page and picks its empty state.
 */
public class LiveItemPresenter extends BasePresenter<LiveItemModel, LiveItemView> {

    /**
     * The server's code for a "follow" list of a user who follows nobody.
     */
    public static final String CODE_NOT_FOLLOW = "40001";

    @Inject
    public LiveItemPresenter(LiveItemModel model, LiveItemView rootView) {
        super(model, rootView);
    }

    /**
     * Page 1 replaces the list; a later page is appended. An empty first page shows "nothing",
     * or "filter nothing" when a location filters it.
     */
    public void getList(String order, String videoOrder, final String location, final int page) {
        // The previous page request goes to unSubscribe before mSubscription is replaced.
        unSubscribe(mSubscription);
        mSubscription = mModel.getList(order, videoOrder, location, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseJson<SearchResult[]>>() {
                    @Override
                    public void call(BaseJson<SearchResult[]> json) {
                        // Runs before any branch, as in the error handler, so the refresh
                        // indicator stops on every outcome.
                        mRootView.onRefreshComplete();
                        // Tested before the success check, because "40001" would otherwise only
                        // show a message. The list is emptied first.
                        if (CODE_NOT_FOLLOW.equals(json.code)) {
                            mRootView.showList(new SearchResult[0], false);
                            mRootView.showNotFollowPH();
                        } else if (!"00000".equals(json.code)) {
                            mRootView.showMessage(json.message);
                        } else if (page == 1 && json.data.length == 0) {
                            // Only page 1 shows an empty state. Zero items with an empty location
                            // calls shwoNothingPH, and with a non-empty location calls
                            // showFilterNothingPH. Page 3 with zero items appends nothing instead.
                            mRootView.showList(json.data, false);
                            if (TextUtils.isEmpty(location)) {
                                mRootView.shwoNothingPH();
                            } else {
                                mRootView.showFilterNothingPH();
                            }
                        } else {
                            mRootView.hidePlaceHolder();
                            // page > 1 is the append flag: page 1 replaces the list, and page 2
                            // adds to it.
                            mRootView.showList(json.data, page > 1);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mRootView.onRefreshComplete();
                        // A failed first page clears the list and shows the network placeholder. A
                        // failed later page keeps the loaded items and only shows the error
                        // string.
                        if (page == 1) {
                            mRootView.showList(new SearchResult[0], false);
                            mRootView.showNetBadPH();
                        } else {
                            mRootView.showMessage(UiUtils.getString("str_net_erro"));
                        }
                    }
                });
    }

    /**
     * A replay opens the player with its uploader, vid, cover and title; a live stream with the
     * whole item.
     */
    public void startVideo(SearchResult data) {
        Intent intent = new Intent(UiUtils.getContext(), ZBLLivePlayActivity.class);
        Bundle bundle = new Bundle();
        // A replay needs a video with a non-empty vid. Otherwise the item is sent as live.
        if (data.video != null && !TextUtils.isEmpty(data.video.vid)) {
            if (data.user != null) {
                // Changes the SearchResult passed in by copying the video location onto its user
                // before serialization. A null user skips the copy and is put in the bundle as
                // null.
                data.user.location = data.video.video_location;
            }
            bundle.putSerializable("userInfo", data.user);
            bundle.putString("vid", data.video.vid);
            // A missing cover gives a null iconUrl instead of failing.
            bundle.putString("iconUrl", data.video.video_icon == null ? null : data.video.video_icon.getOrigin());
            bundle.putString("title", data.video.video_title);
            bundle.putBoolean("isVideo", true);
        } else {
            bundle.putSerializable("data", data);
            bundle.putBoolean("isVideo", false);
        }
        intent.putExtras(bundle);
        mRootView.launchActivity(intent);
    }
}
