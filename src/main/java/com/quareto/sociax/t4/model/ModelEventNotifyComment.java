/*
 * Read-only holder for one comment on an event. Nothing in the class sets its fields, so their
 * names must keep the spelling of the server's keys.
 */
package com.quareto.sociax.t4.model;

import java.util.List;

/**
 * A comment on an event, with its author's name, face, privacy and badges, the event's eid and
 * title, and to_uid when it replies to someone; ctime is in seconds.
 */
public class ModelEventNotifyComment {
    private int comment_id;
    private int eid;
    private String title;
    private int uid;
    private String uname;
    private String remark;
    private String avatar;
    private int space_privacy;
    /**
     * Null when the data has no user_group; each entry is one badge icon address.
     */
    private List<String> user_group;
    private String content;
    /**
     * Seconds held in an int: multiply by 1000L, not 1000, when making milliseconds, or the int
     * product overflows.
     */
    private int ctime;
    private int to_uid;

    public int getComment_id() {
        return comment_id;
    }

    public int getEid() {
        return eid;
    }

    public String getTitle() {
        return title;
    }

    public int getUid() {
        return uid;
    }

    public String getUname() {
        return uname;
    }

    public String getRemark() {
        return remark;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getSpace_privacy() {
        return space_privacy;
    }

    public List<String> getUser_group() {
        return user_group;
    }

    public String getContent() {
        return content;
    }

    public int getCtime() {
        return ctime;
    }

    public int getTo_uid() {
        return to_uid;
    }
}
