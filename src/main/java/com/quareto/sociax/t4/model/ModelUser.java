package com.quareto.sociax.t4.model;

import com.quareto.sociax.modle.UserApprove;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A user as the server sends it: uid, uname, avatar, space_privacy (1: others may not open its
 * page), user_group (its badges' icon URLs), and for the signed-in user its oauth_token and
 * oauth_token_secret.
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
        return new UserCredit(mJson.optJSONObject("user_credit"));
    }

    public void setUserCredit(UserCredit credit) {
        try {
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
