package me.sybebex.www;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evratix.zhibolibrary.app.ZhiboApplication;
import com.evratix.zhibolibrary.ui.activity.ZBLSearchActivity;
import com.quareto.sociax.t4.android.ActivityHome;
import com.quareto.sociax.t4.android.Quareto;
import com.quareto.sociax.t4.android.fragment.FragmentHomeZhibo;
import com.quareto.sociax.thinksnsbase.network.ApiHttpClient;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** L1-L7: the live library from the live tab and the find tab, on the local server. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {

    @Test
    public void liveTabListsStreamsShowsEachEmptyStateAndOpensReplays() throws Exception {
        Intent next = AppTests.signIn();
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class, next).setup().get();
        FragmentHomeZhibo tab = (FragmentHomeZhibo) home.getSupportFragmentManager().findFragmentById(R.id.fl_home_content);
        AppTests.waitFor(() -> titles(home).equals("城市夜景直播|咖啡拉花教学|"));

        tab.setFilter("广州");
        assertEmptyState(home, R.string.no_search_result);
        tab.setFilter("");
        AppTests.waitFor(() -> titles(home).length() > 0);
        assertEquals(View.GONE, home.findViewById(R.id.ll_empty).getVisibility());

        admin("endStream&id=s1");
        admin("endStream&id=s2");
        home.findViewById(R.id.tab_live).performClick();
        assertEmptyState(home, R.string.home_nothing_find);

        home.findViewById(R.id.ll_replay_entrance).performClick();
        ZBLSearchActivity search = AppTests.open(home, ZBLSearchActivity.class);
        assertEquals(1, ((ViewPager) search.findViewById(R.id.vp_search)).getCurrentItem());

        // the server out of reach
        ApiHttpClient.HOST = "127.0.0.1:1/";
        ZhiboApplication.init(Quareto.getContext());
        ActivityHome offline = Robolectric.buildActivity(ActivityHome.class, next).setup().get();
        assertEmptyState(offline, R.string.no_net);
    }

    private static void assertEmptyState(ActivityHome home, int text) throws Exception {
        AppTests.waitFor(() -> home.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE
                && home.getString(text).equals(((TextView) home.findViewById(R.id.tv_place_holder)).getText().toString()));
        assertEquals("", titles(home));
    }

    /** The titles of the list's rows, each followed by "|". */
    static String titles(android.app.Activity screen) {
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.append(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText()).append("|");
        }
        return titles.toString();
    }

    static void admin(String action) throws Exception {
        String host = Quareto.getContext().getResources().getStringArray(R.array.site_url)[0];
        String reply = new OkHttpClient().newCall(new Request.Builder().url("http://" + host
                + "api.php?mod=Admin&act=" + action).build()).execute().body().string();
        assertEquals(1, new JSONObject(reply).getInt("status"));
    }
}
