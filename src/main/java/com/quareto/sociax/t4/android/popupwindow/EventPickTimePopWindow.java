/*
 * Lets the user pick a day, an hour and a minute on three wheels in a PopupWindow and returns the
 * choice as a date-time string to a DismissListener. The caller supplies the three text lists, and
 * the constructor only builds the popup. Each show method calls initWheelView afterwards, which
 * moves every wheel to the entry matching the current clock. The wheel listener keeps sDays,
 * sHours and sMinutes in step with the wheels, and confirm turns them into a "yyyy-MM-dd HH:mm"
 * string through changeToTime. Cancel returns an empty string, and the dismiss listener undoes the
 * window dimming applied on show.
 */
package com.quareto.sociax.t4.android.popupwindow;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quareto.sociax.t4.android.widget.wheelview.AbstractWheelTextAdapter;
import com.quareto.sociax.t4.android.widget.wheelview.OnWheelChangedListener;
import com.quareto.sociax.t4.android.widget.wheelview.OnWheelScrollListener;
import com.quareto.sociax.t4.android.widget.wheelview.WheelView;
import com.quareto.sociax.t4.util.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.sybebex.www.R;

public class EventPickTimePopWindow implements OnWheelChangedListener, OnWheelScrollListener {
    private Activity activity;
    private int animationStyle;

    public interface DismissListener{
        void onDismiss(String returnTime);
    }
    private PopupWindow popupWindow;
    /**
     * initWheelView finds the current time by exact text match, so a day is only preselected if an
     * entry uses the same pattern it builds, and hours and minutes only if their entries are
     * zero-padded like "09".
     */
    private List<String> days;
    private List<String> hours;
    private List<String> minutes;

    private WheelView pick_days_pop_wv;
    private WheelView pick_hours_pop_wv;
    private WheelView pick_minutes_pop_wv;
    private TextView pick_pop_cancel_tv;
    private TextView pick_pop_confirm_tv;
    private DismissListener dismissDialogListener;

    /**
     * Hold the wheel texts, not numbers: changeToTime parses digits out of sDays and copies sHours
     * and sMinutes into the result unchanged.
     */
    private String sDays,sHours,sMinutes;//wv选择中的时间
    /**
     * Value handed to the DismissListener: confirm sets it, cancel clears it, and any other way of
     * closing reports it as it currently stands.
     */
    private String returnTime = "";

    private String[] weeks = new String[]{"周日","周一","周二","周三","周四","周五","周六"};
    private AddressTextAdapter hoursWheelViewAdapter;
    private AddressTextAdapter minutesWheelViewAdapter;
    private AddressTextAdapter daysWheelViewAdapter;


    public EventPickTimePopWindow(Activity activity,  List<String> days, List<String> hours,List<String> minutes, int animationStyle, int width, int height) {
        this.activity = activity;
        this.animationStyle = animationStyle;
        this.days = days;
        this.hours = hours;
        this.minutes = minutes;

        initPop(width,height);
    }

