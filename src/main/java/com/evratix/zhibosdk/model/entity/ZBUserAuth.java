/*
 * Read by Gson from the reply's data; getAk gives null when the field is absent from the reply.
 */
package com.evratix.zhibosdk.model.entity;

/**
 * The access key the live server gave this app for its secret.
 */
public class ZBUserAuth {
    private String ak;

    public String getAk() {
        return ak;
    }
}
