/*
 * Defines the three roles of the replay detail screen. The presenter takes user actions: load the
 * detail with a page of comments, toggle a like, post a comment and delete one. The repository
 * turns each action into an RxJava Observable of a BaseBean response. The view receives each
 * result as a status code and message.
 */
package com.quareto.sociax.t4.android.we_media.zhibo.detail;

import com.quareto.sociax.modle.ReplayDetail;
import com.quareto.sociax.t4.android.we_media.base.BaseBean;
import com.quareto.sociax.t4.android.we_media.base.IBaseView;
import com.quareto.sociax.t4.model.ModelCommentV2;

import java.util.List;

import rx.Observable;

public class ZBReplayContract {
    public  interface Presenter{
        /**
         * ZBReplyDetailPresenter treats a max_id of 0 as a first load, which also sets the header,
         * and any other value as a further page.
         */
        void getReplyDetail(String vid, int max_id);

        /**
         * The second argument is the like state before the tap; 1 means already liked, so the call
         * cancels the like.
         */
        void doDig(String vid,int is_digg);

        void doComment(int vid,ModelCommentV2 comment);
        void deleteComment(ModelCommentV2 commentV2);
    }
    public interface View extends IBaseView{

        void setHeadData(ReplayDetail replayData);
        void setCommentList(List<ModelCommentV2>commentV2s,boolean isLoadMore);
        void finishRefreshAndLoadMore();

        void requestDetailFailure(int status, String msg);

        /**
         * currentDigState is the state sent with the request, returned unchanged, so the view
         * decides the new state from status.
         */
        void handleDig(int status,String msg,int currentDigState);

        void handDoComment(int status,String msg,ModelCommentV2 comment);
        void handDeleteComment(int status,String msg,ModelCommentV2 commentV2);
    }
    public interface Repository{
        Observable<BaseBean<ReplayDetail>> getReplyDetail(String vod_id, int max_id);

        Observable<BaseBean>getDigUserList(int id, int max_id, int count);

        Observable<BaseBean> dig(int id);

        Observable<BaseBean> cancelDig(int id);
        Observable<BaseBean> deleteComment(int id);

        Observable<BaseBean<Integer>> comment(int id,ModelCommentV2 comment);
    }
}
