/*
 * A full-width bottom menu for an event. The constructor inflates pop_event_more and routes all
 * three items to one onClick. setEventDetial sets the follow label and whether delete is shown,
 * and the two setters supply the handlers for follow and delete taps. Call setEventDetial before
 * show so the menu matches the event.
 */
package com.quareto.sociax.t4.android.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quareto.sociax.t4.android.Quareto;
import com.quareto.sociax.t4.model.ModelEventDetail;

import me.sybebex.www.R;

/**
 * The event detail's menu: follow or unfollow, and delete for the event's own author. Each
 * choice closes the menu.
 */
public class PopupWindowEventMore implements View.OnClickListener {

    private PopupWindow mPopupWindow;
    private TextView mTvStar;
    private TextView mTvDelete;
    private View.OnClickListener mStarListener;
    private View.OnClickListener mDeleteListener;

    public PopupWindowEventMore(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_event_more, null);
        mTvStar = (TextView) view.findViewById(R.id.tv_event_more_star);
        mTvDelete = (TextView) view.findViewById(R.id.tv_event_more_delete);
        mTvStar.setOnClickListener(this);
        mTvDelete.setOnClickListener(this);
        view.findViewById(R.id.tv_event_more_cancel).setOnClickListener(this);
        // Full screen width, and only as tall as its items.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // The background drawable, together with focusable and outside-touchable, lets a tap
        // outside the menu or the back key close it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setEventDetial(ModelEventDetail detail) {
        showFavStatus(detail.getStar());
        // The user's numeric uid is turned into text and compared with the event's uid string; for
        // example uid 42 matches "42" but not "042".
        boolean mine = String.valueOf(Quareto.getMy().getUid()).equals(detail.getUid());
        mTvDelete.setVisibility(mine ? View.VISIBLE : View.GONE);
    }

    public void showFavStatus(boolean isStar) {
        // A starred event offers unstar, any other offers star; after a toggle this can be called
        // alone to update the label.
        mTvStar.setText(isStar ? R.string.event_unstar : R.string.event_star);
    }

    public void setStarClickListener(View.OnClickListener listener) {
        mStarListener = listener;
    }

    public void setDeleteListener(View.OnClickListener listener) {
        mDeleteListener = listener;
    }

    public void show(View anchor) {
        // Placed at the bottom of the window that holds the anchor.
        mPopupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Every tap, cancel included, closes the menu first; cancel has no handler of its own.
        mPopupWindow.dismiss();
        // The tapped view is matched by identity; a tap on an item whose handler was never set
        // only closes the menu.
        if (v == mTvStar && mStarListener != null) {
            mStarListener.onClick(v);
        } else if (v == mTvDelete && mDeleteListener != null) {
            mDeleteListener.onClick(v);
        }
    }
}
