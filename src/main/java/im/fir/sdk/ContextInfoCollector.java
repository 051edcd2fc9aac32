/*
 * Builds the install report's JSON from the ReportSender's app info, the DeviceInfoCollector's
 * data, the screen size and the current user. Both collaborators are set after construction and
 * must be set before collect.
 */
package im.fir.sdk;

import android.content.Context;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What an install tells the reporter: the app, the device and its screen.
 */
final class ContextInfoCollector {
    private final Context context;
    private final BugHdConfig config;
    DeviceInfoCollector deviceInfo;
    ReportSender reportSender;

    ContextInfoCollector(Context context, BugHdConfig config) {
        this.context = context;
        this.config = config;
    }

    void setDeviceInfo(DeviceInfoCollector deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    void setReportSender(ReportSender reportSender) {
        this.reportSender = reportSender;
    }

    JSONObject collect() throws Exception {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The screen reads as width x height in pixels, such as 1080x1920. With no user, userJson
        // gives null, and JSONObject.put with null leaves the user key out.
        return new JSONObject().put("app", reportSender.getAppInfo()).put("device", deviceInfo.collect())
                .put("screen", metrics.widthPixels + "x" + metrics.heightPixels)
                .put("user", CrashReport.userJson(config.userInfo));
    }
}
