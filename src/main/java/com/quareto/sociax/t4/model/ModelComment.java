/*
 * Holds one comment under an information article and extends SociaxItem so shared list code can
 * show it. checkValid counts a comment as real only when its comment_id is positive, and
 * getUserface gives that shared code the avatar from uface. The setters let a comment be filled in
 * locally, not only from server data.
 */
package com.quareto.sociax.t4.model;

import com.quareto.sociax.modle.UserApprove;
import com.quareto.sociax.thinksnsbase.bean.SociaxItem;

/**
 * A comment on an information article; to_uid and reply_comment_id name the comment it answers.
 */
public class ModelComment extends SociaxItem {
    /**
     * 0, the default, until it is set, so checkValid fails for a comment that has no id yet.
     */
    private int comment_id;
    private String uid;
    private String uname;
    private String uface;
    private String remark;
    private String content;
    private String ctime;
    private int to_uid;
    private int reply_comment_id;
    /**
     * Marked transient, so Java serialization, where it is used, skips it; setUserApprove must
     * fill it again.
     */
    private transient UserApprove userApprove;

    @Override
    public boolean checkValid() {
        return comment_id > 0;
    }

    /**
     * Returns uface through the base type's face accessor, which is how shared code reaches the
     * avatar.
     */
    @Override
    public String getUserface() {
        return uface;
    }

    public int getComment_id() {
        return comment_id;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public void setUface(String uface) {
        this.uface = uface;
    }

    public String getRemark() {
        return remark;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public int getTo_uid() {
        return to_uid;
    }

    public void setTo_uid(int to_uid) {
        this.to_uid = to_uid;
    }

    public int getReplyCommentId() {
        return reply_comment_id;
    }

    public void setReplyCommentId(int reply_comment_id) {
        this.reply_comment_id = reply_comment_id;
    }

    public void setUserApprove(UserApprove userApprove) {
        this.userApprove = userApprove;
    }
}
