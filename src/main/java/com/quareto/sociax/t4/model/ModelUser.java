package com.quareto.sociax.t4.model;

import org.json.JSONObject;

/**
 * A user as the server sends it: uid, uname, avatar, and for the signed-in user its oauth_token
 * and oauth_token_secret.
 */
public class ModelUser {
    private JSONObject mJson;

    public ModelUser(JSONObject json) {
        mJson = json;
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

    public JSONObject toJSON() {
        return mJson;
    }

    public UserCredit getUserCredit() {
        return new UserCredit(mJson.optJSONObject("user_credit"));
    }

    /**
     * The bound withdrawal account of the kind ("alipay" or "weichat"), or "" when none is bound.
     */
    public String getBindAccount(String kind) {
        JSONObject accounts = mJson.optJSONObject("bind_account");
        return accounts == null ? "" : accounts.optString(kind);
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
            return mJson.optString("score_value", "0");
        }
    }
}
