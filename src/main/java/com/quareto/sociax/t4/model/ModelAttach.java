/*
 * Holds an attached picture's server id and its address. It is built empty for a picture still on
 * the device, or from a server JSON object.
 */
package com.quareto.sociax.t4.model;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * An attached picture: the server's attach_id once uploaded, and its URL or local path.
 */
public class ModelAttach implements Serializable {
    private String attach_id;
    private String image_url;

    public ModelAttach() {
    }

    /**
     * A null object leaves both fields null. A key missing from a present object gives "", because
     * optString returns that.
     */
    public ModelAttach(JSONObject obj) {
        if (obj != null) {
            attach_id = obj.optString("attach_id");
            image_url = obj.optString("image_url");
        }
    }

    public String getAttach_id() {
        return attach_id;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
