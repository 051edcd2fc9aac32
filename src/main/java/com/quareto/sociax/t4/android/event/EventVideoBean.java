/*
 * Read-only holder of video_id, which has no setter; toString prints it for logging.
 */
package com.quareto.sociax.t4.android.event;

/**
 * An uploaded video.
 */
public class EventVideoBean {
    private int video_id;

    public int getVideo_id() {
        return video_id;
    }

    @Override
    public String toString() {
        return "EventVideoBean{video_id=" + video_id + "}";
    }
}
