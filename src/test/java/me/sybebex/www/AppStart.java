/*
 * Walks the app from sign-in through home, the me tab, my center, the verify page, the find tab's
 * events list and the event creation form, in one Robolectric run against the local server. Each
 * screen goes to show, which runs the main looper once, prints the texts of its visible views in
 * tree order and draws its decor view into a PNG. The steps must keep this order, because each
 * later screen is built from an intent that an earlier click left queued on the activity that
 * clicked.
 */
package me.sybebex.www;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.quareto.sociax.t4.android.event.EventActivity;
import com.quareto.sociax.t4.android.event.EventCreateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the local server and the app from QuaretoActivity, prints
 * each screen it reaches with its visible texts and saves it as target/screens/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Intent next = AppTests.signIn();
        // The home class comes from the intent signIn returned, so whichever activity the launcher
        // started is built, not a fixed class.
        Activity home = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        AppTests.waitFor(() -> ((RecyclerView) home.findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0);
        show(home, "home");
        Activity center = AppTests.myCenter(home);
        // myCenter clicked the me tab on home, so this waits for home's share list to fill before
        // home is shown again.
        AppTests.waitFor(() -> ((RecyclerView) home.findViewById(R.id.rv_share)).getChildCount() > 0);
        show(home, "home_me");
        AppTests.waitFor(() -> center.findViewById(R.id.tv_my_name) != null);
        show(center, "my_center");
        AppTests.myRow(center, R.string.my_verify).performClick();
        next = shadowOf(center).getNextStartedActivity();
        Activity verify = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // The verify page counts as loaded once its empty layout is gone.
        AppTests.waitFor(() -> verify.findViewById(R.id.empty_layout).getVisibility() == View.GONE);
        show(verify, "verify");
        home.findViewById(R.id.tab_find).performClick();
        AppTests.waitFor(() -> home.findViewById(R.id.rl_find_event) != null);
        home.findViewById(R.id.rl_find_event).performClick();
        EventActivity events = AppTests.open(home, EventActivity.class);
        AppTests.waitFor(() -> ((ListView) events.findViewById(R.id.pull_refresh_list)).getCount() > 0);
        show(events, "events");
        events.findViewById(R.id.iv_event_more).performClick();
        // The more button opens a popup window, and its create entry is clicked through the
        // application's latest popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.event_chuangjian_tv).performClick();
        show(AppTests.open(events, EventCreateActivity.class), "event_create");
    }

    private static void show(Activity activity, String name) throws Exception {
        // A condition that is already true still runs the main looper once, so posted layout and
        // binding work lands before drawing.
        AppTests.waitFor(() -> true);
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("SCREEN " + activity.getClass().getName() + " (" + name + "): " + texts);
        // createBitmap refuses a zero width or height, so the activity must be laid out first;
        // with the class's qualifiers, xhdpi at two pixels per dp, the picture is 720 by 1280.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // The folder is made on first use, relative to the working directory; mkdirs returning
        // false when it exists is ignored.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("SAVED " + file.getPath());
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // A view that is gone or invisible is skipped along with all its children, so hidden text
        // never reaches the printout.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Each non-empty text is added in depth-first order, bracketed and followed by a space,
        // such as "[Home] ".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append('[').append(((TextView) view).getText()).append("] ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
