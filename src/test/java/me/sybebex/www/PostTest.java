/*
 * Walks three flows against the local server: a replay's detail screen reached from the second
 * user's replay grid, the column post composer opened from the me tab, and a saved draft reopened
 * from my center. Screens are driven by clicks, and activities started for a result are run and
 * answered by hand through the shadows, since Robolectric only records those starts. After each
 * action the test checks toasts, the rows shown and what the server or the draft database now
 * holds. The helpers at the end type and send, lay out the whole comment list and pick from a
 * comment's menu.
 */
package me.sybebex.www;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evratix.zhibolibrary.model.entity.SearchResult;
import com.evratix.zhibolibrary.ui.activity.ZBLLivePlayActivity;
import com.quareto.sociax.db.DraftSqlHelper;
import com.quareto.sociax.modle.ReplayDetail;
import com.quareto.sociax.t4.android.ActivityHome;
import com.quareto.sociax.t4.android.QuaretoAbscractActivity;
import com.quareto.sociax.t4.android.findpeople.ActivitySearchUser;
import com.quareto.sociax.t4.android.we_media.base.RetrofitClient;
import com.quareto.sociax.t4.android.we_media.home.MyZhiboAdapter;
import com.quareto.sociax.t4.android.we_media.sel_column.SelectColumnActivity;
import com.quareto.sociax.t4.android.we_media.zhibo.ZBVideoActivity;
import com.quareto.sociax.t4.android.we_media.zhibo.detail.ZBReplayDetailActivity;
import com.quareto.sociax.t4.android.we_media.zhibo.detail.ZBReplyDetailRepository;
import com.quareto.sociax.t4.android.weibo.ActivityCreateColumnPost;
import com.quareto.sociax.t4.android.weibo.ActivityEditPostDraft;
import com.quareto.sociax.t4.model.ModelPost;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static me.sybebex.www.AppTests.text;

/** A replay's detail, creating a column post and editing a post's draft. */
@RunWith(RobolectricTestRunner.class)
public class PostTest {

