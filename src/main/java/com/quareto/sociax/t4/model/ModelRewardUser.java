/*
 * A user record with public fields. Its avatar is a nested serializable holder of a single string,
 * and its follow state uses ReplayDetail's nested type. checkValid returns false and getUserface
 * returns null.
 */
package com.quareto.sociax.t4.model;

import com.quareto.sociax.modle.ReplayDetail;
import com.quareto.sociax.thinksnsbase.bean.SociaxItem;

import java.io.Serializable;
import java.util.List;

/**
 * 打赏用户
 */
public class ModelRewardUser extends SociaxItem {

    public int id;
    public int uid;
    public String remark;
    public String uname;
    public String intro;
    public int space_privacy;
    public Avatar avatar;
    public Long ctime;
    public List<String> user_group;
    public ReplayDetail.UserInfo.FollowState follow_state;

    @Override
    public boolean checkValid() {
        return false;
    }

    @Override
    public String getUserface() {
        return null;
    }

    public static class Avatar implements Serializable {
        public String avatar_middle;
    }

}
