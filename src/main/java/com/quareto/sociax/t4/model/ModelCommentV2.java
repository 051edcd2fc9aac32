/*
 * A comment record with public fields whose identity rests on comment_id alone. equals and
 * hashCode both use only that id, so lists and hash-based collections treat two instances with the
 * same id as one comment, even when their content or counts differ.
 */
package com.quareto.sociax.t4.model;

import com.quareto.sociax.thinksnsbase.bean.SociaxItem;

/**
 * 评论
 */
public class ModelCommentV2 extends SociaxItem {

    public int space_privacy;
    public String content;
    public int ctime;
    public int digg_count;
    public int comment_weibo;
    public int comment_id;
    public int to_uid;
    public ModelRewardUser user_info;

    @Override
    public boolean checkValid() {
        // Returns false whatever the fields hold.
        return false;
    }

    @Override
    public String getUserface() {
        return null;
    }

    // 以评论id判断是否为同一条评论
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ModelCommentV2 that = (ModelCommentV2) o;

        return comment_id == that.comment_id;
    }

    @Override
    public int hashCode() {
        // Returns the id itself, which matches equals, so equal comments always share a hash.
        return comment_id;
    }


}
