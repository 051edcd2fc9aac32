/*
 * Read-only holder of one visitor entry, with the follow state nested in FollowStatus, matching
 * the shape of the JSON. Nothing in the class sets the fields, so their names must keep the
 * spelling of the server's keys.
 */
package com.quareto.sociax.t4.model;

import java.util.List;

/**
 * A visitor of a user's page: who, when (ctime), and whether the signed-in user follows them
 * (follow_status.following).
 */
public class VisitorModel {
    private int uid;
    private String uname;
    private String avatar;
    private String remark;
    private String intro;
    private long ctime;
    private int space_privacy;
    private List<String> user_group;
    private FollowStatus follow_status;

    public int getUid() {
        return uid;
    }

    public String getUname() {
        return uname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getRemark() {
        return remark;
    }

    public String getIntro() {
        return intro;
    }

    public long getCtime() {
        return ctime;
    }

    public int getSpace_privacy() {
        return space_privacy;
    }

    public List<String> getUser_group() {
        return user_group;
    }

    public FollowStatus getFollowStatus() {
        // Null when the entry has no follow_status, so check it before reading following.
        return follow_status;
    }

    /**
     * Nested to match the JSON; following stays as the text the server sends.
     */
    public static class FollowStatus {
        public String following;
    }
}
