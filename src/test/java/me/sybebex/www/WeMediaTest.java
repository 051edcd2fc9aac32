/*
 * Drives the app's personal media screens under Robolectric against a local server, then checks
 * both what the screens show and what the server holds afterwards. Each test signs in through
 * AppTests.signIn and opens a screen. That screen is the own page (home screen, me tab) or another
 * user's page via page(uid). The test then clicks views and waits with AppTests.waitFor, because
 * replies arrive asynchronously. The tests share state through the server: likes, follows, the
 * blacklist, remarks, columns and gold change there, and server() or serverUser() read them back
 * directly. The helpers row, rowText and list reach into RecyclerViews by child index, so they see
 * only rows that are laid out.
 */
package me.sybebex.www;

import android.net.Uri;
import android.app.Activity;
import android.net.Uri;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quareto.sociax.api.Api;
import com.quareto.sociax.t4.android.ActivityHome;
import com.quareto.sociax.t4.android.activity.ActivityPublishAd;
import com.quareto.sociax.t4.android.activity.InformationDetailsActivity;
import com.quareto.sociax.t4.android.event.EventCategoryActivity;
import com.quareto.sociax.t4.android.fragment.FragmentMy;
import com.quareto.sociax.t4.android.gift.BindAccountActivity;
import com.quareto.sociax.t4.android.gift.GoldWithDrawActivity;
import com.quareto.sociax.t4.android.verify.DoVerifyHomeActivity;
import com.quareto.sociax.t4.android.Quareto;
import com.quareto.sociax.t4.android.we_media.column.ColumnActivity;
import com.quareto.sociax.t4.android.user.ActivityEditInfo;
import com.quareto.sociax.t4.android.we_media.ActivityMyCenter;
import com.quareto.sociax.t4.android.we_media.main.ActivityWeMedia;
import com.quareto.sociax.t4.android.we_media.main.FragmentWeMedia;
import com.quareto.sociax.t4.android.we_media.main.MainBean;
import com.quareto.sociax.t4.android.we_media.sel_column.SelectColumnActivity;
import com.quareto.sociax.t4.android.we_media.visitor.VisitorActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static me.sybebex.www.AppTests.text;
import static me.sybebex.www.AppTests.serverUser;

/** The personal media page on the local server. */
@RunWith(RobolectricTestRunner.class)
public class WeMediaTest {

    /** Another user's page, as their avatar opens it. */
    private static ActivityWeMedia page(int uid) throws Exception {
        ActivityWeMedia page = Robolectric.buildActivity(ActivityWeMedia.class,
                new Intent(Intent.ACTION_VIEW).putExtra("uid", uid)).setup().get();
        // setup() returns before the profile reply, so callers would read empty views without this
        // wait on the user name.
        AppTests.waitFor(() -> text(page, R.id.tv_user_name).length() > 0);
        return page;
    }

    /**
     * How many fragments of this type the screen holds once it is made again, as after a turn;
     * its requests are answered before this returns.
     */
    private static long copiesAfterTurn(Class<? extends FragmentActivity> screen, Intent intent, Class<?> fragment) throws Exception {
        // recreate() tears the activity down and builds it again as a configuration change does,
        // so restored fragments and any the new onCreate adds both land in the manager; a screen
        // that adds its fragment again on top of the restored one gives 2 here.
        FragmentActivity activity = Robolectric.buildActivity(screen, intent).setup().recreate().get();
        AppTests.settle();
        // isInstance also counts subclasses of the given type; fragments of other types are
        // ignored.
        return activity.getSupportFragmentManager().getFragments().stream().filter(fragment::isInstance).count();
    }

    /** Clicks the item of the list dialog shown last. */
    private static void choose(int position) {
        // Takes the first ListView under the newest dialog, so any dialog opened after the list
        // one would be searched instead.
        ListView items = AppTests.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // getChildAt counts laid-out children only, so the position must be on screen; the
        // position is also passed as the item id.
        items.performItemClick(items.getChildAt(position), position, position);
    }

