/*
 * Holds a user id and name that CrashReport.userJson puts in each report.
 */
package im.fir.sdk;

/**
 * The app's user, sent with each report.
 */
public final class UserInfo2 {
    final String id;
    final String name;

    public UserInfo2(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
