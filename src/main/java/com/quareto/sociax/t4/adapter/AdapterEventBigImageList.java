/*
 * Shows an event's attached images in a RecyclerView, one image per row, and opens a swipeable
 * full-screen viewer when an image is tapped. The constructor works out the widest an image may be
 * drawn. onBindViewHolder sizes each image to fit that width and loads it with Glide. A tap turns
 * every attachment into a ModelPhoto through buildModelPhoto, sets a static ImageSize on
 * ActivityViewPager and starts that activity at the tapped position.
 */
package com.quareto.sociax.t4.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.quareto.sociax.t4.android.img.ActivityViewPager;
import com.quareto.sociax.t4.model.ModelEventDetail;
import com.quareto.sociax.t4.model.ModelPhoto;
import com.quareto.sociax.t4.unit.UnitSociax;

import java.util.ArrayList;
import java.util.List;

import me.sybebex.www.R;

public class AdapterEventBigImageList extends RecyclerView.Adapter<BigImageViewHolder> {
    private Context context;
    private List<ModelEventDetail.Attach> imgList;
    /**
     * Screen width minus 20dp, the widest an image may be drawn. It is computed once in the
     * constructor and not updated if the window width changes.
     */
    private int mScreenWidth;

    public AdapterEventBigImageList(Context context, List<ModelEventDetail.Attach> imgList) {
        this.context = context;
        this.imgList = imgList;
        if (this.imgList == null) {
            this.imgList = new ArrayList<>();
        }
        mScreenWidth = UnitSociax.getWindowWidth(context) - UnitSociax.dip2px(context, 20);
    }

    public void resetData(List<ModelEventDetail.Attach> imgList) {
        // The incoming list is copied before the adapter's own list is cleared, so passing that
        // same list back in still keeps its items.
        imgList = new ArrayList<>(imgList);
        this.imgList.clear();
        this.imgList.addAll(imgList);
        notifyDataSetChanged();
    }

    /**
     * Builds one photo per attachment in list order, so photo indices match adapter positions. The
     * same url is used for the normal, original and middle sizes.
     */
    public List<ModelPhoto> buildModelPhoto() {
        List<ModelPhoto> photos = new ArrayList<>();
        for (int i = 0; i < imgList.size(); i++) {
            ModelPhoto photo = new ModelPhoto();
            photo.setUrl(imgList.get(i).url);
            photo.setOriUrl(imgList.get(i).url);
            photo.setMiddleUrl(imgList.get(i).url);
            photos.add(photo);
        }
        return photos;
    }

    @Override
    public BigImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_event_big_image, null);
        return new BigImageViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(final BigImageViewHolder holder, int position) {
        ModelEventDetail.Attach attach = imgList.get(position);
        // If either dimension is 0, the size is unknown and the layout params from inflation are
        // kept.
        if (attach.width != 0 && attach.height != 0) {
            int width = attach.width;
            int height = attach.height;
            // Only wider images are scaled, keeping the aspect ratio, and narrower ones are never
            // enlarged. With a limit of 1000px, a 2000x1500 image becomes 1000 by 1000*1500/2000 =
            // 750. Multiplying before dividing keeps integer precision.
            if (width > mScreenWidth) {
                height = mScreenWidth * height / width;
                width = mScreenWidth;
            }
            holder.bigImg.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        }
        Glide.with(context).load(attach.url).placeholder(R.drawable.image750x574).error(R.drawable.image750x574).into(holder.bigImg);
        holder.bigImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, ActivityViewPager.class);
                // The position is read at click time, so it matches the item's current place
                // rather than the place it had when bound.
                i.putExtra("index", holder.getAdapterPosition());
                i.putParcelableArrayListExtra("photolist", (ArrayList) buildModelPhoto());
                // The static field is set before startActivity so the viewer can read the tapped
                // image's measured size.
                ActivityViewPager.imageSize = new ImageSize(holder.bigImg.getMeasuredWidth(), holder.bigImg.getMeasuredHeight());

                context.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imgList.size();
    }
}
