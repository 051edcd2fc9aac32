/*
 * Read-only holder: data and attach_id have no setters and are only read through the getters.
 */
package com.quareto.sociax.t4.android.event;

import java.util.List;

/**
 * The reply to a picture upload: the uploaded pictures in order.
 */
public class EventPhotosBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int attach_id;

        public int getAttach_id() {
            return attach_id;
        }
    }
}
