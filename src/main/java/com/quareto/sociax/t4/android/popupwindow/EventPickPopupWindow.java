/*
 * Lets the user pick one name from a list of EventCiModel items on a single scrolling wheel inside
 * a PopupWindow and passes the chosen name to a DismissListener when the popup closes. The
 * constructor copies each model's name into stringDatas and builds the popup. The wheel is filled
 * only by initWheelView, which runs from showPopAtDown after the popup is on screen. While the
 * wheel moves, its listeners keep selected equal to the text under it and restyle the visible
 * rows. Confirm and outside taps report the current selection, and cancel clears it to an empty
 * string first.
 */
package com.quareto.sociax.t4.android.popupwindow;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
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
import com.quareto.sociax.t4.model.EventCiModel;

import java.util.ArrayList;
import java.util.List;

import me.sybebex.www.R;

public class EventPickPopupWindow  implements OnWheelChangedListener, OnWheelScrollListener {
    private Activity activity;
    private int animationStyle;
    public interface DismissListener{
        void onDismiss(String selected);
    }
    private PopupWindow popupWindow;
    /**
     * Names in the same order as datas, so one index is valid in both; the adapter reads this list
     * while findDefaultItem searches datas.
     */
    private List<CharSequence> stringDatas;
    private List<EventCiModel> datas;
    /**
     * Starts as the caller's preset, is overwritten with wheel text once the wheel is filled and
     * on each change, and is the value the DismissListener receives.
     */
    private String selected;

    private WheelView pick_pop_wv;
    private TextView pick_pop_cancel_tv;
    private TextView pick_pop_confirm_tv;
    private DismissListener dismissDialogListener;

    private int mPosition;

    private AddressTextAdapter wheelViewAdapter;

    /**
     * datas must be non-null; its names are copied into stringDatas only here, while
     * findDefaultItem reads datas directly, so both lists must keep the same length and order
     * afterwards.
     */
    public EventPickPopupWindow(Activity activity,ArrayList<EventCiModel> datas, int animationStyle, int width, int height, String selected) {
        this.activity = activity;
        this.datas = datas;
        this.animationStyle = animationStyle;
        this.selected = selected;
        stringDatas = new ArrayList<>();
        for(int i = 0;i < datas.size();i++){
            stringDatas.add(datas.get(i).getName());
        }
        initPop(width,height);
        initData();
    }

    private void initData() {
    }

    private void initPop(int width, int height) {
        View view = LayoutInflater.from(activity).inflate(R.layout.event_pick_pop_layout,null);
        pick_pop_cancel_tv = (TextView)view.findViewById(R.id.pick_pop_cancel_tv);
        pick_pop_confirm_tv = (TextView)view.findViewById(R.id.pick_pop_confirm_tv);
        pick_pop_wv = (WheelView)view.findViewById(R.id.pick_pop_wv);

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
        // Fires for every way the popup closes, including both buttons, an outside tap and the
        // back key; window alpha is restored first, then selected is reported as it stands.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowNormal();

                if(dismissDialogListener != null){
                    dismissDialogListener.onDismiss(selected);
                }
            }
        });

        pick_pop_confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm only closes the popup; the dismiss listener then reports whatever
                // selected currently holds.
                popupWindow.dismiss();

            }
        });
        pick_pop_cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cleared before dismiss() so the dismiss listener, which reads selected, reports
                // an empty string for a cancel.
                selected = "";
                popupWindow.dismiss();
            }
        });

    }

    /**
     * 初始化滚轮
     */
    private void initWheelView(){
        // The adapter's initial item and the wheel position both come from findDefaultItem. An
        // empty or unknown preset therefore starts at index 0.
        wheelViewAdapter = new AddressTextAdapter(activity, stringDatas, findDefaultItem(selected), 24, 18);
        pick_pop_wv.setViewAdapter(wheelViewAdapter);
        // Five rows are visible at once; the adapter supplies the rest as the wheel scrolls.
        pick_pop_wv.setVisibleItems(5);
        pick_pop_wv.setCurrentItem(findDefaultItem(selected));
        // This object handles both change and scroll events, and the listeners are added each time
        // this method runs.
        pick_pop_wv.addChangingListener(this);
        pick_pop_wv.addScrollingListener(this);
        // Reads the text back from the adapter so selected always becomes a name really in the
        // list; this needs at least one item, because getItemText indexes stringDatas directly.
        selected = (String) wheelViewAdapter.getItemText(pick_pop_wv.getCurrentItem());
        setTextviewSize(selected, wheelViewAdapter);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == pick_pop_wv) {
            // Reads the wheel's current item rather than newValue, then restyles the rows around
            // it.
            selected = (String) wheelViewAdapter.getItemText(wheel.getCurrentItem());
            setTextviewSize(selected, wheelViewAdapter);
        }
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
        if (wheel == pick_pop_wv) {
            // Also updates selected as soon as a drag begins, so the highlight follows the wheel
            // before it settles.
            selected = (String) wheelViewAdapter.getItemText(wheel.getCurrentItem());
            setTextviewSize(selected, wheelViewAdapter);
        }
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
        // Walks the row views the adapter returns from getTextViews and compares their text, so
        // every row equal to the selection gets size 24 and the selected color while all others
        // get size 18 and the other color; with duplicate names more than one row is highlighted.
        ArrayList<View> arrayList = adapter.getTextViews();
        int size = arrayList.size();
        String currentText;
        for (int i = 0; i < size; i++) {
            TextView textView = (TextView) arrayList.get(i);
            currentText = textView.getText().toString();
            if (currentItemText.equals(currentText)) {
                textView.setTextSize(24);
                textView.setTextColor(0xff333333);
            } else {
                textView.setTextColor(0xffb3b3b3);
                textView.setTextSize(18);

            }
        }
    }
    /**
     * 设置列表框的默认选中项
     * @return
     */
    private int findDefaultItem(String item){
        // TextUtils.isEmpty treats null and an empty string alike, so both skip the search and
        // yield index 0.
        if(!TextUtils.isEmpty(item)){
            // Linear search over the model names where the first match wins: a name listed twice
            // always maps to its earlier index, and no match falls back to 0.
            for(int i = 0; i < datas.size(); i++){
                if(item.equals(datas.get(i).getName())){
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
    private class AddressTextAdapter extends AbstractWheelTextAdapter{
        List<CharSequence> list;
        protected AddressTextAdapter(Context context ,List<CharSequence> list, int currentItem, int maxsize, int minsize){
            // Rows use item_event_category with their text in item_address; the 24 and 18 passed
            // by initWheelView are the same sizes setTextviewSize applies.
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
            // String.valueOf turns the stored CharSequence into a String, which the casts in
            // initWheelView and onChanged rely on.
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
        // update() runs on every SDK level except N (API 24).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N)
            popupWindow.update();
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
    }



    /**
     * 点击某个控件从下方弹出
     * @param parent
     */
    public void showPopAtDown(View parent){
        setWindowAlpha();
        popupWindow.showAtLocation(parent,Gravity.BOTTOM , 0, 0);
        // Only this show method calls initWheelView; it runs after the popup is on screen and
        // applies the preset held in selected.
        initWheelView();
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N)
            popupWindow.update();
    }




    /**
     * 背景压暗，用于显示
     */
    protected void setWindowAlpha() {
        setWindowAlpha(0.8f);
    }




}
