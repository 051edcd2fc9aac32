/*
 * Filled through its setters, with is_column set directly, then sent whole; Serializable lets it
 * travel in an Intent or Bundle.
 */
package com.quareto.sociax.t4.model;

import java.io.Serializable;

/**
 * A column (weiba) handed to its screen; is_column is 1 for a user's own column.
 */
public class ModelWeiba implements Serializable {
    private int weiba_id;
    private String weiba_name;
    public int is_column;

    public void setWeiba_id(int weiba_id) {
        this.weiba_id = weiba_id;
    }

    public void setWeiba_name(String weiba_name) {
        this.weiba_name = weiba_name;
    }
}
