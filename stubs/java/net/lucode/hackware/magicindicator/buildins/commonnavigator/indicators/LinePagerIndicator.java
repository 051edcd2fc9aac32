/*
 * Stand-in for MagicIndicator's LinePagerIndicator (net.lucode.hackware): a line under the
 * selected tab, in the first color set.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    private Paint mPaint = new Paint();
    private int mPosition;
    private int mTotalCount = 1;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    /**
     * Only the first color is used here; the library picks one per tab from the list, blending
     * while scrolling.
     */
    public void setColors(Integer... colors) {
        mPaint.setColor(colors[0]);
        invalidate();
    }

    @Override
    public void onPageSelected(int position, int totalCount) {
        mPosition = position;
        mTotalCount = Math.max(totalCount, 1);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() / (float) mTotalCount;
        canvas.drawRect(width * mPosition, 0, width * (mPosition + 1), getHeight(), mPaint);
    }
}
