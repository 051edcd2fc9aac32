package com.quareto.sociax.t4.android.popupwindow;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.quareto.sociax.api.Api;
import com.quareto.sociax.t4.android.video.ToastUtils;
import com.quareto.sociax.thinksnsbase.network.ApiHttpClient;

import me.sybebex.www.R;

/**
 * Rewards an item (a share, a column post, a replay) with gold: the amount is typed, at least the
 * item's minimum, and sent to the server.
 */
public class RewardPopupDialog extends Dialog {
    private OnRewardStatusListener mListener;
    private int mMinCount;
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
                submit(count.getText().toString().trim());
            }
        });
    }

    public void setMinCount(int minCount) {
        mMinCount = minCount;
    }

    /**
     * @param type "feed", "weiba" or the replay's kind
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
        int amount = count.isEmpty() ? 0 : Integer.parseInt(count);
        if (amount <= 0 || amount < mMinCount) {
            ToastUtils.showToast(getContext(), getContext().getString(R.string.reward_min_count, mMinCount));
            return;
        }
        new Api.Credit().reward(mType, mId, mUid, count, new ApiHttpClient.HttpResponseListener() {
            @Override
            public void onSuccess(Object result) {
                if (mListener != null) {
                    mListener.onSuccessed(mType, count, String.valueOf(result));
                }
            }

            @Override
            public void onError(Object err) {
                ToastUtils.showToast(getContext(), String.valueOf(err));
                if (mListener != null) {
                    mListener.onFailed();
                }
            }
        });
    }

    public interface OnRewardStatusListener {
        void onSuccessed(String type, String count, String money);

        void onFailed();
    }
}
