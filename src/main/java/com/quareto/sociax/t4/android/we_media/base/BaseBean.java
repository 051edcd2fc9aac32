/*
 * A generic reply envelope filled through its setters, for example by MainRepository when it
 * parses a user reply. Until set, status is 0 and msg and data are null, so callers check status
 * before using data.
 */
package com.quareto.sociax.t4.android.we_media.base;

/**
 * A reply of the app's server: status (1 is success), msg and data.
 */
public class BaseBean<T> {
    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
