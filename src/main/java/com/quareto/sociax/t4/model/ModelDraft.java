/*
 * Holds a post being written so it can be kept on the device and reopened; Serializable lets the
 * whole draft be stored or passed at once. Title and content start as empty strings and images as
 * an empty list, so a new draft can be shown without null checks. id, feed_id, is_column and type
 * stay 0 until they are set.
 */
package com.quareto.sociax.t4.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A post kept on the device before it is sent: its title, text, pictures, and the column it goes
 * to (feed_id, with is_column 1) under its post type.
 */
public class ModelDraft implements Serializable {
    private int id;
    private String title = "";
    private String content = "";
    private ArrayList<String> images = new ArrayList<>();
    private int feed_id;
    private String feed_name;
    private int is_column;
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show in the draft; passing
     * null replaces the empty-list default.
     */
    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public int getFeed_id() {
        return feed_id;
    }

    public void setFeed_id(int feed_id) {
        this.feed_id = feed_id;
    }

    public String getFeed_name() {
        return feed_name;
    }

    public void setFeed_name(String feed_name) {
        this.feed_name = feed_name;
    }

    public int getIs_column() {
        return is_column;
    }

    public void setIs_column(int is_column) {
        this.is_column = is_column;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
