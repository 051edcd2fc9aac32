/*
 * Read-only; follower stays 0 unless the parsed reply fills it.
 */
package com.quareto.sociax.t4.model;

/**
 * The signed-in user's unread counts: new followers.
 */
public class ModelNotification {
    private int follower;

    public int getFollower() {
        return follower;
    }
}
