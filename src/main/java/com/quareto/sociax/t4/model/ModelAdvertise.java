/*
 * Parses one ad from a JSON string when constructed and keeps only the two values shown.
 */
package com.quareto.sociax.t4.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One of the user's ads as the server lists it: its id and image.
 */
public class ModelAdvertise {
    private String adId;
    private String imgUrl;

    /**
     * getString throws JSONException when ad_id or img_url is missing, so a bad entry fails
     * construction instead of giving an empty ad.
     */
    public ModelAdvertise(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        adId = object.getString("ad_id");
        imgUrl = object.getString("img_url");
    }

    public String getAdId() {
        return adId;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