    private void initPop(int width, int height) {
        // The three wheels are looked up here but stay empty until initWheelView gives them
        // adapters after a show.
        View view = LayoutInflater.from(activity).inflate(R.layout.event_pick_time_pop_layout,null);
        pick_pop_cancel_tv = (TextView)view.findViewById(R.id.pick_pop_cancel_tv);
        pick_pop_confirm_tv = (TextView)view.findViewById(R.id.pick_pop_confirm_tv);
        pick_days_pop_wv = (WheelView)view.findViewById(R.id.pick_days_pop_wv);
        pick_hours_pop_wv = (WheelView)view.findViewById(R.id.pick_hours_pop_wv);
        pick_minutes_pop_wv = (WheelView)view.findViewById(R.id.pick_minutes_pop_wv);

        pick_hours_pop_wv.setCyclic(true);
        pick_minutes_pop_wv.setCyclic(true);

        popupWindow = new PopupWindow(view, width, height);
        // 获取焦点
        popupWindow.setFocusable(true);
        // 设置可触摸
        popupWindow.setTouchable(true);
        // 设置点击弹窗外隐藏自身
        popupWindow.setOutsideTouchable(true);
        // 设置样式
        if (animationStyle != 0) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        // Runs for every way the popup closes; it restores full window alpha first, then reports
        // returnTime.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowNormal();

                if(dismissDialogListener != null){
                    dismissDialogListener.onDismiss(returnTime);
                }
            }
        });

        pick_pop_confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Built before dismiss() so the dismiss listener, which reads returnTime, sees the
                // new value.
                returnTime = changeToTime();
                popupWindow.dismiss();

            }
        });
        pick_pop_cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cleared so a cancel reports an empty string even after an earlier confirm had
                // set returnTime.
                returnTime = "";
                popupWindow.dismiss();
            }
        });

    }

    /**
     * 初始化滚动选择框
     */
    private void initWheelView(){
        // Builds, from the current local time, the three strings that findDefaultItem will look up
        // in the caller's lists.
        Calendar calendar = Calendar.getInstance();
        Date date = new Date();
        calendar.setTime(date);
        sHours = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
        // Pads to two digits, so hour 9 becomes "09" and can match a zero-padded hours entry; hour
        // 14 is left as "14".
        if(sHours.length() == 1){
            sHours = "0" + sHours;
        }
        sMinutes = String.valueOf(calendar.get(Calendar.MINUTE));
        if(sMinutes.length() == 1){
            sMinutes = "0" + sMinutes;
        }
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes weeks 0..6.
        sDays = calendar.get(Calendar.YEAR)+"年"+(calendar.get(Calendar.MONTH)+1)+"月"+calendar.get(Calendar.DAY_OF_MONTH) + "日"+
                " "+weeks[calendar.get(Calendar.DAY_OF_WEEK)-1];//第一天为周日
        LogUtils.logE(sHours+" "+sMinutes+" "+sDays);
        // Each adapter gets the index found for the current time as its current item; a value
        // missing from its list gives index 0.
        daysWheelViewAdapter = new AddressTextAdapter(activity, days, findDefaultItem(sDays,days), 24, 18);
        hoursWheelViewAdapter = new AddressTextAdapter(activity, hours, findDefaultItem(sHours,hours), 24, 18);
        minutesWheelViewAdapter = new AddressTextAdapter(activity, minutes, findDefaultItem(sMinutes,minutes), 24, 18);

        pick_days_pop_wv.setViewAdapter(daysWheelViewAdapter);
        pick_days_pop_wv.setVisibleItems(5);
        // The wheel positions repeat the same lookups, so each wheel and its adapter agree on the
        // starting row.
        pick_days_pop_wv.setCurrentItem(findDefaultItem(sDays,days));
        pick_days_pop_wv.addChangingListener(this);
        pick_days_pop_wv.addScrollingListener(this);

        pick_hours_pop_wv.setViewAdapter(hoursWheelViewAdapter);
        pick_hours_pop_wv.setVisibleItems(5);
        pick_hours_pop_wv.setCurrentItem(findDefaultItem(sHours,hours));
        pick_hours_pop_wv.addChangingListener(this);
        pick_hours_pop_wv.addScrollingListener(this);

        pick_minutes_pop_wv.setViewAdapter(minutesWheelViewAdapter);
        pick_minutes_pop_wv.setVisibleItems(5);
        pick_minutes_pop_wv.setCurrentItem(findDefaultItem(sMinutes,minutes));
        pick_minutes_pop_wv.addChangingListener(this);
        pick_minutes_pop_wv.addScrollingListener(this);


        // Replaces the computed strings with the texts actually under the wheels, so an unmatched
        // day or time becomes the first entry of its list; each list must hold at least one item
        // here.
        sDays = (String) daysWheelViewAdapter.getItemText(pick_days_pop_wv.getCurrentItem());
        sHours = (String) hoursWheelViewAdapter.getItemText(pick_hours_pop_wv.getCurrentItem());
        sMinutes = (String) minutesWheelViewAdapter.getItemText(pick_minutes_pop_wv.getCurrentItem());

    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // Dispatches on the wheel's view id from the layout inflated in initPop and reads the
            // text at newValue; the days wheel is not cyclic, and hours and minutes are set cyclic
            // in initPop.
            switch (wheel.getId()){
                case R.id.pick_days_pop_wv:
                    sDays = (String) daysWheelViewAdapter.getItemText(newValue);
                    LogUtils.logE(sDays);
                    setTextviewSize(sDays, daysWheelViewAdapter);
                    break;
                case R.id.pick_hours_pop_wv:
                    sHours = (String) hoursWheelViewAdapter.getItemText(newValue);
                    LogUtils.logE(sHours);
                    setTextviewSize(sHours, hoursWheelViewAdapter);
                    break;
                case R.id.pick_minutes_pop_wv:
                    sMinutes = (String) minutesWheelViewAdapter.getItemText(newValue);
                    LogUtils.logE(sMinutes);
                    setTextviewSize(sMinutes, minutesWheelViewAdapter);
                    break;
        }
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
        LogUtils.logE("onScrollingStarted");
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
    }

    /**
     * 设置文本视图的大小
     * @param currentItemText
     * @param adapter
     */
    public void setTextviewSize(String currentItemText, AbstractWheelTextAdapter adapter) {
        // Compares each row view from getTextViews with the selected text: equal rows get size 24
        // and the selected color, all others size 18 and the other color, and duplicate texts are
        // all highlighted.
        ArrayList<View> arrayList = adapter.getTextViews();
        int size = arrayList.size();
        String currentText;
        for (int i = 0; i < size; i++) {
            TextView textView = (TextView) arrayList.get(i);
            currentText = textView.getText().toString();
            if (currentItemText.equals(currentText)) {
                LogUtils.logE("setTextviewSize 24" + currentItemText + "  " + currentText);
                textView.setTextSize(24);
                textView.setTextColor(0xff333333);
            } else {
                LogUtils.logE("setTextviewSize 18 " + currentItemText + "  " + currentText);
                textView.setTextColor(0xffb3b3b3);
                textView.setTextSize(18);

            }
        }
    }

    /**
     * 设置选中值
     * @return
     */
    private int findDefaultItem(String item,List<String> datas){
        // item must be non-null; an empty string or no exact match returns 0, and the first match
        // wins, so "09" in a list starting "00","01",... returns 9.
        if(!item.equals("")){
            for(int i = 0; i < datas.size(); i++){
                if(item.equals(datas.get(i))){
                    return i;
                }
            }
            return 0;
        }else{
            return 0;
        }
    }
    /**
     * 滚轮适配器
     */
    private class AddressTextAdapter extends AbstractWheelTextAdapter {
        List<String> list;

        protected AddressTextAdapter(Context context, List<String> list, int currentItem, int maxsize, int minsize) {
            // Same row layout, text id and 24/18 sizes as the single-list picker; all three wheels
            // share this adapter type.
            super(context, R.layout.item_event_category, R.id.item_address, currentItem, maxsize, minsize);
            this.list = list;
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            // String.valueOf yields a String, which the casts in initWheelView and onChanged rely
            // on.
            return String.valueOf(list.get(index));
        }
    }

    public void setDismissDialogListener(DismissListener dismissDialogListener) {
        this.dismissDialogListener = dismissDialogListener;
    }
    /**
     * 设置动画样式
     *
     * @param animationStyle
     */
    public void setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
        // Also applies the style to the popup already built in the constructor, so it takes effect
        // on the next show.
        popupWindow.setAnimationStyle(animationStyle);
    }

    /**
     * 恢复背景
     */
    protected void setWindowNormal() {
        setWindowAlpha(1f);
    }

    /**
     * 设置窗口透明度
     *
     * @param alpha
     */
    private void setWindowAlpha(float alpha) {
        // Alters the whole activity window, not the popup: 0.8 dims it while shown and 1 restores
        // it.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        lp.verticalMargin = 100;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 显示位置
     *
     * @param offsetX
     * @param offsetY
     */
    public void showPopAtLocation(View parent, int offsetX, int offsetY, int position) {
        setWindowAlpha();
        popupWindow.showAtLocation(parent, position, offsetX, offsetY);
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N)
            popupWindow.update();
        // Fills the wheels after the popup is shown, so every show resets them to the current time
        // and adds this object to their listeners again.
        initWheelView();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void showPopAsDropDown(View parent, int offsetX, int offsetY, int position) {
        setWindowAlpha();
        try {
            // The gravity overload exists from API 19; if the call throws, the three-argument form
            // is used and position is dropped.
            popupWindow.showAsDropDown(parent, offsetX, offsetY,position);
        } catch (Throwable e) {
            popupWindow.showAsDropDown(parent, offsetX, offsetY);
        }
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N)
            popupWindow.update();
        // As in the other show methods, the wheels are reset to the current time once the popup is
        // on screen.
        initWheelView();
    }



    /**
     * 点击某个控件从下方弹出
     * @param parent
     */
    public void showPopAtDown(View parent){
        setWindowAlpha();
        popupWindow.showAtLocation(parent,Gravity.BOTTOM , 0, 0);
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N)
            popupWindow.update();
        // The wheels are filled after the popup is shown and updated, as by each show method.
        initWheelView();
    }




    /**
     * 背景压暗，用于显示
     */
    protected void setWindowAlpha() {
        setWindowAlpha(0.8f);
    }

    /**
     * 将选中的日期和时间转为 yyyy-MM-dd HH:mm 格式
     */
    private String changeToTime() {
        // Collects every run of ASCII digits in sDays in order; for a day text in the pattern
        // initWheelView builds, the runs are year, month and day, and the weekday label adds none.
        List<String> number = new ArrayList<>();
        Pattern pt = Pattern.compile("[0-9]+");
        Matcher mt = pt.matcher(sDays);
        while (mt.find()) {
            number.add(mt.group());
        }
        String time;
        // Month and day are zero-padded to two characters, so runs 3 and 5 become "03" and "05",
        // while sHours and sMinutes are appended unchanged; sDays must contain at least three
        // digit runs or get throws IndexOutOfBoundsException.
        time = number.get(0)+"-"+
                (number.get(1).length() == 2 ?
                        number.get(1):
                        ("0"+number.get(1))) +
                "-"+(number.get(2).length() == 2 ?
                number.get(2):
                ("0"+number.get(2)))+" "+sHours+":"+sMinutes;
        LogUtils.logE(time);
        return time;
    }
}
