/*
 * Runs an UpdateCheckTask through BugHdClient.sendRequest as a Runnable, dropping the returned
 * text.
 */
package im.fir.sdk;

final class UpdateCheckRunnable implements Runnable {
    private final UpdateCheckTask checkTask;

    UpdateCheckRunnable(BugHdClient client, UpdateCheckTask checkTask) {
        this.checkTask = checkTask;
    }

    @Override
    public void run() {
        BugHdClient.sendRequest(checkTask);
    }
}
