/*
 * Base activity that stacks a fixed-height title view above the subclass's layout, which fills the
 * rest of the screen. onCreate asks setCustomTitle for the title, wraps both in a vertical
 * LinearLayout, binds ButterKnife views and begins a fragment transaction; onCreateNoTitle does
 * the same without the title.
 */
package com.quareto.sociax.t4.android;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.quareto.sociax.component.CustomTitle;
import com.quareto.sociax.component.LeftAndRightTitle;
import com.quareto.sociax.thinksnsbase.base.BaseActivity;

import me.sybebex.www.R;

/**
 * Base of the app's screens: the title from setCustomTitle() above the layout of getLayoutId().
 */
public abstract class QuaretoAbscractActivity extends BaseActivity {

    protected CustomTitle title;
    /** A transaction begun for the screen's fragments, which it commits. */
    protected FragmentTransaction fragmentTransaction;

    public abstract String getTitleCenter();

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setCustomTitle runs before the layout is built, so an override can return its own title,
        // which then becomes the title field.
        title = setCustomTitle();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(title.getTitleView(), ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.title_height));
        // Height 0 with weight 1 makes the content take all the height left below the title.
        root.addView(getLayoutInflater().inflate(getLayoutId(), root, false),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // Bound after setContentView so ButterKnife finds the views in the content just added.
        ButterKnife.bind(this);
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
    }

    /**
     * A screen that sets its getLayoutId() again after onCreate keeps it under the title.
     */
    @Override
    public void setContentView(int layoutResID) {
        // Before title exists, and for any other layout id, the call goes through; once the title
        // is set, a call with getLayoutId() is dropped so the titled layout is not replaced.
        // onCreateNoTitle passes here with title still null.
        if (title == null || layoutResID != getLayoutId()) {
            super.setContentView(layoutResID);
        }
    }

    /**
     * Shows the layout without a title bar.
     */
    protected void onCreateNoTitle(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
    }

    /**
     * By default the title set in title, else a back button and the center title.
     */
    protected CustomTitle setCustomTitle() {
        if (title == null) {
            title = new LeftAndRightTitle(R.drawable.img_back, this);
        }
        return title;
    }

    public View.OnClickListener getLeftListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
    }

    public View.OnClickListener getRightListener() {
        return null;
    }

    public View getRightView() {
        return title == null ? null : title.getRight();
    }
}
