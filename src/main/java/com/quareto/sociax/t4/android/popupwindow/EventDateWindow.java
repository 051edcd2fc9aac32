/*
 * Shows a calendar in a popup, marks the days of the displayed month that the server reports as
 * having events, and reports the picked day to the caller when the popup closes. The Builder
 * stores the query values cid, area and wd along with the display options. The private constructor
 * builds the view and sends a first request for the current month. Each month change or
 * showPopAsDropDown call clears the marks and requests again. Picking a day stores it in seconds
 * and dismisses, which passes the stored time to OnDismissListener and restores the activity
 * window's alpha.
 */
package com.quareto.sociax.t4.android.popupwindow;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.quareto.sociax.t4.android.Quareto;
import com.quareto.sociax.t4.util.LogUtils;
import com.quareto.sociax.thinksnsbase.network.ApiHttpClient;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import me.sybebex.www.R;

import org.json.JSONException;
import org.json.JSONObject;

public class EventDateWindow {
    private PopupWindow mPopupWindow;
    private Activity activity;
    private OnDismissListener onDismissListener;
    private int animationStyle;
    private int width;
    private int height;
    private MaterialCalendarView calendarView;
    private int currentMonth;
    private int currentYear;
    /**
     * Milliseconds of the month being requested; it is sent to the server divided by 1000, as
     * seconds.
     */
    private long month;//日历的时间
    /**
     * Epoch seconds of the last picked day; 0 until a day is picked, and not reset between
     * showings.
     */
    private long time=0;//选择的时间
    private String cid;
    private String area;
    private String wd;
    /**
     * Scratch list filled from one response and emptied right after its days are marked.
     */
    private List<Integer> currentDays = new ArrayList<>();

    public static class Builder {
        private Activity activity;
        private EventDateWindow popupWindow;
        /**
         * A no-op default, so the window can report to a listener even when the caller sets none.
         */
        private OnDismissListener onDismissListener = new OnDismissListener() {

            @Override
            public void onDismiss(long time) {

            }
        };
        private int animationStyle = 0;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;// WRAP_CONTENT
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //确定区域
        private String cid;
        private String area;
        private String wd;

        public Builder(Activity mactivity) {
            activity = mactivity;
        }

        public Builder setAnimationStyle(int s) {
            animationStyle = s;
            return this;
        }


        public Builder setWidth(int s) {
            width = s;
            return this;

        }


        public Builder setHeight(int s) {
            height = s;
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener listener) {
            onDismissListener = listener;
            return this;
        }

        public EventDateWindow build() {
            popupWindow = new EventDateWindow(this);
            return popupWindow;
        }

        public Builder setCid(String cid) {
            this.cid = cid;
            return this;
        }

        public Builder setArea(String area) {
            this.area = area;
            return this;
        }

        public Builder setWd(String wd) {
            this.wd = wd;
            return this;
        }
    }

    private EventDateWindow(Builder builder) {
        activity = builder.activity;
        onDismissListener = builder.onDismissListener;
        animationStyle = builder.animationStyle;
        width = builder.width;
        height = builder.height;
        this.cid = builder.cid;
        this.area = builder.area;
        this.wd = builder.wd;
        initPop();
    }

