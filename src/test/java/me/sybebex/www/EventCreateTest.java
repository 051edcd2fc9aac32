package me.sybebex.www;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.quareto.sociax.t4.android.ActivityHome;
import com.quareto.sociax.t4.android.Quareto;
import com.quareto.sociax.t4.android.event.EventActivity;
import com.quareto.sociax.t4.android.event.EventCastActivity;
import com.quareto.sociax.t4.android.event.EventCreateActivity;
import com.quareto.sociax.t4.android.event.EventDetailActivity;
import com.quareto.sociax.t4.android.event.EventDetailBean;
import com.quareto.sociax.t4.android.event.EventDetailCreateActivity;
import com.quareto.sociax.t4.android.event.EventLocationActivity;
import com.quareto.sociax.t4.android.video.ActivityIjkPlayer;
import com.quareto.sociax.t4.android.video.MediaRecorderActivity;
import com.quareto.sociax.t4.model.ModelEventDetail;
import com.dl7.player.media.IjkPlayerView;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;

import static me.sybebex.www.AppTests.await;
import static me.sybebex.www.AppTests.open;
import static me.sybebex.www.AppTests.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** E8-E12: creating an event, from the events screen's more menu, on the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EventCreateTest {

    private ActivityHome home;

    @Before
    public void setUp() throws Exception {
        home = Robolectric.buildActivity(ActivityHome.class, AppTests.signIn()).setup().get();
    }

    private EventCreateActivity openCreate() throws Exception {
        home.findViewById(R.id.tab_find).performClick();
        waitFor(() -> home.findViewById(R.id.rl_find_event) != null);
        home.findViewById(R.id.rl_find_event).performClick();
        EventActivity events = open(home, EventActivity.class);
        ListView list = (ListView) events.findViewById(R.id.pull_refresh_list);
        waitFor(() -> list.getCount() > 0);
        AppTests.settle();
        events.findViewById(R.id.iv_event_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.event_chuangjian_tv).performClick();
        return open(events, EventCreateActivity.class);
    }

    private static void publish(EventCreateActivity create, String toast) {
        create.getRightView().performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Picks the day-th day from today and confirms, in the time picker the row opens. */
    private static void pickDay(Activity create, int row, int day) {
        create.findViewById(row).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) ((ViewGroup) popup.getContentView().findViewById(R.id.pick_days_pop_wv)).getChildAt(0))
                .getChildAt(day).performClick();
        popup.getContentView().findViewById(R.id.pick_pop_confirm_tv).performClick();
    }

    /** A PNG picture in the device's Pictures folder, where the picker looks. */
    private static File picture(String name) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        ImageIO.write(new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** A file of the given bytes in the device's folder. */
    private static File file(String folder, String name, byte[] bytes) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(folder);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    /** Opens the picker the screen started, checks its first pictures and hands them back. */
    private static void pickPictures(Activity from, int count) {
        Intent pick = shadowOf(from).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(MultiImageSelectorActivity.class, pick).setup().get();
        ListView files = AppTests.find(picker.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < count; i++) {
            files.performItemClick(files.getChildAt(i), i, i);
        }
        ((ViewGroup) files.getParent()).getChildAt(0).performClick();
        shadowOf(from).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static void chooseInDialog(int index) {
        AppTests.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class)
                .performItemClick(null, index, index);
    }

    private static byte[] bytes(String url) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
    }

    private static JSONObject listed(String name) throws Exception {
        JSONArray events = new JSONObject((String) await(l -> Quareto.getApplication().getApiEvent()
                .getList("", "", "", name, "", l))).getJSONArray("data");
        assertEquals(1, events.length());
        return events.getJSONObject(0);
    }

    @Test
    public void createChecksEachFieldInOrderThenPublishes() throws Exception {
        picture("cover.png");
        EventCreateActivity create = openCreate();
        publish(create, "请填写主题邀标题");
        ((EditText) create.findViewById(R.id.event_name_tv)).setText("湖边野餐");
        publish(create, "请上传主题邀封面");

        create.findViewById(R.id.event_upload_img).performClick();
        chooseInDialog(0);
        pickPictures(create, 1);
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        publish(create, "请选择主题邀地址");

        Intent place = new Intent().putExtra("address", "浙江省杭州市西湖区").putExtra("area", "浙江省")
                .putExtra("city", "杭州市").putExtra("place", "西湖").putExtra("longtitude", "120.1")
                .putExtra("latitude", "30.2");
        create.findViewById(R.id.event_location_rl).performClick();
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivity(), EventLocationActivity.LOCATION_RESULT, place);
        publish(create, "请选择主题邀开始时间");

        pickDay(create, R.id.event_stime_ll, 1);
        publish(create, "请选择主题邀结束时间");
        pickDay(create, R.id.event_etime_ll, 2);
        String end = ((TextView) create.findViewById(R.id.event_etime_tv)).getText().toString();
        // an end before the start is refused and keeps the end chosen before
        pickDay(create, R.id.event_etime_ll, 0);
        assertEquals("结束时间必须大于开始时间", ShadowToast.getTextOfLatestToast());
        assertEquals(end, ((TextView) create.findViewById(R.id.event_etime_tv)).getText().toString());
        publish(create, "请输入主题邀人数");

        create.findViewById(R.id.event_number_rl).performClick();
        PopupWindow number = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) number.getContentView().findViewById(R.id.event_et_et)).setText("20");
        number.getContentView().findViewById(R.id.event_et_confirm_tv).performClick();
        publish(create, "请输入主题邀金额");

        create.findViewById(R.id.event_money_rl).performClick();
        Intent cast = shadowOf(create).getNextStartedActivity();
        shadowOf(create).receiveResult(cast, EventCastActivity.RESULT_CODE,
                new Intent().putExtra("cast", "15").putExtra("cast_detail", "含饮料"));
        publish(create, "请选择主题邀类型");

        create.findViewById(R.id.event_category_rl).performClick();
        PopupWindow category = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) ((ViewGroup) category.getContentView().findViewById(R.id.pick_pop_wv)).getChildAt(0))
                .getChildAt(2).performClick();
        category.getContentView().findViewById(R.id.pick_pop_confirm_tv).performClick();
        assertEquals("亲子", ((TextView) create.findViewById(R.id.event_category_tv)).getText().toString());
        publish(create, "请输入主题邀详情");

        create.findViewById(R.id.event_detail_rl).performClick();
        Bundle detail = new Bundle();
        detail.putSerializable("detail_bean", new EventDetailBean("带上野餐垫", "", ""));
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtras(detail));
        ((android.widget.CheckBox) create.findViewById(R.id.is_check_cb)).setChecked(true);
        create.getRightView().performClick();
        waitFor(() -> create.isFinishing());
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        JSONObject event = listed("湖边野餐");
        assertEquals(3, event.getInt("cid"));
        assertEquals("浙江省", event.getString("area"));
        assertEquals("西湖", event.getString("place"));
        assertEquals(20, event.getInt("manNumber"));
        assertEquals("15", event.getString("price"));
        assertEquals("含饮料", event.getString("tips"));
        assertEquals(1, event.getInt("audit"));
        assertEquals("带上野餐垫", event.getString("content"));
        assertTrue(event.getLong("etime") > event.getLong("stime"));
        assertTrue(bytes(event.getString("image")).length > 0);
    }
}