    @Test
    public void replayDetailLikesCommentsRepliesDeletesCopiesRewardsAndPlays() throws Exception {
        ZBVideoActivity videos = AppTests.secondUsersReplays();
        RecyclerView grid = (RecyclerView) videos.findViewById(R.id.colume_recycler);
        List<SearchResult> replays = ((MyZhiboAdapter) grid.getAdapter()).getDatas();
        int first = 0;
        // The grid's order isn't fixed by the test, so the replay with source id 101 is found by
        // search; if none matches, get throws once first passes the end.
        while (!"101".equals(replays.get(first).video.source_id)) {
            first++;
        }
        // findViewHolderForAdapterPosition is null for a row not laid out, so that row must be
        // within the grid's laid-out part.
        grid.findViewHolderForAdapterPosition(first).itemView.performClick();
        ZBReplayDetailActivity detail = AppTests.open(videos, ZBReplayDetailActivity.class);
        RecyclerView list = (RecyclerView) detail.findViewById(R.id.pull_refresh_list);
        // The first page shows ten of the eleven comments, newest first, so comment 11 leads.
        AppTests.waitFor(() -> comments(list).size() == 10);
        assertEquals("回放1", text(detail, R.id.tv_weibo_content));
        assertEquals("评论 11", text(detail, R.id.tv_all_comment));
        assertEquals("回放评论11", comments(list).get(0));

        // the next page starts after the last comment shown
        AppTests.pull(detail.findViewById(R.id.smart_refresh_layout), false);
        AppTests.waitFor(() -> comments(list).size() == 11);
        assertEquals("回放评论1", comments(list).get(10));

        // like and take it back
        detail.findViewById(R.id.iv_dig).performClick();
        // The like count goes from 1 to 2 and back to 1.
        AppTests.waitFor(() -> "2人喜欢了".equals(text(detail, R.id.tv_weibo_diggcount)));
        detail.findViewById(R.id.iv_dig).performClick();
        AppTests.waitFor(() -> "1人喜欢了".equals(text(detail, R.id.tv_weibo_diggcount)));

        // a comment, then a reply to another's comment, which stays as it was
        comment(detail, "拍得好");
        AppTests.waitFor(() -> comments(list).size() == 12);
        // Position 2 is the second comment under the header; option 0 on another user's comment is
        // reply, which puts that user in the hint.
        tap(list, 2, 0);
        assertEquals("回复用户三：", ((EditText) detail.findViewById(R.id.et_comment)).getHint().toString());
        comment(detail, "同意");
        AppTests.waitFor(() -> comments(list).size() == 13);
        // The reply is sent with the prefix the hint showed, and the comment above it keeps its
        // own text.
        assertEquals("回复用户三：同意|拍得好|回放评论11", String.join("|", comments(list).subList(0, 3)));
        ReplayDetail stored = new ZBReplyDetailRepository().getReplyDetail("101", 0).toBlocking().first().getData();
        // The eleven earlier comments plus the two sent make 13 on the server, and the newest one
        // targets user 3.
        assertEquals(13, stored.reply_count);
        assertEquals(3, stored.comment_info.get(0).to_uid);
        // After a reply is sent the hint goes back to the plain comment hint.
        assertEquals(detail.getString(R.string.comment_hint_edit), ((EditText) detail.findViewById(R.id.et_comment)).getHint().toString());

        // copy another's comment: the next comment is a plain one; delete one's own
        tap(list, 3, 1);
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("回放评论11", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        comment(detail, "收藏了");
        AppTests.waitFor(() -> comments(list).size() == 14);
        assertEquals("收藏了", comments(list).get(0));
        // Position 1 is the comment just sent, one's own, where option 0 deletes; the server count
        // falls from 14 back to 13.
        tap(list, 1, 0);
        AppTests.waitFor(() -> comments(list).size() == 13);
        assertEquals(13, new ZBReplyDetailRepository().getReplyDetail("101", 0).toBlocking().first().getData().reply_count);

        // a reward adds me to the rewarders
        detail.findViewById(R.id.tv_reward).performClick();
        Dialog reward = ShadowDialog.getLatestDialog();
        reward.findViewById(R.id.tv_reward_submit).performClick();
        // An empty amount is refused at once with the minimum toast.
        assertEquals("打赏至少1金币", ShadowToast.getTextOfLatestToast());
        String gold = AppTests.serverUser(1).getUserCredit().getScore_value();
        ((EditText) reward.findViewById(R.id.et_reward_count)).setText("12345678901");
        // 12345678901 is beyond the int range, yet the expected outcome is the not-enough-gold
        // toast and an unchanged balance, not a crash.
        reward.findViewById(R.id.tv_reward_submit).performClick();
        AppTests.waitFor(() -> "金币不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(gold, AppTests.serverUser(1).getUserCredit().getScore_value());
        ((EditText) reward.findViewById(R.id.et_reward_count)).setText("5");
        reward.findViewById(R.id.tv_reward_submit).performClick();
        // A valid amount of 5 updates the summary line with the new rewarder count and total.
        AppTests.waitFor(() -> "7人奖励，共5闪特币".equals(text(detail, R.id.tv_reward_detail)));

        // the rewarders' and likers' lists
        LinearLayout rewarders = (LinearLayout) detail.findViewById(R.id.ll_reward_user_list);
        // The last child of the rewarder strip opens the full list, typed as a reward list for
        // post 1.
        rewarders.getChildAt(rewarders.getChildCount() - 1).performClick();
        Intent rewardList = shadowOf(detail).getNextStartedActivity();
        assertEquals(ActivitySearchUser.TYPE_REWARD, rewardList.getIntExtra("type", 0));
        assertEquals("1", rewardList.getStringExtra("post_id"));
        detail.findViewById(R.id.tv_weibo_diggcount).performClick();
        // The like count opens the same user list screen with a type of its own.
        assertEquals(400, shadowOf(detail).getNextStartedActivity().getIntExtra("type", 0));

        // play opens the player on the replay
        detail.findViewById(R.id.img_vedio).performClick();
        Intent play = shadowOf(detail).getNextStartedActivity();
        assertEquals(ZBLLivePlayActivity.class.getName(), play.getComponent().getClassName());
        // The player is started with vid v1 for this replay.
        assertEquals("v1", play.getStringExtra("vid"));

        // one's own replay can't be rewarded
        ZBReplayDetailActivity own = Robolectric.buildActivity(ZBReplayDetailActivity.class,
                new Intent().putExtra("vid", "103")).setup().get();
        AppTests.waitFor(() -> "回放3".equals(text(own, R.id.tv_weibo_content)));
        own.findViewById(R.id.tv_reward).performClick();
        assertEquals(own.getString(R.string.toast_cant_reward_self), ShadowToast.getTextOfLatestToast());

        // a replay the server doesn't have: its likes open nothing
        ZBReplayDetailActivity missing = Robolectric.buildActivity(ZBReplayDetailActivity.class,
                new Intent().putExtra("vid", "999")).setup().get();
        // A missing replay shows the not-found toast and leaves the detail without data, so the
        // like count starts nothing.
        AppTests.waitFor(() -> "回放不存在".equals(ShadowToast.getTextOfLatestToast()));
        missing.findViewById(R.id.tv_weibo_diggcount).performClick();
        assertNull(shadowOf(missing).getNextStartedActivity());
    }

    @Test
    public void columnPostIsCheckedStoredAndListed() throws Exception {
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class, AppTests.signIn()).setup().get();
        home.findViewById(R.id.tab_me).performClick();
        // The click is repeated inside the wait, since the me tab may not act on it until it has
        // loaded; the wait ends once an activity start is queued.
        AppTests.waitFor(() -> {
            home.findViewById(R.id.tv_my_share).performClick();
            return shadowOf(home).peekNextStartedActivity() != null;
        });
        ActivityCreateColumnPost post = AppTests.open(home, ActivityCreateColumnPost.class);

        // title, its length, the column, then content or a picture, in that order
        send(post, "", "标题不能为空");
        // Twenty-one characters, one over the limit of twenty.
        send(post, "二十一个字的标题二十一个字的标题二十一个字", "标题不能超过20字");
        send(post, "周末", "栏目不能为空");
        // The column check passes only after a column is picked, so content becomes the next
        // refusal.
        pickColumn(post);
        assertEquals("随笔", text(post, R.id.tv_sel_column));
        send(post, "周末", "内容不能为空");
        post.findViewById(R.id.iv_add_picture).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(post).getNextStartedActivityForResult();
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
        File picture = new File(Environment.getExternalStorageDirectory(), "post.png");
        // Three bytes are enough; the file only has to exist at the path handed back under
        // select_result.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getAbsolutePath());
        shadowOf(post).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));

