/*
 * Writes the reporter's errors to the Android log under the tag FIR.
 */
package im.fir.sdk;

import android.util.Log;

final class BugHdLog {

    static void error(String message, Throwable e) {
        Log.e("FIR", message, e);
    }
}
