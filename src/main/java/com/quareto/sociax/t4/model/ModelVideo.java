/*
 * Read-only: video_url and flashimg have no setters and keep the spelling of the JSON keys.
 */
package com.quareto.sociax.t4.model;

import java.io.Serializable;

/**
 * A video attached to a share: its address and cover.
 */
public class ModelVideo implements Serializable {
    private String video_url;
    private String flashimg;

    public String getVideo_url() {
        return video_url;
    }

    public String getFlashimg() {
        return flashimg;
    }
}
