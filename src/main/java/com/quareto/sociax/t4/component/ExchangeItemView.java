/*
 * Inflates view_exchange_item into itself as a vertical stack and keeps its five views; each
 * setter changes only its own view, so they can be called in any order after construction.
 */
package com.quareto.sociax.t4.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.sybebex.www.R;

/**
 * A row of a list of choices: an icon, a title, a subtitle on the right, a second icon and a
 * divider below.
 */
public class ExchangeItemView extends LinearLayout {

    private ImageView mIcon1;
    private ImageView mIcon2;
    private TextView mTitle;
    private TextView mSubtitle;
    private View mDivider;

    public ExchangeItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Inflated with this as root, so the layout's views become children of this view and the
        // lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.view_exchange_item, this);
        mIcon1 = (ImageView) findViewById(R.id.iv_exchange_icon1);
        mIcon2 = (ImageView) findViewById(R.id.iv_exchange_icon2);
        mTitle = (TextView) findViewById(R.id.tv_exchange_title);
        mSubtitle = (TextView) findViewById(R.id.tv_exchange_subtitle);
        mDivider = findViewById(R.id.v_exchange_divider);
    }

    public void setIcon1(int resId) {
        mIcon1.setImageResource(resId);
    }

    public void setIcon2Visible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden icon frees its space in the row.
        mIcon2.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setSubtitle(String subtitle) {
        mSubtitle.setText(subtitle);
    }

    public void cleanDivider(boolean clean) {
        // true hides the divider, as for a last row; false shows it.
        mDivider.setVisibility(clean ? GONE : VISIBLE);
    }
}
