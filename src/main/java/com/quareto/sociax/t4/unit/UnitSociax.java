/*
 * Text, image and WebView helpers for the screens, built on the base UnitSociax, whose static
 * dip2px and copy they reuse. getFormatString builds a spannable with web links, and the show
 * methods put it in a TextView with link taps turned on. The instance methods need the context
 * given to the constructor.
 */
package com.quareto.sociax.t4.unit;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quareto.sociax.t4.android.Listener.onWebViewLoadListener;
import com.quareto.sociax.t4.android.video.ToastUtils;

import java.util.List;

import me.sybebex.www.R;

/**
 * Text and screen helpers shared by the screens.
 */
public class UnitSociax extends com.quareto.sociax.thinksnsbase.utils.UnitSociax {

    /**
     * Used only by the instance methods; the static helpers take their context as a parameter.
     */
    private Context mContext;

    public UnitSociax(Context context) {
        mContext = context;
    }

    /**
     * The text as a spannable; with showLink its web addresses become links. Faces, topics and
     * mentions stay plain text.
     */
    public static SpannableStringBuilder getFormatString(String content, TextView textView, int start,
                                                         boolean showFace, boolean showTopic, boolean showAt,
                                                         boolean showLink) {
        // A null content becomes an empty text, so callers need not check for it.
        SpannableStringBuilder sp = new SpannableStringBuilder(content == null ? "" : content);
        if (showLink) {
            // Web addresses become URLSpans; every other kind of link stays plain text.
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
        // Without LinkMovementMethod the spans are drawn, but taps on them do nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return sp;
    }

    public static void showPostListContent(String content, TextView textView) {
        showContentLinkViewAndLinkMovement(content, textView);
    }

    /**
     * Shows a chat or comment text, after title when there is one, at textSize sp.
     */
    public void showContentLinkViewAndLinkMovementchat(String title, String content, int toUid, TextView textView, int textSize) {
        textView.setTextSize(textSize);
        // Title and content are joined with nothing between them, so Re: and hi show as Re:hi;
        // setTextSize takes the size in sp.
        showContentLinkViewAndLinkMovement(title == null ? content : title + content, textView);
    }

    /**
     * Adds a small icon a user group, loaded from its URL.
     */
    public void addUserGroup(List<String> icons, LinearLayout layout) {
        // Icons are 16 dp square with a 4 dp gap to the left of each. Nothing is removed first, so
        // a reused layout keeps its earlier icons.
        int size = dip2px(mContext, 16);
        for (String icon : icons) {
            ImageView view = new ImageView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = dip2px(mContext, 4);
            layout.addView(view, params);
            Glide.with(mContext).load(icon).into(view);
        }
    }

    /**
     * Shows the HTML content in the WebView; the listener, when given, hears the page start and
     * finish.
     */
    public void appendWebViewContent(WebView webView, String content, final onWebViewLoadListener listener) {
        // Without a listener the WebView keeps whatever client it already had.
        if (listener != null) {
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    listener.onPageStarted();
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    listener.onPageFinished();
                }
            });
        }
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    /**
     * Puts the text on the clipboard and says so.
     */
    public static void copy(String text, Context context) {
        // This call is written out in full because this class shadows the base copy; a plain copy
        // call here would call itself without end.
        com.quareto.sociax.thinksnsbase.utils.UnitSociax.copy(text, context);
        ToastUtils.showToast(context, R.string.copy_success);
    }

    public static boolean isExitsSdcard() {
        // Only MEDIA_MOUNTED counts, so read-only storage gives false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Loads a URL or local path into the view without a fade, showing placeholder until it arrives.
     */
    public static void loadImageNoAnim(Context context, ImageView imageView, String url, int placeholder) {
        // dontAnimate drops Glide's fade, so the image swaps in at once.
        Glide.with(context).load(url).dontAnimate().placeholder(placeholder).into(imageView);
    }
}
