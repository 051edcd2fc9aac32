/*
 * Helpers shared by the app tests: they start or reset the local server on the port of the app's
 * site_url setting, sign in through the launcher, open the activity a click queued, find views and
 * drive touches and dialogs. Everything that waits does so by idling the main looper in a loop, so
 * replies and posts queued on it run on the test thread; waitFor is the core the other waiting
 * helpers use. startServer must run before any screen or API call, and signIn calls it first.
 */
package me.sybebex.www;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evratix.zhibolibrary.app.ZhiboApplication;
import com.evratix.zhibosdk.model.api.ZBApi;
import com.evratix.zhibosdk.model.api.ZBContants;
import com.evratix.zhibosdk.utils.CommonUtils;
import com.quareto.sociax.api.Api;
import com.quareto.sociax.t4.android.Quareto;
import com.quareto.sociax.t4.android.QuaretoActivity;
import com.quareto.sociax.t4.android.we_media.ActivityMyCenter;
import com.quareto.sociax.t4.android.we_media.zhibo.ZBVideoActivity;
import com.quareto.sociax.t4.model.ModelUser;

import com.quareto.sociax.thinksnsbase.base.BaseApplication;
import com.quareto.sociax.thinksnsbase.network.ApiHttpClient;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import butterknife.internal.DebouncingOnClickListener;
import localserver.LocalServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.json.JSONObject;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: the local server on the port of the site_url setting, and waiting for replies.
 */
public class AppTests {

    /**
     * Starts the server, or puts its store back to the seed when it runs already.
     */
    public static void startServer() throws Exception {
        // A bound click blocks further clicks until the main looper runs the post that frees
        // them; that post goes with the looper of the test that clicked last.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The field is static, so setting it on null resets it for every listener at once.
        enabled.setAccessible(true);
        enabled.set(null, true);
        String host = BaseApplication.getContext().getResources().getStringArray(R.array.site_url)[0];
        int port = Integer.parseInt(host.replaceAll(".*:(\\d+).*", "$1"));
        LocalServer.ensureStarted(port);
        HttpURLConnection reset = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/reset").openConnection();
        reset.setRequestMethod("POST");
        // Asking for the response code sends the POST and blocks until the server answers, so the
        // store is back at the seed before anything reads it.
        reset.getResponseCode();
        reset.disconnect();
        // the live library asks for its access key again now that the server runs
        ZhiboApplication.init(BaseApplication.getContext());
        String key = CommonUtils.MD5encode(ZBApi.getContantsSeckret());
        // The key is the MD5 of the library's secret; waiting until an auth is stored under it
        // means later live calls have their access key.
        waitFor(() -> ZBContants.getmUserAuth(key) != null);
    }

    /**
     * Starts the app from its launcher, which signs in against the local server, and gives the
     * intent of the home screen it opens.
     */
    public static Intent signIn() throws Exception {
        startServer();
        final Activity launcher = Robolectric.buildActivity(QuaretoActivity.class).setup().get();
        // The launcher finishes once it has signed in and started the next screen, so finishing
        // signals that the intent is queued.
        waitFor(() -> launcher.isFinishing());
        // getNextStartedActivity takes the intent off the shadow's queue, so a second call will
        // not see it.
        return shadowOf(launcher).getNextStartedActivity();
    }

    /**
     * Builds the activity that from started last, checking it is of the given type.
     */
    public static <T extends Activity> T open(Activity from, Class<T> type) {
        // With no started activity the intent is null and this throws; a different class fails the
        // assert.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * My center, as the me tab's own page opens it.
     */
    public static Activity myCenter(Activity home) throws Exception {
        home.findViewById(R.id.tab_me).performClick();
        // The center link exists only once the me tab's page is inflated, hence the wait before
        // clicking it.
        waitFor(() -> home.findViewById(R.id.tv_ind_center) != null);
        home.findViewById(R.id.tv_ind_center).performClick();
        return open(home, ActivityMyCenter.class);
    }

    /**
     * The row of my center with this text, once my center shows it.
     */
    public static View myRow(Activity home, int text) throws Exception {
        waitFor(() -> home.findViewById(R.id.ll_my_rows) != null);
        ViewGroup rows = (ViewGroup) home.findViewById(R.id.ll_my_rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Every child of the rows layout is cast to TextView, so a row of another kind throws
            // ClassCastException instead of being skipped.
            if (home.getString(text).contentEquals(((TextView) rows.getChildAt(i)).getText())) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + home.getString(text));
    }

    /**
     * The first view of this type in the tree under root.
     */
    public static <T extends View> T find(View root, Class<T> type) {
        // The root itself is checked first, then children depth-first in order, so the first match
        // in pre-order wins; null when there is none.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Drags a finger down (refresh) or up (load more) over the view.
     */
    public static void pull(View view, boolean down) {
        long time = SystemClock.uptimeMillis();
        // A down pull moves y from 100 through 300 to 500 and an up pull the reverse, always at x
        // 50, with events 10 ms apart.
        float from = down ? 100 : 500;
        float to = down ? 500 : 100;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 50, from, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, 50, (from + to) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, 50, to, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 30, MotionEvent.ACTION_UP, 50, to, 0));
    }

