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
        JSONObject obj;
        try {
            obj = new JSONObject(json);
        } catch (Exception e) {
            obj = new JSONObject();
        }
        status = obj.optInt("status");
        msg = obj.optString("msg");
        cid = obj.optString("cid");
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
