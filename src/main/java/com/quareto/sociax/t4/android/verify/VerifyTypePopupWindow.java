/*
 * Shows VerifyModel titles on a scrolling wheel in a popup one third of the window high, with
 * cancel and confirm buttons bound by ButterKnife from the popup_verify_type layout. Confirm puts
 * the model at the wheel's current item on the confirm view's tag and passes that view to the
 * listener. Tapping a wheel item instead puts the tapped model on the wheel's tag and passes the
 * wheel. show dims the host to alpha 0.7. onDismiss, registered as the popup's own dismiss
 * listener, restores 1.0 however the popup closes.
 */
package com.quareto.sociax.t4.android.verify;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quareto.sociax.t4.android.widget.wheelview.AbstractWheelTextAdapter;
import com.quareto.sociax.t4.android.widget.wheelview.OnWheelChangedListener;
import com.quareto.sociax.t4.android.widget.wheelview.OnWheelClickedListener;
import com.quareto.sociax.t4.android.widget.wheelview.WheelView;
import com.quareto.sociax.t4.model.VerifyModel;
import com.quareto.sociax.t4.unit.UnitSociax;

import java.util.List;

import me.sybebex.www.R;

public class VerifyTypePopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {

    private Context mContext;

    private List<VerifyModel> mData;

    /**
     * These fields are filled by ButterKnife.bind in initView and stay null until it runs.
     */
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.wheel_view)
    WheelView mWheelView;
    private View.OnClickListener mOnClickListener;

    public VerifyTypePopupWindow(final Context context, List<VerifyModel> data) {
        super(context);
        mContext = context;
        mData = data;
        initView();
        initPop();
    }


    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_verify_type, null);
        // Binding has to come before mWheelView is used below. It also wires onClick to both
        // buttons.
        ButterKnife.bind(this, view);
        setContentView(view);
        final AbstractWheelTextAdapter adapter = new AbstractWheelTextAdapter(mContext) {
            @Override
            protected CharSequence getItemText(int index) {
                return mData.get(index).getTitle();
            }

            @Override
            public int getItemsCount() {
                // A null list shows an empty wheel.
                return mData == null ? 0 : mData.size();
            }

            @Override
            protected void configureTextView(TextView textView) {
                textView.setGravity(Gravity.CENTER);
                // Each wheel row is at least 40dp tall.
                textView.setMinHeight(UnitSociax.dip2px(textView.getContext(),40));
            }
        };
        mWheelView.setViewAdapter(adapter);
        // The wheel starts at the first item, so confirming without scrolling picks mData.get(0).
        mWheelView.setCurrentItem(0);
        mWheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Clamps to the last index, then applies the value to both adapter and wheel. For
                // example, with five items a newValue of 7 becomes 4.
                if (newValue>mData.size()-1){
                    newValue = mData.size()-1;
                }
                adapter.setCurrentIndex(newValue);
                mWheelView.setCurrentItem(newValue);
            }
        });

        mWheelView.addClickingListener(new OnWheelClickedListener() {
            @Override
            public void onItemClicked(WheelView wheel, int itemIndex) {
                // Without a listener, a wheel tap does nothing, not even dismiss.
                if (mOnClickListener != null) {
                    wheel.setTag(mData.get(itemIndex));
                    mOnClickListener.onClick(wheel);
                }
            }
        });
    }

    private void initPop() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height is one third of the window height as reported by UnitSociax.getWindowHeight.
        setHeight(UnitSociax.getWindowHeight(mContext) / 3);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable());

        // The popup listens to its own dismissal so the alpha set in show is always undone.
        setOnDismissListener(this);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // The position is read from the wheel at the moment confirm is tapped.
                int pos = mWheelView.getCurrentItem();
                // The tag is set on the confirm TextView even when no listener is present.
                view.setTag(mData.get(pos));
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(view);
                }
                dismiss();
                break;
        }
    }

    public void show(View anchor, int gravity) {
        // Fully qualified because a different class named UnitSociax is imported at the top. The
        // host is dimmed before the popup appears.
        com.quareto.sociax.thinksnsbase.utils.UnitSociax.setAlpha(mContext, 0.7f);
        showAtLocation(anchor, gravity, 0, 0);
    }

    @Override
    public void onDismiss() {
        com.quareto.sociax.thinksnsbase.utils.UnitSociax.setAlpha(mContext, 1.0f);
    }
}
