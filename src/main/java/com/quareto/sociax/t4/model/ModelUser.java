package com.quareto.sociax.t4.model;

import org.json.JSONObject;

/**
 * A user as the server sends it: uid, uname, avatar, and for the signed-in user its oauth_token
 * and oauth_token_secret.
 */
public class ModelUser {
    private JSONObject mJson;
    private VerifyDetails mVerified;

    public ModelUser(JSONObject json) {
        mJson = json;
        JSONObject verified = json.optJSONObject("verified");
        mVerified = verified == null ? null : new VerifyDetails(verified);
    }

    public int getUid() {
        return mJson.optInt("uid");
    }

    public String getUserName() {
        return mJson.optString("uname");
    }

    public String getUserface() {
        return mJson.optString("avatar");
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
}
