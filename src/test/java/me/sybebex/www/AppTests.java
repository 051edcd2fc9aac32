package me.sybebex.www;

import android.os.Looper;

import com.quareto.sociax.thinksnsbase.base.BaseApplication;

import java.io.IOException;
import java.util.concurrent.Callable;

import localserver.LocalServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: the local server on the port of the site_url setting, and waiting for replies.
 */
public class AppTests {

    public static void startServer() throws IOException {
        String host = BaseApplication.getContext().getResources().getStringArray(R.array.site_url)[0];
        LocalServer.ensureStarted(Integer.parseInt(host.replaceAll(".*:(\\d+).*", "$1")));
    }

    /**
     * Runs the main looper until the condition holds, for up to ten seconds.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }
}
