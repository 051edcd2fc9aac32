/*
 * An immutable pair set once in the constructor; receivers branch on getType and then read
 * getData.
 */
package com.quareto.sociax.t4.model;

/**
 * An event posted on the EventBus: its type and the text it carries.
 */
public class EventBusModel {
    private int type;
    private String data;

    public EventBusModel(int type, String data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}
