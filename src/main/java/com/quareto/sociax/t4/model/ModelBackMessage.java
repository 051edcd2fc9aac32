package com.quareto.sociax.t4.model;

/**
 * A server reply's status and message, as {"status":1,"msg":"..."}; status 1 is success.
 */
public class ModelBackMessage {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