    /**
     * Makes the call and waits for its reply: what onSuccess got, or what onError got.
     */
    public static Object await(Consumer<ApiHttpClient.HttpResponseListener> call) throws Exception {
        // One-element arrays let the anonymous listener write values that the enclosing method
        // reads after waiting.
        final Object[] reply = new Object[1];
        final boolean[] done = {false};
        call.accept(new ApiHttpClient.HttpResponseListener() {
            public void onSuccess(Object result) {
                reply[0] = result;
                done[0] = true;
            }

            public void onError(Object err) {
                reply[0] = err;
                done[0] = true;
            }
        });
        // Callbacks delivered through the main looper run inside waitFor's idling; if neither
        // arrives in about ten seconds the test fails.
        waitFor(() -> done[0]);
        return reply[0];
    }

    /**
     * Runs the main looper for half a second, for replies that change nothing a test can wait
     * for.
     */
    public static void settle() throws Exception {
        // Fifty rounds of idle and a 10 ms sleep, about half a second of real time, with no
        // condition to stop early.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Runs the main looper until the condition holds, for up to ten seconds.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The condition is checked after each idle and before the sleep, so one that is
            // already true returns after a single idle.
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        // Reached after 1000 rounds of 10 ms sleep, about ten seconds plus the time spent idling.
        fail("timed out");
    }

    /** The local server's reply to api.php?mod=QUERY, asked without the app's sign-in. */
    public static String serverReply(String query) throws Exception {
        // The setting is joined as it stands, so it has to end just where api.php belongs, such as
        // with a slash.
        String host = BaseApplication.getContext().getResources().getStringArray(R.array.site_url)[0];
        return new OkHttpClient().newCall(new Request.Builder().url("http://" + host + "api.php?mod=" + query).build())
                .execute().body().string();
    }

    /** What the server's administrator does (mod=Admin, act=ACTION and its parameters); it must succeed. */
    public static void admin(String action) throws Exception {
        // A status other than 1, or a reply that is not JSON, fails the test.
        assertEquals(1, new JSONObject(serverReply("Admin&act=" + action)).getInt("status"));
    }

    /** The text of the activity's TextView of this id. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Clicks the item at index of the list in the dialog shown last. */
    public static void chooseInDialog(int index) {
        // The item is clicked with a null view, at position and id both equal to index.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).performItemClick(null, index, index);
    }

    /** Signed in, the second user's replays page once its first ten replays show. */
    public static ZBVideoActivity secondUsersReplays() throws Exception {
        signIn();
        // the library starts again now that the server runs, for its access key
        ZhiboApplication.init(Quareto.getContext());
        ZBVideoActivity videos = Robolectric.buildActivity(ZBVideoActivity.class,
                new Intent().putExtra("uid", 2).putExtra("usid", "u2")).setup().get();
        RecyclerView grid = (RecyclerView) videos.findViewById(R.id.colume_recycler);
        // Waits for exactly ten items, so a page of any other size times out.
        waitFor(() -> grid.getAdapter().getItemCount() == 10);
        return videos;
    }

    /** The user of this uid as the server shows them to the signed-in user now. */
    public static ModelUser serverUser(int uid) throws Exception {
        // A reply that went to onError is not a ModelUser, so the cast throws in that case.
        return (ModelUser) await(cb -> new Api.Users().show(uid, cb));
    }
}
