/*
 * Builds a horizontal row of clickable TextView tags whose gaps or text size are scaled so the row
 * spans the screen width. It also adds a hidden 16dp badge that is placed over the top-right
 * corner of the first tag. Callers set the text size first, then call setTags. setTags stores the
 * labels, runs measureMarginAndSize to compute mTagMargin and textSize, then runs addTags, which
 * adds one TextView per label followed by the badge. Taps are reported through an optional
 * TagClickedListener, and the badge is reached through getRemindFans.
 */
package com.quareto.sociax.t4.android.we_media;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quareto.sociax.t4.unit.UnitSociax;

import me.sybebex.www.R;

public class TagLinearLayout extends LinearLayout {

    private static final float DEFAULT_SIZE = 17;     // 默认文字大小，单位sp
    private static final float DEFAULT_MARGIN = 8;    // 默认标签间距，单位dp
    private String[] params;
    private float textSize = DEFAULT_SIZE;
    /**
     * Gap between tags in pixels; starts at 8dp and may be widened by measureMarginAndSize.
     */
    private float mTagMargin;
    /**
     * A color resource id, not a color value; it is resolved when each tag is built.
     */
    private int mTextColor = R.color.gray_text;
    /**
     * Used only to measure label widths, at the text size set in the constructor (17sp scaled),
     * not at any later setTextSize value.
     */
    private TextPaint mPaint;
    private TextView mFansRemind;
    private int fansRight;

    public TagLinearLayout(Context context) {
        this(context, null);
    }

    public TagLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.HORIZONTAL);
        // Converts the dp default to pixels, e.g. 8 × density 3 = 24px.
        mTagMargin = DEFAULT_MARGIN * getResources().getDisplayMetrics().density;
        mPaint = new TextPaint();
        mPaint.setTextSize(getResources().getDisplayMetrics().scaledDensity * textSize);
    }

    /**
     * Each call adds a new set of views without removing the earlier ones.
     */
    public void setTags(String... params) {
        this.params = params;
        measureMarginAndSize();
        addTags();
    }

    /**
     * Takes effect only when called before setTags.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    /**
     * 重新计算间距和字体大小以适应屏幕宽度
     */
    public void measureMarginAndSize() {
        // Fails if setTags has not been given an array yet.
        if (params == null) throw new AssertionError("no text to add");
        // Either the gaps grow to fill the screen or the text shrinks, never both. Example, 1080px
        // screen, 24px margin, three labels measuring 600px and no padding: 600 + 4×24 = 696 <
        // 1080, so the margin becomes (1080−600)/4 = 120.
        float originViewLength = 0;

        float paddingLength = getPaddingLeft() + getPaddingRight();
        float scrollLength = getResources().getDisplayMetrics().widthPixels;
        float textLength = 0;
        for (int i = 0; i < params.length; i++) {
            textLength += mPaint.measureText(params[i]);
        }
        originViewLength = textLength + paddingLength + (params.length + 1) * mTagMargin;
        if (originViewLength < scrollLength) {
            mTagMargin = (scrollLength - textLength) / (params.length + 1);
        } else {
            // Scales the text so the labels fit the space left after margins and padding. Example:
            // labels measuring 1200px give (1080 − 96 − 0) × 17 / 1200 ≈ 13.9sp. The result is
            // capped at 17sp.
            textSize = (scrollLength - (params.length + 1) * mTagMargin - paddingLength) * textSize / textLength;
            if (textSize > DEFAULT_SIZE) {
                textSize = DEFAULT_SIZE;
            }
        }
    }

    /**
     * 添加标签
     */
    public void addTags() {
        // Half a margin of padding on the row plus half a margin on each side of every tag gives a
        // full margin at both ends and between neighbours. That makes the (n+1) gaps assumed by
        // measureMarginAndSize.
        this.setPadding((int) (mTagMargin / 2), this.getPaddingTop(), (int) (mTagMargin / 2), this.getPaddingBottom());
        for (int i = 0; i < params.length; i++) {
            TextView tv = new TextView(getContext());
            // The plain float overload of TextView.setTextSize treats the value as sp, matching
            // the unit of textSize.
            tv.setTextSize(textSize);
            tv.setText(params[i]);
            tv.setBackgroundColor(getResources().getColor(R.color.white));
            tv.setTextColor(ContextCompat.getColor(getContext(),mTextColor));
            tv.setPadding((int) (mTagMargin / 2), this.getPaddingTop(), (int) (mTagMargin / 2), this.getPaddingBottom());
            final int position = i;
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so it may be set before or after the tags
                    // are added.
                    if (mTagClickedListener != null) {
                        mTagClickedListener.onTagClicked(tv, position);
                    }
                }
            });
            addView(tv);
        }
        // The badge is added last, so it follows the tags in child order.
        addRemindFans();
    }

    private TagClickedListener mTagClickedListener;

    public void setTagClickedListener(TagClickedListener listener) {
        mTagClickedListener = listener;
    }

    public interface TagClickedListener {
        void onTagClicked(View v, int position);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getChildCount() > 0) {
            // Moves the badge after the normal pass so it overlaps child 0 instead of sitting in
            // line: its left edge is 8dp inside the first child's right edge, and it is 16dp
            // square at the top padding. Example with density 3 and a first child 200px wide: left
            // = 176, right = 224.
            mFansRemind.layout(getChildAt(0).getWidth() - UnitSociax.dip2px(getContext(), 8), getPaddingTop()
                    , getChildAt(0).getWidth() - UnitSociax.dip2px(getContext(), 8) + UnitSociax.dip2px(getContext(), 16)
                    , +getPaddingTop() + UnitSociax.dip2px(getContext(), 16));
        }
    }

    public void addRemindFans() {
        TextView fansRemind = new TextView(getContext());
        fansRemind.setLayoutParams(new LayoutParams(UnitSociax.dip2px(getContext(), 16), UnitSociax.dip2px(getContext(), 16)));
        fansRemind.setBackgroundResource(R.drawable.message_remind);
        fansRemind.setGravity(Gravity.CENTER);
        fansRemind.setTextColor(getResources().getColor(R.color.white));
        fansRemind.setTextSize(8);
        // GONE keeps it out of the row's width until a caller makes it visible through
        // getRemindFans.
        fansRemind.setVisibility(GONE);
        addView(fansRemind);
        mFansRemind = fansRemind;
    }

    public TextView getRemindFans() {
        return mFansRemind;
    }
}
