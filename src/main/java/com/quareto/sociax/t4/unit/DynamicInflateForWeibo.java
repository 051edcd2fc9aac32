package com.quareto.sociax.t4.unit;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.quareto.sociax.t4.model.ModelPhoto;
import com.quareto.sociax.t4.model.ModelVideo;
import com.quareto.sociax.t4.model.ModelWeibo;

import java.util.List;

import me.sybebex.www.R;

/**
 * Fills a share row's stubs: its pictures in a row, its video's cover. A share quotes nothing
 * here, so the quote stubs stay hidden.
 */
public class DynamicInflateForWeibo {

    public static void addImageGroupTable(Context context, ViewStub stub, List<ModelPhoto> photos, int maxWidth) {
        DynamicInflateForWeiba.addImageTable(context, stub, photos, maxWidth);
    }

    public static void addMedia(Context context, ViewStub stub, ModelVideo video, Object listener, int position) {
        LinearLayout row = DynamicInflateForWeiba.imageRow(stub);
        ImageView cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        row.addView(cover, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        Glide.with(context).load(video.getFlashimg()).placeholder(R.drawable.image120x120).into(cover);
    }

    public static void addWeiba(Context context, ViewStub stub, ModelWeibo weibo) {
        stub.setVisibility(View.GONE);
    }

    public static void addTransportWeiba(ViewStub stub, ModelWeibo weibo) {
        stub.setVisibility(View.GONE);
    }

    public static void addTransportWeibo(ViewStub stub, ModelWeibo weibo) {
        stub.setVisibility(View.GONE);
    }
}
