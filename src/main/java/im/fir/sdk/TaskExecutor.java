/*
 * Queues the reporter's work on a single background thread named BugHD, created when the first
 * task arrives.
 */
package im.fir.sdk;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs the reporter's tasks one after another on one background thread, in the order given.
 */
final class TaskExecutor {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "BugHD");
        // Daemon, so queued work doesn't keep the process from exiting.
        thread.setDaemon(true);
        return thread;
    });

    static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
