/*
 * Creates a full-width, vertically centered text row with a tag background and black text, spaced
 * 8 pixels apart inside a LinearLayout.
 */
package com.quareto.sociax.component;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.sybebex.www.R;

/**
 * 发现页面有的item项目的 view
 */
public class TagCategoryTextView extends TextView {

	public TagCategoryTextView(Context context) {
		super(context);
		this.setBackgroundResource(R.drawable.find_tag_bg);
		this.setTextColor(context.getResources().getColor(R.color.black));
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(0, 0, 0, 8);
		this.setLayoutParams(params);
		this.setGravity(Gravity.CENTER_VERTICAL);
		// Only the left side gets padding, 16 pixels; the other sides are zero.
		this.setPadding(16, 0, 0, 0);
	}
}
