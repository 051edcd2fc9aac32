package me.sybebex.www;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.quareto.sociax.t4.android.QuaretoActivity;

import com.quareto.sociax.thinksnsbase.base.BaseApplication;

import java.io.IOException;
import java.util.concurrent.Callable;

import localserver.LocalServer;

import org.robolectric.Robolectric;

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
     * Starts the app from its launcher, which signs in against the local server, and gives the
     * intent of the home screen it opens.
     */
    public static Intent signIn() throws Exception {
        startServer();
        final Activity launcher = Robolectric.buildActivity(QuaretoActivity.class).setup().get();
        waitFor(() -> launcher.isFinishing());
        return shadowOf(launcher).getNextStartedActivity();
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
