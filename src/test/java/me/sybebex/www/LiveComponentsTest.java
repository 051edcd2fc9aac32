/*
 * Checks that the live library's screens, a list row holder and the config manager, and the SDK's
 * cloud, play, streaming and update objects, come out of construction already wired: each
 * presenter or model holds the very service instance its component hands out. Screens are built
 * through Robolectric so their lifecycle runs, and the reflective field helper reads the private
 * wiring, walking up class hierarchies. The SDK test must start the local server and init the
 * library, then wait for the access key, before it reads the client component or builds any
 * client.
 */
package me.sybebex.www;

import android.view.View;

import com.evratix.zhibolibrary.app.ZhiboApplication;
import com.evratix.zhibolibrary.manager.ConfigManager;
import com.evratix.zhibolibrary.model.api.service.ServiceManager;
import com.evratix.zhibolibrary.ui.activity.ZBLGoldHistoryActivity;
import com.evratix.zhibolibrary.ui.activity.ZBLGoldRankActivity;
import com.evratix.zhibolibrary.ui.activity.ZBLHomeActivity;
import com.evratix.zhibolibrary.ui.activity.ZBLRankingActivity;
import com.evratix.zhibolibrary.ui.activity.ZBLStarExchangeActivity;
import com.evratix.zhibolibrary.ui.holder.GoldRankListHolder;
import com.evratix.zhibosdk.manage.ZBCloudApiClient;
import com.evratix.zhibosdk.manage.ZBInitConfigManager;
import com.evratix.zhibosdk.manage.ZBPlayClient;
import com.evratix.zhibosdk.manage.ZBStreamingClient;
import com.evratix.zhibosdk.model.api.ZBContants;
import com.evratix.zhibosdk.model.api.service.ZBServiceManager;
import com.evratix.zhibosdk.service.ZBUpdateService;
import com.evratix.zhibosdk.utils.CommonUtils;
import com.quareto.sociax.t4.android.Quareto;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

/** The live library's other screens get their presenters, and the SDK starts its clients. */
@RunWith(RobolectricTestRunner.class)
public class LiveComponentsTest {

    @Test
    public void goldHistoryScreenIsInjected() throws Exception {
        assertInjected(Robolectric.buildActivity(ZBLGoldHistoryActivity.class).setup().get(), library().getGoldService());
    }

    @Test
    public void goldRankScreenAndItsRowsAreInjected() throws Exception {
        assertInjected(Robolectric.buildActivity(ZBLGoldRankActivity.class).setup().get(), library().getGoldService());
        // The holder is built directly on a bare View from the app context, and its presenter is
        // expected on the user service, not the gold service its screen uses.
        assertInjected(new GoldRankListHolder(new View(Quareto.getContext())), library().getUserService());
    }

    @Test
    public void rankingScreenIsInjected() throws Exception {
        assertInjected(Robolectric.buildActivity(ZBLRankingActivity.class).setup().get(), library().getGoldService());
    }

    @Test
    public void starExchangeScreenIsInjected() throws Exception {
        assertInjected(Robolectric.buildActivity(ZBLStarExchangeActivity.class).setup().get(), library().getGoldService());
    }

    @Test
    public void homeScreenIsInjected() throws Exception {
        assertInjected(Robolectric.buildActivity(ZBLHomeActivity.class).setup().get(), library().getCommonService());
    }

    @Test
    public void configManagerIsInjected() throws Exception {
        // ConfigManager has no presenter, so the check goes straight from it to its model's
        // service.
        assertSame(library().getCommonService(), field(field(new ConfigManager(), "mModel"), "mService"));
    }

    @Test
    public void theSdkStartFillsTheAccessKeyAndInjectsItsClientsAndUpdateService() throws Exception {
        AppTests.startServer();
        ZhiboApplication.init(Quareto.getContext());
        // The auth entry is looked up by the MD5 of the secret resource string, so the test hashes
        // it the same way to find it.
        String key = CommonUtils.MD5encode(Quareto.getContext().getString(R.string.zhibo_secret));
        // The wait needs both the entry and its access key; every client below is built only after
        // it.
        AppTests.waitFor(() -> ZBContants.getmUserAuth(key) != null && ZBContants.getmUserAuth(key).getAk() != null);

        ZBServiceManager sdk = ZBInitConfigManager.getClientComponent().serviceManager();
        assertSame(sdk.getCommonService(), field(field(new ZBCloudApiClient(), "mCloudApiModel"), "mService"));
        ZBPlayClient player = new ZBPlayClient();
        assertSame(sdk.getLiveService(), field(field(player, "mLivePlayModel"), "mService"));
        assertSame(Quareto.getContext(), field(player, "mContext"));
        ZBStreamingClient streaming = new ZBStreamingClient();
        assertSame(sdk.getLiveService(), field(field(streaming, "mPublishModel"), "mService"));
        assertSame(Quareto.getContext(), field(streaming, "mContext"));
        // create() runs the service's onCreate, so its fields are expected to be filled by then.
        ZBUpdateService update = Robolectric.buildService(ZBUpdateService.class).create().get();
        assertSame(sdk, field(update, "mServiceManager"));
        assertSame(sdk.getCommonService(), field(field(update, "mSplashModel"), "mService"));
    }

    private static ServiceManager library() {
        // Every call asks the component again, so assertSame in the tests also needs it to hand
        // back the same service instances each time.
        return ZhiboApplication.getZhiboClientComponent().serviceManager();
    }

    /** The screen's presenter has the screen as its view and a model on the library's service. */
    private static void assertInjected(Object screen, Object service) throws Exception {
        Object presenter = field(screen, "mPresenter");
        assertNotNull(presenter);
        assertSame(screen, field(presenter, "mRootView"));
        assertSame(service, field(field(presenter, "mModel"), "mService"));
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField sees only fields of the exact class, so the search climbs superclasses
        // until getSuperclass gives null; a field on a base presenter or base activity is found
        // this way. setAccessible lets private fields be read, and the match lowest in the
        // hierarchy wins over a same-named one higher up.
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // declared higher up
            }
        }
        // Reached only when no class in the chain declares the name; a field that exists but holds
        // null is returned as null instead.
        throw new NoSuchFieldException(name);
    }
}
