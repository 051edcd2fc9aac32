/*
 * Drives the verification flow end to end under Robolectric against the local server, by clicking
 * through my center, the application form and the details screen, and by calling the app's verify
 * API directly. Each test first clears any application on the server through
 * signInWithoutApplication, so the tests do not depend on each other's server state. Server calls
 * are asynchronous, so the call and listener helpers park their result in an AtomicReference and
 * AppTests.waitFor polls until it is set. The static sent field holds the last request made
 * through call, which apply inspects after submitting.
 */
package me.sybebex.www;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quareto.sociax.api.ApiVerify;
import com.quareto.sociax.t4.android.ActivityHome;
import com.quareto.sociax.t4.android.Quareto;
import com.quareto.sociax.t4.android.verify.DoVerifyHomeActivity;
import com.quareto.sociax.t4.android.verify.VerifyDetailsActivity;
import com.quareto.sociax.t4.model.VerifyDetails;
import com.quareto.sociax.t4.model.VerifyModel;
import com.quareto.sociax.thinksnsbase.network.ApiHttpClient;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static me.sybebex.www.AppTests.text;

/** Applying for verification, and viewing, cancelling and re-committing it; from my center, on the local server. */
@RunWith(RobolectricTestRunner.class)
public class VerifyTest {

    @Test
    public void applyChecksFieldsUploadsPicturesAndSubmits() throws Exception {
        Intent next = signInWithoutApplication();
        DoVerifyHomeActivity home = Robolectric.buildActivity(DoVerifyHomeActivity.class, next).setup().get();
        // The empty layout going away marks the end of the form's initial load; the pages are not
        // usable before it.
        AppTests.waitFor(() -> home.findViewById(R.id.empty_layout).getVisibility() == View.GONE);
        assertEquals(Arrays.asList("个人认证", "机构认证", "其他认证"), tabTitles(home));

        // organization (type 6): organization, then manager name, ID and contact are refused empty
        View organization = page(home, 1);
        // The organization page checks its organization name before the manager name: empty, it
        // names the organization, and once a name is typed it moves on to the manager.
        assertRefused(organization, "请输入机构名称");
        type(organization, R.id.et_organization_name, "某某公司");
        assertRefused(organization, "请输入管理员姓名");

        // The personal page shares the field ids of the organization page but hides the
        // organization row and starts its checks at the real name.
        View personal = page(home, 0);
        assertEquals(View.GONE, personal.findViewById(R.id.ll_organization_name).getVisibility());
        assertRefused(personal, "请输入真实姓名");
        type(personal, R.id.et_manager_name, "张三");
        assertRefused(personal, "请输入身份证号");
        type(personal, R.id.et_identify_id, "110101199001011234");
        assertRefused(personal, "请输入联系方式");
        type(personal, R.id.et_contact, "13800000000");
        // the extra text stops at 120 characters, set or typed
        EditText extra = (EditText) personal.findViewById(R.id.et_extra);
        // Builds 121 copies of one character from a char array of 121 zeros; the field keeps only
        // 120, so setText is cut as well.
        extra.setText(new String(new char[121]).replace('\0', '字'));
        assertEquals(120, extra.getText().length());
        // With the caret at the end of a full field, the insert below is rejected whole and raises
        // a toast, so the length stays at 120.
        extra.setSelection(120);
        extra.getText().insert(120, "多");
        assertEquals(120, extra.getText().length());
        assertEquals("内容不能超过120个字", ShadowToast.getTextOfLatestToast());

        // category wheel: pick the second one
        personal.findViewById(R.id.tv_verify_classify).performClick();
        // The category wheel opens as a popup window, so it is found through the application's
        // latest popup, not through the activity's views.
        PopupWindow wheel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) ((ViewGroup) wheel.getContentView().findViewById(R.id.wheel_view)).getChildAt(0)).getChildAt(1).performClick();
        // The choice only reaches the form once the wheel's confirm is clicked; the second entry
        // gives the text checked next.
        wheel.getContentView().findViewById(R.id.tv_confirm).performClick();
        assertEquals("主播", ((TextView) personal.findViewById(R.id.tv_verify_classify)).getText().toString());

        // two pictures from the picker
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The picker lists this public Pictures folder, so the two files must exist here before it
        // opens.
        pictures.mkdirs();
        byte[] front = {1, 2, 3};
        write(new File(pictures, "a_front.jpg"), front);
        write(new File(pictures, "b_back.jpg"), new byte[]{4, 5});
        // The camera icon opens a list dialog, and its first item starts the image picker for a
        // result.
        personal.findViewById(R.id.iv_camera).performClick();
        ListView choices = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        choices.performItemClick(choices.getChildAt(0), 0, 0);
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(MultiImageSelectorActivity.class, pick).setup().get();
        ListView files = findList(picker.getWindow().getDecorView());
        files.performItemClick(files.getChildAt(0), 0, 0);
        files.performItemClick(files.getChildAt(1), 1, 1);
        ((ViewGroup) files.getParent()).getChildAt(0).performClick();
        // Hands the picker's result back to the form by hand, since Robolectric does not deliver
        // activity results itself.
        shadowOf(home).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Two picked pictures give three entries in the attachment grid.
        assertEquals(3, ((android.widget.GridView) personal.findViewById(R.id.gv_attach)).getAdapter().getCount());

        // All required fields are now filled, so submit uploads the pictures and sends the
        // application; the form finishes on success.
        personal.findViewById(R.id.btn_action).performClick();
        AppTests.waitFor(() -> home.isFinishing());
        assertEquals("申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());
        // The locally cached user now holds verified state 0, the same value the server reports
        // for a pending application.
        assertEquals(0, Quareto.getMy().getVerified().getVerified());

        VerifyDetails stored = verifyInfo();
        assertEquals(0, stored.getVerified());
        // The personal page sends user group 5; apply sends 6 for an organization.
        assertEquals(5, stored.getUsergroup_id());
        assertEquals("52", stored.getUser_verified_category().getVerify_id());
        assertEquals("张三", stored.getRealname());
        assertEquals(2, stored.getAttach_id().size());
        // Downloads the first stored attachment and compares its bytes with a_front.jpg, so the
        // upload kept the file unchanged and stored it first.
        assertArrayEquals(front, new OkHttpClient().newCall(new Request.Builder()
                .url(stored.getAttach_id().get(0).getImage_url()).build()).execute().body().bytes());
    }

    @Test
    public void detailsShowStateCancelAndReCommit() throws Exception {
        signInWithoutApplication();
        File picture = new File(Environment.getExternalStorageDirectory(), "card.jpg");
        write(picture, new byte[]{7});
        // Uploads one picture straight through the API; attach_ids from the reply is passed to
        // apply, so the application carries exactly one attachment.
        String ids = new JSONObject(call(cb -> ApiVerify.getInstance().uploadPic(
                Arrays.asList(picture.getAbsolutePath()), cb))).getString("attach_ids");
        apply(ids);

        // checking: no button
        VerifyDetailsActivity details = openDetails();
        // A pending application shows the checking state and hides the action button, so it can be
        // neither cancelled nor sent again.
        assertEquals("审核中", text(details, R.id.tv_verify_state));
        assertEquals(View.GONE, details.findViewById(R.id.btn_action).getVisibility());
        assertEquals("机构认证", text(details, R.id.tv_verify_type));
        assertEquals("某某公司", text(details, R.id.tv_organization_name));
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_organization_name).getVisibility());

        // passed: cancel, confirmed, and the server drops it
        audit(1);
        details = openDetails();
        assertEquals("已通过", text(details, R.id.tv_verify_state));
        assertEquals("取消认证", text(details, R.id.btn_action));
        details.findViewById(R.id.btn_action).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Cancelling needs the confirm dialog's positive button; only then is the delete request
        // sent and the screen finished.
        confirm.findViewById(R.id.btn_dialog_positive).performClick();
        // A final copy of details, since the lambda below cannot capture details while it is still
        // being reassigned.
        VerifyDetailsActivity passed = details;
        AppTests.waitFor(() -> passed.isFinishing());
        assertEquals("已取消认证", ShadowToast.getTextOfLatestToast());
        // The listener stores success and error data in the same reference, so after the cancel
        // the server's error text arrives here instead of a details object.
        AtomicReference<Object> gone = new AtomicReference<>();
        ApiVerify.getInstance().getVerifyInfo(listener(gone));
        AppTests.waitFor(() -> gone.get() != null);
        assertEquals("尚未申请认证", gone.get());

        // rejected: re-commit opens the form filled from the old application and sends it again
        apply(ids);
        // A rejected application (2) switches the button to re-commit instead of cancel.
        audit(2);
        details = openDetails();
        assertEquals("未通过", text(details, R.id.tv_verify_state));
        assertEquals("重新认证", text(details, R.id.btn_action));
        details.findViewById(R.id.btn_action).performClick();
        // Re-commit starts the form with the old application in its intent instead of opening an
        // empty form.
        Intent form = shadowOf(details).getNextStartedActivity();
        DoVerifyHomeActivity home = Robolectric.buildActivity(DoVerifyHomeActivity.class, form).setup().get();
        AppTests.waitFor(() -> home.findViewById(R.id.empty_layout).getVisibility() == View.GONE);
        // The pager opens on page 1, the organization page, because the old application was sent
        // with user group 6.
        assertEquals(1, ((android.support.v4.view.ViewPager) home.findViewById(R.id.vp_verify)).getCurrentItem());
        View organization = page(home, 1);
        assertEquals("某某公司", text(organization, R.id.et_organization_name));
        assertEquals("李四", text(organization, R.id.et_manager_name));
        assertEquals("媒体", text(organization, R.id.tv_verify_classify));
        organization.findViewById(R.id.btn_action).performClick();
        AppTests.waitFor(() -> home.isFinishing());
        VerifyDetails stored = verifyInfo();
        assertEquals(0, stored.getVerified());
        // The resent application keeps the single attachment uploaded at the start of the test.
        assertEquals(1, stored.getAttach_id().size());
    }

    /** Signs in with no application on the server and gives what my center's verify row opens. */
    private static Intent signInWithoutApplication() throws Exception {
        Intent intent = AppTests.signIn();
        // Clears any application the server holds for this user, so each test starts from none.
        call(cb -> ApiVerify.getInstance().deleteVerify(cb));
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class, intent).setup().get();
        Activity center = AppTests.myCenter(home);
        // With no application the cached verified state stays null, and only then does the verify
        // row open the form, as the assertion below checks.
        AppTests.waitFor(() -> center.findViewById(R.id.ll_my_rows) != null && Quareto.getMy().getVerified() == null);
        AppTests.myRow(center, R.string.my_verify).performClick();
        Intent next = shadowOf(center).getNextStartedActivity();
        assertEquals(DoVerifyHomeActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** my center's verify row, once the user's state is known, opens the details. */
    private static VerifyDetailsActivity openDetails() throws Exception {
        // Clears the cached state so the waitFor below ends only after my center has fetched the
        // current one from the server.
        Quareto.getMy().setVerified(null);
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        Activity center = AppTests.myCenter(home);
        AppTests.waitFor(() -> center.findViewById(R.id.ll_my_rows) != null && Quareto.getMy().getVerified() != null);
        AppTests.myRow(center, R.string.my_verify).performClick();
        Intent next = shadowOf(center).getNextStartedActivity();
        assertEquals(VerifyDetailsActivity.class.getName(), next.getComponent().getClassName());
        VerifyDetailsActivity details = Robolectric.buildActivity(VerifyDetailsActivity.class, next).setup().get();
        // The details load asynchronously; a non-empty real name shows the server's reply has been
        // applied.
        AppTests.waitFor(() -> text(details, R.id.tv_real_name).length() > 0);
        return details;
    }

    /**
     * Sends an organization application straight through the API with category 62 and the given
     * attachment ids; it asserts status 1, and apply reads sent afterwards.
     */
    private static void apply(String ids) throws Exception {
        VerifyDetails details = new VerifyDetails();
        details.setUsergroup_id(6);
        JSONObject category = new JSONObject().put("id", "62").put("title", "媒体");
        details.setUser_verified_category(new VerifyModel(category));
        details.setCompany("某某公司");
        details.setRealname("李四");
        details.setIdcard("110101199001011234");
        details.setPhone("13900000000");
        String reply = call(cb -> ApiVerify.getInstance().doAuthenticate(details, ids, cb));
        assertEquals(1, new JSONObject(reply).getInt("status"));
        // the identity data goes in the body of a POST, not in the URL
        assertEquals("POST", sent.get().method());
        assertFalse(sent.get().url().toString().contains("110101199001011234"));
    }

    /** What the server's admin does: passes (1) or rejects (2) the signed-in user's application. */
    private static void audit(int verified) throws Exception {
        // The admin call takes uid 1 as the user to audit.
        AppTests.admin("auditVerify&uid=1&verified=" + verified);
    }

    private static VerifyDetails verifyInfo() throws Exception {
        AtomicReference<Object> info = new AtomicReference<>();
        ApiVerify.getInstance().getVerifyInfo(listener(info));
        AppTests.waitFor(() -> info.get() != null);
        // The cast fails with a ClassCastException when the server answers with an error instead
        // of details.
        return (VerifyDetails) info.get();
    }

    /**
     * Both callbacks write to the same reference, so a caller waiting for non-null wakes on either
     * outcome and must tell them apart by type.
     */
    private static ApiHttpClient.HttpResponseListener listener(AtomicReference<Object> result) {
        return new ApiHttpClient.HttpResponseListener() {
            public void onSuccess(Object data) { result.set(data); }
            public void onError(Object err) { result.set(err); }
        };
    }

    /**
     * Lets a test pass any verify API method that takes a StringCallback as a lambda to call.
     */
    interface ServerCall {
        void send(StringCallback callback);
    }

    /** The last request that call sent. */
    private static final AtomicReference<Request> sent = new AtomicReference<>();

    /**
     * Blocks until the callback fires; a failure becomes the exception's toString, so callers that
     * parse the reply as JSON throw on it.
     */
    private static String call(ServerCall request) throws Exception {
        AtomicReference<String> reply = new AtomicReference<>();
        request.send(new StringCallback() {
            // Runs on the network response path before onResponse, so sent already holds the
            // request when call returns; super turns the body into the string reply.
            public String parseNetworkResponse(Response response, int id) throws Exception {
                sent.set(response.request());
                return super.parseNetworkResponse(response, id);
            }
            public void onError(Call call, Exception e, int id) { reply.set(e.toString()); }
            public void onResponse(String response, int id) { reply.set(response); }
        });
        AppTests.waitFor(() -> reply.get() != null);
        return reply.get();
    }

    private static View page(DoVerifyHomeActivity home, int position) {
        // Pager fragments are registered under FragmentPagerAdapter's "android:switcher:<pager
        // id>:<position>" tag; a page the pager has not created gives no fragment and a
        // NullPointerException here.
        Fragment fragment = home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_verify + ":" + position);
        return fragment.getView();
    }

    private static ArrayList<String> tabTitles(Activity activity) {
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<View> views = new ArrayList<>();
        // findViewsWithText matches any view whose text contains the given text, so all three tab
        // titles are found in layout order under the indicator.
        activity.findViewById(R.id.indicator_container).findViewsWithText(views, "认证", View.FIND_VIEWS_WITH_TEXT);
        for (View view : views) {
            titles.add(((TextView) view).getText().toString());
        }
        return titles;
    }

    /**
     * Clicks submit on a page that is still incomplete and expects the toast for the first missing
     * field; the page stays open for the next step.
     */
    private static void assertRefused(View page, String toast) {
        page.findViewById(R.id.btn_action).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /**
     * Depth-first search that gives the first ListView in child order, or null when the tree has
     * none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Writes the bytes over any earlier file of that name and closes the stream even when the
     * write fails.
     */
    private static void write(File file, byte[] bytes) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }
}
