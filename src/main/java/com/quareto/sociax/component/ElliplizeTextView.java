/*
 * Shows post text cut to a line limit, ending in "..." instead of wrapping past the limit.
 * setText(String, int) stores the full text and the limit, applies the limit and runs resetText.
 * resetText measures the formatted text with a StaticLayout from createWorkingLayout, trims it
 * until the text plus the ellipsis fits, and passes the result to UnitSociax for display.
 * isEllipsized reports whether the last resetText call shortened the text.
 */
package com.quareto.sociax.component;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.quareto.sociax.t4.unit.UnitSociax;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 自定义带省略功能的TextView
 * <li/>通过setText(String, int)设置内容和maxLine后调用resetText();
 */

public class ElliplizeTextView extends AppCompatTextView {
    private static final String TAG = "EllipsizeText";

    private StaticLayout layout;

    private float lineSpacingMultiplier = 1.0f;
    private float lineAdditionalVerticalPadding = 1.0f;

    private boolean isEllipsized;

    private String fullText;
    /**
     * -1 means no limit; resetText then keeps the text whole.
     */
    private int maxLines = -1;
    private Matcher mFaceMatcher;

    public ElliplizeTextView(Context context) {
        super(context);
    }

    public ElliplizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ElliplizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isEllipsized() {
        return isEllipsized;
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);

        // Stored because resetText compares line counts against this copy.
        this.maxLines = maxLines;
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        // Kept so the measuring layouts use the same spacing as the view.
        this.lineAdditionalVerticalPadding = add;
        this.lineSpacingMultiplier = mult;

        super.setLineSpacing(add, mult);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    // 核心方法，作用就是换省略号
    private void resetText() {
        String workingText = fullText;
        boolean ellipsized = false;

        if (maxLines != -1) {
            Layout layout = createWorkingLayout(workingText);

            if (layout.getLineCount() > maxLines) {
                workingText = workingText.substring(0, layout.getLineEnd(maxLines - 1)).trim();
                // Each pass removes one char, or a whole face tag when a "[" sits in the last four
                // chars; for example, with length 20 and "[" at 16, 16 > 15, so the last four
                // chars go together. The cut <= 0 check stops the loop when nothing more can be
                // removed.
                while (createWorkingLayout(workingText+ELLIPSIS).getLineCount() > maxLines) {
                    int cut = workingText.length() - 1;
                    int lastFace = workingText.lastIndexOf("[");
                    // 末尾是表情时整体去掉表情
                    if(lastFace > workingText.length() -5 ){
                        cut = lastFace;
                    }
                    if (cut <= 0) break;
                    workingText = workingText.substring(0, cut);
                }
                workingText = workingText + ELLIPSIS;
                ellipsized = true;
            }
        }
        // Skips redisplay when the result already matches what the view shows.
        if (!workingText.equals(getText())) {
            UnitSociax.showPostListContent(workingText , this);
        }
        isEllipsized = ellipsized;

    }

    private static final String ELLIPSIS = "...";

    private Layout createWorkingLayout(String workingText) {
        // Measures the text after UnitSociax formatting rather than the raw string.
        SpannableStringBuilder sp = UnitSociax.getFormatString(workingText, this, 0, true, false, false,true);
        // Width comes from the window minus 23dp, not from the view's measured width, so it does
        // not depend on this view having been laid out.
        int outerWidth = UnitSociax.getWindowWidth(getContext()) - UnitSociax.dip2px(getContext(),23  );
        layout = new StaticLayout(sp, 0, sp.length(), getPaint(), outerWidth, Layout.Alignment.ALIGN_NORMAL,
                lineSpacingMultiplier, lineAdditionalVerticalPadding, false, TextUtils.TruncateAt.END, 3);
        return layout;
    }

    private boolean isMatchFace(String string) {
        mFaceMatcher = Pattern.compile("\\[(\\S+?)\\]").matcher(string);
        return mFaceMatcher.find();
    }

    public void setText(String fullText, int maxLines) {
        try {
            this.fullText = fullText;
            this.maxLines = maxLines;
            // With maxLines -1 only the fields are stored; neither the limit nor any text is
            // applied here.
            if (this.maxLines != -1) {
                setMaxLines(maxLines);
                resetText();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the full, unshortened text is shown through the link-formatting path.
            super.setText(UnitSociax.showContentLinkViewAndLinkMovement(fullText, this));
        }
    }
}
