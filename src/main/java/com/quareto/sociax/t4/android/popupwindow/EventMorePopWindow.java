/*
 * Shows a four-row menu in a PopupWindow and reports which row was tapped to an OnEventClick
 * listener as one of four int codes. The constructor inflates the layout, routes every row's
 * clicks to this object's onClick and builds the popup once. Callers then use one of the three
 * show methods. Each show method dims the host activity's window to alpha 0.8 before showing, and
 * the popup's dismiss listener sets it back to 1, so dimming and restoring stay paired however the
 * popup closes.
 */
package com.quareto.sociax.t4.android.popupwindow;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import me.sybebex.www.R;

public class EventMorePopWindow implements View.OnClickListener{
    private Activity activity;
    private int animationStyle;
    private PopupWindow popupWindow;
    /**
     * Null until setEventClick is called; taps that arrive before then are ignored by onClick.
     */
    private OnEventClick eventClick;


    /**
     * Codes passed to onEClick, one per menu row, so a listener switches on these values instead
     * of on layout view ids.
     */
    public static final int CHUANGJIAN = 1001;
    public static final int FAQI = 1002;
    public static final int CANYU = 1003;
    public static final int GUANZHU = 1004;

    public EventMorePopWindow(Activity activity, int animationStyle, int width, int height) {
        this.activity = activity;
        this.animationStyle = animationStyle;
        initPop(width,height);
    }
    private void initPop(int width, int height) {
        View view = LayoutInflater.from(activity).inflate(R.layout.event_pop_more_layout,null);
        view.findViewById(R.id.event_chuangjian_tv).setOnClickListener(this);
        view.findViewById(R.id.event_canyu_tv).setOnClickListener(this);
        view.findViewById(R.id.event_guanzhu_tv).setOnClickListener(this);
        view.findViewById(R.id.event_faqi_tv).setOnClickListener(this);

        // Built once with the caller's width and height and reused by every show call; being
        // focusable and outside-touchable lets an outside tap or the back key close it.
        popupWindow = new PopupWindow(view, width, height);
        // 获取焦点
        popupWindow.setFocusable(true);
        // 设置可触摸
        popupWindow.setTouchable(true);
        // 设置背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置点击弹窗外隐藏自身
        popupWindow.setOutsideTouchable(true);
        // 设置样式
        if (animationStyle != 0) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        // Runs on every dismissal, whether from dismiss(), an outside tap or the back key, and
        // undoes the dimming applied by the show methods.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowNormal();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // A row only reports its code and the popup stays open, so a listener that wants the menu
        // closed must call dismiss() itself.
        if(eventClick != null){
            switch (view.getId()){
                case R.id.event_chuangjian_tv:
                    eventClick.onEClick(CHUANGJIAN);
                    break;
                case R.id.event_faqi_tv:
                    eventClick.onEClick(FAQI);
                    break;
                case R.id.event_canyu_tv:
                    eventClick.onEClick(CANYU);
                    break;
                case R.id.event_guanzhu_tv:
                    eventClick.onEClick(GUANZHU);
                    break;
            }
        }
    }

    public void setEventClick(OnEventClick eventClick) {
        this.eventClick = eventClick;
    }

    public interface OnEventClick{
        void onEClick(int type);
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
        // Changes the alpha of the whole activity window, not the popup, so everything behind the
        // menu is dimmed while it shows.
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
            // The overload that takes a gravity exists from API 19; if the call throws, the
            // three-argument form is used and position is dropped.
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
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N)
            popupWindow.update();
    }

    /**
     * 背景压暗，用于显示
     */
    protected void setWindowAlpha() {
        setWindowAlpha(0.8f);
    }

    /**
     * 弹窗消失
     */
    public void dismiss() {
        popupWindow.dismiss();
    }
}
