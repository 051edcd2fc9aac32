/*
 * Robolectric tests of the start screen and the home tabs, against a local server started before
 * each test. The first start signs in, stores the user, sets the HTTP client's token and finishes
 * into home. A second start with a stored user goes home at once, and the "login_out" extra clears
 * the user, the token and the stored record. The home test picks the message tab from a "type"
 * extra and switches tabs both by click and by performClickMessage.
 */
package me.sybebex.www;

import android.content.Intent;
import android.widget.TextView;

import com.quareto.sociax.api.Api;
import com.quareto.sociax.t4.android.ActivityHome;
import com.quareto.sociax.t4.android.Quareto;
import com.quareto.sociax.t4.android.QuaretoActivity;
import com.quareto.sociax.t4.model.ModelUser;
import com.quareto.sociax.thinksnsbase.exception.UserDataInvalidException;
import com.quareto.sociax.thinksnsbase.network.ApiHttpClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The start signs in, stores the user and opens home; login_out signs out. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        AppTests.startServer();
    }

    @Test
    public void startSignsInOnceAndLoginOutClears() throws Exception {
        final QuaretoActivity first = Robolectric.buildActivity(QuaretoActivity.class).setup().get();
        // Sign-in is asynchronous, and the start screen finishes only once it has started home.
        AppTests.waitFor(() -> first.isFinishing());
        Intent home = shadowOf(first).getNextStartedActivity();
        assertEquals(ActivityHome.class.getName(), home.getComponent().getClassName());

        ModelUser stored = Quareto.getUserSql().getLoginedUser();
        assertEquals("演示用户", stored.getUserName());
        // The client's static token is set from the stored user, so later requests are signed with
        // it.
        assertEquals(stored.getToken(), ApiHttpClient.TOKEN);
        assertFalse(ApiHttpClient.TOKEN.isEmpty());
        // the server knows the stored tokens
        final AtomicReference<Object> shown = new AtomicReference<>();
        // This is a real request made with the stored token. On error, shown would hold an object
        // that is not a ModelUser, and the cast below would fail the test.
        new Api.Users().show(stored.getUid(), new ApiHttpClient.HttpResponseListener() {
            public void onSuccess(Object result) { shown.set(result); }
            public void onError(Object err) { shown.set(err); }
        });
        AppTests.waitFor(() -> shown.get() != null);
        assertEquals(1, ((ModelUser) shown.get()).getUid());

        // The start screen's own intent is reused to build home.
        ActivityHome activityHome = Robolectric.buildActivity(ActivityHome.class, home).setup().get();
        activityHome.findViewById(R.id.tab_me).performClick();
        // The name fills in after the tab opens, so the test waits for both the view and its text.
        AppTests.waitFor(() -> activityHome.findViewById(R.id.tv_user_name) != null
                && "演示用户".contentEquals(((TextView) activityHome.findViewById(R.id.tv_user_name)).getText()));

        // a second start goes straight home, without asking the server
        Quareto.setMy(null);
        // Only the in-memory user was cleared, so the stored record lets this start finish during
        // setup with no waiting.
        QuaretoActivity second = Robolectric.buildActivity(QuaretoActivity.class).setup().get();
        assertTrue(second.isFinishing());
        assertEquals(ActivityHome.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());

        Intent out = new Intent(Quareto.getApplication(), QuaretoActivity.class).putExtra("login_out", true);
        QuaretoActivity third = Robolectric.buildActivity(QuaretoActivity.class, out).setup().get();
        // Signing out keeps the start screen open instead of moving on.
        assertFalse(third.isFinishing());
        assertNull(Quareto.getMy());
        // The token becomes empty rather than null.
        assertEquals("", ApiHttpClient.TOKEN);
        try {
            // With no stored user, getLoginedUser throws instead of returning null.
            Quareto.getUserSql().getLoginedUser();
            fail("user still stored");
        } catch (UserDataInvalidException expected) {
        }
    }

    @Test
    public void homeOpensMessageTabByExtraAndSwitchesTabs() {
        // The "type" extra set to "message" picks the tab home opens on.
        Intent intent = new Intent(Quareto.getApplication(), ActivityHome.class).putExtra("type", "message");
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class, intent).setup().get();
        assertTrue(home.findViewById(R.id.tab_message).isSelected());
        assertFalse(home.findViewById(R.id.tab_live).isSelected());
        home.findViewById(R.id.tab_find).performClick();
        assertTrue(home.findViewById(R.id.tab_find).isSelected());
        assertFalse(home.findViewById(R.id.tab_message).isSelected());
        // performClickMessage selects the message tab just as a click on it would.
        home.performClickMessage();
        assertTrue(home.findViewById(R.id.tab_message).isSelected());
    }
}
