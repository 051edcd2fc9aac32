/*
 * Robolectric tests that drive the app's event screens from a signed-in home activity and check
 * both what the screens show and what the event API reports afterwards through the application's
 * getApiEvent(). Each test gets a fresh home from setUp, then either walks the UI from the find
 * tab or my center, or builds a detail, comment or member screen straight from an intent that
 * carries the event id. The list counts asserted (five per first page, one more on the next load)
 * follow from the data the API returns, so a change to that data moves every count here. Helpers
 * wait for views that appear late, pick rows in the latest popup, and search the calendar's view
 * tree for a day.
 */
package me.sybebex.www;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.quareto.sociax.t4.android.ActivityHome;
import com.quareto.sociax.t4.android.Quareto;
import com.quareto.sociax.t4.android.event.EventActivity;
import com.quareto.sociax.t4.android.event.EventApplyActivity;
import com.quareto.sociax.t4.android.event.EventCategoryActivity;
import com.quareto.sociax.t4.android.event.EventCommentActivity;
import com.quareto.sociax.t4.android.event.EventDetailActivity;
import com.quareto.sociax.t4.android.event.EventDetailAllMemberActivity;
import com.quareto.sociax.t4.android.event.EventDetailCommentActivity;
import com.quareto.sociax.t4.android.event.ModelExpandComment;
import com.quareto.sociax.t4.model.EventListModel;
import com.quareto.sociax.t4.model.ModelEventDetail;
import com.quareto.sociax.t4.model.ModelEventNotifyComment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import static me.sybebex.www.AppTests.await;
import static me.sybebex.www.AppTests.open;
import static me.sybebex.www.AppTests.pull;
import static me.sybebex.www.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static me.sybebex.www.AppTests.text;
import static me.sybebex.www.AppTests.chooseInDialog;

