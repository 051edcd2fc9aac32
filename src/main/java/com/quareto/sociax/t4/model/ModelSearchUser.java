/*
 * Pairs a uid with the following flag, kept as text; the setters let a list row change it locally,
 * for example after a follow, without reloading.
 */
package com.quareto.sociax.t4.model;

/**
 * A user in a list, with whether the signed-in user follows them.
 */
public class ModelSearchUser {
    private int uid;
    private String following;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getFollowing() {
        return following;
    }

    public void setFollowing(String following) {
        this.following = following;
    }
}
