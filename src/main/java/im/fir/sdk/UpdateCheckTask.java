/*
 * Asks the version act about the running app's version name and code, stores the answer through
 * UpdateChecker and returns it. The checker must be set before execute.
 */
package im.fir.sdk;

import android.content.Context;

import org.json.JSONObject;

/**
 * Asks the reporter's server for the newest version of the running app and keeps its answer.
 */
final class UpdateCheckTask implements HttpRequestTask {
    private final Context context;
    private final BugHdConfig config;
    private UpdateChecker updateChecker;

    UpdateCheckTask(Context context, BugHdConfig config) {
        this.context = context;
        this.config = config;
    }

    void setUpdateChecker(UpdateChecker updateChecker) {
        this.updateChecker = updateChecker;
    }

    @Override
    public String execute() throws Exception {
        // A new ReportSender is made here only to read the package info.
        JSONObject app = new ReportSender(context, config).getAppInfo();
        String versionInfo = ResponseUtils.readBody(new VersionCheckRequest(config, app,
                app.optString("version_name"), app.optInt("version_code")).send());
        // Stored only after the reply has been unwrapped, so a failed check leaves the last stored
        // value in place.
        updateChecker.setLatest(versionInfo);
        return versionInfo;
    }
}
