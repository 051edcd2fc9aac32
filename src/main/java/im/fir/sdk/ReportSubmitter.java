/*
 * Sends the ReportDataBuilder's JSON to the config act through the builder's ReportSender.
 * ConfigSyncTask reads the data that comes back.
 */
package im.fir.sdk;

/**
 * Asks the reporter's server for the app's settings.
 */
final class ReportSubmitter implements HttpRequestTask {
    private ReportDataBuilder reportDataBuilder;

    ReportSubmitter(BugHdConfig config) {
    }

    void setReportDataBuilder(ReportDataBuilder reportDataBuilder) {
        this.reportDataBuilder = reportDataBuilder;
    }

    @Override
    public String execute() throws Exception {
        return reportDataBuilder.reportSender.send("config", reportDataBuilder.build());
    }
}
