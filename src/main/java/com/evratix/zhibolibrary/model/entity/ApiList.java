/*
 * Has the same code and message as BaseJson, but data is always an array of SearchResult items.
 */
package com.evratix.zhibolibrary.model.entity;

import java.io.Serializable;

/**
 * A page of streams or replays from the live server.
 */
public class ApiList implements Serializable {
    public String code;
    public String message;
    public SearchResult[] data;
}
