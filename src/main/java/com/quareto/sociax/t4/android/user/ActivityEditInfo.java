/*
 * Puts the remark extra into an input field. Tapping save sends the trimmed text and the uid extra
 * through Api.Users.setRemark. The result goes back to the caller only after the server accepts
 * it. An error shows a toast and keeps the screen open with the text, so it can be sent again.
 */
package com.quareto.sociax.t4.android.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.quareto.sociax.api.Api;
import com.quareto.sociax.t4.android.QuaretoAbscractActivity;
import com.quareto.sociax.t4.android.video.ToastUtils;
import com.quareto.sociax.thinksnsbase.network.ApiHttpClient;

import me.sybebex.www.R;

/**
 * Edits the signed-in user's remark on another user (intent remark, uid): saves it on the server
 * and returns it as "input".
 */
public class ActivityEditInfo extends QuaretoAbscractActivity {
    private EditText mInput;

    @Override
    public String getTitleCenter() {
        return getString(R.string.update_beizhu);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInput = (EditText) findViewById(R.id.et_input);
        // If the remark extra is absent, getStringExtra gives null and the input starts empty.
        mInput.setText(getIntent().getStringExtra("remark"));
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        // Trimming means "  friend  " is both sent and returned as "friend"; an empty remark is
        // sent as it is.
        final String remark = mInput.getText().toString().trim();
        // The uid extra is read each time save runs; if it is absent, null is passed on.
        new Api.Users().setRemark(getIntent().getStringExtra("uid"), remark, new ApiHttpClient.HttpResponseListener() {
            @Override
            public void onSuccess(Object result) {
                // remark is final, so the caller receives exactly the text that was sent, even if
                // the input changes while the request runs.
                setResult(RESULT_OK, new Intent().putExtra("input", remark));
                finish();
            }

            @Override
            public void onError(Object err) {
                ToastUtils.showToast(ActivityEditInfo.this, String.valueOf(err));
            }
        });
    }
}
