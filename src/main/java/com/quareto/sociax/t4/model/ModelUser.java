/*
 * Wraps the server's JSON object for a user instead of copying it into fields: each getter reads
 * its key when called, and the setters write into the same object, so toJSON returns everything,
 * edits included. Only the verification record is parsed ahead of time, into mVerified, both at
 * construction and after deserialization. Both fields are transient; writeObject and readObject
 * store the whole JSON as a single string instead.
 */
package com.quareto.sociax.t4.model;

import com.quareto.sociax.modle.UserApprove;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A user as the server sends it: uid, uname, avatar, space_privacy (1: others may not open its
 * page), user_group (its badges' icon URLs), and for the signed-in user its oauth_token and
 * oauth_token_secret. A user's page adds usid (its live account), cover, intro, location,
 * remark (the signed-in user's note on it), user_level, is_follow and is_in_blacklist.
 */
public class ModelUser implements Serializable {
    /**
     * The constructor keeps the object it is given, not a copy, so a change made on either side
     * shows on both.
     */
    private transient JSONObject mJson;
    private transient VerifyDetails mVerified;

    /**
     * A null json fails here with a NullPointerException.
     */
    public ModelUser(JSONObject json) {
        mJson = json;
        JSONObject verified = json.optJSONObject("verified");
        mVerified = verified == null ? null : new VerifyDetails(verified);
    }

    public int getUid() {
        // optInt returns 0 when uid is absent or is not a number.
        return mJson.optInt("uid");
    }

    public String getUserName() {
        return mJson.optString("uname");
    }

    public String getUserface() {
        return mJson.optString("avatar");
    }

    public String getFace() {
        return getUserface();
    }

    public int getSpace_privacy() {
        return mJson.optInt("space_privacy");
    }

    /**
     * Null when the user has no user_group.
     */
    public UserApprove getUserApprove() {
        // Builds a new object on every call; an empty array still gives one, just with no icons.
        JSONArray group = mJson.optJSONArray("user_group");
        if (group == null) {
            return null;
        }
        List<String> icons = new ArrayList<>();
        for (int i = 0; i < group.length(); i++) {
            icons.add(group.optString(i));
        }
        return new UserApprove(icons);
    }

    public String getToken() {
        return mJson.optString("oauth_token");
    }

    public String getSecretToken() {
        return mJson.optString("oauth_token_secret");
    }

    /**
     * The user's verification record, or null when the user has not applied.
     */
    public VerifyDetails getVerified() {
        return mVerified;
    }

    public void setVerified(VerifyDetails verified) {
        mVerified = verified;
    }

    public JSONObject toJSON() {
        return mJson;
    }

    public UserCredit getUserCredit() {
        // Never null: a missing user_credit gives a credit backed by an empty object, whose score
        // reads "0".
        return new UserCredit(mJson.optJSONObject("user_credit"));
    }

    public void setUserCredit(UserCredit credit) {
        try {
            // Stores the credit's own object, so later reads of user_credit, and toJSON, see that
            // same object.
            mJson.put("user_credit", credit.mJson);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The bound withdrawal account of the kind ("alipay" or "weichat"), or "" when none is bound.
     */
    public String getBindAccount(String kind) {
        JSONObject accounts = mJson.optJSONObject("bind_account");
        return accounts == null ? "" : accounts.optString(kind);
    }

    public String getUsid() {
        return mJson.optString("usid");
    }

    public String getCover() {
        return mJson.optString("cover");
    }

    public String getIntro() {
        return mJson.optString("intro");
    }

    public String getLocation() {
        return mJson.optString("location");
    }

    public String getRemark() {
        return mJson.optString("remark");
    }

    public String getBeizhu() {
        return getRemark();
    }

    public void setBeizhu(String remark) {
        put("remark", remark);
    }

    public boolean isFollowed() {
        // Only exactly 1 counts as followed; 0, a missing key or any other number reads as false.
        return mJson.optInt("is_follow") == 1;
    }

    public void setFollowed(boolean followed) {
        // Writes 1 or 0, so isFollowed reads the value back by the same rule.
        put("is_follow", followed ? 1 : 0);
    }

    public boolean getIsInBlackList() {
        return mJson.optInt("is_in_blacklist") == 1;
    }

    public void setIsInBlackList(boolean black) {
        put("is_in_blacklist", black ? 1 : 0);
    }

    public UserLevel getUserLevel() {
        return new UserLevel(mJson.optJSONObject("user_level"));
    }

    /**
     * Used by all the setters: it writes into mJson in place and rethrows the checked
     * JSONException as an unchecked one, so callers need no try block.
     */
    private void put(String name, Object value) {
        try {
            mJson.put(name, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeUTF(mJson.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException {
        try {
            // A string that does not parse becomes an IOException, so reading fails instead of
            // leaving mJson null.
            mJson = new JSONObject(in.readUTF());
        } catch (JSONException e) {
            throw new IOException(e);
        }
        JSONObject verified = mJson.optJSONObject("verified");
        // The same step as in the constructor, needed because the transient mVerified comes back
        // null after reading.
        mVerified = verified == null ? null : new VerifyDetails(verified);
    }

    /**
     * The user's level.
     */
    public static class UserLevel {
        private JSONObject mJson;

        UserLevel(JSONObject json) {
            // A null object becomes an empty one, so getLevel returns 0 instead of throwing.
            mJson = json == null ? new JSONObject() : json;
        }

        public int getLevel() {
            return mJson.optInt("level");
        }
    }

    /**
     * The user's credit: score_value is the gold the user holds.
     */
    public static class UserCredit {
        private JSONObject mJson;

        UserCredit(JSONObject json) {
            mJson = json == null ? new JSONObject() : json;
        }

        public String getScore_value() {
            // Defaults to "0" rather than "", so the text can be shown, or parsed as a number,
            // without a check.
            return mJson.optString("score_value", "0");
        }
    }
}
