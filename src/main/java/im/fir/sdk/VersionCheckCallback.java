/*
 * Passed to BugHdClient.checkVersion. The two notifier classes deliver onSuccess and onFail as
 * Runnables.
 */
package im.fir.sdk;

/**
 * Told on the main thread how a version check goes: onStart, then onSuccess with the newest
 * version's info as JSON, or onFail.
 */
public interface VersionCheckCallback {
    void onStart();

    void onSuccess(String versionInfo);

    void onFail(Exception e);
}
