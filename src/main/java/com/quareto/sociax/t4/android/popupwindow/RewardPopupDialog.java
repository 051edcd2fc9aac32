/*
 * A dialog for sending a gold reward. The caller sets the minimum with setMinCount, the item with
 * setSubmitParams, and a listener. The submit button passes the trimmed input to submit, which
 * toasts and stops below the minimum. Otherwise submit calls the credit API and hands the returned
 * totals, or a failure, to the listener. Set the params before the user can submit.
 */
package com.quareto.sociax.t4.android.popupwindow;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.quareto.sociax.api.Api;
import com.quareto.sociax.t4.android.video.ToastUtils;
import com.quareto.sociax.thinksnsbase.network.ApiHttpClient;

import org.json.JSONObject;

import me.sybebex.www.R;

/**
 * Rewards an item (a share, a column post, a replay) with gold: the amount is typed, at least the
 * item's minimum and at least 1, and sent to the server.
 */
public class RewardPopupDialog extends Dialog {
    private OnRewardStatusListener mListener;
    /**
     * Starts at 1 and never drops below it, since setMinCount clamps.
     */
    private int mMinCount = 1;
    private String mType;
    private String mId;
    private String mUid;

    public RewardPopupDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_reward);
        final EditText count = (EditText) findViewById(R.id.et_reward_count);
        findViewById(R.id.tv_reward_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open on both success and failure, so the listener decides when
                // to close it.
                submit(count.getText().toString().trim());
            }
        });
    }

    public void setMinCount(int minCount) {
        // 0 or a negative minimum becomes 1; setMinCount(5) asks for at least 5.
        mMinCount = Math.max(1, minCount);
    }

    /**
     * @param type "feed", "weiba" or "playback"
     * @param id   the item's id
     * @param uid  its author
     */
    public void setSubmitParams(String type, String id, String uid) {
        mType = type;
        mId = id;
        mUid = uid;
    }

    public void setOnRewardStatusListener(OnRewardStatusListener listener) {
        mListener = listener;
    }

    private void submit(final String count) {
        // An empty field counts as 0, which is always below the minimum of at least 1, so empty
        // input shows the toast.
        int amount = count.isEmpty() ? 0 : Integer.parseInt(count);
        // With a minimum of 5, typing 3 shows reward_min_count formatted with 5 and sends nothing.
        if (amount < mMinCount) {
            ToastUtils.showToast(getContext(), getContext().getString(R.string.reward_min_count, mMinCount));
            return;
        }
        // The trimmed text is sent rather than the parsed number.
        new Api.Credit().reward(mType, mId, mUid, count, new ApiHttpClient.HttpResponseListener() {
            @Override
            public void onSuccess(Object result) {
                // The result is cast to JSONObject; optString gives "" for any key that is
                // missing.
                JSONObject data = (JSONObject) result;
                if (mListener != null) {
                    // Without a listener, a success is not visible to the user.
                    mListener.onSuccessed(data.optString("total_user"), data.optString("my_gratuity"),
                            data.optString("gratuity_money"));
                }
            }

            @Override
            public void onError(Object err) {
                // The error's string form is toasted before the listener hears of the failure.
                ToastUtils.showToast(getContext(), String.valueOf(err));
                if (mListener != null) {
                    mListener.onFailed();
                }
            }
        });
    }

    public interface OnRewardStatusListener {
        /**
         * The item's rewarders and gold after this reward, and the gold this user gave it.
         */
        void onSuccessed(String totalUser, String myGratuity, String gratuityMoney);

        void onFailed();
    }
}
