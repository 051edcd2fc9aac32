/*
 * Describes a thread and the app's process. The thread is captured at construction, so a collector
 * made on the failing thread reports that thread even when collect runs elsewhere.
 */
package im.fir.sdk;

import android.content.Context;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The thread that made the report, taken when this is made, and the app's process.
 */
final class ThreadInfoCollector {
    private final Context context;
    private final Thread thread = Thread.currentThread();

    ThreadInfoCollector(Context context) {
        this.context = context;
    }

    JSONObject collect() throws JSONException {
        // main is true when the captured thread runs the main looper.
        return new JSONObject().put("name", thread.getName()).put("id", thread.getId())
                .put("main", thread == Looper.getMainLooper().getThread())
                .put("process", context.getApplicationInfo().processName);
    }
}
