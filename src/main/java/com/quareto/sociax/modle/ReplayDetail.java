/*
 * Serializable holder for one replay record: identifiers, timing values, paths, counters, a digg
 * flag, nested comment and digg lists, author info and a gratuity summary. Every field is public
 * and mutable, and none is validated. toString joins most fields into one string but leaves out
 * reply_count and usid. UserInfo and FollowState are non-static inner classes, so each instance is
 * bound to an enclosing object.
 */
package com.quareto.sociax.modle;

import com.quareto.sociax.t4.model.ModelCommentV2;
import com.quareto.sociax.t4.model.ModelDigUserV2;
import com.quareto.sociax.t4.model.ModelRewardUser;

import java.io.Serializable;
import java.util.List;

public class ReplayDetail implements Serializable {
    public int id;
    public String vid;
    public int uid;
    public String video_title;
    public long video_end;
    public long video_start;
    public String video_location;
    public String persistentid;
    public String video_path;
    public String video_playurl;
    public int diggs;
    public long create_time;
    public long save_time;
    public int replay_count;
    public String video_icon;
    public int is_digg;
    public List<ModelCommentV2> comment_info;
    public List<ModelDigUserV2> digg_info;
    public UserInfo user_info;
    public GratuityModel gratuity;

    /**
     * A separate counter from replay_count, and not included in toString.
     */
    public int reply_count;
    public String usid;

    /**
     * Nested objects and lists print through their own toString, and a null reference prints as
     * null.
     */
    @Override
    public String toString() {
        return "ReplayDetail{" +
                "id=" + id +
                ", vid='" + vid + '\'' +
                ", uid=" + uid +
                ", video_title='" + video_title + '\'' +
                ", video_end=" + video_end +
                ", video_start=" + video_start +
                ", video_location='" + video_location + '\'' +
                ", persistentid='" + persistentid + '\'' +
                ", video_path='" + video_path + '\'' +
                ", video_playurl='" + video_playurl + '\'' +
                ", diggs=" + diggs +
                ", create_time=" + create_time +
                ", save_time=" + save_time +
                ", replay_count=" + replay_count +
                ", video_icon='" + video_icon + '\'' +
                ", is_digg=" + is_digg +
                ", comment_info=" + comment_info +
                ", digg_info=" + digg_info +
                ", user_info=" + user_info +
                ", gratuity=" + gratuity +
                '}';
    }





    /**
     * Non-static, so creating one needs an enclosing ReplayDetail, and Java serialization of it
     * also writes that enclosing object.
     */
    public class UserInfo implements Serializable {
        public String remark;
        public FollowState follow_state;
        public int space_privacy;
        public int uid;
        public ModelRewardUser.Avatar avatar;
        public String uname;
        public List<String> user_group;

        /**
         * Also non-static, so each instance is tied to a UserInfo and, through it, to a
         * ReplayDetail.
         */
        public class FollowState implements Serializable {
            public int following;
            public int follower;
        }
    }

}
