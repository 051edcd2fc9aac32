/*
 * Builds a tree of verification choices from JSON: each node reads its id and title, then builds a
 * child node for each entry of its child array, and so on to any depth.
 */
package com.quareto.sociax.t4.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A verification type or a category of one: its id, title and sub-categories.
 */
public class VerifyModel implements Serializable {
    private String verify_id;
    private String title;
    private List<VerifyModel> child = new ArrayList<>();

    public VerifyModel(JSONObject obj) {
        // A null object gives a node with a null id and title and no children, and a null entry
        // inside child gives such an empty node too.
        if (obj != null) {
            verify_id = obj.optString("id");
            title = obj.optString("title");
            JSONArray array = obj.optJSONArray("child");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    child.add(new VerifyModel(array.optJSONObject(i)));
                }
            }
        }
    }

    public String getVerify_id() {
        return verify_id;
    }

    public void setVerify_id(String verify_id) {
        this.verify_id = verify_id;
    }

    public String getTitle() {
        return title;
    }

    public List<VerifyModel> getChild() {
        return child;
    }
}
