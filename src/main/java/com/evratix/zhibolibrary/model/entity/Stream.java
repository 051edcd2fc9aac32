/*
 * Mutable record of one stream from the server, with id, owner, title, location, play address,
 * cover and duration.
 */
package com.evratix.zhibolibrary.model.entity;

import java.io.Serializable;

/**
 * A live stream.
 */
public class Stream implements Serializable {
    public String id;
    /** The usid of the user streaming. */
    public String usid;
    public String title;
    public String location;
    public String play_url;
    public Icon icon;
    /** Seconds live, in the summary of an ended stream. */
    public long duration;
}
