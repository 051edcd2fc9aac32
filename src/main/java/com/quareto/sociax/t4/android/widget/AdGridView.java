/*
 * onMeasure derives the tile side from the width it is given and counts visible children to get
 * the height; onLayout repeats the same arithmetic to place the tiles row by row from the top
 * left. The gap is margin dp converted to pixels on each call.
 */
package com.quareto.sociax.t4.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.quareto.sociax.t4.unit.UnitSociax;

/**
 * Lays its children out as square tiles, getColumn() to a row, with a gap of margin dp between
 * them; it holds getMaxChildren() tiles at most, the add tile included. Hidden tiles take no
 * place.
 */
public class AdGridView extends ViewGroup {

    public static final int margin = 5;
    private static final int COLUMN = 3;
    private static final int MAX_CHILDREN = 7;

    public AdGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getColumn() {
        return COLUMN;
    }

    public int getMaxChildren() {
        return MAX_CHILDREN;
    }

    private int gap() {
        return UnitSociax.dip2px(getContext(), margin);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Tile side is the width less two gaps, split in three: 320 px wide with a 10 px gap gives
        // (320 - 20) / 3 = 100 px.
        int size = (width - gap() * (COLUMN - 1)) / COLUMN;
        int shown = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
                shown++;
            }
        }
        // Rows round up: 4 visible tiles give (4 + 2) / 3 = 2 rows, so 2 * 100 + 10 = 210 px in
        // the example; no visible tiles give height 0.
        int rows = (shown + COLUMN - 1) / COLUMN;
        int height = rows == 0 ? 0 : rows * size + (rows - 1) * gap();
        // resolveSize lets an exact or at-most height from the parent override the computed one.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Recomputed from the measured width in the same way as onMeasure, so the tiles fit the
        // size measured.
        int size = (getMeasuredWidth() - gap() * (COLUMN - 1)) / COLUMN;
        int shown = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                // shown counts visible tiles only, so a GONE child leaves no hole: the fourth
                // visible tile goes to column 0 of row 1, at top 110 px in the example.
                int left = (shown % COLUMN) * (size + gap());
                int top = (shown / COLUMN) * (size + gap());
                child.layout(left, top, left + size, top + size);
                shown++;
            }
        }
    }
}
