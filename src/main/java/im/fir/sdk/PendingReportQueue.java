/*
 * Stores unsent crash reports as JSON files in a private folder and later resends them one by one
 * on TaskExecutor's thread. enqueue writes a file and start queues sendAll. Each file's fate
 * depends on the kind of failure its send meets.
 */
package im.fir.sdk;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Keeps the reports that could not be sent, one file each, and sends them when started: a sent or
 * refused one is removed, and all are kept while the server can't be reached.
 */
final class PendingReportQueue {
    /** The reporter's act that takes crash reports. */
    static final String ACT = "crash";

    private final BugHdConfig config;
    final File dir;

    PendingReportQueue(BugHdConfig config, Context context) {
        this.config = config;
        // Under the app's private files folder, so every client of the same app shares one queue.
        this.dir = new File(context.getFilesDir(), "bughd_pending");
    }

    void start() {
        TaskExecutor.execute(this::sendAll);
    }

    void enqueue(CrashReport crashReport) {
        dir.mkdirs();
        // A failed write is only logged, and the report is then lost.
        try (OutputStream out = new FileOutputStream(new File(dir, System.nanoTime() + ".json"))) {
            out.write(crashReport.toJson().toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            BugHdLog.error("Could not keep a report to send later", e);
        }
    }

    private void sendAll() {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        // Sorted by path, so the sending order doesn't depend on how listFiles returns them.
        Arrays.sort(files);
        for (File file : files) {
            try {
                String report = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                // The kept text is posted as data exactly as written, the same body
                // CrashReportSubmitter sends.
                ResponseUtils.readBody(ResponseUtils.request(config, ACT, "", report));
            } catch (SendFailedException e) {
                return;
            } catch (BadResponseException | IOException e) {
                BugHdLog.error("A kept report was not taken by BugHD", e);
            }
            file.delete();
        }
    }
}
