/*
 * Drives the live features end to end against the local server: the home live tab and its empty
 * states, the find tab's live page with hot and followed lists, the search screen's user, replay
 * and followed tabs, starting and ending a stream, and the player. Each test signs in through
 * AppTests, builds ActivityHome and follows the clicks a user would make, taking each next screen
 * with AppTests.open. List contents are compared as strings of row texts, each followed by "|",
 * which titles and texts build after laying the RecyclerView out. Admin calls end streams on the
 * server mid-test, and the offline step sets the static ApiHttpClient.HOST for the rest of that
 * test.
 */
package me.sybebex.www;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evratix.zhibolibrary.app.ZhiboApplication;
import com.evratix.zhibolibrary.ui.activity.ZBLEndStreamingActivity;
import com.evratix.zhibolibrary.ui.activity.ZBLLivePlayActivity;
import com.evratix.zhibolibrary.ui.activity.ZBLPublishLiveActivity;
import com.evratix.zhibolibrary.ui.activity.ZBLSearchActivity;
import com.quareto.sociax.t4.android.ActivityHome;
import com.quareto.sociax.t4.android.Live.ActivityLive;
import com.quareto.sociax.t4.android.Quareto;
import com.quareto.sociax.t4.android.fragment.FragmentHomeZhibo;
import com.quareto.sociax.t4.android.verify.DoVerifyHomeActivity;
import com.quareto.sociax.t4.android.we_media.zhibo.ZBVideoActivity;
import com.quareto.sociax.t4.model.VerifyDetails;
import com.quareto.sociax.thinksnsbase.network.ApiHttpClient;