/** Events, from the find tab and my center, on the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EventTest {

    /**
     * Replaced before every test by setUp, so no test sees another test's activity state.
     */
    private ActivityHome home;

    @Before
    public void setUp() throws Exception {
        // setup() runs the whole create-start-resume sequence, so the home screen is live and
        // showing its tabs when the test body begins.
        home = Robolectric.buildActivity(ActivityHome.class, AppTests.signIn()).setup().get();
    }

    /**
     * Some find-tab views only exist once the tab's content has been built, so this waits for the
     * id to resolve and then looks it up a second time to return it.
     */
    private View homeView(int id) throws Exception {
        waitFor(() -> home.findViewById(id) != null);
        return home.findViewById(id);
    }

    /**
     * The tab click has to come first, because the event row lives inside the find tab and
     * homeView would otherwise wait for it in vain.
     */
    private EventActivity openEvents() throws Exception {
        home.findViewById(R.id.tab_find).performClick();
        homeView(R.id.rl_find_event).performClick();
        return open(home, EventActivity.class);
    }

    /**
     * The extra's type follows the argument: an Integer is stored as an int extra and anything
     * else is cast to String. Any other type therefore throws ClassCastException. The tests pass
     * ints to EventDetailActivity and strings to the comment and member screens.
     */
    private static <T extends Activity> T detail(Class<T> type, String extra, Object eid) {
        Intent intent = new Intent(Quareto.getApplication(), type);
        if (eid instanceof Integer) {
            intent.putExtra(extra, (Integer) eid);
        } else {
            intent.putExtra(extra, (String) eid);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Only valid right after a sort, category or city bar has opened its popup, since it always
     * takes the latest popup window. The click passes a null view, with the index serving as both
     * position and id.
     */
    private static void choose(int index) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView().findViewById(R.id.lv_event_pop);
        list.performItemClick(null, index, index);
    }

    /**
     * Depth-first search for the calendar cell of one day. Cells are matched by the simple class
     * name DayView and read through the private getDate method via reflection. A DayView with
     * another date returns null without its children being searched, and the first match in child
     * order wins.
     */
    private static View findDay(View view, CalendarDay day) throws Exception {
        if (view.getClass().getSimpleName().equals("DayView")) {
            Method getDate = view.getClass().getDeclaredMethod("getDate");
            getDate.setAccessible(true);
            return day.equals(getDate.invoke(view)) ? view : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findDay(((ViewGroup) view).getChildAt(i), day);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void browseWithFiltersSearchAndPages() throws Exception {
        // the category and city bars wait for their lists
        EventActivity early = Robolectric.buildActivity(EventActivity.class).create().get();
        // Built with create() only, so nothing has loaded yet. The test passes as long as these
        // two clicks don't throw.
        early.findViewById(R.id.ll_event_category).performClick();
        early.findViewById(R.id.ll_event_city).performClick();

        EventActivity events = openEvents();
        ListView list = (ListView) events.findViewById(R.id.pull_refresh_list);
        View refresh = events.findViewById(R.id.smart_refresh_layout);
        // A pull with false loads the next page: the first page holds 5 rows, one more load
        // reaches 6, and a third load adds nothing and only shows the toast.
        waitFor(() -> list.getCount() == 5);
        pull(refresh, false);
        waitFor(() -> list.getCount() == 6);
        pull(refresh, false);
        waitFor(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));

        // recommended after page two: the events not yet ended, in place of the list
        events.findViewById(R.id.ll_event_sort).performClick();
        // Index 1 in the sort popup is the mode whose label the next line waits for.
        choose(1);
        waitFor(() -> "推荐".equals(text(events, R.id.tv_event_sort)));
        // Lets pending loads finish, so the count below is not read in the middle of a reload.
        AppTests.settle();
        assertEquals(5, list.getCount());

        events.findViewById(R.id.ll_event_category).performClick();
        choose(1);
        // Category index 1 cuts the 5 rows to 2, and the refresh after it still gives 2, so the
        // filter outlives a refresh.
        waitFor(() -> list.getCount() == 2);
        assertEquals("运动", text(events, R.id.tv_event_category));
        // a pick leaves the recommended mode: its label and a refresh follow the filtered list
        assertEquals("最新", text(events, R.id.tv_event_sort));
        pull(refresh, true);
        AppTests.settle();
        assertEquals(2, list.getCount());
        events.findViewById(R.id.ll_event_city).performClick();
        choose(1);
        // City index 1 on top of the category leaves 1 row, so the two filters combine rather than
        // replace each other.
        waitFor(() -> list.getCount() == 1);
        assertEquals("北京市", text(events, R.id.tv_event_city));
        // recommended drops the filters, as its labels say, and so does the latest after it
        events.findViewById(R.id.ll_event_sort).performClick();
        choose(1);
        waitFor(() -> list.getCount() == 5);
        assertEquals("全部", text(events, R.id.tv_event_category));
        events.findViewById(R.id.ll_event_sort).performClick();
        // Index 0 goes back to the latest sort. The list returns to 5 rows and a load reaches 6
        // again, so paging works once more after the recommended mode.
        choose(0);
        waitFor(() -> "最新".equals(text(events, R.id.tv_event_sort)));
        AppTests.settle();
        assertEquals(5, list.getCount());
        pull(refresh, false);
        waitFor(() -> list.getCount() == 6);

        EditText search = (EditText) events.findViewById(R.id.search_event_et);
        search.setText("骑行");
        // The search action submits the text. The cancel view then drops the query and restores
        // the 5-row first page.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> list.getCount() == 1);
        events.findViewById(R.id.event_cancel_tv).performClick();
        waitFor(() -> list.getCount() == 5);

        // today: the three events running now
        events.findViewById(R.id.ll_event_time).performClick();
        // The time bar opens a calendar popup. Its day cells are laid out after it shows, hence
        // the wait, and the lookup is repeated because the lambda's result is not kept.
        PopupWindow calendar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        waitFor(() -> findDay(calendar.getContentView(), CalendarDay.today()) != null);
        findDay(calendar.getContentView(), CalendarDay.today()).performClick();
        // The list shows 3 rows once today is picked.
        waitFor(() -> list.getCount() == 3);
    }

    /**
     * The three tabs hold 2, 1 and 1 events. A page's fragment view may not exist until its tab is
     * selected, so each wait also retries while pageList is null.
     */
    @Test
    public void myEventsTabs() throws Exception {
        Activity center = AppTests.myCenter(home);
        AppTests.myRow(center, R.string.my_events).performClick();
        EventCategoryActivity mine = open(center, EventCategoryActivity.class);
        TabLayout tabs = (TabLayout) mine.findViewById(R.id.event_tab_layout);
        int[] counts = {2, 1, 1};
        for (int tab = 0; tab < 3; tab++) {
            tabs.getTabAt(tab).select();
            // Copied into a final local because the lambda cannot capture the changing loop
            // variable.
            final int index = tab;
            waitFor(() -> pageList(mine, index) != null && pageList(mine, index).getCount() == counts[index]);
        }
        // after the only starred event is unstarred the tab says so, and the note goes once a
        // star is back
        await(l -> Quareto.getApplication().getApiEvent().unStar("6", l));
        // The star is removed through the API, not the UI, so only a refresh of tab 2 shows the
        // change. The empty list must then bring up the no-data note, and restoring the star must
        // hide it again.
        pull(pageView(mine, 2).findViewById(R.id.smart_refresh_layout), true);
        waitFor(() -> pageList(mine, 2).getCount() == 0);
        assertEquals(View.VISIBLE, pageView(mine, 2).findViewById(R.id.no_data_tv).getVisibility());
        await(l -> Quareto.getApplication().getApiEvent().star("6", l));
        pull(pageView(mine, 2).findViewById(R.id.smart_refresh_layout), true);
        waitFor(() -> pageList(mine, 2).getCount() == 1);
        assertEquals(View.GONE, pageView(mine, 2).findViewById(R.id.no_data_tv).getVisibility());

        // made again, as after a turn, the first tab still lists the events posted
        EventCategoryActivity turned = Robolectric.buildActivity(EventCategoryActivity.class).setup().recreate().get();
        // FragmentPagerAdapter tags its fragments as android:switcher:<pager id>:<position>, so
        // this finds the first tab's fragment as the recreated activity restored it.
        View posted = turned.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.event_vp + ":0").getView();
        waitFor(() -> ((ListView) posted.findViewById(R.id.pull_refresh_list)).getCount() == 2);
    }

    /**
     * Reaches a page's view through the adapter's getItem. When that fragment has no view yet the
     * result is null.
     */
    private static View pageView(EventCategoryActivity activity, int index) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.event_vp);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /**
     * Returns null while the page has no view, so callers can poll it until the fragment is ready.
     */
    private static ListView pageList(EventCategoryActivity activity, int index) {
        View page = pageView(activity, index);
        return page == null ? null : (ListView) page.findViewById(R.id.pull_refresh_list);
    }

    @Test
    public void commentNotificationsOpenTheEventsComments() throws Exception {
        home.findViewById(R.id.tab_find).performClick();
        TextView badge = (TextView) homeView(R.id.tv_find_event_unread);
        // The find tab's unread badge reads 1. Opening events shows its own unread mark, and the
        // message icon clears both that mark and the home badge at once.
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());
        home.findViewById(R.id.rl_find_event).performClick();
        EventActivity events = open(home, EventActivity.class);
        assertEquals(View.VISIBLE, events.findViewById(R.id.tv_unread).getVisibility());
        events.findViewById(R.id.iv_event_msg).performClick();
        assertEquals(View.GONE, events.findViewById(R.id.tv_unread).getVisibility());
        assertEquals(View.GONE, badge.getVisibility());

        EventCommentActivity notes = open(events, EventCommentActivity.class);
        ListView list = (ListView) notes.findViewById(R.id.pull_refresh_list);
        waitFor(() -> list.getCount() == 1);
        assertEquals("我报名了，期待！", ((ModelEventNotifyComment) list.getAdapter().getItem(0)).getContent());
        // Once the notifications are listed, the API's unread count for events is 0.
        assertEquals(0, await(l -> Quareto.getApplication().getApiEvent().getUnreadCount(l)));
        // Builds a row view from the adapter and clicks it, so the row's own click handler opens
        // the event's comments, which hold 2 entries.
        list.getAdapter().getView(0, null, list).performClick();
        EventDetailCommentActivity comments = open(notes, EventDetailCommentActivity.class);
        ListView commentList = (ListView) comments.findViewById(R.id.pull_refresh_list);
        waitFor(() -> commentList.getCount() == 2);
    }

    @Test
    public void detailStarsDeletesAndOpensEntries() throws Exception {
        EventActivity events = openEvents();
        ListView list = (ListView) events.findViewById(R.id.pull_refresh_list);
        waitFor(() -> list.getCount() == 5);
        for (int i = 0; i < list.getCount(); i++) {
            // The row is found by name because its position depends on the list's order. Every row
            // with that name is clicked.
            if ("摄影爱好者交流会".equals(((EventListModel.DataBean) list.getItemAtPosition(i)).getName())) {
                list.performItemClick(null, i, i);
            }
        }
        EventDetailActivity other = open(events, EventDetailActivity.class);
        waitFor(() -> "摄影爱好者交流会".equals(text(other, R.id.tv_detail_label)));
        // The apply button shows the places left and stays enabled for an event open to sign-up.
        assertEquals("立即报名（剩余10个名额）", text(other, R.id.tv_detail_apply));
        assertTrue(other.findViewById(R.id.tv_detail_apply).isEnabled());
        other.getRightView().performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The delete entry is hidden for event 2, while later in this test it is used on event 4.
        assertEquals(View.GONE, menu.getContentView().findViewById(R.id.tv_event_more_delete).getVisibility());
        menu.getContentView().findViewById(R.id.tv_event_more_star).performClick();
        waitFor(() -> "已关注".equals(text(other, R.id.tv_detail_attention)));
        // The menu's star and the attention button toggle the same flag, and getInfo shows each
        // change in the stored detail.
        assertTrue(((ModelEventDetail) await(l -> Quareto.getApplication().getApiEvent().getInfo("2", l))).getStar());
        other.findViewById(R.id.btn_detail_attention).performClick();
        waitFor(() -> "关注主题邀".equals(text(other, R.id.tv_detail_attention)));
        assertFalse(((ModelEventDetail) await(l -> Quareto.getApplication().getApiEvent().getInfo("2", l))).getStar());

        other.findViewById(R.id.rl_detail_members).performClick();
        // The members row starts its screen with the event id as the string extra eid.
        assertEquals("2", shadowOf(other).getNextStartedActivity().getStringExtra("eid"));
        other.findViewById(R.id.rl_detail_comments).performClick();
        assertEquals(EventDetailCommentActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());

        EventDetailActivity own = detail(EventDetailActivity.class, "eid", 4);
        waitFor(() -> "读书分享夜".equals(text(own, R.id.tv_detail_label)));
        own.getRightView().performClick();
        menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.tv_event_more_delete).performClick();
        // peekNextStartedActivity leaves the intent queued for the assertion below. After the
        // delete, getInfo for event 4 delivers a String rather than a detail model.
        waitFor(() -> shadowOf(own).peekNextStartedActivity() != null);
        assertEquals(EventActivity.class.getName(), shadowOf(own).getNextStartedActivity().getComponent().getClassName());
        assertTrue(await(l -> Quareto.getApplication().getApiEvent().getInfo("4", l)) instanceof String);
    }

    @Test
    public void signUpChecksInOrderThenAppliesOrAudits() throws Exception {
        EventDetailActivity detail = detail(EventDetailActivity.class, "eid", 2);
        waitFor(() -> text(detail, R.id.tv_detail_apply).startsWith("立即报名"));
        detail.findViewById(R.id.tv_detail_apply).performClick();
        Intent applyIntent = shadowOf(detail).getNextStartedActivity();
        // The apply screen is built from the captured intent, because a started activity is only
        // recorded here, not launched.
        EventApplyActivity apply = Robolectric.buildActivity(EventApplyActivity.class, applyIntent).setup().get();
        assertEquals("报名活动", text(apply, R.id.tv_title_center));
        apply.findViewById(R.id.iv_title_left).performClick();
        assertTrue(apply.isFinishing());
        apply = Robolectric.buildActivity(EventApplyActivity.class, applyIntent).setup().get();
        View submit = apply.findViewById(R.id.btn_do_apply);
        submit.performClick();
        // Each submit reports only the first missing or bad field, in order: name, sex, contact,
        // then phone format. A 5-digit phone is rejected and an 11-digit one is accepted.
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.et_apply_name)).setText("张三");
        submit.performClick();
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        apply.findViewById(R.id.tv_apply_sex).performClick();
        chooseInDialog(0);
        assertEquals("男", text(apply, R.id.tv_apply_sex));
        submit.performClick();
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.et_apply_phone)).setText("12345");
        submit.performClick();
        assertEquals("请填写正确的联系电话", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.et_apply_phone)).setText("13912345678");
        submit.performClick();
        waitFor(apply::isFinishing);
        // The result is handed back to the detail screen by hand. For event 2, which needs audit,
        // the button then shows the audit label.
        shadowOf(detail).receiveResult(applyIntent, shadowOf(apply).getResultCode(), null);
        assertEquals("审核中", text(detail, R.id.tv_detail_apply));
        // the server's state shows the same after a refresh
        pull(detail.findViewById(R.id.smart_refresh_layout), true);
        // Waits until the API returns the detail again, then checks that the refreshed screen
        // keeps the audit label and disables the button.
        waitFor(() -> ((ModelEventDetail) await(l -> Quareto.getApplication().getApiEvent().getInfo("2", l))) != null);
        waitFor(() -> "审核中".equals(text(detail, R.id.tv_detail_apply)) && !detail.findViewById(R.id.tv_detail_apply).isEnabled());

        // an event without audit takes the user at once
        EventDetailActivity open = detail(EventDetailActivity.class, "eid", 4);
        waitFor(() -> text(open, R.id.tv_detail_apply).startsWith("立即报名"));
        open.findViewById(R.id.tv_detail_apply).performClick();
        Intent openIntent = shadowOf(open).getNextStartedActivity();
        EventApplyActivity applyOpen = Robolectric.buildActivity(EventApplyActivity.class, openIntent).setup().get();
        ((EditText) applyOpen.findViewById(R.id.et_apply_name)).setText("李四");
        applyOpen.findViewById(R.id.tv_apply_sex).performClick();
        // Index 1 picks the other entry of the sex dialog.
        chooseInDialog(1);
        ((EditText) applyOpen.findViewById(R.id.et_apply_phone)).setText("13912345679");
        applyOpen.findViewById(R.id.btn_do_apply).performClick();
        waitFor(applyOpen::isFinishing);
        shadowOf(open).receiveResult(openIntent, shadowOf(applyOpen).getResultCode(), null);
        waitFor(() -> "已报名".equals(text(open, R.id.tv_detail_apply)) && text(open, R.id.tv_detail_members).equals("1人"));
    }

    @Test
    public void commentsPostReplyDeleteAndRefuse() throws Exception {
        EventDetailCommentActivity page = detail(EventDetailCommentActivity.class, "eid", "1");
        ListView list = (ListView) page.findViewById(R.id.pull_refresh_list);
        EditText input = (EditText) page.findViewById(R.id.et_comment);
        View send = page.findViewById(R.id.btn_send_comment);
        waitFor(() -> list.getCount() == 2);
        send.performClick();
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        // Builds 141 copies of one character, which is over the comment length limit.
        input.setText(new String(new char[141]).replace('\0', '长'));
        send.performClick();
        assertEquals(page.getString(R.string.out_of_content_length), ShadowToast.getTextOfLatestToast());

        input.setText("新的评论");
        send.performClick();
        // A new comment appears first, at index 0, making 3 rows.
        waitFor(() -> list.getCount() == 3);
        assertEquals("新的评论", ((ModelEventNotifyComment) list.getAdapter().getItem(0)).getContent());

        // reply to the other user's comment, the last row
        list.performItemClick(null, 2, 2);
        chooseInDialog(0);
        input.setText("谢谢");
        send.performClick();
        waitFor(() -> list.getCount() == 4);
        ModelEventNotifyComment reply = (ModelEventNotifyComment) list.getAdapter().getItem(0);
        assertEquals("回复@第二位用户：谢谢", reply.getContent());
        assertEquals(2, reply.getTo_uid());

        // an empty next page keeps the comments shown
        pull(page.findViewById(R.id.smart_refresh_layout), false);
        AppTests.settle();
        assertEquals(4, list.getCount());
        assertEquals("谢谢", ((ModelEventNotifyComment) list.getAdapter().getItem(0)).getContent().replace("回复@第二位用户：", ""));

        // delete the user's own reply
        list.performItemClick(null, 0, 0);
        chooseInDialog(0);
        waitFor(() -> list.getCount() == 3);
        ModelExpandComment left = (ModelExpandComment) await(l -> Quareto.getApplication().getApiEvent().getMyComment("1", "0", true, l));
        assertEquals(3, left.getComment().size());
    }

    @Test
    public void membersComeInPages() throws Exception {
        EventDetailAllMemberActivity members = detail(EventDetailAllMemberActivity.class, "eid", "1");
        ListView list = (ListView) members.findViewById(R.id.pull_refresh_list);
        // Members arrive 5 per page, and a load adds the sixth.
        waitFor(() -> list.getCount() == 5);
        pull(members.findViewById(R.id.smart_refresh_layout), false);
        waitFor(() -> list.getCount() == 6);
    }
}
