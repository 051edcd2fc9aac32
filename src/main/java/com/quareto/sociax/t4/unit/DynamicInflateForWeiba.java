/*
 * Lays a post's pictures into one row inflated from a ViewStub: addImageTable gets the row from
 * imageRow, then adds one square, centre-cropped ImageView per photo and loads it with Glide.
 */
package com.quareto.sociax.t4.unit;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.quareto.sociax.t4.model.ModelPhoto;

import java.util.List;

import me.sybebex.www.R;

/**
 * Fills a post's picture stub with its pictures in one row, each a third of the width.
 */
public class DynamicInflateForWeiba {

    public static void addImageTable(Context context, ViewStub stub, List<ModelPhoto> photos, int maxWidth) {
        LinearLayout row = imageRow(stub);
        // Integer division, so a maxWidth of 1000 gives 333-pixel squares.
        int size = maxWidth / 3;
        for (ModelPhoto photo : photos) {
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(image, new LinearLayout.LayoutParams(size, size));
            Glide.with(context).load(photo.getUrl()).placeholder(R.drawable.image120x120).into(image);
        }
    }

    /**
     * The stub's row, inflated once and emptied when a recycled item is filled again.
     */
    static LinearLayout imageRow(ViewStub stub) {
        // A ViewStub inflates only once, so the row is kept in the stub's tag and reused on later
        // calls.
        LinearLayout row = (LinearLayout) stub.getTag(R.id.ll_image_row);
        if (row == null) {
            stub.setLayoutResource(R.layout.item_image_row);
            row = (LinearLayout) stub.inflate();
            stub.setTag(R.id.ll_image_row, row);
        }
        // Emptying the row keeps a recycled item from showing the previous item's pictures.
        row.removeAllViews();
        row.setVisibility(View.VISIBLE);
        return row;
    }
}