import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static me.sybebex.www.AppTests.admin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live library from the live tab and the find tab, on the local server. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {

    @Test
    public void liveTabListsStreamsShowsEachEmptyStateAndOpensReplays() throws Exception {
        Intent next = AppTests.signIn();
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class, next).setup().get();
        FragmentHomeZhibo tab = (FragmentHomeZhibo) home.getSupportFragmentManager().findFragmentById(R.id.fl_home_content);
        // The tab loads asynchronously, so the test waits until exactly the two listed stream
        // titles appear, in this order.
        AppTests.waitFor(() -> titles(home.getWindow().getDecorView()).equals("城市夜景直播|咖啡拉花教学|"));

        // A city filter no stream matches gives the no-result state; clearing the filter reloads
        // the list and hides the empty view again.
        tab.setFilter("广州");
        assertEmptyState(home, R.string.no_search_result);
        tab.setFilter("");
        AppTests.waitFor(() -> titles(home.getWindow().getDecorView()).length() > 0);
        assertEquals(View.GONE, home.findViewById(R.id.ll_empty).getVisibility());

        // With both streams ended on the server, clicking the live tab reloads an empty list and
        // shows the nothing-found text instead of the no-result one.
        admin("endStream&id=s1");
        admin("endStream&id=s2");
        home.findViewById(R.id.tab_live).performClick();
        assertEmptyState(home, R.string.home_nothing_find);

        home.findViewById(R.id.ll_replay_entrance).performClick();
        ZBLSearchActivity search = AppTests.open(home, ZBLSearchActivity.class);
        // The replay entrance opens the search screen on its second page, index 1, which holds the
        // replays.
        assertEquals(1, ((ViewPager) search.findViewById(R.id.vp_pages)).getCurrentItem());

        // the server out of reach
        ApiHttpClient.HOST = "127.0.0.1:1/";
        // init runs after the host change and before the new home is built, so the library is set
        // up against port 1 on the loopback address, where requests fail and the no-network state
        // shows.
        ZhiboApplication.init(Quareto.getContext());
        ActivityHome offline = Robolectric.buildActivity(ActivityHome.class, next).setup().get();
        assertEmptyState(offline, R.string.no_net);
    }

    @Test
    public void hotFollowedAndReplayListsDiffer() throws Exception {
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class, AppTests.signIn()).setup().get();
        // Page 0 of the live page is the hot list and page 1 the followed list, which starts with
        // the no-follows placeholder for this user.
        ViewPager lists = (ViewPager) openLive(home).findViewById(R.id.vp_pages);
        AppTests.waitFor(() -> titles(page(lists, 0)).equals("城市夜景直播|咖啡拉花教学|"));
        lists.setCurrentItem(1);
        AppTests.waitFor(() -> home.getString(R.string.no_attentions).equals(
                ((TextView) page(lists, 1).findViewById(R.id.tv_place_holder)).getText().toString()));

        // follows user 2 from the search, then the followed lists hold user 2's streams
        home.findViewById(R.id.ll_replay_entrance).performClick();
        // Search page 0 finds users; following the only match disables its button once the follow
        // has gone through.
        ViewPager replays = (ViewPager) AppTests.open(home, ZBLSearchActivity.class).findViewById(R.id.vp_pages);
        search("第二位", page(replays, 0));
        AppTests.waitFor(() -> texts(page(replays, 0), R.id.tv_name).equals("第二位用户|"));
        ((RecyclerView) page(replays, 0).findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.btn_follow).performClick();
        AppTests.waitFor(() -> !page(replays, 0).findViewById(R.id.btn_follow).isEnabled());
        // pull with true refreshes and with false loads the next page, as the lists after each
        // call show; the followed list only changes after this refresh.
        AppTests.pull(page(lists, 1).findViewById(R.id.refresh_layout), true);
        AppTests.waitFor(() -> titles(page(lists, 1)).equals("城市夜景直播|"));
        assertEquals(View.GONE, page(lists, 1).findViewById(R.id.tv_place_holder).getVisibility());

        // The replay tab's first page holds ten rows, and loading more adds the rest, so the list
        // then ends with the thirteenth and fourteenth.
        AppTests.waitFor(() -> titles(page(replays, 1)).split("\\|").length == 10);
        AppTests.pull(page(replays, 1).findViewById(R.id.refresh_layout), false);
        AppTests.waitFor(() -> titles(page(replays, 1)).endsWith("回放13|回放14|"));
        replays.setCurrentItem(2);
        // user 1 follows user 2, whose replays are eleven of the fourteen
        AppTests.waitFor(() -> titles(page(replays, 2)).equals("回放1|回放2|回放4|回放6|回放7|回放8|回放10|回放11|回放12|回放13|"));
        // Page 3 lists two replays, both absent from the followed page above.
        replays.setCurrentItem(3);
        AppTests.waitFor(() -> titles(page(replays, 3)).equals("回放3|回放9|"));
    }

    @Test
    public void onlyAVerifiedUserStartsAStream() throws Exception {
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class, AppTests.signIn()).setup().get();
        ActivityLive live = openLive(home);
        // Before the user is verified, the start button only shows the certificate dialog, whose
        // action opens the verification home.
        live.findViewById(R.id.iv_start_live).performClick();
        Dialog certificate = ShadowDialog.getLatestDialog();
        assertTrue(certificate.isShowing());
        certificate.findViewById(R.id.btn_action).performClick();
        assertEquals(DoVerifyHomeActivity.class.getName(), shadowOf(live).getNextStartedActivity().getComponent().getClassName());

        // startStream marks the user verified locally, so the same button now opens the live room;
        // the anchor name fills in once the room has loaded.
        ZBLPublishLiveActivity room = startStream(live);
        AppTests.waitFor(() -> "演示用户".equals(((TextView) room.findViewById(R.id.tv_anchor)).getText().toString()));
    }

    @Test
    public void aPublishedStreamIsListedUntilItsEnd() throws Exception {
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class, AppTests.signIn()).setup().get();
        ZBLPublishLiveActivity room = startStream(openLive(home));
        AppTests.waitFor(() -> ((TextView) room.findViewById(R.id.tv_anchor)).getText().length() > 0);
        ((TextView) room.findViewById(R.id.et_live_title)).setText("第一场直播");
        // The end button appears only after the start succeeds, so it is waited for before the
        // live page is reopened, whose hot list must now carry the new title.
        room.findViewById(R.id.btn_start_live).performClick();
        AppTests.waitFor(() -> room.findViewById(R.id.btn_end_live).getVisibility() == View.VISIBLE);
        ViewPager lists = (ViewPager) openLive(home).findViewById(R.id.vp_pages);
        AppTests.waitFor(() -> titles(page(lists, 0)).contains("第一场直播"));

        // Ending finishes the room and opens the end screen with the stream's title; a refresh
        // then drops it from the hot list, back to the two streams.
        room.findViewById(R.id.btn_end_live).performClick();
        assertTrue(room.isFinishing());
        ZBLEndStreamingActivity end = AppTests.open(room, ZBLEndStreamingActivity.class);
        AppTests.waitFor(() -> "第一场直播".equals(((TextView) end.findViewById(R.id.tv_end_title)).getText().toString()));
        AppTests.pull(page(lists, 0).findViewById(R.id.refresh_layout), true);
        AppTests.waitFor(() -> titles(page(lists, 0)).equals("城市夜景直播|咖啡拉花教学|"));
    }

    @Test
    public void aStreamLeftLiveIsEndedBeforeTheNextStarts() throws Exception {
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class, AppTests.signIn()).setup().get();
        ActivityLive live = openLive(home);
        ZBLPublishLiveActivity room = startStream(live);
        AppTests.waitFor(() -> ((TextView) room.findViewById(R.id.tv_anchor)).getText().length() > 0);
        ((TextView) room.findViewById(R.id.et_live_title)).setText("没结束的直播");
        room.findViewById(R.id.btn_start_live).performClick();
        AppTests.waitFor(() -> room.findViewById(R.id.btn_end_live).getVisibility() == View.VISIBLE);

        // the room is gone without its end: the next start shows that stream's end first
        live.findViewById(R.id.iv_start_live).performClick();
        ZBLEndStreamingActivity end = AppTests.open(live, ZBLEndStreamingActivity.class);
        AppTests.waitFor(() -> "没结束的直播".equals(((TextView) end.findViewById(R.id.tv_end_title)).getText().toString()));
        // Once that end screen has been shown, the next click on start opens a fresh live room.
        live.findViewById(R.id.iv_start_live).performClick();
        AppTests.open(live, ZBLPublishLiveActivity.class);
    }

    @Test
    public void aLiveItemAndAReplayOpenThePlayer() throws Exception {
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class, AppTests.signIn()).setup().get();
        View tab = home.getWindow().getDecorView();
        // The home tab's first row is the first listed stream, so play opens the player on it.
        AppTests.waitFor(() -> titles(tab).startsWith("城市夜景直播|"));
        ZBLLivePlayActivity live = play(home, tab);
        assertPlaying(live, "城市夜景直播", "第二位用户");

        home.findViewById(R.id.ll_replay_entrance).performClick();
        ZBLSearchActivity search = AppTests.open(home, ZBLSearchActivity.class);
        View replays = page((ViewPager) search.findViewById(R.id.vp_pages), 1);
        AppTests.waitFor(() -> titles(replays).startsWith("回放1|"));
        ZBLLivePlayActivity replay = play(search, replays);
        assertPlaying(replay, "回放1", "第二位用户");
        // a viewer's end leaves the player, with no end screen
        replay.findViewById(R.id.btn_end_live).performClick();
        assertTrue(replay.isFinishing());
        assertEquals(null, shadowOf(replay).getNextStartedActivity());

        // a stream that ended after it was listed: the player says so and offers only its end
        admin("endStream&id=s1");
        // The home list isn't refreshed after the admin call, so its first row still points at the
        // ended stream when clicked.
        ZBLLivePlayActivity ended = play(home, tab);
        AppTests.waitFor(() -> "直播已结束".equals(ShadowToast.getTextOfLatestToast()));
        // The ended stream's player hides start and locks the title, leaving end as the only
        // action, which finishes the player.
        assertEquals(View.GONE, ended.findViewById(R.id.btn_start_live).getVisibility());
        assertFalse(ended.findViewById(R.id.et_live_title).isEnabled());
        ended.findViewById(R.id.btn_end_live).performClick();
        assertTrue(ended.isFinishing());
    }

    /** Clicks the first row of the list under root: the player. */
    private static ZBLLivePlayActivity play(android.app.Activity screen, View root) {
        ((RecyclerView) root.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        // Only the first row is used; the list must already have rows, or getChildAt(0) is null.
        return AppTests.open(screen, ZBLLivePlayActivity.class);
    }

    private static void assertPlaying(ZBLLivePlayActivity player, String title, String anchor) throws Exception {
        // The anchor name arrives with the stream's details, so it is waited for; the title and
        // the end button are checked once it has.
        AppTests.waitFor(() -> anchor.equals(((TextView) player.findViewById(R.id.tv_anchor)).getText().toString()));
        assertEquals(title, ((TextView) player.findViewById(R.id.et_live_title)).getText().toString());
        assertEquals(View.VISIBLE, player.findViewById(R.id.btn_end_live).getVisibility());
    }

    @Test
    public void aUsersReplaysPageInZBVideoActivity() throws Exception {
        ZBVideoActivity videos = AppTests.secondUsersReplays();
        RecyclerView grid = (RecyclerView) videos.findViewById(R.id.colume_recycler);
        assertEquals(View.GONE, videos.findViewById(R.id.empty_layout).getVisibility());
        // Loading more brings the grid to eleven items, the second user's replay count.
        AppTests.pull(videos.findViewById(R.id.refresh_layout), false);
        AppTests.waitFor(() -> grid.getAdapter().getItemCount() == 11);

        // User 4 with usid u4 has no replays, so the empty layout shows after loading.
        ZBVideoActivity none = Robolectric.buildActivity(ZBVideoActivity.class,
                new Intent().putExtra("uid", 4).putExtra("usid", "u4")).setup().get();
        AppTests.waitFor(() -> none.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void searchFindsStreamsAndUsersByKeyword() throws Exception {
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class, AppTests.signIn()).setup().get();
        home.findViewById(R.id.ll_replay_entrance).performClick();
        ViewPager tabs = (ViewPager) AppTests.open(home, ZBLSearchActivity.class).findViewById(R.id.vp_pages);
        tabs.setCurrentItem(0);
        View search = page(tabs, 0);
        // A keyword from a stream title returns both that stream and its anchor, so the user names
        // and the stream titles on the same page both change.
        search("夜景", search);
        AppTests.waitFor(() -> texts(search, R.id.tv_name).equals("第二位用户|"));
        assertEquals("城市夜景直播|", titles(search));

        search("用户三", search);
        AppTests.waitFor(() -> texts(search, R.id.tv_name).equals("用户三|"));
        ((RecyclerView) search.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.btn_follow).performClick();
        // After a follow the button text becomes the followed string; texts appends the "|" after
        // it.
        AppTests.waitFor(() -> texts(search, R.id.btn_follow).equals(home.getString(R.string.zb_followed) + "|"));

        // A word nothing matches shows the placeholder and leaves no rows at all.
        search("没有这个词", search);
        AppTests.waitFor(() -> search.findViewById(R.id.tv_place_holder).getVisibility() == View.VISIBLE);
        assertEquals("", titles(search));
    }

    private static void search(String key, View tab) {
        ((TextView) tab.findViewById(R.id.et_search)).setText(key);
        tab.findViewById(R.id.btn_search).performClick();
    }

    /** Find tab, then its live row: the live page. */
    private static ActivityLive openLive(ActivityHome home) throws Exception {
        // The find tab's rows appear after the click, so the live row is waited for before it is
        // clicked.
        home.findViewById(R.id.tab_find).performClick();
        AppTests.waitFor(() -> home.findViewById(R.id.rl_find_live) != null);
        home.findViewById(R.id.rl_find_live).performClick();
        return AppTests.open(home, ActivityLive.class);
    }

    /** The live page's start, as a verified user: the live room. */
    private static ZBLPublishLiveActivity startStream(ActivityLive live) throws Exception {
        // Only the local user object is marked verified, from a JSON object with verified set to
        // 1; this runs before the click so the start check passes.
        Quareto.getMy().setVerified(new VerifyDetails(new JSONObject().put("verified", 1)));
        live.findViewById(R.id.iv_start_live).performClick();
        return AppTests.open(live, ZBLPublishLiveActivity.class);
    }

    /** The view of a pager's page. */
    private static View page(ViewPager pager, int index) {
        // getItem is called directly, so this relies on the adapter returning the fragment the
        // pager already attached; a new fragment would have no view yet and callers would fail on
        // null.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private static void assertEmptyState(ActivityHome home, int text) throws Exception {
        // The condition waits for the empty view and the expected text together; once both hold,
        // the list must have no rows.
        AppTests.waitFor(() -> home.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE
                && home.getString(text).equals(((TextView) home.findViewById(R.id.tv_place_holder)).getText().toString()));
        assertEquals("", titles(home.getWindow().getDecorView()));
    }

    /** The titles of the rows of the list under root, each followed by "|". */
    static String titles(View root) {
        return texts(root, R.id.tv_title);
    }

    /** The texts of the view of this id in each row of the list under root, each followed by "|". */
    static String texts(View root, int id) {
        RecyclerView list = (RecyclerView) root.findViewById(R.id.recycler_view);
        // measure(0, 0) passes unspecified specs, then layout gives a 1080 by 1920 box; the
        // RecyclerView only creates child views for rows that fit, so the string covers those
        // rows, and a list never laid out would give none.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        StringBuilder texts = new StringBuilder();
        // Each row must hold a TextView with this id, or the cast or the lookup fails.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.append(((TextView) list.getChildAt(i).findViewById(id)).getText()).append("|");
        }
        return texts.toString();
    }
}
