/*
 * A user record with public fields. equals compares uid only, so two entries for the same user
 * match even when id, remark, ctime or other fields differ.
 */
package com.quareto.sociax.t4.model;

import com.quareto.sociax.thinksnsbase.bean.SociaxItem;

import java.util.List;

/**
 * 点赞用户
 */
public class ModelDigUserV2 extends SociaxItem {

    public int id;
    public int uid;
    public String remark;
    public String uname;
    public String intro;
    public int space_privacy;
    public String avatar;
    public Long ctime;
    public List<String> user_group;

    @Override
    public boolean checkValid() {
        return false;
    }

    @Override
    public String getUserface() {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        // Because getClass must match exactly, an instance of a subclass never equals a plain
        // ModelDigUserV2, even with the same uid.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ModelDigUserV2 that = (ModelDigUserV2) o;

        return uid == that.uid;
    }


}
