/*
 * Gathers what is known about one throwable into a JSON report. The collaborators are set after
 * construction and are read only by toJson. toJson builds the JSON on its first call and returns
 * the same object afterwards, so setters called after that don't change what is sent. The time is
 * taken when the report is made, not when it is sent.
 */
package im.fir.sdk;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * A report of a throwable: fatal unless set otherwise, with the app, device, thread, user and the
 * app's own fields. Its JSON is made once, so a kept report is sent as it was first made.
 */
final class CrashReport {
    private final BugHdConfig config;
    private final Throwable throwable;
    private final long time = System.currentTimeMillis();
    /**
     * Stays true unless setNonFatal is called before the first toJson.
     */
    private boolean fatal = true;
    private CustomDataProvider customDataProvider;
    private DeviceInfoCollector deviceInfo;
    private ReportSender reportSender;
    private ThreadInfoCollector threadInfoCollector;
    /**
     * The cached result of toJson; null until the first call.
     */
    private JSONObject json;

    CrashReport(BugHdConfig config, Throwable throwable) {
        this.config = config;
        this.throwable = throwable;
    }

    void setCustomDataProvider(CustomDataProvider customDataProvider) {
        this.customDataProvider = customDataProvider;
    }

    void setNonFatal() {
        this.fatal = false;
    }

    void setDeviceInfo(DeviceInfoCollector deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    void setReportSender(ReportSender reportSender) {
        this.reportSender = reportSender;
    }

    void setThreadInfoCollector(ThreadInfoCollector threadInfoCollector) {
        this.threadInfoCollector = threadInfoCollector;
    }

    ReportSender getReportSender() {
        return reportSender;
    }

    /**
     * Synchronized, so CrashReportSubmitter and PendingReportQueue.enqueue get one object, built
     * only once.
     */
    synchronized JSONObject toJson() throws Exception {
        if (json == null) {
            // The app's fields go under custom. Without a provider, custom is an empty object,
            // never absent.
            JSONObject custom = new JSONObject();
            if (customDataProvider != null) {
                for (Map.Entry<String, String> field : customDataProvider.getCustomData().entrySet()) {
                    custom.put(field.getKey(), field.getValue());
                }
            }
            // A null message is left out by JSONObject.put, as a null user is.
            json = new JSONObject().put("fatal", fatal).put("time", time)
                    .put("exception", throwable.getClass().getName()).put("message", throwable.getMessage())
                    .put("stack", Log.getStackTraceString(throwable)).put("app", reportSender.getAppInfo())
                    .put("device", deviceInfo.collect()).put("thread", threadInfoCollector.collect())
                    .put("user", userJson(config.userInfo)).put("custom", custom);
        }
        return json;
    }

    /** The user's id and name, or null without a user. */
    static JSONObject userJson(UserInfo2 userInfo) throws JSONException {
        // Example: id u1 and name ann give {"id":"u1","name":"ann"}.
        return userInfo == null ? null : new JSONObject().put("id", userInfo.id).put("name", userInfo.name);
    }
}
