/*
 * Robolectric tests that drive the shop's WebView screen, the reward list, information article
 * comments, and the share sheets and dialogs through their own views, then check what each one
 * loads, starts, toasts or copies. The helpers at the top reach the shop and its parts: openShop
 * walks from home's find tab into the shop, and webView, lastUrl and bridge pull out the WebView,
 * the last URL it was told to load, and its "control" JavaScript interface. Every test signs in
 * first, so requests carry a user. Screens load their data asynchronously, so checks wait with
 * waitFor or settle before reading views. The tests share no fields, and each one builds its own
 * activities.
 */
package me.sybebex.www;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evratix.zhibolibrary.model.entity.ShareContent;
import com.quareto.sociax.api.Api;
import com.quareto.sociax.t4.android.ActivityHome;
import com.quareto.sociax.t4.android.activity.InformationDetailsActivity;
import com.quareto.sociax.t4.android.event.EventDetailActivity;
import com.quareto.sociax.t4.android.findpeople.ActivitySearchUser;
import com.quareto.sociax.t4.android.Quareto;
import com.quareto.sociax.t4.android.fragment.FragmentJiPuShop;
import com.quareto.sociax.t4.android.jipu.JiPuShopActivity;
import com.quareto.sociax.t4.android.popupwindow.AppStylePopupDialog;
import com.quareto.sociax.t4.android.popupwindow.PopupWindowShare;
import com.quareto.sociax.t4.android.we_media.main.ActivityWeMedia;
import com.quareto.sociax.t4.model.ModelComment;
import com.quareto.sociax.t4.model.ModelInformationCateList;
import com.quareto.sociax.t4.model.ModelUser;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static me.sybebex.www.AppTests.await;
import static me.sybebex.www.AppTests.find;
import static me.sybebex.www.AppTests.open;
import static me.sybebex.www.AppTests.pull;
import static me.sybebex.www.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop's web page, reward lists, information articles and share sheets. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /**
     * Base of every shop URL the tests expect. A path such as "Index/index" or "Item/detail/id/N"
     * is appended to it, and then the auth suffix.
     */
    private static final String SHOP = "https://shop.store.example/";

    /** Opens the shop from the find tab's row. */
    private static JiPuShopActivity openShop() throws Exception {
        // signIn's result becomes the home activity's intent. setup() runs create, start and
        // resume, so the tabs exist before they are clicked.
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class, AppTests.signIn()).setup().get();
        home.findViewById(R.id.tab_find).performClick();
        // The find tab fills its rows after the click, so the test waits for the shop row before
        // clicking it.
        waitFor(() -> home.findViewById(R.id.rl_find_shop) != null);
        home.findViewById(R.id.rl_find_shop).performClick();
        return open(home, JiPuShopActivity.class);
    }

    private static WebView webView(JiPuShopActivity shop) {
        // The search covers the whole window's decor view, not just the content view.
        return find(shop.getWindow().getDecorView(), WebView.class);
    }

    private static String lastUrl(JiPuShopActivity shop) {
        // The shadow records the last URL passed to loadUrl instead of fetching it, so this reads
        // what the shop asked for.
        return shadowOf(webView(shop)).getLastLoadedUrl();
    }

    private static FragmentJiPuShop.JavaInterface bridge(JiPuShopActivity shop) {
        // The page reaches the app through the object registered under the name "control". The
        // cast fails if an object of another type was registered.
        return (FragmentJiPuShop.JavaInterface) shadowOf(webView(shop)).getJavascriptInterface("control");
    }

    @Test
    public void shopPageLinksBridgeAndClose() throws Exception {
        JiPuShopActivity shop = openShop();
        ModelUser me = Quareto.getMy();
        // The shop expects every URL it builds to end with the user's token, secret and uid as
        // path segments, then is_app=y. For example, token t, secret s and uid 1 give
        // "/oauth_token/t/oauth_token_secret/s/uid/1?is_app=y".
        String auth = "/oauth_token/" + me.getToken() + "/oauth_token_secret/" + me.getSecretToken() + "/uid/" + me.getUid() + "?is_app=y";
        assertEquals(SHOP + "Index/index" + auth, lastUrl(shop));
        // an item of a user's shop, whose id is a number
        Intent item = new Intent(shop, JiPuShopActivity.class).putExtra("id", 7);
        // An int "id" extra selects an item page: Item/detail/id/7 followed by the same auth
        // suffix.
        assertEquals(SHOP + "Item/detail/id/7" + auth, lastUrl(Robolectric.buildActivity(JiPuShopActivity.class, item).setup().get()));
        Intent page = new Intent(shop, JiPuShopActivity.class).putExtra("url", "http://a.example/x").putExtra("id", "7");
        // A "url" extra wins over "id" and is loaded exactly as given, with no auth suffix. Here
        // the id is a String, unlike the int used for the item page.
        assertEquals("http://a.example/x", lastUrl(Robolectric.buildActivity(JiPuShopActivity.class, page).setup().get()));

        // links: the dialler for tel:, nothing for the listed schemes, the page for the others
        WebView web = webView(shop);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Returning true means the client handled the tel: link itself by starting the dialler, so
        // the WebView does not load it.
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:10086"));
        Intent dial = shadowOf(shop).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());
        for (String dropped : new String[]{"mqqwpa://im/chat", "alipays://pay", "tencent://x"}) {
            client.shouldOverrideUrlLoading(web, dropped);
        }
        // The dial intent was already consumed above, so null here shows that none of the three
        // schemes started anything.
        assertNull(shadowOf(shop).getNextStartedActivity());
        // The dropped schemes also left the page where it was.
        assertTrue(lastUrl(shop).startsWith(SHOP + "Index/index"));
        // The close button stays hidden on the first page.
        assertFalse(shop.findViewById(R.id.tv_title_close).isShown());
        client.shouldOverrideUrlLoading(web, SHOP + "Item/detail/id/3");
        // An ordinary shop link loads in the same WebView instead of being handed to another app.
        assertEquals(SHOP + "Item/detail/id/3", lastUrl(shop));
        client.onPageFinished(web, SHOP + "Item/detail/id/3");
        // Close appears only after onPageFinished reports a page other than the index.
        assertTrue(shop.findViewById(R.id.tv_title_close).isShown());

        // the page's share opens the share sheet
        bridge(shop).appShareByAndroid("{\"title\":\"好物\",\"desc\":\"看看\",\"url\":\"" + SHOP + "Item/detail/id/3\"}");
        // The sheet may appear only after queued work runs, so the test waits for it. It is a
        // PopupWindow, so it is looked up on the application's shadow rather than among dialogs.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        sheet.getContentView().findViewById(R.id.tv_share_to_qq).performClick();
        // The test expects the success toast right after the share target is clicked.
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        // the page's QQ button opens a chat in QQ
        bridge(shop).awakenQq(" 12345 ");
        // peek leaves the intent queued so the next line can take it.
        waitFor(() -> shadowOf(shop).peekNextStartedActivity() != null);
        // The spaces around the number are trimmed before it goes into the uin parameter of the
        // chat URI.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=12345", shadowOf(shop).getNextStartedActivity().getDataString());

        // pay: only a shop page may ask, and WeChat answers unpaid here
        WXAPIFactory.sLastReq = null;
        // pay_type selects the WeChat channel, and prepayid is the value the outgoing request must
        // carry.
        String order = "{\"pay_type\":\"wechatpay\",\"appid\":\"wxapp\",\"prepayid\":\"wx1\",\"timestamp\":1}";
        // onPageStarted records which page is showing. A pay call made while a page off the shop
        // host is showing must send nothing.
        client.onPageStarted(web, "http://other.example/", null);
        bridge(shop).android_pay(order);
        // settle lets queued work finish, so a null below means the call was ignored and not
        // merely late.
        AppTests.settle();
        // sLastReq was reset just above, so a request left over from earlier cannot satisfy this
        // check.
        assertNull(WXAPIFactory.sLastReq);
        client.onPageStarted(web, SHOP + "Order/pay", null);
        bridge(shop).android_pay(order);
        waitFor(() -> WXAPIFactory.sLastReq != null);
        // The prepayid from the order JSON reaches the request as prepayId.
        assertEquals("wx1", WXAPIFactory.sLastReq.prepayId);
        // An unpaid answer must leave the shop open.
        assertFalse(shop.isFinishing());

        // back goes back a page, close leaves the shop
        shadowOf(web).pushEntryToHistory(SHOP + "Index/index");
        // Two history entries let back step within the page instead of finishing the activity.
        shadowOf(web).pushEntryToHistory(SHOP + "Item/detail/id/3");
        shop.findViewById(R.id.iv_title_back).performClick();
        // Back made exactly one goBack call on the WebView.
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        shop.findViewById(R.id.tv_title_close).performClick();
        // Close finishes the activity even though history remains.
        assertTrue(shop.isFinishing());
    }

    /**
     * Opens the reward list for one replay post and checks two things: rewards collapse to one row
     * per giver, and a row opens a profile only for a giver who allows it.
     */
    @Test
    public void rewardListShowsEachPersonOnceAndOpensProfiles() throws Exception {
        AppTests.signIn();
        // TYPE_REWARD turns the user search screen into a reward list, and post_type and post_id
        // choose whose rewards it lists.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivitySearchUser.class)
                .putExtra("type", ActivitySearchUser.TYPE_REWARD).putExtra("post_type", "playback").putExtra("post_id", "1");
        ActivitySearchUser rewards = Robolectric.buildActivity(ActivitySearchUser.class, intent).setup().get();
        ListView list = (ListView) rewards.findViewById(R.id.pull_refresh_list);
        View refresh = rewards.findViewById(R.id.smart_refresh_layout);
        // one row a person (six among the 25 rewards), under their latest reward: no further page
        waitFor(() -> list.getCount() == 6);
        // pull with false is the load-more gesture, as the comment test below shows. Every giver
        // already has a row, so the count must stay at six.
        pull(refresh, false);
        AppTests.settle();
        assertEquals(6, list.getCount());

        // the newest reward is of a private user; the next opens its owner's page
        list.performItemClick(null, 0, 0);
        // A private giver's row only shows a toast and starts nothing.
        assertEquals(rewards.getString(R.string.tip_no_oauth_to_other_home), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(rewards).getNextStartedActivity());
        list.performItemClick(null, 1, 1);
        Intent profile = shadowOf(rewards).getNextStartedActivity();
        assertEquals(ActivityWeMedia.class.getName(), profile.getComponent().getClassName());
        // The profile intent carries the giver's uid as an int extra. Row 1 belongs to uid 2.
        assertEquals(2, profile.getIntExtra("uid", 0));
        list.performItemClick(null, 5, 5);
        // The last row, at position 5, belongs to uid 4.
        assertEquals(4, shadowOf(rewards).getNextStartedActivity().getIntExtra("uid", 0));
    }

    /**
     * Builds an article page for the given id and returns only once its first comments have
     * arrived, so callers can read the adapter straight away.
     */
    private static InformationDetailsActivity openInformation(int id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InformationDetailsActivity.class)
                .putExtra("id", id).putExtra("subject", "摘要");
        InformationDetailsActivity page = Robolectric.buildActivity(InformationDetailsActivity.class, intent).setup().get();
        waitFor(() -> comments(page).getCount() > 0);
        return page;
    }

    private static ListAdapter comments(InformationDetailsActivity page) {
        // The list's adapter is a header wrapper. Unwrapping it leaves just the comment rows, so
        // counts and indexes here leave out header rows.
        return ((HeaderViewListAdapter) ((ListView) page.findViewById(R.id.pull_refresh_list)).getAdapter()).getWrappedAdapter();
    }

    private static ModelComment comment(InformationDetailsActivity page, int index) {
        return (ModelComment) comments(page).getItem(index);
    }

    /**
     * Types the text into the comment box and presses send, then settles so the request and any
     * toast have finished before the caller checks.
     */
    private static void send(InformationDetailsActivity page, String text) throws Exception {
        ((EditText) page.findViewById(R.id.et_comment)).setText(text);
        page.findViewById(R.id.btn_send_comment).performClick();
        // Without this settle, a check straight after send could run before the request or toast.
        AppTests.settle();
    }

    @Test
    public void informationCommentsSendReplyDelete() throws Exception {
        AppTests.signIn();
        InformationDetailsActivity page = openInformation(1);
        // The title comes from the fetched article, not from the "subject" extra.
        assertEquals("城市骑行指南", ((TextView) page.findViewById(R.id.tv_title_center)).getText().toString());
        // The article body is loaded with loadDataWithBaseURL into a WebView that sits inside the
        // comment list.
        assertTrue(shadowOf(find(page.findViewById(R.id.pull_refresh_list), WebView.class)).getLastLoadDataWithBaseURL().data.contains("补胎工具"));
        assertEquals(2, comments(page).getCount());

        // empty, blank and over 280 bytes are not sent
        send(page, "");
        send(page, "   ");
        // Empty and blank text neither send nor warn: no toast is shown at all.
        assertEquals(0, ShadowToast.shownToastCount());
        // new char[141] holds 141 NUL characters, each replaced by the same character, giving a
        // 141-character text that the page rejects with the length toast.
        send(page, new String(new char[141]).replace("\0", "长"));
        assertEquals(page.getString(R.string.out_of_content_length), ShadowToast.getTextOfLatestToast());
        send(page, "写得好");
        waitFor(() -> comments(page).getCount() == 3);
        // The newest comment is at index 0, so the one just sent appears there.
        assertEquals("写得好", comment(page, 0).getContent());

        // a reply to another's comment goes out with the reply prefix
        ListView list = (ListView) page.findViewById(R.id.pull_refresh_list);
        // List positions are one more than the adapter index passed as the id, so this clicks
        // comment index 2, which belongs to another user.
        list.performItemClick(null, 3, 2);
        // Clicking another user's comment puts a reply hint naming its author into the box.
        assertEquals("回复 第二位用户:", ((EditText) page.findViewById(R.id.et_comment)).getHint().toString());
        send(page, "同去");
        waitFor(() -> comments(page).getCount() == 4);
        // await runs the API call and returns its result, which here is the article as the server
        // stored it.
        ModelInformationCateList stored = (ModelInformationCateList) await(l -> new Api.Information().detail(1, l));
        // The stored text carries a reply prefix that differs in form from the hint, joined to the
        // typed words.
        assertEquals("回复@第二位用户：同去", stored.getComment_info().get(0).getContent());
        // The server's count includes the reply, making four.
        assertEquals(4, stored.getComment_count());

        // one's own comment offers delete
        list.performItemClick(null, 1, 0);
        // Position 1 is index 0, the reply just sent by this user. Its dialog lists delete as the
        // first entry.
        AppTests.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).performItemClick(null, 0, 0);
        waitFor(() -> comments(page).getCount() == 3);
        stored = (ModelInformationCateList) await(l -> new Api.Information().detail(1, l));
        // After the delete, the server's count is back to three.
        assertEquals(3, stored.getComment_count());

        // ten comments a page, more by pulling up
        for (int i = 0; i < 8; i++) {
            // Eight more comments posted through the API bring the total to 11, one more than a
            // page of ten.
            await(l -> new Api.Information().addComment(1, "第几条", 0, 0, l));
        }
        View refresh = page.findViewById(R.id.smart_refresh_layout);
        // A refresh reloads only the first page of ten.
        pull(refresh, true);
        waitFor(() -> comments(page).getCount() == 10);
        pull(refresh, false);
        // Loading more fetches the one remaining comment.
        waitFor(() -> comments(page).getCount() == 11);

        // an article closed to comments refuses the comment box, once it is known
        Intent intent = new Intent(page, InformationDetailsActivity.class).putExtra("id", 2);
        InformationDetailsActivity closed = Robolectric.buildActivity(InformationDetailsActivity.class, intent).setup().get();
        View box = closed.findViewById(R.id.et_comment);
        long now = SystemClock.uptimeMillis();
        box.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // This first touch happens before article 2's details have loaded, so the box cannot yet
        // know that comments are closed. The cancel ends that gesture.
        box.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 5, 5, 0));
        // One comment showing marks the load as finished.
        waitFor(() -> comments(closed).getCount() == 1);
        box.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(closed.getString(R.string.tip_no_oauth_to_comment_weibo), ShadowToast.getTextOfLatestToast());
        // The refused touch must not leave focus in the box.
        assertFalse(box.hasFocus());
    }

    private static PopupWindow latestPopup() {
        // PopupWindows are tracked by the application's shadow, not by the dialog list.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip. This fails with a NullPointerException if
        // nothing was copied.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void shareSheetsAndDialogs() throws Exception {
        // the article's sheet: share, copy its link, refresh the article
        AppTests.signIn();
        InformationDetailsActivity page = openInformation(1);
        // The title bar's right view opens the article's share sheet.
        page.getRightView().performClick();
        View sheet = latestPopup().getContentView();
        sheet.findViewById(R.id.tv_share_to_weichat).performClick();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        sheet.findViewById(R.id.tv_more_copy).performClick();
        // Copy puts the article's web link, built from its id 1, on the clipboard.
        assertEquals("http://www.example.com/information/1", clipboard());
        // This comment is added behind the page's back, so the refresh must refetch for the count
        // to go from two to three.
        await(l -> new Api.Information().addComment(1, "新评论", 0, 0, l));
        sheet.findViewById(R.id.tv_more_refresh).performClick();
        waitFor(() -> comments(page).getCount() == 3);
        assertEquals(page.getString(R.string.refresh_success), ShadowToast.getTextOfLatestToast());

        // the shop's sheet copies the page's link and reloads it
        JiPuShopActivity shop = Robolectric.buildActivity(JiPuShopActivity.class,
                new Intent(page, JiPuShopActivity.class).putExtra("url", SHOP + "Item/detail/id/9")).setup().get();
        // iv_share opens the shop's own sheet.
        shop.findViewById(R.id.iv_share).performClick();
        PopupWindow shopSheet = latestPopup();
        shopSheet.getContentView().findViewById(R.id.tv_share_to_sinaweibo).performClick();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        shopSheet.getContentView().findViewById(R.id.tv_more_copy).performClick();
        // The copied link is the URL the shop loaded from its "url" extra.
        assertEquals(SHOP + "Item/detail/id/9", clipboard());
        shopSheet.getContentView().findViewById(R.id.tv_more_refresh).performClick();
        // Refresh reloads the WebView instead of loading a URL again, and it closes the sheet.
        assertEquals(1, shadowOf(webView(shop)).getReloadInvocations());
        assertFalse(shopSheet.isShowing());

        // the replay's sheet: share, denounce asks for a reason, delete and collect are the caller's
        final int[] clicked = {0};
        ShareContent content = new ShareContent();
        content.setUrl("http://www.example.com/replay/1");
        PopupWindowShare share = new PopupWindowShare.Builder().with(page).setShareContent(content)
                .setEnableDenounce(true).setEnableDelete(true).setEnableCollect(true).setOnClickLister(v -> clicked[0] = v.getId()).build();
        // The sheet is built but never shown; its content view is clicked directly.
        View shareView = share.getPopupWindowInstance().getContentView();
        shareView.findViewById(R.id.tv_share_to_qzone).performClick();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        shareView.findViewById(R.id.tv_more_delete).performClick();
        assertEquals(R.id.tv_more_delete, clicked[0]);
        shareView.findViewById(R.id.ll_collect).performClick();
        assertEquals(R.id.ll_collect, clicked[0]);
        // Denounce does not go to the listener; it opens a dialog with a text box for the reason.
        shareView.findViewById(R.id.tv_more_denounce).performClick();
        Dialog denounce = ShadowDialog.getLatestDialog();
        assertTrue(denounce.findViewById(R.id.et_dialog_edit).isShown());
        denounce.findViewById(R.id.btn_dialog_positive).performClick();
        // Confirming with an empty reason shows a prompt toast instead of sending.
        assertEquals(page.getString(R.string.tip_input_denounce_content), ShadowToast.getTextOfLatestToast());

        // the one-button dialog runs its action and closes, as its close icon does
        final boolean[] acted = {false};
        AppStylePopupDialog dialog = new AppStylePopupDialog.Builder().withContext(page).withContent("请先认证")
                .withActionListener(v -> acted[0] = true).build();
        dialog.show();
        assertEquals("请先认证", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.btn_action).performClick();
        assertTrue(acted[0]);
        // The action also dismisses the dialog.
        assertFalse(dialog.isShowing());
        // The dialog is shown again to check that the close icon dismisses it on its own.
        dialog.show();
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());

        // the event's price notice shows its tips and closes on OK
        Intent event = new Intent(page, EventDetailActivity.class).putExtra("eid", 2);
        EventDetailActivity detail = Robolectric.buildActivity(EventDetailActivity.class, event).setup().get();
        // The click repeats inside the wait because the event may not have loaded yet, and an
        // early click may show nothing.
        waitFor(() -> {
            detail.findViewById(R.id.rl_detail_price).performClick();
            return latestPopup() != null && latestPopup().isShowing() && latestPopup().getContentView().findViewById(R.id.dialog_ok_btn) != null;
        });
        PopupWindow notice = latestPopup();
        // The notice shows event 2's price tip.
        assertEquals("含咖啡一杯", ((TextView) notice.getContentView().findViewById(R.id.dialog_content)).getText().toString());
        notice.getContentView().findViewById(R.id.dialog_ok_btn).performClick();
        assertFalse(notice.isShowing());
    }
}