    @Test
    public void ownAndOtherPages() throws Exception {
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class, AppTests.signIn()).setup().get();
        home.findViewById(R.id.tab_me).performClick();
        // The null check comes first because the me tab's views exist only after the click has
        // built them.
        AppTests.waitFor(() -> home.findViewById(R.id.tv_user_name) != null && text(home, R.id.tv_user_name).equals("演示用户"));
        assertEquals("发布栏目", text(home, R.id.tv_my_share));
        assertEquals("个人中心", text(home, R.id.tv_ind_center));

        // own page: a new cover from the picture picker is uploaded and kept
        home.findViewById(R.id.iv_cover).performClick();
        // The first item of the cover dialog must start the picture picker, as the next lines
        // check.
        choose(0);
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        // A three-byte file is enough, since only the file name on the server is checked.
        File cover = new File(Environment.getExternalStorageDirectory(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(cover)) {
            out.write(new byte[]{1, 2, 3});
        }
        java.util.ArrayList<String> picked = new java.util.ArrayList<>();
        picked.add(cover.getAbsolutePath());
        // Delivers the picker's list under the select_result key to the home screen's result
        // handler, which starts the upload.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        AppTests.waitFor(() -> serverUser(1).getCover().endsWith("cover.png"));

        // another user's page: follow toggles on the server
        ActivityWeMedia other = page(2);
        assertEquals("第二位用户", text(other, R.id.tv_user_name));
        assertEquals("个人资料", text(other, R.id.tv_ind_center));
        // The follow label comes with the profile reply, so it is waited for, not read at once.
        AppTests.waitFor(() -> text(other, R.id.tv_my_share).equals("+关注"));
        // Each click waits for the label to change before the server is read, so the first click
        // follows and the second unfollows.
        other.findViewById(R.id.tv_my_share).performClick();
        AppTests.waitFor(() -> text(other, R.id.tv_my_share).equals("已关注"));
        assertTrue(serverUser(2).isFollowed());
        other.findViewById(R.id.tv_my_share).performClick();
        AppTests.waitFor(() -> text(other, R.id.tv_my_share).equals("+关注"));
        assertFalse(serverUser(2).isFollowed());

        // the more menu puts the user on the blacklist, then the menu offers to take them off
        other.findViewById(R.id.wm_title_more).performClick();
        // On a user not yet blacklisted, the menu's first item adds them.
        choose(0);
        AppTests.waitFor(() -> "加入黑名单成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(serverUser(2).getIsInBlackList());
        other.findViewById(R.id.wm_title_more).performClick();
        // The same menu, opened again, must now offer removal as its first item.
        ListView items = AppTests.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        assertEquals("移除黑名单", items.getAdapter().getItem(0));
        choose(0);
        AppTests.waitFor(() -> !serverUser(2).getIsInBlackList());

        // a remark is saved on the server and shown as the name
        other.findViewById(R.id.ll_change_info).performClick();
        // The remark editor is started for a result, so its intent is taken from the
        // started-for-result queue.
        Intent edit = shadowOf(other).getNextStartedActivityForResult().intent;
        ActivityEditInfo editor = Robolectric.buildActivity(ActivityEditInfo.class, edit).setup().get();
        ((EditText) editor.findViewById(R.id.et_input)).setText("老同学");
        editor.findViewById(R.id.btn_save).performClick();
        AppTests.waitFor(() -> editor.isFinishing());
        // Robolectric does not pass results between separately built activities, so the editor's
        // code and data are handed back by hand.
        shadowOf(other).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals("老同学", text(other, R.id.tv_user_name));
        assertEquals("老同学", serverUser(2).getRemark());

        // a scanned code whose uid isn't a number opens no page
        shadowOf(other).clearNextStartedActivities();
        ((ViewGroup) other.findViewById(R.id.tag_controller)).getChildAt(5).performClick();
        choose(0);
        Intent scan = shadowOf(other).getNextStartedActivity();
        // The uid value abc does not parse as a number, so the page must start nothing and must
        // not fail.
        shadowOf(other).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "http://www.example.com/?uid=abc"));
        assertNull(shadowOf(other).getNextStartedActivity());
        // The page rebuilt after a turn must hold exactly one FragmentWeMedia.
        assertEquals(1, copiesAfterTurn(ActivityWeMedia.class, new Intent().putExtra("uid", 2), FragmentWeMedia.class));

