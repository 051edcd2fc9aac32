/*
 * Builds a share-and-actions popup set up through the nested Builder, which holds the context,
 * ShareContent, feature flags and an outside click listener. The constructor copies what it needs
 * from the builder and builds the popup immediately. Builder settings must therefore be final
 * before build(). Share buttons go through this class's onClick to ShareSDK platforms with
 * mShareContent. Delete and collect clicks go to the builder's listener, and denounce opens an
 * input dialog. No show method exists here: callers get the window from getPopupWindowInstance and
 * show it themselves. Dismissing always sets the host window alpha back to 1.
 */
package com.quareto.sociax.t4.android.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.quareto.sociax.t4.android.function.FunctionThirdPlatForm;
import com.quareto.sociax.t4.android.video.ToastUtils;
import com.evratix.zhibolibrary.model.entity.ShareContent;

import me.sybebex.www.R;

public class PopupWindowShare implements View.OnClickListener {
    private static final String TAG = "MorePopupWindow";
    private Button tv_share_to_weichat,tv_share_to_weichatfriends, tv_share_to_qq, tv_share_to_qzone, tv_share_to_sina,tv_share_to_qqweibo;
    private Context context;
    private LayoutInflater inflater;
    private Button btnCancel;
    private PopupWindow mPopupWindow;
    private Button mTvTranspond;
    private Button mTvDenounce;
    private Button mTvDelete;
    private LinearLayout mLlCollect;
    private TextView mTvCollect;
    private ImageView mIvCollect;

    /**
     * mBuilder must be assigned before initPopuptWindow, because that method reads the builder's
     * flags and listener. The context must be non-null for LayoutInflater.from, so Builder.with
     * has to have been called.
     */
    public PopupWindowShare(Builder builder) {
        this.context = builder.mContext;
        mBuilder = builder;
        mShareContent = builder.mShareContent;
        inflater = LayoutInflater.from(context);
        initPopuptWindow();
    }

    /**
     * Kept so initPopuptWindow can read the builder's flags and listener. Changes made to the
     * builder after construction do not alter this popup.
     */
    Builder mBuilder;
    /**
     * Copied from the builder once. It is passed to every share call and stays null if
     * setShareContent was never called.
     */
    private ShareContent mShareContent;

