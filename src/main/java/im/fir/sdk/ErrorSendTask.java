/*
 * Wraps a call to BugHdClient.sendErrorReport, with one report and its submitter, as a Runnable so
 * the sending can be handed to an executor.
 */
package im.fir.sdk;

final class ErrorSendTask implements Runnable {
    private final BugHdClient client;
    private final CrashReportSubmitter crashReportSubmitter;
    private final CrashReport crashReport;

    ErrorSendTask(BugHdClient client, CrashReportSubmitter crashReportSubmitter, CrashReport crashReport) {
        this.client = client;
        this.crashReportSubmitter = crashReportSubmitter;
        this.crashReport = crashReport;
    }

    @Override
    public void run() {
        BugHdClient.sendErrorReport(client, crashReportSubmitter, crashReport);
    }
}