        // a user the server no longer has: the permission-error dialog
        ActivityWeMedia gone = Robolectric.buildActivity(ActivityWeMedia.class,
                new Intent(Intent.ACTION_VIEW).putExtra("uid", 99)).setup().get();
        // Waits for the content view as well as the dialog, so the text read next is there.
        AppTests.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("该用户不存在或已被删除", ((TextView) dialog.findViewById(R.id.tv_dialog_content)).getText().toString());
        // the same reply again keeps the one dialog
        AppTests.pull(AppTests.find(gone.getWindow().getDecorView(), SmartRefreshLayout.class), true);
        AppTests.settle();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(dialog.isShowing());
        // The button on that dialog finishes the page.
        dialog.findViewById(R.id.btn_no_authority).performClick();
        assertTrue(gone.isFinishing());
    }

    /** The server's reply to a call of the signed-in user. */
    private static JSONObject server(String mod, String act, String... params) throws Exception {
        // Parameters come as key, value pairs: ("uid", "1") appends uid=1. An odd count throws at
        // params[i + 1].
        Uri.Builder url = Api.createUrlBuild(mod, act);
        for (int i = 0; i < params.length; i += 2) {
            url.appendQueryParameter(params[i], params[i + 1]);
        }
        // The call is synchronous on the test thread; a reply that is not JSON throws here.
        return new JSONObject(new OkHttpClient().newCall(new Request.Builder().url(url.build().toString()).build()).execute().body().string());
    }

    private static View row(Activity activity, int list, int position) {
        // getChildAt indexes attached children, not adapter positions; the two match only while
        // the list is not scrolled.
        return ((RecyclerView) activity.findViewById(list)).getChildAt(position);
    }

    private static String rowText(Activity activity, int list, int position, int id) {
        return ((TextView) row(activity, list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void homeSectionsAndTheirActions() throws Exception {
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class, AppTests.signIn()).setup().get();
        home.findViewById(R.id.tab_me).performClick();
        AppTests.waitFor(() -> home.findViewById(R.id.rv_share) != null
                && ((RecyclerView) home.findViewById(R.id.rv_share)).getChildCount() == 3);
        assertEquals("我的分享11", rowText(home, R.id.rv_share, 0, R.id.tv_preview));
        assertEquals(6, ((RecyclerView) home.findViewById(R.id.rv_album)).getAdapter().getItemCount());
        assertEquals("随笔", rowText(home, R.id.rv_articles, 0, R.id.tv_column_type));

        // a like of a share is kept on the server
        row(home, R.id.rv_share, 0).findViewById(R.id.ll_digg_info).performClick();
        AppTests.waitFor(() -> rowText(home, R.id.rv_share, 0, R.id.tv_dig_num).equals("1"));
        // Reads the server's first share directly, so the like is checked where it is stored, not
        // only in the row.
        JSONObject liked = server("Weibo", "userShares", "uid", "1").getJSONArray("data").getJSONObject(0);
        assertEquals(1, liked.getInt("is_digg"));

        // the author deletes a share from its more menu
        row(home, R.id.rv_share, 0).findViewById(R.id.rl_more).performClick();
        // The share's more menu is a popup window, found through the application's shadow rather
        // than the activity's.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_more_delete).performClick();
        AppTests.waitFor(() -> ((RecyclerView) home.findViewById(R.id.rv_share)).getAdapter().getItemCount() == 2);
        // The newest share left on the server has feed_id 10, so the removed row was the one above
        // it.
        assertEquals(10, server("Weibo", "userShares", "uid", "1").getJSONArray("data").getJSONObject(0).getInt("feed_id"));

        // a column post's like counts only when the server takes it
        LinearLayout posts = (LinearLayout) row(home, R.id.rv_articles, 0).findViewById(R.id.ll_post_container);
        posts.getChildAt(0).findViewById(R.id.ll_digg_info).performClick();
        AppTests.waitFor(() -> "1".equals(((TextView) ((LinearLayout) row(home, R.id.rv_articles, 0)
                .findViewById(R.id.ll_post_container)).getChildAt(0).findViewById(R.id.tv_dig_num)).getText().toString()));
        assertEquals(1, server("Weiba", "columnPosts", "weiba_id", "1").getJSONArray("data").getJSONObject(0).getInt("is_digg"));
        // Deletes a post behind the app's back, so the like on the second post then fails on the
        // server.
        server("Weiba", "deletePost", "post_id", "10");
        View gone = ((LinearLayout) row(home, R.id.rv_articles, 0).findViewById(R.id.ll_post_container)).getChildAt(1);
        gone.findViewById(R.id.ll_digg_info).performClick();
        // settle rather than waitFor, because success here is that nothing changes: the count must
        // stay 0, not rise ahead of the reply.
        AppTests.settle();
        assertEquals("0", ((TextView) gone.findViewById(R.id.tv_dig_num)).getText().toString());

        // another user's share is rewarded with gold
        ActivityWeMedia other = page(2);
        // The other page loads its own share and info lists, each awaited before its rows are
        // touched.
        AppTests.waitFor(() -> ((RecyclerView) other.findViewById(R.id.rv_share)).getChildCount() == 1);
        // an article opens under its subject
        AppTests.waitFor(() -> ((RecyclerView) other.findViewById(R.id.rv_info)).getChildCount() == 2);
        row(other, R.id.rv_info, 0).performClick();
        Intent article = shadowOf(other).getNextStartedActivity();
        assertEquals(InformationDetailsActivity.class.getName(), article.getComponent().getClassName());
        // The article screen must get the same subject as the row that was clicked.
        assertEquals(rowText(other, R.id.rv_info, 0, R.id.tv_subject), article.getStringExtra("subject"));
        row(other, R.id.rv_share, 0).findViewById(R.id.ll_reward).performClick();
        Dialog reward = ShadowDialog.getLatestDialog();
        ((EditText) reward.findViewById(R.id.et_reward_count)).setText("10");
        reward.findViewById(R.id.tv_reward_submit).performClick();
        AppTests.waitFor(() -> !reward.isShowing());
        // Each side moves by the 10 entered: the signed-in user down, user 2 up.
        assertEquals("490", serverUser(1).getUserCredit().getScore_value());
        assertEquals("90", serverUser(2).getUserCredit().getScore_value());
    }

    private static RecyclerView list(Fragment page) {
        return (RecyclerView) page.getView().findViewById(R.id.colume_recycler);
    }

    /** Opens the tab of the own page; its list shows a first page, and pulling up the rest. */
    private static Fragment pages(ActivityHome home, int tab, int first, int all) throws Exception {
        ViewPager pager = (ViewPager) home.findViewById(R.id.vp_tag);
        // The pager must show the tab before its fragment makes a view.
        pager.setCurrentItem(tab);
        // Relies on the adapter handing back the fragment it already shows; a fresh one from
        // getItem would never get a view, and the wait below would not end.
        Fragment page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(tab);
        AppTests.waitFor(() -> page.getView() != null && list(page).getAdapter().getItemCount() == first);
        // selecting a tab asks for its first page twice (made visible, then selected)
        AppTests.settle();
        View scroll = home.findViewById(R.id.observableScrollerView);
        // Scrolls to the end of the scroll view's content so the pull up can load the next page.
        scroll.scrollTo(0, ((ViewGroup) scroll).getChildAt(0).getHeight());
        AppTests.pull(home.findViewById(R.id.smart_refresh_layout), false);
        // For shares, first = 10 and all = 11: one page of ten, then a second page holding the
        // rest.
        AppTests.waitFor(() -> list(page).getAdapter().getItemCount() == all);
        return page;
    }

    @Test
    public void sharesAlbumAndColumnPostsPageByMaxId() throws Exception {
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class, AppTests.signIn()).setup().get();
        home.findViewById(R.id.tab_me).performClick();
        // The tab pager must list 7 tabs before tabs 1, 4 and 6 are opened.
        AppTests.waitFor(() -> home.findViewById(R.id.vp_tag) != null
                && ((ViewPager) home.findViewById(R.id.vp_tag)).getAdapter().getCount() == 7);
        // the page asks for its home tab twice (the stored user, then the server's); both replies in
        AppTests.settle();
        // shares, ten a page; the album, twelve a page
        Fragment shares = pages(home, 1, 10, 11);
        // Position 10, the last, must be the oldest share: the second page continued below the
        // first page's lowest id instead of repeating it.
        assertEquals("我的分享1", ((TextView) list(shares).getLayoutManager().findViewByPosition(10)
                .findViewById(R.id.tv_preview)).getText().toString());
        // The album, twelve a page: 12 rows, then 13.
        pages(home, 4, 12, 13);
        // the column's posts; the newest has only a big picture, which shows
        Fragment posts = pages(home, 6, 10, 11);
        View newest = list(posts).getLayoutManager().findViewByPosition(0);
        assertEquals("随笔11", ((TextView) newest.findViewById(R.id.tv_preview_title)).getText().toString());
        // A post with only a big picture shows one image in its row.
        assertEquals(1, ((ViewGroup) newest.findViewById(R.id.ll_image_row)).getChildCount());
    }

    /** The own page's add-tag button: the column screen, once it lists the columns. */
    private static ColumnActivity columns(ActivityHome home, int count) throws Exception {
        home.findViewById(R.id.tab_me).performClick();
        // The add-tag button is clicked only once it is visible, after the own page has loaded.
        AppTests.waitFor(() -> home.findViewById(R.id.iv_add_tag) != null
                && home.findViewById(R.id.iv_add_tag).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.iv_add_tag).performClick();
        // The column screen is built from the started intent, since Robolectric does not start it.
        ColumnActivity columns = Robolectric.buildActivity(ColumnActivity.class,
                shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        AppTests.waitFor(() -> ((RecyclerView) columns.findViewById(R.id.colume_recycler)).getChildCount() == count);
        return columns;
    }

    @Test
    public void columnsAddedOnlyWhenVerifiedAndDeleted() throws Exception {
        // The same sign-in intent builds the home screen twice, before and after the server
        // verifies the user.
        Intent start = AppTests.signIn();
        ColumnActivity columns = columns(Robolectric.buildActivity(ActivityHome.class, start).setup().get(), 2);
        row(columns, R.id.colume_recycler, 1).findViewById(R.id.tv_label_add).performClick();
        Dialog certificate = ShadowDialog.getLatestDialog();
        assertTrue(certificate.isShowing());
        // The unverified user gets the certificate dialog, which has no name field.
        assertEquals(null, certificate.findViewById(R.id.et_column_name));
        assertTrue(((TextView) certificate.findViewById(R.id.tv_content)).getText().toString().contains("专栏"));

        // verified by the server, the own page takes the new state and a column can be added
        server("User", "doAuthenticate", "usergroup_id", "8", "realname", "张三", "idcard", "1", "phone", "1");
        server("Admin", "auditVerify", "uid", "1", "verified", "1");
        // A new home screen reloads the user, so Quareto.getMy() now holds the verified state.
        columns = columns(Robolectric.buildActivity(ActivityHome.class, start).setup().get(), 2);
        assertEquals(1, Quareto.getMy().getVerified().getVerified());
        row(columns, R.id.colume_recycler, 1).findViewById(R.id.tv_label_add).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.et_column_name)).setText("游记");
        add.findViewById(R.id.tv_sure).performClick();
        // columns is reassigned above, so the lambdas need this unchanging copy.
        ColumnActivity added = columns;
        AppTests.waitFor(() -> ((RecyclerView) added.findViewById(R.id.colume_recycler)).getChildCount() == 3);
        // The new column appears as the second row.
        assertEquals("游记", rowText(columns, R.id.colume_recycler, 1, R.id.tv_label));
        // The server now has two columns for the user.
        assertEquals(2, server("Weiba", "column").getJSONArray("data").length());

        // edit mode shows the delete marks; a column deleted is gone from the server
        columns.findViewById(R.id.tv_title_right).performClick();
        row(columns, R.id.colume_recycler, 0).findViewById(R.id.iv_delete).performClick();
        // Deleting the first row leaves one item in the adapter.
        AppTests.waitFor(() -> ((RecyclerView) added.findViewById(R.id.colume_recycler)).getAdapter().getItemCount() == 1);
        assertEquals("游记", server("Weiba", "column").getJSONArray("data").getJSONObject(0).getString("weiba_name"));
        columns.finish();
        // Finishing the column screen must set RESULT_OK for the home screen that started it.
        assertEquals(Activity.RESULT_OK, shadowOf(columns).getResultCode());
    }

    @Test
    public void pickedColumnIsReturned() throws Exception {
        // Only the signed-in state is needed; the returned intent is not used.
        AppTests.signIn();
        SelectColumnActivity pick = Robolectric.buildActivity(SelectColumnActivity.class).setup().get();
        AppTests.waitFor(() -> ((RecyclerView) pick.findViewById(R.id.colume_recycler)).getChildCount() == 1);
        row(pick, R.id.colume_recycler, 0).findViewById(R.id.tv_label).performClick();
        assertTrue(pick.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        // The picked column comes back whole, as a serializable extra.
        MainBean.ColumnBean column = (MainBean.ColumnBean) shadowOf(pick).getResultIntent().getSerializableExtra("currentColumn");
        assertEquals(1, column.getWeiba_id());
        assertEquals("随笔", column.getWeiba_name());
    }

    @Test
    public void visitorsOfTheViewedUserFollowedFromTheRow() throws Exception {
        AppTests.signIn();
        ActivityWeMedia other = page(2);
        // tag_controller is filled after the page loads, so child 2 is clicked only once it
        // exists.
        AppTests.waitFor(() -> ((ViewGroup) other.findViewById(R.id.tag_controller)).getChildCount() > 2);
        ((ViewGroup) other.findViewById(R.id.tag_controller)).getChildAt(2).performClick();
        VisitorActivity visitors = AppTests.open(other, VisitorActivity.class);
        RecyclerView list = (RecyclerView) visitors.findViewById(R.id.colume_recycler);
        AppTests.waitFor(() -> list.getChildCount() == 3);
        // the latest visit first: this one, by the signed-in user, who can't follow themselves
        assertEquals("演示用户", rowText(visitors, R.id.colume_recycler, 0, R.id.unnames));
        assertEquals(View.GONE, row(visitors, R.id.colume_recycler, 0).findViewById(R.id.image_add).getVisibility());
        assertEquals("用户三", rowText(visitors, R.id.colume_recycler, 1, R.id.unnames));
        // Another visitor's row offers a follow.
        assertEquals("+关注", rowText(visitors, R.id.colume_recycler, 1, R.id.image_add));
        row(visitors, R.id.colume_recycler, 1).findViewById(R.id.image_add).performClick();
        AppTests.waitFor(() -> rowText(visitors, R.id.colume_recycler, 1, R.id.image_add).equals("已关注"));
        assertTrue(serverUser(3).isFollowed());

        // an empty further page keeps the list; pulling down reloads it from the server
        AppTests.pull(visitors.findViewById(R.id.smart_refresh_layout), false);
        AppTests.settle();
        assertEquals(3, list.getAdapter().getItemCount());
        // Unfollows on the server only, so the refresh must read follow state back from it and not
        // keep the local label.
        server("User", "unfollow", "uid", "3");
        AppTests.pull(visitors.findViewById(R.id.smart_refresh_layout), true);
        AppTests.waitFor(() -> rowText(visitors, R.id.colume_recycler, 1, R.id.image_add).equals("+关注"));
        assertEquals(3, list.getAdapter().getItemCount());

        // a returning visitor, user four (the first to visit), comes first
        JSONObject four = new JSONObject(AppTests.serverReply("Oauth&act=authorize&login=user4&password=user4pass"))
                .getJSONObject("data");
        AppTests.serverReply("User&act=show&user_id=2&oauth_token=" + four.getString("oauth_token")
                + "&oauth_token_secret=" + four.getString("oauth_token_secret"));
        AppTests.pull(visitors.findViewById(R.id.smart_refresh_layout), true);
        AppTests.waitFor(() -> rowText(visitors, R.id.colume_recycler, 0, R.id.unnames).equals("用户四"));

        // a failed refresh ends its spinner, so the next pull asks again
        int shown = ShadowToast.shownToastCount();
        VisitorActivity gone = Robolectric.buildActivity(VisitorActivity.class, new Intent().putExtra("uid", 99)).setup().get();
        AppTests.waitFor(() -> ShadowToast.shownToastCount() == shown + 1);
        AppTests.pull(gone.findViewById(R.id.smart_refresh_layout), true);
        AppTests.waitFor(() -> ShadowToast.shownToastCount() == shown + 2);
        AppTests.pull(gone.findViewById(R.id.smart_refresh_layout), true);
        AppTests.waitFor(() -> ShadowToast.shownToastCount() == shown + 3);
    }

    @Test
    public void myCenterFromTheOwnPageOpensItsScreens() throws Exception {
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class, AppTests.signIn()).setup().get();
        Activity center = AppTests.myCenter(home);
        // The rows are clicked only after the loaded user shows no verification record.
        AppTests.waitFor(() -> Quareto.getMy().getVerified() == null);
        // rows and screens pair up by index, so both arrays must keep the same length and order.
        int[] rows = {R.string.my_verify, R.string.my_events, R.string.my_gold_exchange, R.string.my_bind_account,
                R.string.tv_my_publish_ad};
        Class<?>[] screens = {DoVerifyHomeActivity.class, EventCategoryActivity.class, GoldWithDrawActivity.class,
                BindAccountActivity.class, ActivityPublishAd.class};
        for (int i = 0; i < rows.length; i++) {
            AppTests.myRow(center, rows[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
        }
        // My center must keep one FragmentMy after a turn.
        assertEquals(1, copiesAfterTurn(ActivityMyCenter.class, new Intent(), FragmentMy.class));
    }

    @Test
    public void messagesFromTheOwnPageAndAChatWithAnother() throws Exception {
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class, AppTests.signIn()).setup().get();
        home.findViewById(R.id.tab_me).performClick();
        AppTests.waitFor(() -> home.findViewById(R.id.tag_controller) != null
                && ((ViewGroup) home.findViewById(R.id.tag_controller)).getChildCount() > 3);
        ((ViewGroup) home.findViewById(R.id.tag_controller)).getChildAt(3).performClick();
        assertTrue(home.findViewById(R.id.tab_message).isSelected());

        ActivityWeMedia other = page(2);
        AppTests.waitFor(() -> ((ViewGroup) other.findViewById(R.id.tag_controller)).getChildCount() > 3);
        ((ViewGroup) other.findViewById(R.id.tag_controller)).getChildAt(3).performClick();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A home screen built from that intent opens on messages, with that user's chat first.
        ActivityHome messages = Robolectric.buildActivity(ActivityHome.class, chat).setup().get();
        assertTrue(messages.findViewById(R.id.tab_message).isSelected());
        ListView chats = AppTests.find(messages.findViewById(R.id.fl_home_content), ListView.class);
        assertEquals("第二位用户", chats.getAdapter().getItem(0));
    }
}