    /**
     * 初始化PopupWindow
     */
    private void initPopuptWindow() {
        View _view = inflater.inflate(R.layout.more_popupwindow, null);
        btnCancel = (Button) _view.findViewById(R.id.btn_pop_cancel);
        btnCancel.setOnClickListener(this);
        mTvTranspond = (Button) _view.findViewById(R.id.tv_more_transpond);
        // The transpond button is always hidden, whatever the builder says.
        mTvTranspond.setVisibility(View.GONE);
        mLlCollect = (LinearLayout) _view.findViewById(R.id.ll_collect);
        mIvCollect = (ImageView) _view.findViewById(R.id.iv_collect);
        mTvCollect = (TextView) _view.findViewById(R.id.tv_collect);

        // The collect row shows only when the builder enabled it. The same visible-or-gone rule
        // follows for the denounce and delete buttons.
        mLlCollect.setVisibility(mBuilder.isEnableCollect ? View.VISIBLE : View.GONE);

        mTvDenounce = (Button) _view.findViewById(R.id.tv_more_denounce);
        mTvDenounce.setVisibility(mBuilder.isEnableDenounce ? View.VISIBLE : View.GONE);
        mTvDelete = (Button) _view.findViewById(R.id.tv_more_delete);
        mTvDelete.setVisibility(mBuilder.isEnableDelete ? View.VISIBLE : View.GONE);
        tv_share_to_sina = (Button) _view.findViewById(R.id.tv_share_to_sinaweibo);
        tv_share_to_weichat = (Button)_view.findViewById(R.id.tv_share_to_weichat);
        tv_share_to_weichatfriends = (Button)_view.findViewById(R.id.tv_share_to_weichatfav);
        tv_share_to_qq = (Button) _view.findViewById(R.id.tv_share_to_qq);
        tv_share_to_qqweibo = (Button) _view.findViewById(R.id.tv_share_to_qqweibo);
        tv_share_to_qzone = (Button) _view.findViewById(R.id.tv_share_to_qzone);
        mTvTranspond.setOnClickListener(this);
        mTvDenounce.setOnClickListener(this);
        // what is deleted or collected is the caller's: the builder's listener hears it
        mTvDelete.setOnClickListener(mBuilder.mOnClickListener);
        mLlCollect.setOnClickListener(mBuilder.mOnClickListener);
        tv_share_to_weichat.setOnClickListener(this);
        tv_share_to_weichatfriends.setOnClickListener(this);
        tv_share_to_sina.setOnClickListener(this);
        tv_share_to_qq.setOnClickListener(this);
        tv_share_to_qzone.setOnClickListener(this);
        tv_share_to_qqweibo.setOnClickListener(this);
        // The whole operate row is hidden only when collect, delete and denounce are all false. If
        // any one is true, the row stays and each button keeps its own visibility from above.
        if (mBuilder.isEnableCollect || mBuilder.isEnableDelete || mBuilder.isEnableDenounce) {

        } else {
            _view.findViewById(R.id.ll_operate).setVisibility(View.GONE);
        }
        // Full width and wrapped height. The window is created here but not shown.
        mPopupWindow = new PopupWindow(_view,
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        // 半透明黑色背景
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        mPopupWindow.setBackgroundDrawable(dw);
        // 设置弹出/消失动画
        mPopupWindow.setAnimationStyle(R.style.popUpwindow_anim);
        // Sets the host window back to full alpha whenever the popup closes.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 关闭时恢复背景透明度
                backgroundAlpha(1f);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Share, cancel and denounce clicks arrive here. Delete and collect clicks go to the
        // builder's listener instead.
        switch (v.getId()) {
            //分享微信
            case R.id.tv_share_to_weichat:
                onweichatShare();
                break;
            //分享朋友圈
            case R.id.tv_share_to_weichatfav:
                onWeichatMovementShare();
                break;
            case R.id.tv_share_to_sinaweibo:
                onSinaWeiboShare();
                break;
            case R.id.tv_share_to_qq:
                onQQShare();
                break;
            case R.id.tv_share_to_qzone:
                onQzoneShare();
                break;
            case R.id.tv_share_to_qqweibo:
                onQQWeiboShare();
                break;
            case R.id.btn_pop_cancel:
                mPopupWindow.dismiss();
                break;
            case R.id.tv_more_denounce: {//打开举报的dialog
                // Builds an alert dialog with an 18-size title, the denounce hint from resources
                // and an empty text field. builder is read inside the button listener, so it must
                // stay effectively final.
                PopUpWindowAlertDialog.Builder builder = new PopUpWindowAlertDialog.Builder(v.getContext());
                builder.setTitle("温馨提示", 18);
                builder.setMessage(v.getContext().getResources().getString(R.string.denounce_tips), 0)
                        .setEditText("");
                builder.setPositiveButton("举报", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is read when the button is pressed, not when the dialog is
                        // built. Empty or null input shows a hint toast and returns.
                        String content = builder.getEditContent();
                        if (TextUtils.isEmpty(content)) {
                            ToastUtils.showToast(R.string.tip_input_denounce_content);
                            return;
                        }
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.create();
            }
            break;
            default:
                break;
        }
    }

    /**
     * 分享到QQ微博
     */
    private void onQQWeiboShare() {

    }

    /**
     * 分享到QQ空间
     */
    private void onQzoneShare() {
        // A new FunctionThirdPlatForm is made per click for the QZone platform and given the
        // builder's ShareContent. The other share methods follow the same pattern with their own
        // platforms.
        FunctionThirdPlatForm fc_share = new FunctionThirdPlatForm(context, ShareSDK.getPlatform(QZone.NAME));
        fc_share.doShareContent(mShareContent);
    }

    /**
     * 获取PopWindow
     *
     * @return
     */
    public PopupWindow getPopupWindowInstance() {
        // The constructor already creates the window, so this normally closes any showing instance
        // and returns the same object for the caller to show again. Rebuilding happens only if the
        // field is null.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        } else {
            initPopuptWindow();
        }
        return mPopupWindow;
    }

    /**
     * 分享到朋友圈
     */
    private void onWeichatMovementShare() {
        FunctionThirdPlatForm fc_share = new FunctionThirdPlatForm(context, ShareSDK.getPlatform(WechatMoments.NAME));
        fc_share.doShareContent(mShareContent);
    }

    /**
     * 分享到微信
     */
    private void onweichatShare() {
        FunctionThirdPlatForm fc_share = new FunctionThirdPlatForm(context, ShareSDK.getPlatform(Wechat.NAME));
        fc_share.doShareContent(mShareContent);
    }

    /**
     * 分享到QQ好友
     */
    private void onQQShare() {
        FunctionThirdPlatForm fc_share = new FunctionThirdPlatForm(context, ShareSDK.getPlatform(QQ.NAME));
        fc_share.doShareContent(mShareContent);
    }

    /**
     * 分享到新浪微博
     */
    private void onSinaWeiboShare() {
        FunctionThirdPlatForm fc_share = new FunctionThirdPlatForm(context, ShareSDK.getPlatform(SinaWeibo.NAME));
        fc_share.doShareContent(mShareContent);
    }

    /**
     * 设置淡入淡出
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Only an Activity has a window to change. The value is the alpha of the whole host
        // window, from 0 to 1.
        if (context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = bgAlpha; // 0.0-1.0
            window.setAttributes(lp);
        }
    }

    /**
     * A collector of settings whose package-private fields the popup constructor reads directly.
     * By default share is enabled, denounce, delete and collect are off, and the listener and
     * content are null.
     */
    public static class Builder {
        View.OnClickListener mOnClickListener;
        Context mContext;
        ShareContent mShareContent;
        boolean isEnableDenounce;
        boolean isEnableDelete;
        boolean isEnableShare = true; // 默认可以分享
        boolean isEnableCollect;

        /**
         * Must be called before build(), because the popup inflates its layout from this context.
         */
        public Builder with(Context context) {
            mContext = context;
            return this;
        }

        public Builder setShareContent(ShareContent shareContent) {
            mShareContent = shareContent;
            return this;
        }

        public Builder setEnableShare(boolean enableShare) {
            isEnableShare = enableShare;
            return this;
        }

        public Builder setEnableDenounce(boolean enableDenounce) {
            isEnableDenounce = enableDenounce;
            return this;
        }

        public Builder setEnableDelete(boolean enableDelete) {
            isEnableDelete = enableDelete;
            return this;
        }

        public Builder setEnableCollect(boolean enableCollect) {
            isEnableCollect = enableCollect;
            return this;
        }

        /**
         * This listener receives clicks on the delete button and the collect row. It is stored as
         * given, including null.
         */
        public Builder setOnClickLister(View.OnClickListener listener) {
            mOnClickListener = listener;
            return this;
        }

        public PopupWindowShare build() {
            // The popup is built at once from the current settings. A second call makes a separate
            // popup.
            return new PopupWindowShare(this);
        }

    }


}
