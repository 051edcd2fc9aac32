/*
 * Inflates the title layout, fills it from the hosting activity and exposes the right-hand
 * control. Every constructor runs init first, then sets up the right side as a text or an image.
 */
package com.quareto.sociax.component;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quareto.sociax.t4.android.QuaretoAbscractActivity;

import me.sybebex.www.R;

/**
 * A title with the screen's getTitleCenter() in the middle, an image on the left and an image or
 * a text on the right; clicks go to the screen's getLeftListener() and getRightListener().
 */
public class LeftAndRightTitle extends CustomTitle {

    private ImageView mIvLeft;
    private ImageView mIvRight;
    private TextView mTvRight;

    public LeftAndRightTitle(int leftRes, QuaretoAbscractActivity activity) {
        init(activity, leftRes);
    }

    public LeftAndRightTitle(QuaretoAbscractActivity activity, int leftRes, String rightText) {
        init(activity, leftRes);
        setRightText(rightText);
    }

    /**
     * Same as the constructor above, with the arguments in another order.
     */
    public LeftAndRightTitle(int leftRes, String rightText, QuaretoAbscractActivity activity) {
        this(activity, leftRes, rightText);
    }

    public LeftAndRightTitle(QuaretoAbscractActivity activity, int leftRes, int rightRes) {
        init(activity, leftRes);
        mIvRight.setImageResource(rightRes);
        mIvRight.setVisibility(View.VISIBLE);
    }

    private void init(QuaretoAbscractActivity activity, int leftRes) {
        // The layout is inflated without a parent, so its root's layout attributes are not applied
        // here; the screen places mTitleView.
        mTitleView = LayoutInflater.from(activity).inflate(R.layout.title_left_right, null);
        mIvLeft = (ImageView) mTitleView.findViewById(R.id.iv_title_left);
        mIvRight = (ImageView) mTitleView.findViewById(R.id.iv_title_right);
        mTvRight = (TextView) mTitleView.findViewById(R.id.tv_title_right);
        ((TextView) mTitleView.findViewById(R.id.tv_title_center)).setText(activity.getTitleCenter());
        mIvLeft.setImageResource(leftRes);
        // getTitleCenter and both listeners are read only once, here, so they must be ready before
        // the title is built.
        mIvLeft.setOnClickListener(activity.getLeftListener());
        mIvRight.setOnClickListener(activity.getRightListener());
        // The right image and the right text share one listener, so the screen does not need to
        // know which one is shown.
        mTvRight.setOnClickListener(activity.getRightListener());
    }

    public void setRightText(String text) {
        mTvRight.setText(text);
        mTvRight.setVisibility(View.VISIBLE);
    }

    @Override
    public View getRight() {
        // Picks the text whenever it is visible; e.g. after setRightText on a title with a right
        // image, both are shown and the text is returned.
        return mTvRight.getVisibility() == View.VISIBLE ? mTvRight : mIvRight;
    }
}
