package com.quareto.sociax.t4.android.img;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quareto.sociax.t4.android.QuaretoAbscractActivity;
import com.quareto.sociax.t4.model.ModelPhoto;
import com.quareto.sociax.t4.unit.UnitSociax;

import java.util.List;

import me.sybebex.www.R;

/**
 * Pages through pictures (extra "photolist", ModelPhoto), starting at extra "index".
 */
public class ActivityViewPager extends QuaretoAbscractActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<ModelPhoto> photos = getIntent().getParcelableArrayListExtra("photolist");
        ViewPager viewPager = new ViewPager(this);
        ((FrameLayout) findViewById(R.id.replace)).addView(viewPager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos == null ? 0 : photos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                container.addView(imageView);
                UnitSociax.loadImageNoAnim(container.getContext(), imageView, photos.get(position).getOriUrl(), R.drawable.image120x120);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.setCurrentItem(getIntent().getIntExtra("index", 0));
    }

    @Override
    public String getTitleCenter() {
        return "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empty;
    }
}
