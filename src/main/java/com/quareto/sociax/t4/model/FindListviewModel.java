/*
 * A serializable list-row model that holds an image URL, two text strings, an id and a type, and
 * optionally a SearchResult. The values are set through two constructors and then read or replaced
 * through plain getters and setters. Neither constructor assigns space_privacy, url or user_group,
 * so these stay 0 or null until their setters are called.
 */
package com.quareto.sociax.t4.model;

import com.evratix.zhibolibrary.model.entity.SearchResult;

import java.io.Serializable;

public class FindListviewModel implements Serializable {
    private String imgUrl;
    private String tv_center;
    private String tv_bottom;

    private int space_privacy;

    private String url;
    private int id;
    private int type;
    private SearchResult live;

    /**
     * Leaves live null. Use the six-argument constructor or setLive when a SearchResult has to
     * travel with the row.
     */
    public FindListviewModel(String imgUrl, String tv_center, String tv_bottom, int id, int type) {
        this.id = id;
        this.tv_bottom = tv_bottom;
        this.imgUrl = imgUrl;
        this.tv_center=tv_center;
        this.type = type;
    }

    /**
     * Assigns the same five fields as the other constructor and also keeps the given SearchResult
     * reference as live.
     */
    public FindListviewModel(String imgUrl, String tv_center, String tv_bottom, int id, int type, SearchResult live) {
        this.id = id;
        this.tv_bottom = tv_bottom;
        this.imgUrl = imgUrl;
        this.tv_center=tv_center;
        this.type = type;
        this.live=live;
    }
    public int getSpace_privacy() {
        return space_privacy;
    }

    public void setSpace_privacy(int space_privacy) {
        this.space_privacy = space_privacy;
    }
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
    public String getTv_bottom() {
        return tv_bottom;
    }

    public void setTv_bottom(String tv_bottom) {
        this.tv_bottom = tv_bottom;
    }
    public String getTv_center() {
        return tv_center;
    }

    public void setTv_center(String tv_center) {
        this.tv_center = tv_center;
    }
    public SearchResult getLive() {
        return live;
    }

    public void setLive(SearchResult live) {
        this.live = live;
    }
    /**
     * Declared after the accessors, but it is an ordinary instance field. It stays null until
     * setUser_group is called, because no constructor assigns it.
     */
    private String user_group;
    public String getUser_group() {
        return user_group;
    }

    public void setUser_group(String user_group) {
        this.user_group = user_group;
    }
}
