/*
 * My tab. The header first shows the cached current user and is redrawn on every resume with a
 * fresh copy from Api.Users().show; that copy's verification and credit are also written back into
 * the cached user. mUser holds whichever copy was shown last, and the gold-exchange and
 * bind-account rows read from it. The verify and draft rows read the cached user at tap time.
 */
package com.quareto.sociax.t4.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quareto.sociax.api.Api;
import com.quareto.sociax.component.MyTextView;
import com.quareto.sociax.db.DraftSqlHelper;
import com.quareto.sociax.t4.android.Quareto;
import com.quareto.sociax.t4.android.event.EventCategoryActivity;
import com.quareto.sociax.t4.android.verify.DoVerifyHomeActivity;
import com.quareto.sociax.t4.android.verify.VerifyDetailsActivity;
import com.quareto.sociax.t4.android.activity.ActivityPublishAd;
import com.quareto.sociax.t4.android.gift.BindAccountActivity;
import com.quareto.sociax.t4.android.gift.GoldWithDrawActivity;
import com.quareto.sociax.t4.android.video.ToastUtils;
import com.quareto.sociax.t4.android.weibo.ActivityEditPostDraft;
import com.quareto.sociax.t4.model.ModelDraft;
import com.quareto.sociax.t4.model.ModelUser;
import com.quareto.sociax.t4.model.VerifyDetails;
import com.quareto.sociax.thinksnsbase.network.ApiHttpClient;

import me.sybebex.www.R;

/**
 * My center: the signed-in user's header, as the server has it now, and a row for each feature
 * it opens.
 */
public class FragmentMy extends Fragment {

    private TextView mTvName;
    private TextView mTvUid;
    /**
     * The user last passed to showUser: the cached one until the first refresh succeeds, and the
     * server's copy after that.
     */
    private ModelUser mUser;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        mTvName = (TextView) view.findViewById(R.id.tv_my_name);
        mTvUid = (TextView) view.findViewById(R.id.tv_my_uid);
        showUser(Quareto.getMy());
        LinearLayout rows = (LinearLayout) view.findViewById(R.id.ll_my_rows);
        // Reads the cached user when tapped, so it sees the verification state that the last
        // resume copied in.
        addRow(rows, R.string.my_verify, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No record, or -1, applies; any other state shows the record.
                VerifyDetails verify = Quareto.getMy().getVerified();
                if (verify == null || verify.getVerified() == -1) {
                    startActivity(new Intent(v.getContext(), DoVerifyHomeActivity.class));
                } else {
                    startActivity(new Intent(v.getContext(), VerifyDetailsActivity.class));
                }
            }
        });
        addRow(rows, R.string.my_events, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), EventCategoryActivity.class));
            }
        });
        addRow(rows, R.string.my_gold_exchange, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The exchange pays to the bound account, Alipay first.
                String alipay = mUser.getBindAccount("alipay");
                // A non-empty alipay binding wins. Otherwise the weichat value and ACCOUNT_WEICHAT
                // are sent: with alipay "" and weichat "w1", the account is w1. If both bindings
                // are empty, the weichat value is still sent with the weichat type.
                boolean isAlipay = !alipay.isEmpty();
                startActivity(new Intent(getActivity(), GoldWithDrawActivity.class)
                        .putExtra(GoldWithDrawActivity.BUNDLE_SCORE, mUser.getUserCredit().getScore_value())
                        .putExtra(GoldWithDrawActivity.BUNDLE_ACCOUNT, isAlipay ? alipay : mUser.getBindAccount("weichat"))
                        .putExtra(GoldWithDrawActivity.BUNDLE_ACCOUNT_TYPE, isAlipay ? BindAccountActivity.ACCOUNT_ALIPAY
                                : BindAccountActivity.ACCOUNT_WEICHAT));
            }
        });
        addRow(rows, R.string.my_bind_account, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends flags, not the accounts: true for each key whose binding is non-empty.
                startActivity(new Intent(getActivity(), BindAccountActivity.class)
                        .putExtra("alipay", !mUser.getBindAccount("alipay").isEmpty())
                        .putExtra("weichat", !mUser.getBindAccount("weichat").isEmpty()));
            }
        });
        addRow(rows, R.string.tv_my_publish_ad, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ActivityPublishAd.class));
            }
        });
        addRow(rows, R.string.my_draft, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the last draft kept by the post composer
                ModelDraft draft = new DraftSqlHelper(getActivity()).getLastDraft(Quareto.getMy().getUid());
                if (draft == null) {
                    ToastUtils.showToast(R.string.no_draft);
                } else {
                    startActivity(new Intent(getActivity(), ActivityEditPostDraft.class).putExtra("draft", draft));
                }
            }
        });
        return view;
    }

    /**
     * Rows appear in the order of the addRow calls, so that order in onCreateView is the order on
     * screen; text is a string resource id.
     */
    private void addRow(LinearLayout rows, int text, View.OnClickListener listener) {
        MyTextView row = new MyTextView(getActivity());
        row.setText(text);
        row.setOnClickListener(listener);
        rows.addView(row);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only verification and credit are copied into the cached user; the rest of the fresh copy
        // lives only in mUser and the header.
        new Api.Users().show(Quareto.getMy().getUid(), new ApiHttpClient.HttpResponseListener() {
            @Override
            public void onSuccess(Object result) {
                // The reply can arrive after the fragment is detached. showUser calls getString
                // and touches the views, so it runs only while the fragment is added.
                if (isAdded()) {
                    Quareto.getMy().setVerified(((ModelUser) result).getVerified());
                    Quareto.getMy().setUserCredit(((ModelUser) result).getUserCredit());
                    showUser((ModelUser) result);
                }
            }

            @Override
            public void onError(Object err) {
            }
        });
    }

    private void showUser(ModelUser user) {
        mUser = user;
        mTvName.setText(user.getUserName());
        // my_uid is a format string that the uid is filled into.
        mTvUid.setText(getString(R.string.my_uid, user.getUid()));
    }
}
