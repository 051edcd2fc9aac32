/*
 * Carries one version-check failure to a callback as a Runnable, so onFail can run on another
 * thread, such as the main one.
 */
package im.fir.sdk;

final class VersionCheckErrorNotifier implements Runnable {
    private final VersionCheckCallback callback;
    private final Exception error;

    VersionCheckErrorNotifier(BugHdClient client, VersionCheckCallback callback, Exception error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        callback.onFail(error);
    }
}
