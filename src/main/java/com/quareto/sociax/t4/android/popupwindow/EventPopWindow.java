/*
 * Wraps a focusable PopupWindow that holds a ListView of strings. The constructor inflates
 * event_pop_list, fills it from datas and wires item taps to close the popup and then report the
 * tapped position. setDismissDialogListener can be called after construction, because a tap reads
 * the listener only when it happens.
 */
package com.quareto.sociax.t4.android.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;

import me.sybebex.www.R;

/**
 * A list of choices under a filter bar; choosing one closes it and reports the choice's index.
 */
public class EventPopWindow {

    public interface DismissListener {
        void onDismiss(int index);
    }

    private PopupWindow mPopupWindow;
    private DismissListener mListener;

    public EventPopWindow(Activity activity, List<String> datas, int animationStyle, int width, int height) {
        View view = LayoutInflater.from(activity).inflate(R.layout.event_pop_list, null);
        ListView listView = (ListView) view.findViewById(R.id.lv_event_pop);
        listView.setAdapter(new ArrayAdapter<>(activity, R.layout.item_event_pop, datas));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup closes before the listener runs, so a listener sees it already
                // dismissed.
                mPopupWindow.dismiss();
                // With no listener set, a tap only closes the list.
                if (mListener != null) {
                    mListener.onDismiss(position);
                }
            }
        });
        // Assigned after the click listener is made; that listener reads the field at tap time,
        // when it is already set.
        mPopupWindow = new PopupWindow(view, width, height);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // A background drawable, together with focusable and outside-touchable, lets a tap outside
        // the list or the back key close it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // 0 keeps the default popup animation.
        if (animationStyle != 0) {
            mPopupWindow.setAnimationStyle(animationStyle);
        }
    }

    public void setDismissDialogListener(DismissListener listener) {
        mListener = listener;
    }

    /**
     * The gravity argument aligns the list against the parent view, and the offsets shift it from
     * that spot.
     */
    public void showPopAsDropDown(View parent, int offsetX, int offsetY, int gravity) {
        mPopupWindow.showAsDropDown(parent, offsetX, offsetY, gravity);
    }
}
