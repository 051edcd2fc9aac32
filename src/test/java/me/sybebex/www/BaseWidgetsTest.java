/*
 * Unit checks on the base widgets and utilities, each building its own bare activity or view under
 * Robolectric with native graphics, so drawing produces real pixels. Word counting, time
 * formatting, tinting, ellipsizing, the base dialog and the activity counter are driven directly
 * and their visible output is asserted.
 */
package me.sybebex.www;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quareto.sociax.component.DialogBase;
import com.quareto.sociax.component.ElliplizeTextView;
import com.quareto.sociax.component.TimeUtils;
import com.quareto.sociax.t4.android.ActivityHome;
import com.quareto.sociax.t4.android.Quareto;
import com.quareto.sociax.thinksnsbase.base.BaseActivity;
import com.quareto.sociax.thinksnsbase.base.BaseApplication;
import com.quareto.sociax.thinksnsbase.utils.TintManager;
import com.quareto.sociax.thinksnsbase.utils.WordCount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The base widgets and utilities behave as their code says. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BaseWidgetsTest {

    private Activity activity() {
        // A plain Activity taken through setup gives the widgets a context with a window.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void wordCountTrimsAndReportsItsLimit() {
        EditText editText = new EditText(activity());
        final List<Integer> reported = new ArrayList<>();
        // A limit of five words, with the third argument false.
        WordCount wordCount = new WordCount(editText, 5, false);
        wordCount.setTextChangeListener(new WordCount.TextChangeListener() {
            public void textChange(Editable editable) { }
            public void textOverCount(int count) { reported.add(count); }
        });
        editText.addTextChangedListener(wordCount);
        // two half-width characters or one Chinese character make a word
        editText.setText("ab中文中文");
        // "ab" counts as one word and the four Chinese characters as four, exactly the limit of
        // five, so nothing is reported yet.
        assertTrue(reported.isEmpty());
        // The cursor goes to the end so the appended character lands after the text.
        editText.setSelection(editText.length());
        editText.getText().append("c");
        // The extra half word goes past five, so the text is held at what it was and the limit, 5,
        // is reported.
        assertEquals("ab中文中文", editText.getText().toString());
        assertEquals(5, (int) reported.get(0));
    }

    @Test
    public void wordCountShowsWhatIsLeftAndGoesInvalidPastTheLimit() {
        Activity activity = activity();
        EditText editText = new EditText(activity);
        TextView left = new TextView(activity);
        WordCount wordCount = new WordCount(editText, left);
        editText.addTextChangedListener(wordCount);
        // Three hundred half-width characters make 150 words and show -10, which puts the limit at
        // 140; 259 of them leave 10.
        editText.setText(new String(new char[259]).replace('\0', 'a'));
        assertEquals("10", left.getText().toString());
        assertTrue(wordCount.inputValid());
        editText.setText(new String(new char[300]).replace('\0', 'a'));
        assertEquals("-10", left.getText().toString());
        assertFalse(wordCount.inputValid());
    }

    private static long seconds(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        // Calendar months start at zero, hence month - 1; the current milliseconds stay in the
        // calendar and the division by 1000 drops them.
        calendar.set(year, month - 1, day, hour, minute, second);
        return calendar.getTimeInMillis() / 1000;
    }

    @Test
    public void timeUtilsFormats() {
        // Dates in the current year are formatted without a year, so the first two cases use it.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Seconds appear only where they are not zero, and a range within one day gives its date
        // once.
        assertEquals("12月01日 10:00~12:30:15",
                TimeUtils.getTimeTamp(seconds(year, 12, 1, 10, 0, 0), seconds(year, 12, 1, 12, 30, 15)));
        assertEquals("12月01日 10:00:05~12月02日 09:00",
                TimeUtils.getTimeTamp(seconds(year, 12, 1, 10, 0, 5), seconds(year, 12, 2, 9, 0, 0)));
        // Ranges outside the current year carry the year on both ends.
        assertEquals("2020年05月01日 08:00~2021年05月02日 09:00",
                TimeUtils.getTimeTamp(seconds(2020, 5, 1, 8, 0, 0), seconds(2021, 5, 2, 9, 0, 0)));
        // 125000 ms are 2 minutes 5 seconds, and 6000 s give 100 minutes, not wrapped into hours.
        assertEquals("02:05", TimeUtils.convertMilliSecondToMinute2(125000));
        assertEquals("100:00", TimeUtils.convertSecondToMinute2(6000));
        // An unparsable string gives 0 instead of throwing.
        assertEquals(0, TimeUtils.getTime("not a time", "yyyy-MM-dd HH:mm"));
    }

    @Test
    public void tintManagerTintsWithTheColorResource() {
        Bitmap white = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        white.eraseColor(0xFFFFFFFF);
        BitmapDrawable drawable = new BitmapDrawable(BaseApplication.getContext().getResources(), white);
        drawable.setBounds(0, 0, 4, 4);
        // The bitmap is fully white, so after tinting any drawn pixel is expected to be exactly
        // the theme color.
        TintManager.setTint(R.color.themeColor, drawable, null);
        Bitmap out = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(out));
        assertEquals(BaseApplication.getContext().getResources().getColor(R.color.themeColor), out.getPixel(1, 1));
    }

    @Test
    public void elliplizeTextViewCutsToItsLines() {
        ElliplizeTextView view = new ElliplizeTextView(activity());
        view.setText("短文本", 2);
        // A short text that fits in two lines is kept whole.
        assertFalse(view.isEllipsized());
        assertEquals("短文本", view.getText().toString());
        StringBuilder longText = new StringBuilder();
        for (int i = 0; i < 60; i++) {
            longText.append("很长的内容 ");
        }
        view.setText(longText.toString(), 2);
        assertTrue(view.isEllipsized());
        String shown = view.getText().toString();
        // The long text is cut and ends with three dots, and what stays before the dots is a
        // prefix of the original.
        assertTrue(shown.endsWith("...") && shown.length() < longText.length());
        assertTrue(longText.toString().startsWith(shown.substring(0, shown.length() - 3)));
    }

    @Test
    public void dialogBaseShowsOnlyButtonsWithText() {
        final boolean[] clicked = {false};
        DialogBase dialog = new DialogBase.Builder(activity()).setTitle("标题").setContent("")
                .setPositiveButton("好", v -> clicked[0] = true).build();
        assertEquals(View.GONE, dialog.getView(R.id.btn_dialog_negative).getVisibility());
        // The empty content is replaced by a default text, and the negative button, never given
        // text, is gone.
        assertEquals("提示", ((TextView) dialog.getView(R.id.tv_dialog_content)).getText().toString());
        Button positive = (Button) dialog.getView(R.id.btn_dialog_positive);
        assertEquals("好", positive.getText().toString());
        positive.performClick();
        assertTrue(clicked[0]);
    }

    @Test
    public void baseActivityCountsVisibleActivities() throws Exception {
        // activities that earlier tests of this sandbox left started still count: start from none
        Field count = BaseActivity.class.getDeclaredField("mActivityCount");
        // The counter is a static field, so it is set to zero on null through reflection.
        count.setAccessible(true);
        count.setInt(null, 0);
        ActivityController<ActivityHome> first = Robolectric.buildActivity(ActivityHome.class).setup();
        assertTrue(BaseApplication.isForeGround);
        // the next activity starts before the first stops, so the app stays in front
        ActivityController<ActivityHome> second = Robolectric.buildActivity(ActivityHome.class).create().start();
        // Stopping the first leaves the second started, so the count stays above zero.
        first.pause().stop();
        assertTrue(BaseApplication.isForeGround);
        second.resume().pause().stop();
        // Once the last started activity stops, the count reaches zero and the app is marked as in
        // the background.
        assertFalse(BaseApplication.isForeGround);
        // Both activities are still registered with the app, so clearing all of them finishes
        // both.
        Quareto.clearAllActivity();
        assertTrue(first.get().isFinishing() && second.get().isFinishing());
    }
}
