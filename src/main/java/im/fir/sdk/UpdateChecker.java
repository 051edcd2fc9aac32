/*
 * Reads the check_update flag that ConfigSyncTask stores, and writes the newest version info to
 * the user preferences. Both preference files are set after construction.
 */
package im.fir.sdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whether the app checks for a new version at start, as the server's settings say (on until
 * they say otherwise), and where the newest version found is kept.
 */
final class UpdateChecker {
    private SharedPreferences appConfig;
    private SharedPreferences userConfig;

    UpdateChecker(Context context) {
    }

    void setConfig(SharedPreferences appConfig) {
        this.appConfig = appConfig;
    }

    void setUserInfo(SharedPreferences userConfig) {
        this.userConfig = userConfig;
    }

    boolean isCheckEnabled() {
        // False until setConfig has been called; true once it is set but the flag has never been
        // stored.
        return appConfig != null && appConfig.getBoolean("check_update", true);
    }

    void setLatest(String versionInfo) {
        // setUserInfo must have been called first.
        userConfig.edit().putString("latest_version", versionInfo).apply();
    }
}
