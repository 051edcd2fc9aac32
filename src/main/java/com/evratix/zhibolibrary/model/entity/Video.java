/*
 * Replay fields carry a video_ prefix, and replay_count and diggs are Strings, so parse them
 * before doing arithmetic.
 */
package com.evratix.zhibolibrary.model.entity;

import java.io.Serializable;

/**
 * A replay of an ended stream.
 */
public class Video implements Serializable {
    public String vid;
    public String source_id;
    public String video_title;
    public String video_location;
    public Icon video_icon;
    public String replay_count;
    public String diggs;
}
