/*
 * Tests the wallet features reached from my center: binding and unbinding withdrawal accounts,
 * exchanging gold by tier, and publishing, linking and deleting ads, all against the local server.
 * Each test signs in, drives the screens under Robolectric, then checks both the UI and the server
 * through AppTests.serverUser or direct API calls, and sets server state back where it began. The
 * ads screen's grid requests a new layout after each layout, so openAds pauses the Choreographer
 * and every wait on that screen goes through waitFrames, which moves the clock forward 20 ms per
 * poll. Replies to okhttputils calls are gathered by reply, which turns errors into a status 0
 * JSON object so callers can check the status in the same way.
 */
package me.sybebex.www;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quareto.sociax.api.Api;
import com.quareto.sociax.t4.android.ActivityHome;
import com.quareto.sociax.t4.android.we_media.ActivityMyCenter;
import com.quareto.sociax.t4.android.activity.ActivityAddAdUrl;
import com.quareto.sociax.t4.android.activity.ActivityPublishAd;
import com.quareto.sociax.t4.android.gift.BindAccountActivity;
import com.quareto.sociax.t4.android.gift.GoldWithDrawActivity;
import com.quareto.sociax.t4.android.widget.AdGridView;
import com.zhy.http.okhttp.callback.StringCallback;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Withdrawal accounts, gold exchange and ads, from my center on the local server. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /** Starts the app, opens my center and clicks its row of that text; gives the intent it starts. */
    private static Intent openMyRow(int text) throws Exception {
        // Signs in anew on every call, so each test gets its own home and center activities.
        Intent next = AppTests.signIn();
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class, next).setup().get();
        Activity center = AppTests.myCenter(home);
        AppTests.myRow(center, text).performClick();
        return shadowOf(center).getNextStartedActivity();
    }

    /**
     * As AppTests.waitFor, and lets time pass for the frames of the ads screen, whose grid asks
     * for a new layout after each layout: its frames run only as time passes, else idling would
     * never end (see openAds).
     */
    private static void waitFrames(Callable<Boolean> condition) throws Exception {
        AppTests.waitFor(() -> {
            // Moving the main looper's clock lets the paused Choreographer run the frames due
            // within 20 ms; the condition is checked after each step, so a wait never needs the
            // grid to stop laying out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.call();
        });
    }

    /** Waits for the reply of an okhttputils call and gives it as JSON. */
    private static JSONObject reply(java.util.function.Consumer<StringCallback> call) throws Exception {
        final AtomicReference<String> reply = new AtomicReference<>();
        call.accept(new StringCallback() {
            // An error becomes status 0 with the exception text in msg, so a caller checking
            // status treats a failed call like a refusal.
            public void onError(Call c, Exception e, int id) { reply.set("{\"status\":0,\"msg\":\"" + e + "\"}"); }
            public void onResponse(String response, int id) { reply.set(response); }
        });
        // Waits through waitFrames so a screen opened by openAds keeps drawing while the reply is
        // awaited.
        waitFrames(() -> reply.get() != null);
        return new JSONObject(reply.get());
    }

    /** The server's list of the user's ads, image URL to link. */
    private static Map<String, String> serverAds() throws Exception {
        // Keyed by image URL, so two ads with the same image would count as one entry.
        JSONArray ads = reply(c -> new Api.Users().getUserAdList(c)).getJSONArray("data");
        Map<String, String> found = new HashMap<>();
        for (int i = 0; i < ads.length(); i++) {
            found.put(ads.getJSONObject(i).getString("img_url"), ads.getJSONObject(i).getString("url"));
        }
        return found;
    }

    /** A PNG file in the device's Pictures folder, where the image picker looks. */
    private static File picture(String name, int color) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        // An 80 by 60 image in a single color; each test picture uses its own name, and the ad
        // pictures their own color.
        BufferedImage image = new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 80; x++) {
            for (int y = 0; y < 60; y++) {
                image.setRGB(x, y, color);
            }
        }
        // Writes a real PNG so the ads screen can decode it, unlike the text file in
        // publishAdsWithLinksAndDeleteThem.
        ImageIO.write(image, "png", file);
        return file;
    }

    @Test
    public void bindAndUnbindWithdrawalAccounts() throws Exception {
        Intent intent = openMyRow(R.string.my_bind_account);
        // The intent's extras show which accounts are bound at the start: the test expects alipay
        // bound and weichat not, and restores that state at the end.
        assertTrue(intent.getBooleanExtra("alipay", false));
        assertFalse(intent.getBooleanExtra("weichat", true));
        BindAccountActivity screen = Robolectric.buildActivity(BindAccountActivity.class, intent).setup().get();
        View unbindAlipay = screen.findViewById(R.id.bt_bind_account_alipay);
        View unbindWechat = screen.findViewById(R.id.bt_bind_account_wechat);
        assertEquals(View.VISIBLE, unbindAlipay.getVisibility());
        assertEquals(View.GONE, unbindWechat.getVisibility());

        // an empty account is refused
        screen.findViewById(R.id.uv_bind_weixin).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        assertEquals("微信账号绑定", ((TextView) content.findViewById(R.id.tv_top_up_title)).getText().toString());
        EditText account = (EditText) content.findViewById(R.id.et_top_up_edit);
        // An account of only spaces is refused like an empty one, and the server keeps the empty
        // weichat account.
        account.setText("  ");
        content.findViewById(R.id.bt_top_up_confirm).performClick();
        assertEquals("账户不能为空~", ShadowToast.getTextOfLatestToast());
        assertEquals("", AppTests.serverUser(1).getBindAccount("weichat"));

        // bind WeChat
        screen.findViewById(R.id.uv_bind_weixin).performClick();
        // The second click reuses the same popup, so the account and content views found above
        // still refer to the showing fields.
        account.setText("wx_demo");
        content.findViewById(R.id.bt_top_up_confirm).performClick();
        // The unbind button turns visible only after the server has accepted the binding.
        AppTests.waitFor(() -> unbindWechat.getVisibility() == View.VISIBLE);
        assertEquals("wx_demo", AppTests.serverUser(1).getBindAccount("weichat"));

        // unbind Alipay once the password popup is confirmed, then bind it again
        unbindAlipay.performClick();
        // Unbinding asks for the password in a popup first; until it is confirmed the alipay
        // account stays bound, as the next assertion checks.
        PopupWindow password = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(password.isShowing());
        assertEquals("demo@alipay.example", AppTests.serverUser(1).getBindAccount("alipay"));
        ((EditText) password.getContentView().findViewById(R.id.et_top_up_edit)).setText("demo123");
        // With the password confirmed the server clears the account and the unbind button hides.
        password.getContentView().findViewById(R.id.bt_top_up_confirm).performClick();
        AppTests.waitFor(() -> unbindAlipay.getVisibility() == View.GONE);
        assertEquals("", AppTests.serverUser(1).getBindAccount("alipay"));
        // The bind popup is the same view as before, now titled for the alipay account.
        screen.findViewById(R.id.uv_bind_zhifubao).performClick();
        assertEquals("支付宝账号绑定", ((TextView) content.findViewById(R.id.tv_top_up_title)).getText().toString());
        account.setText("demo@alipay.example");
        content.findViewById(R.id.bt_top_up_confirm).performClick();
        AppTests.waitFor(() -> unbindAlipay.getVisibility() == View.VISIBLE);
        assertEquals("demo@alipay.example", AppTests.serverUser(1).getBindAccount("alipay"));

        // unbind WeChat, back to where the test began
        unbindWechat.performClick();
        // The password popup is reused and its field still holds the text typed earlier, so
        // confirming sends that password again.
        password.getContentView().findViewById(R.id.bt_top_up_confirm).performClick();
        AppTests.waitFor(() -> unbindWechat.getVisibility() == View.GONE);
        assertEquals("", AppTests.serverUser(1).getBindAccount("weichat"));
    }

    @Test
    public void exchangeGoldByTier() throws Exception {
        // Reaches my center through the me tab and its center entry, keeping the center's
        // controller so it can be paused and resumed later.
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class, AppTests.signIn()).setup().get();
        home.findViewById(R.id.tab_me).performClick();
        AppTests.waitFor(() -> home.findViewById(R.id.tv_ind_center) != null);
        home.findViewById(R.id.tv_ind_center).performClick();
        ActivityController<ActivityMyCenter> center = Robolectric.buildActivity(ActivityMyCenter.class,
                shadowOf(home).getNextStartedActivity()).setup();
        AppTests.myRow(center.get(), R.string.my_gold_exchange).performClick();
        Intent intent = shadowOf(center.get()).getNextStartedActivity();
        // The balance travels in the intent as a string; it must match the user's score on the
        // server.
        final int balance = Integer.parseInt(intent.getStringExtra(GoldWithDrawActivity.BUNDLE_SCORE));
        assertEquals("" + balance, AppTests.serverUser(1).getUserCredit().getScore_value());
        assertEquals("demo@alipay.example", intent.getStringExtra(GoldWithDrawActivity.BUNDLE_ACCOUNT));
        GoldWithDrawActivity screen = Robolectric.buildActivity(GoldWithDrawActivity.class, intent).setup().get();
        final TextView gold = (TextView) screen.findViewById(R.id.tv_gold_exchange_count);
        assertEquals("" + balance, gold.getText().toString());
        final LinearLayout tiers = (LinearLayout) screen.findViewById(R.id.ll_star_exchange_regular);
        // The tiers arrive from the server after setup, so the test waits until three rows exist.
        AppTests.waitFor(() -> tiers.getChildCount() == 3);
        View top = tiers.getChildAt(2);
        assertEquals("x1000", ((TextView) top.findViewById(R.id.tv_exchange_title)).getText().toString());
        assertEquals("¥ 100.00", ((TextView) top.findViewById(R.id.tv_exchange_subtitle)).getText().toString());

        // a tier above the balance is refused before any prompt
        top.performClick();
        assertEquals("您的悦享币数量不足~", ShadowToast.getTextOfLatestToast());
        // No dialog has appeared in this test so far, so null shows the refused tier gave only the
        // toast.
        assertNull(ShadowDialog.getLatestDialog());

        // a tier within it is exchanged once confirmed
        tiers.getChildAt(1).performClick();
        // The middle tier fits the balance, so clicking it shows a confirm dialog instead of a
        // toast.
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The middle tier costs 300, so a balance of 500 would show 200 once the exchange
        // completes; the screen updates its count without being reopened.
        AppTests.waitFor(() -> ("" + (balance - 300)).contentEquals(gold.getText()));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals("" + (balance - 300), AppTests.serverUser(1).getUserCredit().getScore_value());

        // back in my center and in again, the same tier is now above the balance
        center.pause().resume();
        // Lets the resumed center finish reloading the user so the next intent carries the new
        // balance.
        AppTests.settle();
        AppTests.myRow(center.get(), R.string.my_gold_exchange).performClick();
        GoldWithDrawActivity again = Robolectric.buildActivity(GoldWithDrawActivity.class,
                shadowOf(center.get()).getNextStartedActivity()).setup().get();
        LinearLayout tiersAgain = (LinearLayout) again.findViewById(R.id.ll_star_exchange_regular);
        AppTests.waitFor(() -> tiersAgain.getChildCount() == 3);
        // Records the latest dialog so the check below can show the refused tier opens no new one.
        Dialog last = ShadowDialog.getLatestDialog();
        tiersAgain.getChildAt(1).performClick();
        // The lowered balance now falls below the same tier, so the balance was under 600 at the
        // start.
        assertEquals("您的悦享币数量不足~", ShadowToast.getTextOfLatestToast());
        assertSame(last, ShadowDialog.getLatestDialog());
    }

    /** Opens the ads screen with frames that run only as time passes (see waitFrames). */
    private static ActivityPublishAd openAds(Intent intent) throws Exception {
        // Frames run only when the clock moves, so setup and later idling cannot loop on the
        // grid's layout requests.
        ShadowChoreographer.setPaused(true);
        ActivityPublishAd screen = Robolectric.buildActivity(ActivityPublishAd.class, intent).setup().get();
        // The empty layout hides once the user's ads have loaded.
        waitFrames(() -> screen.findViewById(R.id.empty_layout).getVisibility() == View.GONE);
        return screen;
    }

    /** Picks the picture (none when null) through the add tile, the list dialog and the image picker. */
    private static void pick(ActivityPublishAd screen, File picture) throws Exception {
        AdGridView grid = (AdGridView) screen.findViewById(R.id.gv_publish_ad);
        // The last child of the grid is the add tile; it opens a list dialog whose first item
        // starts the picker for a result.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        Dialog choices = ShadowDialog.getLatestDialog();
        AppTests.find(choices.getWindow().getDecorView(), ListView.class).performItemClick(null, 0, 0);
        // Choosing an item must dismiss the dialog before the picker starts.
        assertFalse(choices.isShowing());
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(MultiImageSelectorActivity.class, request.intent).setup().get();
        ListView list = AppTests.find(picker.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getCount(); i++) {
            // Items are the picked files' paths; with a null picture nothing is checked and the
            // picker returns an empty choice.
            if (picture != null && list.getItemAtPosition(i).equals(picture.getPath())) {
                list.performItemClick(null, i, i);
            }
        }
        // The first Button in the picker is its confirm, which finishes the picker with the chosen
        // paths.
        AppTests.find(picker.getWindow().getDecorView(), Button.class).performClick();
        assertTrue(picker.isFinishing());
        // Returns the picker's result to the ads screen by hand, as Robolectric does not deliver
        // it.
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Opens the link screen of the tile and finishes it with the link; gives the link screen. */
    private static ActivityAddAdUrl link(ActivityPublishAd screen, int tile, String url) {
        AdGridView grid = (AdGridView) screen.findViewById(R.id.gv_publish_ad);
        // Tapping a tile's image opens the link screen for a result.
        grid.getChildAt(tile).findViewById(R.id.iv_ad_img).performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        ActivityAddAdUrl linker = Robolectric.buildActivity(ActivityAddAdUrl.class, request.intent).setup().get();
        ((EditText) linker.findViewById(R.id.et_ad_url)).setText(url);
        // The right view submits; the link screen finishes only for an accepted link.
        linker.getRightView().performClick();
        // A refused link keeps the screen open and sends no result, so callers check isFinishing
        // on the returned screen.
        if (linker.isFinishing()) {
            shadowOf(screen).receiveResult(request.intent, shadowOf(linker).getResultCode(), shadowOf(linker).getResultIntent());
        }
        return linker;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void publishAdsWithLinksAndDeleteThem() throws Exception {
        Intent intent = openMyRow(R.string.tv_my_publish_ad);
        Map<String, String> before = serverAds();
        ActivityPublishAd screen = openAds(intent);
        AdGridView grid = (AdGridView) screen.findViewById(R.id.gv_publish_ad);

        // the ads already published show in edit mode
        screen.getRightView().performClick();
        // Edit mode shows every published ad plus one extra tile.
        assertEquals(before.size() + 1, grid.getChildCount());
        for (int i = 0; i < before.size(); i++) {
            // Each image view's tag is its image URL, matched against the server's keys.
            assertTrue(before.containsKey(grid.getChildAt(i).findViewById(R.id.iv_ad_img).getTag()));
        }
        // Back leaves edit mode, which shows only the add tile.
        screen.onBackPressed();
        assertEquals(1, grid.getChildCount());

        // a pick with nothing checked adds nothing
        pick(screen, null);
        // An empty pick leaves the grid as it was.
        assertEquals(1, grid.getChildCount());
        pick(screen, picture("ad_red.png", 0xFFE53935));
        pick(screen, picture("ad_green.png", 0xFF43A047));
        // Two pictures picked one after the other give two new tiles beside the add tile.
        assertEquals(3, grid.getChildCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_remind).getVisibility());

        // a link must be there and be a URL
        assertFalse(link(screen, 0, "").isFinishing());
        // An empty link is refused with a toast and the screen stays open.
        assertEquals("请填写广告链接地址", ShadowToast.getTextOfLatestToast());
        assertFalse(link(screen, 0, "not a link").isFinishing());
        assertEquals("请填写正确的广告链接地址", ShadowToast.getTextOfLatestToast());
        // A URL with a scheme is accepted and the link screen finishes.
        assertTrue(link(screen, 0, "http://www.example.com/red").isFinishing());

        // every image needs its link
        screen.findViewById(R.id.btn_publish_add).performClick();
        // Publishing is refused while any new tile lacks a link, and nothing reaches the server.
        assertEquals("请为每张图片都添加广告链接", ShadowToast.getTextOfLatestToast());
        assertEquals(before, serverAds());

        // A link without a scheme is accepted too, as the list of links checked later shows.
        link(screen, 1, "www.example.com/green");
        screen.findViewById(R.id.btn_publish_add).performClick();
        waitFrames(() -> screen.isFinishing());
        Map<String, String> after = serverAds();
        // The server now has exactly the two new ads on top of those from before.
        assertEquals(before.size() + 2, after.size());
        List<String> links = new ArrayList<>();
        for (Map.Entry<String, String> ad : after.entrySet()) {
            if (!before.containsKey(ad.getKey())) {
                links.add(ad.getValue());
            }
        }
        // The map gives no order, so the links are sorted before being compared as text.
        Collections.sort(links);
        assertEquals("[http://www.example.com/red, www.example.com/green]", links.toString());

        // delete the two new ads
        ActivityPublishAd again = openAds(intent);
        // A fresh screen lists the two ads just published with the older ones.
        AdGridView tiles = (AdGridView) again.findViewById(R.id.gv_publish_ad);
        again.getRightView().performClick();
        // Starts at the second-to-last child to skip the add tile and walks backwards, so a tile
        // removed by its delete button leaves the indexes still to visit unchanged.
        for (int i = tiles.getChildCount() - 2; i >= 0; i--) {
            if (!before.containsKey(tiles.getChildAt(i).findViewById(R.id.iv_ad_img).getTag())) {
                tiles.getChildAt(i).findViewById(R.id.iv_ad_delete).performClick();
            }
        }
        // Deletions are sent only when edit mode is left with the right view.
        again.getRightView().performClick();
        waitFrames(() -> "删除广告成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server is back to the ads it had before the test.
        assertEquals(before, serverAds());

        // a picked file that isn't a picture gets an empty tile, and its link screen opens
        File broken = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "broken.jpg");
        // A text file with a picture's name, so the picker lists it though it cannot be decoded.
        Files.write(broken.toPath(), "not a picture".getBytes());
        ActivityPublishAd third = openAds(intent);
        pick(third, broken);
        // The file still gets a tile, drawn with no image, beside the add tile.
        assertEquals(2, ((AdGridView) third.findViewById(R.id.gv_publish_ad)).getChildCount());
        // The undecodable tile still opens its link screen and accepts a link.
        assertTrue(link(third, 0, "http://www.example.com/x").isFinishing());
    }

    @Test
    public void quotaOfSixAdsHolds() throws Exception {
        Intent intent = openMyRow(R.string.tv_my_publish_ad);
        // fill the user's ads up to six through the app's API
        final List<String> paths = new ArrayList<>();
        // Creates only as many pictures as the user lacks up to six; with four ads on the server,
        // quota4 and quota5 are made.
        for (int i = serverAds().size(); i < 6; i++) {
            paths.add(picture("quota" + i + ".png", 0xFF1E88E5).getPath());
        }
        // The server joins the new attachment ids with "|"; split takes a regex, so the bar is
        // escaped.
        String[] ids = reply(c -> new Api.Users().uploadPic(paths, c)).getString("attach_ids").split("\\|");
        final Map<String, String> ads = new HashMap<>();
        for (String id : ids) {
            // Each link ends with its attachment id, so the cleanup at the end can tell these ads
            // from the user's own.
            ads.put(id, "http://www.example.com/" + id);
        }
        assertEquals(1, reply(c -> new Api.Users().publishAdvertise(c, ads)).getInt("status"));
        Map<String, String> full = serverAds();
        assertEquals(6, full.size());

        // the server refuses a seventh
        final List<String> one = Collections.singletonList(paths.get(0));
        // Uploads one of the same pictures again for a seventh attachment.
        String seventh = reply(c -> new Api.Users().uploadPic(one, c)).getString("attach_ids");
        JSONObject refused = reply(c -> new Api.Users().publishAdvertise(c, Collections.singletonMap(seventh, "http://www.example.com/7")));
        // The server answers status 0 and keeps six ads.
        assertEquals(0, refused.getInt("status"));
        assertEquals(6, serverAds().size());

        // the screen offers no more picks
        ActivityPublishAd screen = openAds(intent);
        AdGridView grid = (AdGridView) screen.findViewById(R.id.gv_publish_ad);
        // Out of edit mode the add tile is the only child, and with six ads tapping it shows the
        // quota toast.
        grid.getChildAt(0).performClick();
        assertEquals(screen.getString(R.string.toast_ad_most_count_six), ShadowToast.getTextOfLatestToast());
        // No dialog has appeared in this test, so the add tile did not open the picker list.
        assertNull(ShadowDialog.getLatestDialog());

        // back to where the test began
        JSONArray list = reply(c -> new Api.Users().getUserAdList(c)).getJSONArray("data");
        StringBuilder added = new StringBuilder();
        for (int i = 0; i < list.length(); i++) {
            // Selects only ads whose link is the example prefix followed by an id created in this
            // test.
            if (list.getJSONObject(i).getString("url").startsWith("http://www.example.com/") && ads.containsKey(
                    list.getJSONObject(i).getString("url").substring("http://www.example.com/".length()))) {
                // Collects their ad_id values comma-separated, the form deleteAdvertise takes
                // here.
                added.append(added.length() == 0 ? "" : ",").append(list.getJSONObject(i).getString("ad_id"));
            }
        }
        assertEquals(1, reply(c -> new Api.Users().deleteAdvertise(c, added.toString())).getInt("status"));
        // Six minus the ads added here is the count the user had before the test.
        assertEquals(6 - ids.length, serverAds().size());
    }
}