        // no text takes the default one; the post is listed in the column at once
        send(post, "周末", null);
        AppTests.waitFor(post::isFinishing);
        // The new post is read back as the first of column 1's list.
        ModelPost stored = RetrofitClient.getClient().provideMainServer().getColumnPostList(1, "0").toBlocking().first().getData().get(0);
        assertEquals("周末", stored.getTitle());
        assertEquals(post.getString(R.string.text_default_post_content), stored.getContent());
        assertEquals(1, stored.getImg().length());
    }

    @Test
    public void draftOpensWithTitleAndColumnIsCheckedKeptAndSent() throws Exception {
        Intent start = AppTests.signIn();
        // Type 27 with is_column 1 opens the composer in column mode directly, without the me tab;
        // signIn above supplies the user.
        ActivityCreateColumnPost post = Robolectric.buildActivity(ActivityCreateColumnPost.class,
                new Intent().putExtra("type", 27).putExtra("is_column", 1)).setup().get();
        ((EditText) post.findViewById(R.id.et_title)).setText("草稿");
        ((EditText) post.findViewById(R.id.et_content)).setText("还没写完");
        pickColumn(post);
        // Back with unsent content saves it as a draft and says so in a toast.
        post.onBackPressed();
        assertEquals(post.getString(R.string.draft_saved), ShadowToast.getTextOfLatestToast());

        Activity center = AppTests.myCenter(Robolectric.buildActivity(ActivityHome.class, start).setup().get());
        AppTests.myRow(center, R.string.my_draft).performClick();
        ActivityEditPostDraft draft = AppTests.open(center, ActivityEditPostDraft.class);
        assertEquals("草稿", ((EditText) draft.findViewById(R.id.et_title)).getText().toString());
        assertEquals("随笔", text(draft, R.id.tv_sel_column));
        assertEquals("还没写完", ((EditText) draft.findViewById(R.id.et_content)).getText().toString());

        // the same checks; a changed title is kept in the draft
        send(draft, "", "标题不能为空");
        send(draft, "二十一个字的标题二十一个字的标题二十一个字", "标题不能超过20字");
        ((EditText) draft.findViewById(R.id.et_title)).setText("改过的草稿");
        draft.onBackPressed();
        // getLastDraft(1) reads the stored draft directly, showing the changed title was written
        // on back.
        assertEquals("改过的草稿", new DraftSqlHelper(draft).getLastDraft(1).getTitle());

        AppTests.myRow(center, R.string.my_draft).performClick();
        draft = AppTests.open(center, ActivityEditPostDraft.class);
        // Reopened, the draft sends; it then finishes, appears first in column 1 and is gone from
        // the draft table.
        send(draft, "改过的草稿", null);
        ActivityEditPostDraft sent = draft;
        AppTests.waitFor(sent::isFinishing);
        assertEquals("改过的草稿", RetrofitClient.getClient().provideMainServer().getColumnPostList(1, "0")
                .toBlocking().first().getData().get(0).getTitle());
        assertNull(new DraftSqlHelper(draft).getLastDraft(1));
    }

    /** Picks the first of my columns in the column picker the composer opens. */
    private static void pickColumn(Activity post) throws Exception {
        post.findViewById(R.id.tv_sel_column).performClick();
        // Robolectric only records the start, so the picker is built from that intent by hand.
        ShadowActivity.IntentForResult select = shadowOf(post).getNextStartedActivityForResult();
        SelectColumnActivity columns = Robolectric.buildActivity(SelectColumnActivity.class, select.intent).setup().get();
        RecyclerView list = (RecyclerView) columns.findViewById(R.id.colume_recycler);
        // Columns load asynchronously; the first row's label is the pick.
        AppTests.waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.tv_label).performClick();
        // The picker's result code and intent are delivered back to the composer as if the picker
        // had returned.
        shadowOf(post).receiveResult(select.intent, shadowOf(columns).getResultCode(), shadowOf(columns).getResultIntent());
    }

    /** Sends the composer's post with this title; a refused one shows the toast. */
    private static void send(Activity post, String title, String toast) throws Exception {
        ((EditText) post.findViewById(R.id.et_title)).setText(title);
        ((QuaretoAbscractActivity) post).getRightView().performClick();
        // A null toast skips the check, for sends expected to succeed.
        if (toast != null) {
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
        }
    }

    private static void comment(ZBReplayDetailActivity detail, String text) throws Exception {
        ((EditText) detail.findViewById(R.id.et_comment)).setText(text);
        detail.findViewById(R.id.btn_send_comment).performClick();
    }

    /** The comments shown, all laid out, below the header. */
    private static List<String> comments(RecyclerView list) {
        // An exact 480 by 100000 size lays every row out, so each position below has a view
        // holder; a shorter box would leave holders null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 100000);
        List<String> texts = new ArrayList<>();
        // Position 0 is the header, so counting starts at 1; rows whose content block is hidden
        // are left out.
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            if (item.findViewById(R.id.ll_content).getVisibility() == View.VISIBLE) {
                texts.add(((TextView) item.findViewById(R.id.tv_comment_content)).getText().toString());
            }
        }
        return texts;
    }

    /** Taps the comment at this position of the list and picks the option of its menu. */
    private static void tap(RecyclerView list, int position, int option) throws Exception {
        // Lays the list out first so the holder at this position exists.
        comments(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The menu is the ListView inside the latest dialog; option is passed as both position and
        // id.
        AppTests.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class)
                .performItemClick(null, option, option);
        // settle runs before the caller checks the result of the chosen option.
        AppTests.settle();
    }
}
