/*
 * Row of face buttons for a comment box; initSmileView builds one button per name in
 * R.array.face_names and ties each to the given EditText.
 */
package com.quareto.sociax.thinksnsbase.activity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.sybebex.www.R;

/**
 * The face panel under a comment box: choosing a face puts its token, "[name]", at the cursor.
 */
public class ListFaceView extends LinearLayout {

    public ListFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initSmileView(final EditText editText) {
        // Clearing first lets initSmileView run again without doubling the faces.
        removeAllViews();
        for (final String name : getResources().getStringArray(R.array.face_names)) {
            TextView face = (TextView) View.inflate(getContext(), R.layout.item_face, null);
            face.setText(name);
            face.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Replaces the selection or inserts at the cursor: with the cursor at 3 in
                    // abcdef, the face smile gives abc[smile]def. A missing cursor (-1) becomes 0.
                    editText.getText().replace(Math.max(editText.getSelectionStart(), 0),
                            Math.max(editText.getSelectionEnd(), 0), "[" + name + "]");
                }
            });
            addView(face, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
