/*
 * Builds the version act's query from the app's package and the version to compare, and sends it
 * as a request without a body.
 */
package im.fir.sdk;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;

/**
 * Asks the reporter's server for the newest version of the app, telling the running one.
 */
final class VersionCheckRequest {
    private final BugHdConfig config;
    private final JSONObject appInfo;
    private final String versionId;
    private final int currentVersionCode;

    VersionCheckRequest(BugHdConfig config, JSONObject appInfo, String versionId, int currentVersionCode) {
        this.config = config;
        this.appInfo = appInfo;
        this.versionId = versionId;
        this.currentVersionCode = currentVersionCode;
    }

    HttpURLConnection send() throws SendFailedException, UnsupportedEncodingException {
        // Example: package me.sybebex.www, version 1.0.0 and code 100 give
        // &package=me.sybebex.www&version_id=1.0.0&version_code=100. String.valueOf turns a null
        // versionId into the text null.
        return ResponseUtils.request(config, "version", "&package=" + URLEncoder.encode(appInfo.optString("package"), "UTF-8")
                + "&version_id=" + URLEncoder.encode(String.valueOf(versionId), "UTF-8")
                + "&version_code=" + currentVersionCode, null);
    }
}
