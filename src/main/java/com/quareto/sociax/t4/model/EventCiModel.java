/*
 * Read-only: the fields have no setters and keep the JSON key spelling. Serializable lets a
 * category be passed whole, for example in a Bundle.
 */
package com.quareto.sociax.t4.model;

import java.io.Serializable;

/**
 * An event category, as the server lists it: {"cid":1,"name":"..."}.
 */
public class EventCiModel implements Serializable {
    private int cid;
    private String name;

    public int getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }
}
