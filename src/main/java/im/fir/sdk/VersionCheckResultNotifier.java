/*
 * Carries one version-check answer to a callback as a Runnable, so onSuccess can run on another
 * thread, such as the main one.
 */
package im.fir.sdk;

final class VersionCheckResultNotifier implements Runnable {
    private final VersionCheckCallback callback;
    private final String result;

    VersionCheckResultNotifier(BugHdClient client, VersionCheckCallback callback, String result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.onSuccess(result);
    }
}