    private void initPop() {
        View contentView = LayoutInflater.from(activity).inflate(
                R.layout.event_date_pop, null);
        calendarView = (MaterialCalendarView) contentView.findViewById(R.id.calendarView);
        // Taps on days that belong to the neighbouring months are not accepted.
        calendarView.setAllowClickDaysOutsideCurrentMonth(false);
        Date date = new Date();
        month = date.getTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date.getTime());
        calendarView.setCurrentDate(calendar);//设置日历定位
        // Calendar.MONTH is zero-based, so currentMonth is kept one-based: March gives 2 + 1 = 3.
        currentMonth=calendar.get(Calendar.MONTH)+1;
        currentYear = calendar.get(Calendar.YEAR);
        getEventDays();

        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                // Milliseconds divided by 1000 give the epoch seconds of the picked day; dismiss()
                // then fires the dismiss listener with that value.
                time=(date.getCalendar().getTime().getTime())/1000;
                //实现返回
                dismiss();
            }
        });
        calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                LogUtils.logE("setOnMonthChangedListener"+date.getYear()+date.getMonth()+date.getDay());
                // Uses the same one-based conversion as above, then moves month to the newly shown
                // month so the request covers it.
                currentMonth = date.getMonth() +1 ;
                currentYear  = date.getYear();
                month = date.getCalendar().getTime().getTime();
                getEventDays();
            }
        });

        mPopupWindow = new PopupWindow(contentView, width, height);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(false);
        // 0 keeps the platform's default animation; any other value is used as the style resource.
        if (animationStyle != 0) {
            mPopupWindow.setAnimationStyle(animationStyle);
        }

        // Reports the stored time, which is 0 if no day has been picked yet, then undims the
        // activity window.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onDismissListener != null) {
                    onDismissListener.onDismiss(time);
                }
                setWindowNormal();
            }
        });


    }

    private void getEventDays(){
        // Removes the previous month's marks before the new response adds its own.
        calendarView.clearSelection();
        // The days are marked on the month they were asked for, even when another is shown by then.
        final int year = currentYear, monthOfYear = currentMonth;
        // month / 1000 sends whole seconds; for example, 1,234,567 ms goes as "1234".
        Quareto.getApplication().getApiEvent().getEventDays(cid, area, Long.toString(month / 1000), wd, new ApiHttpClient.HttpResponseListener() {
            @Override
            public void onSuccess(Object data) {
                // The response is read as a JSON object whose keys are day numbers of the month;
                // its values are not read.
                String str = (String) data;
                LogUtils.logE("getEventDays success "+str);
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    Iterator<String> days = jsonObject.keys();
                    while (days.hasNext()){
                        String key = days.next();
                        currentDays.add(Integer.valueOf(key));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                for (int i = 0; i < currentDays.size(); i++) {
                // Back to the zero-based month. For example, monthOfYear 3 with key "15" marks
                // the 15th of the third month.
                calendarView.setDateSelected(CalendarDay.from(year, monthOfYear-1, currentDays.get(i)), true);
                }
                // Emptied so the next response starts from no days.
                currentDays.clear();
            }

            @Override
            public void onError(Object data) {
                // Only logged; the marks cleared at the start of the request stay cleared.
                LogUtils.logE("getEventDays "+data);
            }
        });
    }

    protected void setWindowNormal() {
        setWindowAlpha(1f);

    }

    /**
     * Changes the alpha of the whole activity window: 0.8 dims it while the popup shows, and 1
     * restores it on dismiss.
     */
    private void setWindowAlpha(float f) {
        WindowManager.LayoutParams lp = activity.getWindow()
                .getAttributes();
        lp.alpha = f;
        lp.verticalMargin = 100;
        activity.getWindow().setAttributes(lp);

    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void showPopAsDropDown(View v, int X, int Y, int gravity) {
        // Each drop-down showing fetches again for the month held in month, so the marks reflect
        // the last month viewed.
        getEventDays();
        setWindowAlpha();
        // If the four-argument call with gravity throws, the popup is shown again without gravity.
        try {
            mPopupWindow.showAsDropDown(v, X, Y, gravity);
        } catch (Throwable t) {
            mPopupWindow.showAsDropDown(v, X, Y);
        }
        // On API level 24 the extra update() after showing is skipped; on every other level it
        // runs.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N)
            mPopupWindow.update();
    }

    public void showPopAsLocation(View v, int X, int Y, int gravity) {
        setWindowAlpha();
        try {
            mPopupWindow.showAtLocation(v, gravity, X, Y);
        } catch (Throwable t) {
            // Falls back to centering, with the same offsets, when the requested gravity throws.
            mPopupWindow.showAtLocation(v, Gravity.CENTER, X, Y);
        }
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N)
            mPopupWindow.update();
    }
    public void showPopAtDown(View v) {
        setWindowAlpha();
        // Pins the popup to the bottom edge of the window that holds v, with no offset.
        mPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N)
            mPopupWindow.update();
    }

    protected void setWindowAlpha() {
        setWindowAlpha(0.8f);
    }

    /**
     * Receives the epoch seconds of the last picked day, or 0 if none has been picked.
     */
    public interface OnDismissListener {
        void onDismiss(long time);
    }

    /**
     * Closing by any path runs the dismiss listener set in initPop.
     */
    public void dismiss() {
        mPopupWindow.dismiss();
    }

}
