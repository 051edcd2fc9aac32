package com.quareto.sociax.t4.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quareto.sociax.t4.android.Quareto;
import com.quareto.sociax.t4.android.Live.ActivityLive;
import com.quareto.sociax.t4.android.event.EventActivity;
import com.quareto.sociax.thinksnsbase.network.ApiHttpClient;

import me.sybebex.www.R;

/**
 * The find tab: a row for each feature it opens. The events row carries the count of unread
 * comments on the user's events.
 */
public class FragmentFind extends Fragment implements View.OnClickListener {

    /**
     * The kind of unread message that comments on the user's events are.
     */
    public static final int UNREAD_EVENT_COMMENT = 277;

    private static FragmentFind sShown;
    private TextView mTvEventUnread;
    private int mEventUnread;

    /**
     * The find tab on screen, so that its badges can be cleared from the screens it opens, or a
     * new one when none is shown.
     */
    public static FragmentFind newInstance(int type) {
        return sShown != null ? sShown : new FragmentFind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find, container, false);
        mTvEventUnread = (TextView) view.findViewById(R.id.tv_find_event_unread);
        view.findViewById(R.id.rl_find_event).setOnClickListener(this);
        view.findViewById(R.id.rl_find_live).setOnClickListener(this);
        sShown = this;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Quareto.getApplication().getApiEvent().getUnreadCount(new ApiHttpClient.HttpResponseListener() {
            @Override
            public void onSuccess(Object result) {
                mEventUnread = (Integer) result;
                if (mTvEventUnread != null) {
                    mTvEventUnread.setText("" + mEventUnread);
                    mTvEventUnread.setVisibility(mEventUnread > 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onError(Object err) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (sShown == this) {
            sShown = null;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_find_event) {
            startActivity(new Intent(getActivity(), EventActivity.class).putExtra("unread", mEventUnread));
        } else if (v.getId() == R.id.rl_find_live) {
            startActivity(new Intent(getActivity(), ActivityLive.class));
        }
    }

    public void clearUnreadMsg(int type) {
        if (type == UNREAD_EVENT_COMMENT) {
            mEventUnread = 0;
            if (mTvEventUnread != null) {
                mTvEventUnread.setVisibility(View.GONE);
            }
        }
    }
}
