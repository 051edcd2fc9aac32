/*
 * A static map shared by the whole process. A later setmUserAuth with the same key replaces the
 * earlier auth, and getmUserAuth gives null for a key that was never set or was set to null.
 */
package com.evratix.zhibosdk.model.api;

import com.evratix.zhibosdk.model.entity.ZBUserAuth;

import java.util.HashMap;
import java.util.Map;

/**
 * The access keys the live server gave, by the MD5 of the secret they were asked with.
 */
public class ZBContants {

    private static Map<String, ZBUserAuth> mUserAuths = new HashMap<>();

    public static void setmUserAuth(String key, ZBUserAuth userAuth) {
        mUserAuths.put(key, userAuth);
    }

    public static ZBUserAuth getmUserAuth(String key) {
        return mUserAuths.get(key);
    }
}
