package com.quareto.sociax.t4.unit;

import android.content.Context;
import android.os.Environment;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.widget.TextView;

/**
 * Text and screen helpers shared by the screens.
 */
public class UnitSociax {

    /**
     * The text as a spannable; with showLink its web addresses become links. Faces, topics and
     * mentions stay plain text.
     */
    public static SpannableStringBuilder getFormatString(String content, TextView textView, int start,
                                                         boolean showFace, boolean showTopic, boolean showAt,
                                                         boolean showLink) {
        SpannableStringBuilder sp = new SpannableStringBuilder(content == null ? "" : content);
        if (showLink) {
            Linkify.addLinks(sp, Linkify.WEB_URLS);
        }
        return sp;
    }

    /**
     * Shows the text with its links clickable and returns what it shows.
     */
    public static CharSequence showContentLinkViewAndLinkMovement(String content, TextView textView) {
        SpannableStringBuilder sp = getFormatString(content, textView, 0, true, true, true, true);
        textView.setText(sp);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return sp;
    }

    public static void showPostListContent(String content, TextView textView) {
        showContentLinkViewAndLinkMovement(content, textView);
    }

    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Whether the external storage (the SD card) is mounted.
     */
    public static boolean isExitsSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
