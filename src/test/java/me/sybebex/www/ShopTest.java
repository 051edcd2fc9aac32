package me.sybebex.www;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;

import com.quareto.sociax.t4.android.ActivityHome;
import com.quareto.sociax.t4.android.Quareto;
import com.quareto.sociax.t4.android.fragment.FragmentJiPuShop;
import com.quareto.sociax.t4.android.jipu.JiPuShopActivity;
import com.quareto.sociax.t4.model.ModelUser;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static me.sybebex.www.AppTests.find;
import static me.sybebex.www.AppTests.open;
import static me.sybebex.www.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H1–H4: the shop's web page, reward lists, information articles and share sheets. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    private static final String SHOP = "http://shop.store.example/";

    /** Opens the shop from the find tab's row. */
    private static JiPuShopActivity openShop() throws Exception {
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class, AppTests.signIn()).setup().get();
        home.findViewById(R.id.tab_find).performClick();
        waitFor(() -> home.findViewById(R.id.rl_find_shop) != null);
        home.findViewById(R.id.rl_find_shop).performClick();
        return open(home, JiPuShopActivity.class);
    }

    private static WebView webView(JiPuShopActivity shop) {
        return find(shop.getWindow().getDecorView(), WebView.class);
    }

    private static String lastUrl(JiPuShopActivity shop) {
        return shadowOf(webView(shop)).getLastLoadedUrl();
    }

    private static FragmentJiPuShop.JavaInterface bridge(JiPuShopActivity shop) {
        return (FragmentJiPuShop.JavaInterface) shadowOf(webView(shop)).getJavascriptInterface("control");
    }

    @Test
    public void shopPageLinksBridgeAndClose() throws Exception {
        JiPuShopActivity shop = openShop();
        ModelUser me = Quareto.getMy();
        String auth = "/oauth_token/" + me.getToken() + "/oauth_token_secret/" + me.getSecretToken() + "/uid/" + me.getUid() + "?is_app=y";
        assertEquals(SHOP + "Index/index" + auth, lastUrl(shop));
        Intent item = new Intent(shop, JiPuShopActivity.class).putExtra("id", "7");
        assertEquals(SHOP + "Item/detail/id/7" + auth, lastUrl(Robolectric.buildActivity(JiPuShopActivity.class, item).setup().get()));
        Intent page = new Intent(shop, JiPuShopActivity.class).putExtra("url", "http://a.example/x").putExtra("id", "7");
        assertEquals("http://a.example/x", lastUrl(Robolectric.buildActivity(JiPuShopActivity.class, page).setup().get()));

        // links: the dialler for tel:, nothing for the listed schemes, the page for the others
        WebView web = webView(shop);
        WebViewClient client = shadowOf(web).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:10086"));
        Intent dial = shadowOf(shop).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());
        for (String dropped : new String[]{"mqqwpa://im/chat", "alipays://pay", "tencent://x"}) {
            client.shouldOverrideUrlLoading(web, dropped);
        }
        assertNull(shadowOf(shop).getNextStartedActivity());
        assertTrue(lastUrl(shop).startsWith(SHOP + "Index/index"));
        assertFalse(shop.findViewById(R.id.tv_title_close).isShown());
        client.shouldOverrideUrlLoading(web, SHOP + "Item/detail/id/3");
        assertEquals(SHOP + "Item/detail/id/3", lastUrl(shop));
        client.onPageFinished(web, SHOP + "Item/detail/id/3");
        assertTrue(shop.findViewById(R.id.tv_title_close).isShown());

        // the page's share opens the share sheet
        bridge(shop).appShareByAndroid("{\"title\":\"好物\",\"desc\":\"看看\",\"url\":\"" + SHOP + "Item/detail/id/3\"}");
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        sheet.getContentView().findViewById(R.id.tv_share_to_qq).performClick();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        // pay: only a shop page may ask, and WeChat answers unpaid here
        WXAPIFactory.sLastReq = null;
        String order = "{\"pay_type\":\"wechatpay\",\"appid\":\"wxapp\",\"prepayid\":\"wx1\",\"timestamp\":1}";
        client.onPageStarted(web, "http://other.example/", null);
        bridge(shop).android_pay(order);
        AppTests.settle();
        assertNull(WXAPIFactory.sLastReq);
        client.onPageStarted(web, SHOP + "Order/pay", null);
        bridge(shop).android_pay(order);
        waitFor(() -> WXAPIFactory.sLastReq != null);
        assertEquals("wx1", WXAPIFactory.sLastReq.prepayId);
        assertFalse(shop.isFinishing());

        // back goes back a page, close leaves the shop
        shadowOf(web).pushEntryToHistory(SHOP + "Index/index");
        shadowOf(web).pushEntryToHistory(SHOP + "Item/detail/id/3");
        shop.findViewById(R.id.iv_title_back).performClick();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        shop.findViewById(R.id.tv_title_close).performClick();
        assertTrue(shop.isFinishing());
    }
}
