/*
 * Posts one crash report's JSON to the crash act through the report's own ReportSender.
 * setCrashReport must be called before execute.
 */
package im.fir.sdk;

/**
 * Sends a crash report to the reporter's server.
 */
final class CrashReportSubmitter implements HttpRequestTask {
    private CrashReport crashReport;

    CrashReportSubmitter(BugHdConfig config) {
    }

    void setCrashReport(CrashReport crashReport) {
        this.crashReport = crashReport;
    }

    @Override
    public String execute() throws Exception {
        return crashReport.getReportSender().send(PendingReportQueue.ACT, crashReport.toJson());
    }
}
