/*
 * Implements the contract's repository by passing each call to ZBReplayDetailServer with fixed mod
 * and act values. The replay detail, like, unlike, like-list and comment calls use mod "Live".
 * Deleting uses mod "Weibo" with app_name "playback".
 */
package com.quareto.sociax.t4.android.we_media.zhibo.detail;

import com.quareto.sociax.modle.ReplayDetail;
import com.quareto.sociax.t4.android.we_media.base.BaseBean;
import com.quareto.sociax.t4.android.we_media.base.RetrofitClient;
import com.quareto.sociax.t4.model.ModelCommentV2;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class ZBReplyDetailRepository implements ZBReplayContract.Repository {
    ZBReplayDetailServer mServer = RetrofitClient.getClient().provideZBReplyDetailServer();
    @Override
    public Observable<BaseBean<ReplayDetail>> getReplyDetail(String vod_id, int max_id) {
        return mServer.getReplayDetail("Live", "playback_detail", vod_id, max_id);
    }

    @Override
    public Observable<BaseBean<Integer>> comment(int id,ModelCommentV2 commentV2) {
        // Sends the target id, the content and from "2". The reply keys are added only when
        // user_info has a non-zero uid. For example, replying to comment 57 by user 9 adds
        // to_comment_id=57 and to_uid=9, while a top-level comment with null user_info sends
        // neither.
        Map<String, String> param = new HashMap<>();
        param.put("id", String.valueOf(id));
        param.put("content", commentV2.content);
        param.put("from", "2");
        if (commentV2.user_info != null && commentV2.user_info.uid != 0) {
            param.put("to_comment_id", String.valueOf(commentV2.comment_id));
            param.put("to_uid", String.valueOf(commentV2.user_info.uid));
        }
    return mServer.comment("Live","addComment",param);
    }

    @Override
    public Observable<BaseBean> getDigUserList(int id, int max_id, int count) {
        return mServer.getDigUserList("Live", "playback_diggs",id, max_id, count);
    }

    @Override
    public Observable<BaseBean> dig(int id) {
        return mServer.dig("Live","digg_playback", id);
    }

    @Override
    public Observable<BaseBean> cancelDig(int id) {
        return mServer.cancelDig("Live","undigg_playback", id);
    }

    @Override
    public Observable<BaseBean> deleteComment(int id) {
        return mServer.deleteComment("Weibo","delComment", "playback", id);
    }
}
