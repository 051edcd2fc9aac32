/*
 * Posts the install description from ContextInfoCollector to the install act, using the
 * collector's own ReportSender. The collector and its sender must be set first.
 */
package im.fir.sdk;

/**
 * Tells the reporter's server of this install.
 */
final class InfoSubmitTask implements HttpRequestTask {
    private final BugHdConfig config;
    private ContextInfoCollector contextInfoCollector;

    InfoSubmitTask(BugHdConfig config) {
        this.config = config;
    }

    void setContextInfoCollector(ContextInfoCollector contextInfoCollector) {
        this.contextInfoCollector = contextInfoCollector;
    }

    @Override
    public String execute() throws Exception {
        return contextInfoCollector.reportSender.send("install", contextInfoCollector.collect());
    }
}
