/*
 * Copies the seven fields of a WeChat pay request out of a JSON object once, in the constructor.
 * It has no setters, so an order never changes afterwards.
 */
package com.quareto.sociax.t4.model;

import org.json.JSONObject;

/**
 * A WeChat payment order as the shop's page hands it over: appid, partnerid, prepayid, package,
 * noncestr, timestamp and sign.
 */
public class ModelCharge {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String packagevalue;
    private String noncestr;
    private long timestamp;
    private String sign;

    /**
     * json must not be null. Missing keys become "" for the strings and 0 for timestamp, so the
     * object is still built but holds empty values.
     */
    public ModelCharge(JSONObject json) {
        appid = json.optString("appid");
        partnerid = json.optString("partnerid");
        prepayid = json.optString("prepayid");
        // The JSON key is package, which is a Java keyword, so the field is named packagevalue.
        packagevalue = json.optString("package");
        noncestr = json.optString("noncestr");
        // optLong also reads a timestamp that is sent as a numeric string.
        timestamp = json.optLong("timestamp");
        sign = json.optString("sign");
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackagevalue() {
        return packagevalue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
