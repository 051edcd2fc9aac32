package com.evratix.zhibolibrary.model.entity;

import java.io.Serializable;

/**
 * A user of the live server; usid is the user's id there.
 */
public class UserInfo implements Serializable {
    public String uid;
    public String usid;
    public String uname;
    public String avatar;
    public String location;
}
