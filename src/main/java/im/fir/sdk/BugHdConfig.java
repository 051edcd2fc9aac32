/*
 * Holds the reporter's shared state. ConfigInitializer fills it after construction and the request
 * classes read it; only the key is fixed.
 */
package im.fir.sdk;

import android.content.SharedPreferences;

/**
 * The reporter's settings: the app's key, the reporter's address, the settings kept between
 * starts and the user sent with each report.
 */
final class BugHdConfig {
    /**
     * Sent URL-encoded with every request.
     */
    final String key;
    /** The reporter's address without its act; set by ConfigInitializer. */
    String url;
    /** What the reporter's server set at the last config sync. */
    SharedPreferences appConfig;
    /** What this install has learned: the newest version the last update check found. */
    SharedPreferences userConfig;
    /**
     * Null means reports go without a user; CrashReport.userJson then gives null.
     */
    UserInfo2 userInfo;

    BugHdConfig(String key) {
        this.key = key;
    }
}
