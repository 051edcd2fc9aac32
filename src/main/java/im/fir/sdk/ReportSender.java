/*
 * Knows the app's package identity and posts JSON to the reporter's server. Every report type goes
 * through send, which turns the data into text and lets ResponseUtils build the URL and unwrap the
 * reply.
 */
package im.fir.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the reporter's data to its server, and tells which app sends it.
 */
final class ReportSender {
    final Context context;
    private final BugHdConfig config;

    ReportSender(Context context, BugHdConfig config) {
        this.context = context;
        this.config = config;
    }

    /** The app's package, version name and version code. */
    JSONObject getAppInfo() throws PackageManager.NameNotFoundException, JSONException {
        // Looks up the app's own package on each call; flag 0 asks for no extra sections.
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        return new JSONObject().put("package", info.packageName)
                .put("version_name", info.versionName).put("version_code", info.versionCode);
    }

    /** Posts data to act; gives the reply's data. */
    String send(String act, JSONObject data) throws SendFailedException, BadResponseException {
        // An empty query adds nothing after the key. A failure to connect comes back as
        // SendFailedException, a refusal as BadResponseException.
        return ResponseUtils.readBody(ResponseUtils.request(config, act, "", data.toString()));
    }
}
