/*
 * Groups a user with either a replay or a stream, and fields never set stay null.
 */
package com.evratix.zhibolibrary.model.entity;

import java.io.Serializable;

/**
 * One item of a live list or a search: a live stream or a replay, with its user.
 */
public class SearchResult implements Serializable {
    public UserInfo user;
    public Video video;
    public Stream stream;
}
