/*
 * Runs the replay detail screen. Each action calls ZBReplyDetailRepository, subscribes to the
 * returned Observable and reports status and message back to ZBReplayContract.View. Transport
 * errors are reported as status -1. Every subscription is added to the shared composite, and
 * onDestroy drops them together so no callback reaches a torn-down view. Paging uses max_id: 0
 * loads the header and the first comments, and any other value appends. startVideo separately
 * opens the live play screen for a search result.
 */
package com.quareto.sociax.t4.android.we_media.zhibo.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quareto.sociax.modle.ReplayDetail;
import com.quareto.sociax.t4.android.Quareto;
import com.quareto.sociax.t4.android.video.ToastUtils;
import com.quareto.sociax.t4.android.we_media.base.AppBasePresenter;
import com.quareto.sociax.t4.android.we_media.base.BaseBean;
import com.quareto.sociax.t4.model.ModelCommentV2;
import com.quareto.sociax.t4.model.ModelRewardUser;
import com.quareto.sociax.t4.model.ModelUser;
import com.evratix.zhibolibrary.model.entity.SearchResult;
import com.evratix.zhibolibrary.model.entity.UserInfo;
import com.evratix.zhibolibrary.ui.activity.ZBLLivePlayActivity;
import com.evratix.zhibolibrary.util.UiUtils;

import me.sybebex.www.R;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZBReplyDetailPresenter extends AppBasePresenter<ZBReplayContract.View> implements ZBReplayContract.Presenter {
    /**
     * The repository gets its Retrofit server from RetrofitClient when this presenter is built.
     */
    ZBReplyDetailRepository mRepository = new ZBReplyDetailRepository();

    public ZBReplyDetailPresenter(Context context, ZBReplayContract.View view) {
        super(context, view);
    }

    /**
     * With a video present, the extras carry the author with the video location, plus vid, icon
     * URL, title and isVideo true. Otherwise they carry the whole SearchResult with isVideo false.
     * The intent is built from UiUtils.getContext() but started from the given context.
     */
    public void startVideo(Context context, SearchResult data) {
        UserInfo userInfo = new UserInfo();
        Intent intent = new Intent(UiUtils.getContext(), ZBLLivePlayActivity.class);
        Bundle bundle = new Bundle();
        if (data.video != null) {
            String iconUrl = data.video.video_icon.getOrigin();
            try {
                userInfo = data.user;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // When data.user is null, setting location raises a NullPointerException that is
            // caught here, and a null userInfo is then stored in the bundle.
            try {
                userInfo.location = data.video.video_location;
            } catch (Exception e) {
                e.printStackTrace();
            }
            bundle.putSerializable("userInfo", userInfo);

            bundle.putString("vid", data.video.vid);

            bundle.putString("iconUrl", iconUrl);
            bundle.putString("title", data.video.video_title);
            bundle.putBoolean("isVideo", true);
        } else {
            bundle.putSerializable("data", data);
            bundle.putBoolean("isVideo", false);

        }
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Drops every subscription added through addSubscription, so callbacks stop once the screen is
     * destroyed.
     */
    public void onDestroy() {
        if (mCompositeSubscription != null) {
            unSubscribe(mCompositeSubscription);
        }
    }

    public void unSubscribe(Subscription subscription) {
        // The check skips subscriptions that are already ended.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void getReplyDetail(String vid, final int max_id) {
        // For example, max_id 0 replaces the list and sets the header, while max_id 57 appends the
        // next page.
        final boolean isLoadMore = (max_id != 0);

        // This call sets its schedulers directly, network on io and results on the main thread,
        // instead of using mTransformer.
        Subscription subscription = mRepository.getReplyDetail(vid, max_id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<ReplayDetail>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both outcomes stop the loading and refresh indicators, so the list is
                        // never left spinning.
                        mView.hideLoding();
                        mView.finishRefreshAndLoadMore();
                        ToastUtils.showToast(R.string.net_fail);
                    }

                    @Override
                    public void onNext(BaseBean<ReplayDetail> replayDetailBaseBean) {
                        mView.hideLoding();
                        mView.finishRefreshAndLoadMore();
                        // Status 1 means success. The header is set only on the first load, and
                        // any other status goes to requestDetailFailure with the server message.
                        if (replayDetailBaseBean.getStatus() == 1) {
                            if (max_id == 0) {
                                mView.setHeadData(replayDetailBaseBean.getData());
                            }
                            mView.setCommentList(replayDetailBaseBean.getData().comment_info, isLoadMore);
                        } else {
                            mView.requestDetailFailure(replayDetailBaseBean.getStatus(), replayDetailBaseBean.getMsg());
                        }
                    }
                });
        addSubscription(subscription);
    }

    @Override
    public void doDig(String vid, final int currentDigState) {
        Observable<BaseBean> observable;
        if (1 == currentDigState) {//已经点赞了 => 取消
            // A non-numeric vid throws NumberFormatException here, before any request is made.
            observable = mRepository.cancelDig(Integer.valueOf(vid));
        } else {
            observable = mRepository.dig(Integer.valueOf(vid));
        }
        Subscription subscription = observable.compose(mTransformer).subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // currentDigState goes back with -1 so the view can keep or restore the shown
                // state.
                mView.handleDig(-1, e.getMessage(), currentDigState);
            }

            @Override
            public void onNext(BaseBean o) {
                mView.handleDig(o.getStatus(), o.getMsg(), currentDigState);
            }
        });
        addSubscription(subscription);
    }

    @Override
    public void doComment(int id, final ModelCommentV2 comment) {
        // On success the server returns the new comment's id as data.
        Subscription subscription = mRepository.comment(id, comment).compose(mTransformer).subscribe(new Subscriber<BaseBean<Integer>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.handDoComment(-1, e.getMessage(), comment);
            }

            @Override
            public void onNext(BaseBean<Integer> o) {
                // A non-zero id means the comment was stored. The same object is then filled with
                // the current user's uid, name, face and approval groups so the adapter can show
                // it without a reload.
                if (o.getData() != 0) {
                    ModelUser my = Quareto.getMy();
                    ModelRewardUser.Avatar avatar = new ModelRewardUser.Avatar();
                    // Before the request, comment_id and user_info described the reply target;
                    // here they are overwritten with the new comment's own values.
                    comment.comment_id = o.getData();
                    ModelRewardUser rewardUser = new ModelRewardUser();
                    avatar.avatar_middle = my.getFace();
                    rewardUser.uid = my.getUid();
                    rewardUser.uname = my.getUserName();
                    rewardUser.avatar = avatar;
                    rewardUser.space_privacy = 1;
                    if (my.getUserApprove() != null && my.getUserApprove().getApprove() != null) {
                        rewardUser.user_group = my.getUserApprove().getApprove();
                    }
                    comment.user_info = rewardUser;
                    // ctime is in seconds, for example 1234567 ms becomes 1234.
                    comment.ctime = (int) (System.currentTimeMillis() / 1000);
                }
                mView.handDoComment(o.getStatus(), o.getMsg(), comment);
            }
        });
        addSubscription(subscription);
    }

    @Override
    public void deleteComment(final ModelCommentV2 commentV2) {
        // The same object goes back to the view on every outcome, so the view can find and remove
        // that row.
        Subscription subscription = mRepository.deleteComment(commentV2.comment_id).compose(mTransformer).subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.handDeleteComment(-1, e.getMessage(), commentV2);

            }

            @Override
            public void onNext(BaseBean o) {
                mView.handDeleteComment(o.getStatus(), o.getMsg(), commentV2);
            }
        });
        addSubscription(subscription);
    }
}
