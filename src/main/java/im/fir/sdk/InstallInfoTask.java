/*
 * Runs the install request through BugHdClient.sendRequest as a Runnable. The returned text is
 * dropped, so nothing is stored or retried.
 */
package im.fir.sdk;

/**
 * Sends the install's info at start; what can't be sent is not kept.
 */
final class InstallInfoTask implements Runnable {
    private final InfoSubmitTask submitTask;

    InstallInfoTask(BugHdClient client, InfoSubmitTask submitTask) {
        this.submitTask = submitTask;
    }

    @Override
    public void run() {
        BugHdClient.sendRequest(submitTask);
    }
}
