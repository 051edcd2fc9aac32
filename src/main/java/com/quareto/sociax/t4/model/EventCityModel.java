/*
 * Read-only: area_id and title have no setters and keep the spelling of the JSON keys.
 */
package com.quareto.sociax.t4.model;

/**
 * An area events are filtered by, as the server lists it: {"area_id":1,"title":"..."}.
 */
public class EventCityModel {
    private int area_id;
    private String title;

    public int getArea_id() {
        return area_id;
    }

    public String getTitle() {
        return title;
    }
}
