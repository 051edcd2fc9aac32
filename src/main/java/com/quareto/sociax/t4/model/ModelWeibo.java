/*
 * Holds one share as parsed from server data, with helpers that turn the raw ints into booleans
 * and stand in for missing values. The like flag and like count can be changed locally, and the
 * list of users who liked it is kept only in memory. Serializable lets a share be passed whole to
 * another screen.
 */
package com.quareto.sociax.t4.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A share (weibo) or topic: text, type ("post", "weiba_post", "weiba_repost", ...), pictures or
 * a video, likes, comments, and the least reward it takes.
 */
public class ModelWeibo implements Serializable {
    private int feed_id;
    private int uid;
    private String content;
    private String type;
    private int is_repost;
    private int is_digg;
    private int digg_count;
    private int comment_count;
    private int gratuity_min;
    private List<ModelPhoto> attach_image;
    private ModelVideo attach_video;
    private List<String> comment_list;
    /**
     * Transient, so serialization drops it; after a copy is read back, getDiggUsers creates it
     * again, empty.
     */
    private transient List<ModelUser> mDiggUsers;

    public int getWeiboId() {
        return feed_id;
    }

    public int getUid() {
        return uid;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        // A missing type is treated as a plain post.
        return type == null ? "post" : type;
    }

    public int getIsRepost() {
        return is_repost;
    }

    /**
     * A plain share quotes nothing.
     */
    public boolean isNullForTranspond() {
        return true;
    }

    public int getIsDigg() {
        return is_digg;
    }

    public boolean isDigg() {
        return is_digg == 1;
    }

    public void setIsDigg(boolean digg) {
        is_digg = digg ? 1 : 0;
    }

    public int getDiggNum() {
        return digg_count;
    }

    public void setDiggNum(int num) {
        digg_count = num;
    }

    public List<ModelUser> getDiggUsers() {
        // Created on first use, so this never returns null and callers may add to the list
        // directly.
        if (mDiggUsers == null) {
            mDiggUsers = new ArrayList<>();
        }
        return mDiggUsers;
    }

    public int getCommentCount() {
        return comment_count;
    }

    public List<String> getCommentList() {
        return comment_list;
    }

    public int getGratuity_min() {
        return gratuity_min;
    }

    public boolean hasImage() {
        // An empty list counts as no image, the same as null.
        return attach_image != null && !attach_image.isEmpty();
    }

    public List<ModelPhoto> getAttachImage() {
        return attach_image;
    }

    public boolean hasVideo() {
        return attach_video != null;
    }

    public ModelVideo getAttachVideo() {
        return attach_video;
    }
}
