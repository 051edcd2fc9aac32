/*
 * Edits an event's cost and its cost details in two text fields, filled in advance from the CAST
 * and CAST_DETAIL intent extras. The title's right button returns both texts under the same keys
 * with RESULT_CODE and closes the screen. The back button closes it without setting a result. Both
 * buttons hide the soft keyboard for both fields before finishing.
 */
package com.quareto.sociax.t4.android.event;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.quareto.sociax.component.CustomTitle;
import com.quareto.sociax.component.LeftAndRightTitle;
import com.quareto.sociax.t4.android.QuaretoAbscractActivity;
import com.quareto.sociax.unit.SociaxUIUtils;

import me.sybebex.www.R;

/**
 * to: 活动费用编辑界面
 */

public class EventCastActivity extends QuaretoAbscractActivity {
    private EditText event_cast_et;
    private EditText event_cast_detail_et;
    /**
     * These keys are used both to read the incoming extras and to write the returned bundle, so a
     * caller can pass in the previous values and read the new ones with the same constants.
     */
    public static final String CAST = "cast";
    public static final String CAST_DETAIL = "cast_detail";
    /**
     * Only the save button sets this code. Leaving through back keeps the activity's default
     * canceled result.
     */
    public static final int RESULT_CODE = 1230;
    @Override
    public String getTitleCenter() {
        return "费用详情";
    }

    @Override
    public CustomTitle setCustomTitle() {
        return new LeftAndRightTitle(this, R.drawable.img_back, "保存");
    }

    @Override
    public View.OnClickListener getLeftListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 隐藏输入法
                SociaxUIUtils.hideSoftKeyboard(EventCastActivity.this, event_cast_et);
                SociaxUIUtils.hideSoftKeyboard(EventCastActivity.this, event_cast_detail_et);
                finish();
            }
        };
    }

    @Override
    public View.OnClickListener getRightListener() {

        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SociaxUIUtils.hideSoftKeyboard(EventCastActivity.this, event_cast_et);
                SociaxUIUtils.hideSoftKeyboard(EventCastActivity.this, event_cast_detail_et);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The texts are returned exactly as typed, without trimming, and empty fields come
                // back as empty strings rather than null.
                bundle.putString(CAST, event_cast_et.getText().toString());
                bundle.putString(CAST_DETAIL, event_cast_detail_et.getText().toString());
                intent.putExtras(bundle);
                setResult(RESULT_CODE, intent);
                finish();
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.event_cast_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must come first because initData writes into the EditTexts it finds.
        initView();
        initData();
    }

    private void initView() {
        event_cast_et= (EditText) findViewById(R.id.event_cast_et);
        event_cast_detail_et= (EditText) findViewById(R.id.event_cast_detail_et);
    }

    private void initData() {
        Intent intent = getIntent();
        String cast = intent.getStringExtra(CAST);
        String cast_detail = intent.getStringExtra(CAST_DETAIL);
        // A missing or empty extra leaves its field untouched. Only the cost field moves its
        // cursor to the end of the restored text.
        if(!TextUtils.isEmpty(cast)){
            event_cast_et.setText(cast);
            event_cast_et.setSelection(cast.length());
        }
        if(!TextUtils.isEmpty(cast_detail)){
            event_cast_detail_et.setText(cast_detail);
        }
    }
}
