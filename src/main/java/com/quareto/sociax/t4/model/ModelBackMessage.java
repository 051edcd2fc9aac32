/*
 * Turns a reply body into status, msg and cid without throwing: text that does not parse gives an
 * empty object, and each absent key gives a default.
 */
package com.quareto.sociax.t4.model;

import org.json.JSONObject;

/**
 * The server's reply to an action: status 1 is success, msg says what happened.
 */
public class ModelBackMessage {
    private int status;
    private String msg;
    private String cid;

    public ModelBackMessage(String json) {
        JSONObject reply;
        try {
            reply = new JSONObject(json);
        } catch (Exception e) {
            // After a parse failure status becomes 0, so isSuccess is false.
            reply = new JSONObject();
        }
        // optInt gives 0 for a missing status, and optString gives "" for a missing msg or cid.
        status = reply.optInt("status");
        msg = reply.optString("msg");
        cid = reply.optString("cid");
    }

    public int getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return status == 1;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * The id of what the action made, such as a new comment; empty when none.
     */
    public String getCid() {
        return cid;
    }
}
