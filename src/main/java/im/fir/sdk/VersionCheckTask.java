/*
 * Carries the arguments of one version check so that BugHdClient.fetchVersionInfo can run as a
 * Runnable. The version given is the one compared, which need not be the installed one.
 */
package im.fir.sdk;

final class VersionCheckTask implements Runnable {
    private final BugHdClient client;
    private final String versionId;
    private final int currentVersionCode;
    private final VersionCheckCallback callback;

    VersionCheckTask(BugHdClient client, String versionId, int currentVersionCode, VersionCheckCallback callback) {
        this.client = client;
        this.versionId = versionId;
        this.currentVersionCode = currentVersionCode;
        this.callback = callback;
    }

    @Override
    public void run() {
        BugHdClient.fetchVersionInfo(client, versionId, currentVersionCode, callback);
    }
}
