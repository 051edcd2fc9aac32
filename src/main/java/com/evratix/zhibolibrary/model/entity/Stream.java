package com.evratix.zhibolibrary.model.entity;

import java.io.Serializable;

/**
 * A live stream.
 */
public class Stream implements Serializable {
    public String id;
    public String title;
    public String location;
    public String play_url;
}
