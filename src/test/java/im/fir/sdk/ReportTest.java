/*
 * Exercises the reporter against a local test server. It covers crash and error reports with their
 * fields, unsent reports kept and then sent by another client, and version checks through
 * callbacks. Each test starts the server and uses the application's own client. reports reads back
 * what the server stored, and waitFor polls until a condition holds, since sending happens off the
 * test thread.
 */
package im.fir.sdk;

import android.os.Build;
import android.os.Looper;

import com.quareto.sociax.t4.android.Quareto;

import me.sybebex.www.AppTests;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The reporter the app starts with sends reports and version checks to the local server; in
 * this package, so that a test can point a client at an address where no server listens.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    /**
     * Nothing listens on port 1 of the loopback, so requests fail in ResponseUtils.request with
     * SendFailedException.
     */
    private static final String NO_SERVER = "http://127.0.0.1:1/api.php?mod=BugHd";

    private BugHdClient mClient;

    @Before
    public void setUp() throws Exception {
        AppTests.startServer();
        mClient = Quareto.getApplication().getBugHdClient();
    }

    /** The reports the server keeps for the app's key, asked with the config of a client that reaches it. */
    private static JSONArray reports(BugHdClient client) throws Exception {
        // Null data makes this a request without a body. The reply's data is a JSON array of
        // stored reports, in the order the assertions below rely on.
        return new JSONArray(ResponseUtils.readBody(ResponseUtils.request(client.config, "reports", "", null)));
    }

    @Test
    public void errorAndExceptionReachTheServer() throws Exception {
        // The lambda is the CustomDataProvider; its screen field should come back under custom.
        mClient.reportException(new IllegalStateException("crashed"), () -> Collections.singletonMap("screen", "chat"));
        mClient.reportError(new RuntimeException("handled"));
        // Waits for both sends, which happen off the test thread.
        AppTests.waitFor(() -> reports(mClient).length() == 2);

        JSONObject crash = reports(mClient).getJSONObject(0);
        assertTrue(crash.getBoolean("fatal"));
        assertEquals("java.lang.IllegalStateException", crash.getString("exception"));
        assertEquals("chat", crash.getJSONObject("custom").getString("screen"));
        assertEquals("me.sybebex.www", crash.getJSONObject("app").getString("package"));
        // The package and versions come from the package manager through ReportSender.getAppInfo.
        assertEquals(110, crash.getJSONObject("app").getInt("version_code"));
        assertEquals("1.1.0", crash.getJSONObject("app").getString("version_name"));
        assertEquals(Build.MODEL, crash.getJSONObject("device").getString("model"));
        // The recorded thread is the one that made the report, the test thread, not the BugHD
        // thread that sent it.
        assertEquals(Thread.currentThread().getName(), crash.getJSONObject("thread").getString("name"));
        assertTrue(crash.getJSONObject("thread").getBoolean("main"));
        JSONObject error = reports(mClient).getJSONObject(1);
        // reportError marks its report non-fatal.
        assertFalse(error.getBoolean("fatal"));
        assertEquals("handled", error.getString("message"));
    }

    @Test
    public void unsentReportIsKeptAndSentOnNextStartRefusedIsNot() throws Exception {
        // Points only this client at the dead address, so its report fails to send and is kept as
        // a file.
        mClient.config.url = NO_SERVER;
        mClient.reportError(new RuntimeException("offline"));
        AppTests.waitFor(() -> mClient.pendingReports.dir.list() != null && mClient.pendingReports.dir.list().length == 1);

        // A new client shares the same folder but has its own config, so it sends the kept file
        // and deletes it.
        BugHdClient next = new BugHdClient(RuntimeEnvironment.getApplication());
        AppTests.waitFor(() -> next.pendingReports.dir.list().length == 0);
        JSONArray reports = reports(next);
        assertEquals(1, reports.length());
        assertEquals("offline", reports.getJSONObject(0).getString("message"));

        // a report the server refuses is not kept
        BugHdClient unknown = new BugHdClient(RuntimeEnvironment.getApplication(), "unknown-key");
        unknown.reportError(new RuntimeException("refused"));
        AtomicBoolean sent = new AtomicBoolean();
        // A marker task on the reporter's single thread runs only after the tasks queued before
        // it, so once it has run the refused send is over.
        TaskExecutor.execute(() -> sent.set(true));
        AppTests.waitFor(sent::get);
        assertEquals(0, next.pendingReports.dir.list().length);
        // Still one, because the refused report wasn't stored under the app's key.
        assertEquals(1, reports(next).length());
    }

    @Test
    public void checkVersionStartsThenAnswersOnMainThread() throws Exception {
        List<String> events = new ArrayList<>();
        VersionCheckCallback callback = new VersionCheckCallback() {
            public void onStart() {
                events.add("start");
            }

            public void onSuccess(String versionInfo) {
                events.add((Looper.myLooper() == Looper.getMainLooper()) + " " + versionInfo);
            }

            public void onFail(Exception e) {
                events.add((Looper.myLooper() == Looper.getMainLooper()) + " " + e.getClass().getSimpleName());
            }
        };
        mClient.checkVersion("1.0.0", 100, callback);
        // onStart runs on the calling thread before checkVersion returns.
        assertEquals(Collections.singletonList("start"), events);
        AppTests.waitFor(() -> events.size() == 2);
        // The entry is the main-thread flag, a space, then the data, such as true {...};
        // substring(5) strips the leading "true ".
        assertTrue(events.get(1), events.get(1).startsWith("true {"));
        JSONObject newest = new JSONObject(events.get(1).substring(5));
        // The server's newest version is above the code 100 given, so it reports an update.
        assertEquals(110, newest.getInt("version_code"));
        assertTrue(newest.getBoolean("has_update"));

        events.clear();
        // With the server unreachable, onFail also arrives on the main thread, carrying
        // SendFailedException.
        mClient.config.url = NO_SERVER;
        mClient.checkVersion("1.0.0", 100, callback);
        AppTests.waitFor(() -> events.size() == 2);
        assertEquals("true SendFailedException", events.get(1));
    }
}
