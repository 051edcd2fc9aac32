/*
 * Client for a crash-reporting service. The constructor resolves a key, then builds one config,
 * sender, device info collector and pending report queue that every later call shares. It
 * schedules install info, config sync and an optional update check on TaskExecutor. Exception
 * reports and version checks reuse those shared objects and also go through TaskExecutor, with
 * version check results and errors posted to the main thread.
 */
package im.fir.sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public final class BugHdClient {
    /**
     * The application context is kept instead of the passed one, so the client does not hold on to
     * an Activity.
     */
    private final Context appContext;
    /**
     * These fields are package-private so the static helpers below and task classes in this
     * package can reach them through the client.
     */
    final BugHdConfig config;
    final ReportSender reportSender;
    final PendingReportQueue pendingReports;
    private final DeviceInfoCollector deviceInfo;

    /**
     * Public entry point: the key always comes from the manifest meta-data, and ConfigInitializer
     * runs.
     */
    public BugHdClient(Context context) {
        this(context, null, true);
    }

    BugHdClient(Context context, String key) {
        this(context, key, true);
    }

    BugHdClient(Context context, String key, boolean newThread) {
        if (context == null) {
            throw new NullPointerException("You must set a non-null context");
        }
        this.appContext = context.getApplicationContext();
        // A null or empty key falls back to the BUG_HD_SDK_GENERAL_KEY meta-data entry; any
        // failure in that lookup, including absent meta-data, is printed and leaves key unchanged.
        if (TextUtils.isEmpty(key)) {
            try {
                ApplicationInfo ai = appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
                key = ai.metaData.getString("BUG_HD_SDK_GENERAL_KEY");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Only null is rejected, and this throws before any shared object or task is created.
        if (key == null) {
            throw new NullPointerException("You must provide a BugHD General key");
        }
        this.config = new BugHdConfig(key);
        this.reportSender = new ReportSender(appContext, this.config);
        this.deviceInfo = new DeviceInfoCollector(appContext);
        this.pendingReports = new PendingReportQueue(this.config, appContext);
        // ConfigInitializer runs only when newThread is true; the queue start and the tasks below
        // run in either case.
        if (newThread) {
            ConfigInitializer.initialize(this);
        }
        // The queue is started inside the constructor, so it is running before sendErrorReport can
        // enqueue anything into it.
        this.pendingReports.start();
        // Install info path: a collector gets the shared device info and sender and reaches
        // InstallInfoTask through an InfoSubmitTask.
        ContextInfoCollector contextInfoCollector = new ContextInfoCollector(appContext, this.config);
        contextInfoCollector.setDeviceInfo(this.deviceInfo);
        contextInfoCollector.setReportSender(this.reportSender);
        InfoSubmitTask submitTask = new InfoSubmitTask(this.config);
        submitTask.setContextInfoCollector(contextInfoCollector);
        TaskExecutor.execute(new InstallInfoTask(this, submitTask));
        // Config sync follows the same pattern, with a ReportDataBuilder feeding a
        // ReportSubmitter.
        ReportDataBuilder reportDataBuilder = new ReportDataBuilder(this.config);
        reportDataBuilder.setDeviceInfo(this.deviceInfo);
        reportDataBuilder.setReportSender(this.reportSender);
        ReportSubmitter reportSubmitter = new ReportSubmitter(this.config);
        reportSubmitter.setReportDataBuilder(reportDataBuilder);
        TaskExecutor.execute(new ConfigSyncTask(this, reportSubmitter));
        UpdateChecker updateChecker = new UpdateChecker(appContext);
        updateChecker.setConfig(this.config.appConfig);
        updateChecker.setUserInfo(this.config.userConfig);
        // The update check is only built and scheduled when the checker, given the config's
        // appConfig and userConfig, reports checking enabled.
        if (updateChecker.isCheckEnabled()) {
            UpdateCheckTask checkTask = new UpdateCheckTask(appContext, this.config);
            checkTask.setUpdateChecker(updateChecker);
            TaskExecutor.execute(new UpdateCheckRunnable(this, checkTask));
        }
    }

    /**
     * Unlike reportError, the report is not marked non-fatal and carries the given custom data
     * provider.
     */
    public final void reportException(Throwable e, CustomDataProvider customDataProvider) {
        CrashReport report = new CrashReport(this.config, e);
        report.setCustomDataProvider(customDataProvider);
        sendReport(report);
    }

    /**
     * Every report gets the shared device info and sender plus a new ThreadInfoCollector, then is
     * handed to ErrorSendTask on TaskExecutor.
     */
    private void sendReport(CrashReport crashReport) {
        crashReport.setDeviceInfo(this.deviceInfo);
        crashReport.setReportSender(this.reportSender);
        crashReport.setThreadInfoCollector(new ThreadInfoCollector(this.appContext));
        CrashReportSubmitter crashReportSubmitter = new CrashReportSubmitter(this.config);
        crashReportSubmitter.setCrashReport(crashReport);
        TaskExecutor.execute(new ErrorSendTask(this, crashReportSubmitter, crashReport));
    }

    /**
     * onStart runs on the caller's thread before the task is scheduled, so callback must be
     * non-null here even though later paths check for null.
     */
    public final void checkVersion(String versionId, int currentVersionCode, VersionCheckCallback callback) {
        callback.onStart();
        TaskExecutor.execute(new VersionCheckTask(this, versionId, currentVersionCode, callback));
    }

    public final void reportError(Throwable e) {
        CrashReport report = new CrashReport(this.config, e);
        report.setNonFatal();
        sendReport(report);
    }

    /**
     * Returns the response body, or null on any exception; failures are only logged here and
     * nothing is queued, unlike sendErrorReport.
     */
    static String sendRequest(HttpRequestTask httpRequestTask) {
        try {
            return httpRequestTask.execute();
        } catch (SendFailedException e) {
            Log.w("FIR", "Could not send install info to BugHD, saving to disk to send later");
        } catch (BadResponseException e) {
            Log.w("FIR", "Bad response when sending data to BugHD");
        } catch (Exception e) {
            BugHdLog.error("Problem sending error to BugHD", e);
        }
        return null;
    }

    /**
     * userInfo lives on the shared config, so a change is seen by every component holding that
     * config.
     */
    public final UserInfo2 getUserInfo() {
        return this.config.userInfo;
    }

    public final void setUserInfo(UserInfo2 userInfo) {
        this.config.userInfo = userInfo;
    }

    /**
     * Posting through a main-looper Handler makes the callback run on the main thread; a null
     * callback silently drops the error.
     */
    private void notifyVersionCheckError(Exception e, VersionCheckCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new VersionCheckErrorNotifier(this, callback, e));
        }
    }

    // Sends a crash report; when sending fails it is queued to be sent later.
    static void sendErrorReport(BugHdClient client, HttpRequestTask httpRequestTask, CrashReport crashReport) {
        // Only SendFailedException puts the report in the pending queue; a bad response or any
        // other exception is logged and the report is dropped.
        try {
            httpRequestTask.execute();
        } catch (SendFailedException e) {
            Log.w("FIR", "Could not send error(s) to BugHD, saving to disk to send later");
            client.pendingReports.enqueue(crashReport);
        } catch (BadResponseException e) {
            Log.w("FIR", "Bad response when sending data to BugHD");
        } catch (Exception e) {
            BugHdLog.error("Problem sending error to BugHD", e);
        }
    }

    // Requests the latest version info and delivers the result or the error on the main thread.
    static void fetchVersionInfo(BugHdClient client, String versionId, int currentVersionCode, VersionCheckCallback callback) {
        try {
            // The request uses the config, the sender's app info, versionId and
            // currentVersionCode, and the body is read from the send() response.
            String result = ResponseUtils.readBody(new VersionCheckRequest(client.config, client.reportSender.getAppInfo(), versionId, currentVersionCode).send());
            // A null body or a null callback means nothing is delivered, not even an error.
            if (result != null && callback != null) {
                new Handler(Looper.getMainLooper()).post(new VersionCheckResultNotifier(client, callback, result));
            }
        } catch (SendFailedException e) {
            // All three exception kinds take the same path to notifyVersionCheckError.
            client.notifyVersionCheckError(e, callback);
        } catch (BadResponseException e) {
            client.notifyVersionCheckError(e, callback);
        } catch (Exception e) {
            client.notifyVersionCheckError(e, callback);
        }
    }
}
