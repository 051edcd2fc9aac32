/*
 * Drives event creation end to end against the local server: each test signs in fresh, which
 * resets the server's store, then reaches the create form through the find tab, the events list
 * and its more menu. Sub-screens the form starts (picture picker, place picker, cost editor,
 * details editor, recorder and player) are either built and driven for real or skipped by feeding
 * receiveResult the intent they would return. What the form publishes is then read back through
 * the app's own event API and the detail screen, and uploaded attachments are checked by the ids
 * the server hands out in order.
 */
package me.sybebex.www;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.dl7.player.media.IjkPlayerView;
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
import com.quareto.sociax.t4.android.weibo.ActivityCreateBase;
import com.quareto.sociax.thinksnsbase.utils.FormFile;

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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;

import javax.imageio.ImageIO;

import static me.sybebex.www.AppTests.await;
import static me.sybebex.www.AppTests.open;
import static me.sybebex.www.AppTests.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static me.sybebex.www.AppTests.chooseInDialog;
import static me.sybebex.www.AppTests.text;

/** Creating an event, from the events screen's more menu, on the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EventCreateTest {

    /**
     * Rebuilt before every test from the intent signIn returns.
     */
    private ActivityHome home;

    @Before
    public void setUp() throws Exception {
        // signIn resets the server store, so attachment and event ids start again from the seed in
        // every test.
        home = Robolectric.buildActivity(ActivityHome.class, AppTests.signIn()).setup().get();
    }

    private EventCreateActivity openCreate() throws Exception {
        home.findViewById(R.id.tab_find).performClick();
        waitFor(() -> home.findViewById(R.id.rl_find_event) != null);
        home.findViewById(R.id.rl_find_event).performClick();
        EventActivity events = open(home, EventActivity.class);
        ListView list = (ListView) events.findViewById(R.id.pull_refresh_list);
        waitFor(() -> list.getCount() > 0);
        // Rows in the list do not mean every reply the screen asked for has arrived; settling lets
        // the rest run before the menu is used.
        AppTests.settle();
        events.findViewById(R.id.iv_event_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.event_chuangjian_tv).performClick();
        return open(events, EventCreateActivity.class);
    }

    private static void publish(EventCreateActivity create, String toast) {
        // The title bar's right view is the publish action; each failing check shows its own
        // toast, so the toast names the first field still missing.
        create.getRightView().performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Picks the day-th day from today and confirms, in the time picker the row opens. */
    private static void pickDay(Activity create, int row, int day) {
        // Clicking the row opens the time picker popup.
        create.findViewById(row).performClick();
        // The popup is read back as the application's latest one; days are the children of the
        // wheel's first child, index 0 today and 1 tomorrow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) ((ViewGroup) popup.getContentView().findViewById(R.id.pick_days_pop_wv)).getChildAt(0))
                .getChildAt(day).performClick();
        // The choice reaches the form through the popup's confirm entry.
        popup.getContentView().findViewById(R.id.pick_pop_confirm_tv).performClick();
    }

    /** A PNG picture in the device's Pictures folder, where the picker looks. */
    private static File picture(String name) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        // A new BufferedImage is all zeros, so this writes an 80 by 60 black picture, using the
        // host's ImageIO since the test runs on the JVM.
        ImageIO.write(new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** A file of the given bytes in the device's folder. */
    private static File file(String folder, String name, byte[] bytes) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(folder);
        dir.mkdirs();
        File file = new File(dir, name);
        // An existing file of the same name is overwritten.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    /** Opens the picker the screen started, taps the pictures at these places and hands back those checked. */
    private static void pickPictures(Activity from, int... places) {
        // The ForResult variant is read because the screen waits for the picker's answer; its
        // intent goes back unchanged so the request code matches.
        Intent pick = shadowOf(from).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(MultiImageSelectorActivity.class, pick).setup().get();
        ListView files = AppTests.find(picker.getWindow().getDecorView(), ListView.class);
        for (int i : places) {
            // Each place serves as both child index and item position, so only items laid out as
            // children can be tapped.
            files.performItemClick(files.getChildAt(i), i, i);
        }
        ((ViewGroup) files.getParent()).getChildAt(0).performClick();
        // The first child of the list's parent is clicked as the picker's confirm, then the
        // picker's code and data go back to the screen that started it, as if it had finished.
        shadowOf(from).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static byte[] bytes(String url) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
    }

    private static JSONObject listed(String name) throws Exception {
        // The fourth filter argument is the name; the reply is a JSON string whose data array must
        // hold exactly that one event.
        JSONArray events = new JSONObject((String) await(l -> Quareto.getApplication().getApiEvent()
                .getList("", "", "", name, "", l))).getJSONArray("data");
        assertEquals(1, events.length());
        return events.getJSONObject(0);
    }

    @Test
    public void createChecksEachFieldInOrderThenPublishes() throws Exception {
        File cover = picture("cover.png");
        EventCreateActivity create = openCreate();
        // With nothing filled in, the first check to fail is the title.
        publish(create, "请填写主题邀标题");
        ((EditText) create.findViewById(R.id.event_name_tv)).setText("湖边野餐");
        publish(create, "请上传主题邀封面");

        create.findViewById(R.id.event_upload_img).performClick();
        // The upload dialog's first entry starts the picture picker, and picking cover.png uploads
        // it; the form toasts once the upload answers.
        chooseInDialog(0);
        pickPictures(create, 0);
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        publish(create, "请选择主题邀地址");

        // These extras match what the place picker returns in
        // placePickerRefusesWithoutAPlaceAndReturnsTheGeocodedOne, so the map screen need not run
        // here.
        Intent place = new Intent().putExtra("address", "浙江省杭州市西湖区").putExtra("area", "浙江省")
                .putExtra("city", "杭州市").putExtra("place", "西湖").putExtra("longitude", "120.1")
                .putExtra("latitude", "30.2");
        create.findViewById(R.id.event_location_rl).performClick();
        // getNextStartedActivity gives the intent the location row started, and the result code is
        // the picker's own constant.
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivity(), EventLocationActivity.LOCATION_RESULT, place);
        publish(create, "请选择主题邀开始时间");

        // Start tomorrow and end the day after; the end text is kept to compare after a refused
        // choice.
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
        // The head count is typed into the popup's field and takes effect on its confirm.
        number.getContentView().findViewById(R.id.event_et_confirm_tv).performClick();
        publish(create, "请输入主题邀金额");

        create.findViewById(R.id.event_money_rl).performClick();
        Intent cast = shadowOf(create).getNextStartedActivity();
        // The cost editor is skipped: its result code and extras go straight to the form, matching
        // what costEditorReturnsItsValues shows the editor returns.
        shadowOf(create).receiveResult(cast, EventCastActivity.RESULT_CODE,
                new Intent().putExtra("cast", "15").putExtra("cast_detail", "含饮料"));
        publish(create, "请选择主题邀类型");

        create.findViewById(R.id.event_category_rl).performClick();
        PopupWindow category = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) ((ViewGroup) category.getContentView().findViewById(R.id.pick_pop_wv)).getChildAt(0))
                .getChildAt(2).performClick();
        // The third entry of the category wheel is chosen; the server later lists the event with
        // cid 3.
        category.getContentView().findViewById(R.id.pick_pop_confirm_tv).performClick();
        assertEquals("亲子", ((TextView) create.findViewById(R.id.event_category_tv)).getText().toString());
        publish(create, "请输入主题邀详情");

        create.findViewById(R.id.event_detail_rl).performClick();
        Bundle detail = new Bundle();
        detail.putSerializable("detail_bean", new EventDetailBean("带上野餐垫", "", ""));
        // The detail bean goes back under detail_bean with the content given and its two other
        // fields empty.
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtras(detail));
        ((android.widget.CheckBox) create.findViewById(R.id.is_check_cb)).setChecked(true);
        // The checkbox is ticked before this last publish, which passes every check.
        create.getRightView().performClick();
        // Publishing goes to the server, so the form finishes only once the reply has arrived.
        waitFor(() -> create.isFinishing());
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // Read back by name through the app's list API, the event must carry every field the form
        // set.
        JSONObject event = listed("湖边野餐");
        assertEquals(3, event.getInt("cid"));
        assertEquals("浙江省", event.getString("area"));
        assertEquals("西湖", event.getString("place"));
        assertEquals(20, event.getInt("manNumber"));
        assertEquals("15", event.getString("price"));
        assertEquals("含饮料", event.getString("tips"));
        assertEquals(1, event.getInt("audit"));
        assertEquals("带上野餐垫", event.getString("content"));
        // Only the order of the two times is checked, since the days depend on today.
        assertTrue(event.getLong("etime") > event.getLong("stime"));
        // The image field is a URL the server serves with a non-empty body.
        assertTrue(bytes(event.getString("image")).length > 0);
        // its detail opens, with no video block
        EventDetailActivity shown = Robolectric.buildActivity(EventDetailActivity.class, new Intent(RuntimeEnvironment
                .getApplication(), EventDetailActivity.class).putExtra("eid", event.getInt("eid"))).setup().get();
        waitFor(() -> "湖边野餐".equals(text(shown, R.id.tv_detail_label)));
        // An event saved without a video has no video view in its detail.
        assertEquals(null, shown.findViewById(R.id.img_vedio));
        // the cover was uploaded once: the next upload takes the second id
        FormFile[] next = {new FormFile(new FileInputStream(cover), "next.png", "pic", "image/png")};
        // After the reset the cover took attach id 1, so this second upload must get 2; any extra
        // upload during publishing would shift it.
        assertEquals(2, new JSONObject((String) await(l -> Quareto.getApplication().getApiEvent().uploadImage(next, l)))
                .getJSONArray("data").getJSONObject(0).getInt("attach_id"));
    }

    @Test
    public void costEditorReturnsItsValues() throws Exception {
        EventCreateActivity create = openCreate();
        create.findViewById(R.id.event_money_rl).performClick();
        Intent intent = shadowOf(create).getNextStartedActivity();
        EventCastActivity cast = Robolectric.buildActivity(EventCastActivity.class, intent).setup().get();
        ((EditText) cast.findViewById(R.id.event_cast_et)).setText("25");
        ((EditText) cast.findViewById(R.id.event_cast_detail_et)).setText("含门票");
        // The editor's right view saves and finishes it at once, with no server reply to wait for.
        cast.getRightView().performClick();
        assertTrue(cast.isFinishing());
        // The editor's code and data go back with the intent the form started, like a real finish.
        shadowOf(create).receiveResult(intent, shadowOf(cast).getResultCode(), shadowOf(cast).getResultIntent());
        assertEquals("25", ((TextView) create.findViewById(R.id.event_money_tv)).getText().toString());

        // opened again, the editor shows what it returned
        create.findViewById(R.id.event_money_rl).performClick();
        // Opened a second time, the editor starts from the values it returned, here the detail
        // text.
        EventCastActivity again = Robolectric.buildActivity(EventCastActivity.class,
                shadowOf(create).getNextStartedActivity()).setup().get();
        assertEquals("含门票", ((EditText) again.findViewById(R.id.event_cast_detail_et)).getText().toString());
    }

    @Test
    public void placePickerRefusesWithoutAPlaceAndReturnsTheGeocodedOne() throws Exception {
        EventCreateActivity create = openCreate();
        create.findViewById(R.id.event_location_rl).performClick();
        Intent intent = shadowOf(create).getNextStartedActivity();
        EventLocationActivity picker = Robolectric.buildActivity(EventLocationActivity.class, intent).setup().get();
        // Saving before any place has been found is refused, and the picker stays open.
        picker.findViewById(R.id.save_tv).performClick();
        assertEquals("定位不够精确", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
        // a reverse geocode that failed, as offline, changes nothing
        picker.onRegeocodeSearched(null, 1804);

        // A reverse geocode result is built by hand and passed to the picker's callback.
        RegeocodeAddress address = new RegeocodeAddress();
        address.setProvince("浙江省");
        address.setCity("杭州市");
        address.setDistrict("西湖区");
        address.setTownship("西湖街道");
        address.setTowncode("330106");
        address.setNeighborhood("龙井村");
        address.setBuilding("茶室");
        picker.onRegeocodeSearched(new RegeocodeResult(new RegeocodeQuery(new LatLonPoint(30.22, 120.11), 20000,
                GeocodeSearch.AMAP), address), 1000);
        picker.findViewById(R.id.save_tv).performClick();
        assertTrue(picker.isFinishing());
        Intent place = shadowOf(picker).getResultIntent();
        // The address joins province, city, district and township, while place joins township,
        // town code, neighborhood and building.
        assertEquals("浙江省杭州市西湖区西湖街道", place.getStringExtra("address"));
        assertEquals("浙江省", place.getStringExtra("area"));
        assertEquals("杭州市", place.getStringExtra("city"));
        assertEquals("西湖街道330106龙井村茶室", place.getStringExtra("place"));
        // The coordinates come back as strings taken from the query's point, 30.22 and 120.11.
        assertEquals("120.11", place.getStringExtra("longitude"));
        assertEquals("30.22", place.getStringExtra("latitude"));
        // Handed back with the intent the form started, the address shows on the form's location
        // row.
        shadowOf(create).receiveResult(intent, shadowOf(picker).getResultCode(), place);
        assertEquals("浙江省杭州市西湖区西湖街道", ((TextView) create.findViewById(R.id.event_location_tv)).getText().toString());

        // the location client may use the device's fix: the app declares the permission, and a GPS fix shows on the map
        assertEquals(PackageManager.PERMISSION_GRANTED, picker.getPackageManager()
                .checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, picker.getPackageName()));
        // The map's own location starts empty and is filled from locations the location manager
        // delivers.
        AMap map = ((MapView) picker.findViewById(R.id.location_map)).getMap();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.2);
        fix.setLongitude(120.1);
        // Up to twenty rounds: each advances the clock three seconds, stamps the location with the
        // new wall and elapsed time, delivers it and settles, stopping once the map shows a
        // location, so at most a minute of clock time.
        for (int i = 0; i < 20 && map.getMyLocation() == null; i++) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf((LocationManager) picker.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
            AppTests.settle();
        }
        // The shown latitude must lie within 0.01 of the simulated one.
        assertEquals(30.2, map.getMyLocation().getLatitude(), 0.01);
    }

    private EventDetailCreateActivity openDetails(EventCreateActivity create) {
        // The details editor is built from the intent the row started, and saved reads its result
        // straight from its shadow.
        create.findViewById(R.id.event_detail_rl).performClick();
        return Robolectric.buildActivity(EventDetailCreateActivity.class,
                shadowOf(create).getNextStartedActivity()).setup().get();
    }

    private static EventDetailBean saved(EventDetailCreateActivity details) throws Exception {
        // The editor finishes only after saving is done, so the result is read once it is
        // finishing.
        details.getRightView().performClick();
        waitFor(() -> details.isFinishing());
        return (EventDetailBean) shadowOf(details).getResultIntent().getSerializableExtra("detail_bean");
    }

    /** Records a video through the recorder stand-in and confirms it in the player. */
    private static void recordVideo(Activity details) throws Exception {
        details.findViewById(R.id.event_video_ll).performClick();
        // The editor starts the recorder for a result; the recorder's first listed video starts
        // the player, whose button confirms it.
        Intent record = shadowOf(details).getNextStartedActivityForResult().intent;
        MediaRecorderActivity recorder = Robolectric.buildActivity(MediaRecorderActivity.class, record).setup().get();
        ListView videos = AppTests.find(recorder.getWindow().getDecorView(), ListView.class);
        videos.performItemClick(videos.getChildAt(0), 0, 0);
        Intent play = shadowOf(recorder).getNextStartedActivityForResult().intent;
        ActivityIjkPlayer player = Robolectric.buildActivity(ActivityIjkPlayer.class, play).setup().get();
        AppTests.find(player.findViewById(R.id.player_view), android.widget.Button.class).performClick();
        waitFor(() -> player.isFinishing());
        // Results climb back one level at a time: the player's code goes to the recorder with no
        // data, then the recorder's code and data go to the editor.
        shadowOf(recorder).receiveResult(play, shadowOf(player).getResultCode(), null);
        shadowOf(details).receiveResult(record, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void detailsEditorUploadsPicturesOrOneVideo() throws Exception {
        picture("a.png");
        picture("b.png");
        picture("c.png");
        // A three-byte clip in the Movies folder for the recording step below.
        File video = file(Environment.DIRECTORY_MOVIES, "clip.mp4", new byte[]{9, 8, 7});
        EventCreateActivity create = openCreate();
        EventDetailCreateActivity details = openDetails(create);
        details.findViewById(R.id.event_album_ll).performClick();
        // Ticks the first three pictures.
        pickPictures(details, 0, 1, 2);
        // the album opened again shows the three checked; the one unticked there goes
        details.findViewById(R.id.event_album_ll).performClick();
        // Tapping the third again unticks it, leaving the first two, which come back as attach ids
        // 1,2.
        pickPictures(details, 2);
        details.findViewById(R.id.event_video_ll).performClick();
        // With pictures chosen, the video row refuses with a toast.
        assertEquals("不能同时上传图片和视频", ShadowToast.getTextOfLatestToast());
        ((EditText) details.findViewById(R.id.event_detail_et)).setText("两张照片");
        EventDetailBean pictures = saved(details);
        assertEquals("两张照片", pictures.getContent());
        assertEquals("1,2", pictures.getAttach());

        // A fresh editor from the same form, for the video case.
        details = openDetails(create);
        recordVideo(details);
        assertEquals(android.view.View.VISIBLE, details.findViewById(R.id.fl_video_pre).getVisibility());
        details.findViewById(R.id.event_album_ll).performClick();
        // The conflict holds the other way too: with a video set, the album refuses.
        assertEquals("不能同时上传图片和视频", ShadowToast.getTextOfLatestToast());
        ((EditText) details.findViewById(R.id.event_detail_et)).setText("一段视频");
        EventDetailBean clip = saved(details);
        assertEquals("", clip.getAttach());
        // The video takes upload id 1, and no pictures are attached.
        assertEquals("1", clip.getVideo());
        // The source clip is still on disk after saving.
        assertTrue(video.exists());
    }

    @Test
    public void playerToastsWithoutUrlPlaysAFileAndConfirmsItCompressed() throws Exception {
        // Without a url extra, the player only shows an error toast.
        Intent none = new Intent(RuntimeEnvironment.getApplication(), ActivityIjkPlayer.class);
        Robolectric.buildActivity(ActivityIjkPlayer.class, none).setup();
        assertEquals("视频读取错误", ShadowToast.getTextOfLatestToast());

        File small = file(Environment.DIRECTORY_MOVIES, "small.mp4", new byte[]{1});
        ActivityIjkPlayer player = Robolectric.buildActivity(ActivityIjkPlayer.class,
                new Intent(none).putExtra("url", small.getPath()).putExtra("show_ok_btn", true)).setup().get();
        IjkPlayerView view = (IjkPlayerView) player.findViewById(R.id.player_view);
        // A one-byte file is accepted and playing right after setup, with its path as given.
        assertTrue(view.isPlaying());
        assertEquals(small.getPath(), view.getVideoPath());
        AppTests.find(view, android.widget.Button.class).performClick();
        waitFor(() -> player.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(player).getResultCode());
        // Confirming a small file keeps its own path as the video to upload.
        assertEquals(small.getPath(), ActivityCreateBase.staticVideoPath);

        // One byte past 4 MiB, 4194305 bytes, takes the compressing path instead of passing on the
        // file itself.
        File big = file(Environment.DIRECTORY_MOVIES, "big.mp4", new byte[4 * 1024 * 1024 + 1]);
        ActivityIjkPlayer bigPlayer = Robolectric.buildActivity(ActivityIjkPlayer.class,
                new Intent(none).putExtra("url", big.getPath()).putExtra("show_ok_btn", true)).setup().get();
        AppTests.find(bigPlayer.findViewById(R.id.player_view), android.widget.Button.class).performClick();
        waitFor(() -> bigPlayer.isFinishing());
        assertTrue(ActivityIjkPlayer.isCompressVideo);
        assertEquals(ActivityIjkPlayer.compressVideoPath, ActivityCreateBase.staticVideoPath);
        // The compressed copy exists, under a path that differs from the source.
        assertTrue(new File(ActivityCreateBase.staticVideoPath).exists());
        assertFalse(big.getPath().equals(ActivityCreateBase.staticVideoPath));
    }

    @Test
    public void detailOfACreatedEventShowsItsPicturesAndPlaysItsVideo() throws Exception {
        File picture = picture("c.png");
        // Two uploads of the same picture get attach ids 1 and 2 after the reset, matching the
        // "1,2" passed to create below.
        FormFile[] pictures = {new FormFile(new FileInputStream(picture), "c.png", "pic", "image/png"),
                new FormFile(new FileInputStream(picture), "d.png", "pic", "image/png")};
        await(l -> Quareto.getApplication().getApiEvent().uploadImage(pictures, l));
        byte[] clip = {5, 6, 7, 8};
        // The video array holds a null first element and the clip second.
        FormFile[] video = {null, new FormFile(new ByteArrayInputStream(clip), "e.mp4", "video", "video/mp4")};
        await(l -> Quareto.getApplication().getApiEvent().upLoadVideo(video, l));
        // The event starts an hour from now, in seconds, and lasts an hour.
        long start = System.currentTimeMillis() / 1000 + 3600;
        await(l -> Quareto.getApplication().getApiEvent().create("有图有视频", "" + start, "" + (start + 3600),
                "北京市", "北京市", "北京市朝阳区", "公园", "1", "0", "0", "", "1", 0, "<p>内容</p>", "116.4", "39.9",
                "1", "1,2", "1", l));
        // The eid is found by listing the event by name.
        int eid = listed("有图有视频").getInt("eid");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventDetailActivity.class).putExtra("eid", eid);
        EventDetailActivity detail = Robolectric.buildActivity(EventDetailActivity.class, intent).setup().get();
        // The picture list may be inflated late, so both its presence and its two items are waited
        // for.
        waitFor(() -> detail.findViewById(R.id.rv_image_group) != null && ((RecyclerView) detail
                .findViewById(R.id.rv_image_group)).getAdapter().getItemCount() == 2);
        ((android.view.View) detail.findViewById(R.id.img_vedio).getParent()).performClick();
        // Clicking the parent of the video icon started the player, which open checks by class.
        ActivityIjkPlayer player = open(detail, ActivityIjkPlayer.class);
        String proxied = ((IjkPlayerView) player.findViewById(R.id.player_view)).getVideoPath();
        // The player gets a local proxy URL instead of the server's file address, and the proxy
        // serves the uploaded bytes.
        assertTrue(proxied.startsWith("http://127.0.0.1:"));
        assertArrayEquals(clip, bytes(proxied));
        // Finishing alone does not destroy the activity, so another player is built and destroyed
        // below.
        player.finish();
        // the proxy is the app's: it still serves after a player is gone
        Robolectric.buildActivity(ActivityIjkPlayer.class, player.getIntent()).setup().destroy();
        assertArrayEquals(clip, bytes(proxied));
    }
}
