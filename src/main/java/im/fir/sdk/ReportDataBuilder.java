/*
 * Builds the JSON for the config request from the app info and the device data. Both fields must
 * be set before build, and ReportSubmitter also sends through reportSender.
 */
package im.fir.sdk;

import org.json.JSONObject;

/**
 * The app and device that ask the reporter's server for their settings.
 */
final class ReportDataBuilder {
    DeviceInfoCollector deviceInfo;
    ReportSender reportSender;

    ReportDataBuilder(BugHdConfig config) {
    }

    void setDeviceInfo(DeviceInfoCollector deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    void setReportSender(ReportSender reportSender) {
        this.reportSender = reportSender;
    }

    JSONObject build() throws Exception {
        return new JSONObject().put("app", reportSender.getAppInfo()).put("device", deviceInfo.collect());
    }
}
