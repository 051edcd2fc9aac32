/*
 * Runs the settings request and stores the server's check_update flag in appConfig, where
 * UpdateChecker reads it.
 */
package im.fir.sdk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the settings the reporter's server gives, for the next start.
 */
final class ConfigSyncTask implements Runnable {
    private final BugHdClient client;
    private final ReportSubmitter reportSubmitter;

    ConfigSyncTask(BugHdClient client, ReportSubmitter reportSubmitter) {
        this.client = client;
        this.reportSubmitter = reportSubmitter;
    }

    @Override
    public void run() {
        String reply = BugHdClient.sendRequest(reportSubmitter);
        // Nothing is kept when there is no reply, or when the preferences haven't been opened.
        if (reply != null && client.config.appConfig != null) {
            try {
                // A reply without the flag stores true, so checks stay on until the server turns
                // them off.
                client.config.appConfig.edit()
                        .putBoolean("check_update", new JSONObject(reply).optBoolean("check_update", true)).apply();
            } catch (JSONException e) {
                BugHdLog.error("Bad settings from BugHD", e);
            }
        }
    }
}
