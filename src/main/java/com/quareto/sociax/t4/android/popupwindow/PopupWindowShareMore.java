/*
 * Builds a bottom popup with share targets, refresh, copy-link and cancel buttons, using the same
 * layout as the article popup but sharing a ShareContent. An optional WebView can be passed in and
 * is reloaded on refresh. setShareContent must be called before copy or share clicks, since both
 * read mShareContent. showBottom dims the host activity to 0.4 alpha, and the dismiss listener
 * sets it back to 1.
 */
package com.quareto.sociax.t4.android.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.PopupWindow;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.quareto.sociax.t4.android.activity.InformationDetailsActivity;
import com.quareto.sociax.t4.android.function.FunctionThirdPlatForm;
import com.quareto.sociax.t4.android.video.ToastUtils;
import com.quareto.sociax.thinksnsbase.utils.UnitSociax;
import com.evratix.zhibolibrary.model.entity.ShareContent;

import me.sybebex.www.R;

public class PopupWindowShareMore implements View.OnClickListener {

  private Button tv_share_to_weichat,tv_share_to_weichatfriends, tv_share_to_qq, tv_share_to_qzone,
      tv_share_to_sina,tv_share_to_qqweibo;
  private Context context;
  private LayoutInflater inflater;
  private Button btnCancel;
  private PopupWindow mPopupWindow;
  private Button mTvRefresh,mTvCopy;
  /**
   * Null when the one-argument constructor is used. The refresh handler checks for this before
   * reloading.
   */
  private WebView mWebView;
  /**
   * Null until setShareContent is called. Copy dereferences it directly.
   */
  private ShareContent mShareContent;

  /**
   * Taking an Activity ensures backgroundAlpha's instanceof check passes, so dimming always takes
   * effect.
   */
  public PopupWindowShareMore(Activity context) {
    this.context = context;
    inflater = LayoutInflater.from(this.context);
    initPopuptWindow();
  }


  public PopupWindowShareMore(Activity activity, WebView mWebView) {
    // Delegating first builds the whole popup, then adds the WebView. Only the refresh handler
    // reads the WebView.
    this(activity);
    this.mWebView = mWebView;
  }

  /**
   * 初始化PopupWindow
   */
  private void initPopuptWindow() {
    // Same layout and ids as PopupWindowInformationMore, so the same buttons are found and wired.
    View _view = inflater.inflate(R.layout.more_information_popupwindow, null);
    btnCancel = (Button) _view.findViewById(R.id.btn_pop_cancel);
    btnCancel.setOnClickListener(this);
    mTvRefresh = (Button) _view.findViewById(R.id.tv_more_refresh);
    mTvCopy = (Button) _view.findViewById(R.id.tv_more_copy);
    tv_share_to_sina = (Button) _view.findViewById(R.id.tv_share_to_sinaweibo);
    tv_share_to_weichat = (Button)_view.findViewById(R.id.tv_share_to_weichat);
    tv_share_to_weichatfriends = (Button)_view.findViewById(R.id.tv_share_to_weichatfav);
    tv_share_to_qq = (Button) _view.findViewById(R.id.tv_share_to_qq);
    tv_share_to_qqweibo = (Button) _view.findViewById(R.id.tv_share_to_qqweibo);
    tv_share_to_qzone = (Button) _view.findViewById(R.id.tv_share_to_qzone);
    mTvRefresh.setOnClickListener(this);
    mTvCopy.setOnClickListener(this);
    tv_share_to_weichat.setOnClickListener(this);
    tv_share_to_weichatfriends.setOnClickListener(this);
    tv_share_to_sina.setOnClickListener(this);
    tv_share_to_qq.setOnClickListener(this);
    tv_share_to_qzone.setOnClickListener(this);
    tv_share_to_qqweibo.setOnClickListener(this);
    // FILL_PARENT is the older name for MATCH_PARENT, giving full width and wrapped height.
    mPopupWindow = new PopupWindow(_view,
        LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
    mPopupWindow.setFocusable(true);
    // 半透明黑色背景
    ColorDrawable dw = new ColorDrawable(0xb0000000);
    mPopupWindow.setBackgroundDrawable(dw);
    // 设置弹出/消失动画
    mPopupWindow.setAnimationStyle(R.style.popUpwindow_anim);
    // Runs on every close, undoing the 0.4 alpha set by showBottom.
    mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

      @Override
      public void onDismiss() {
        // 关闭时恢复背景透明度
        backgroundAlpha(1f);
      }
    });
  }

  /**
   * 在底部显示弹出框
   * @param parent
   */
  public void showBottom(View parent) {
    // Anchors the popup to the bottom of parent's window with no offset, then dims the host.
    mPopupWindow.showAtLocation(parent,
        Gravity.BOTTOM, 0, 0);
    backgroundAlpha(0.4f);
  }

  @Override public void onClick(View v) {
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
      // Refresh reloads the WebView if one was given, refreshes the header if the host is
      // InformationDetailsActivity, and then closes the popup. This differs from the article
      // popup, which stays open.
      case R.id.tv_more_refresh:
        if (mWebView != null) {
          mWebView.reload();
        }
        if (context instanceof InformationDetailsActivity) {
          ((InformationDetailsActivity) context).refreshHeader();
        }
        mPopupWindow.dismiss();
        break;
      case R.id.tv_more_copy:
        // Needs a non-null mShareContent from setShareContent. The popup stays open after copying.
        UnitSociax.copy(mShareContent.getUrl(), context);
        ToastUtils.showToast(R.string.tip_copy_success);
        break;
      case R.id.btn_pop_cancel:
        mPopupWindow.dismiss();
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
    // Each share makes a new FunctionThirdPlatForm for its platform and passes the content held at
    // click time.
    FunctionThirdPlatForm fc_share = new FunctionThirdPlatForm(context, ShareSDK.getPlatform(QZone.NAME));
    fc_share.doShareContent(mShareContent);

  }

  /**
   * 分享到朋友圈
   * 
   */
  private void onWeichatMovementShare() {
    FunctionThirdPlatForm fc_share =
        new FunctionThirdPlatForm(context, ShareSDK.getPlatform(WechatMoments.NAME));
    fc_share.doShareContent(mShareContent);
  }

  /**
   * 分享到微信
   */
  private void onweichatShare() {
    FunctionThirdPlatForm fc_share =
        new FunctionThirdPlatForm(context, ShareSDK.getPlatform(Wechat.NAME));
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

  public void dismiss(){
    // Guarded, though the constructor always sets mPopupWindow.
    if(mPopupWindow != null)
      mPopupWindow.dismiss();
  }

  /**
   * 设置淡入淡出
   * @param bgAlpha
   */
  public void backgroundAlpha(float bgAlpha) {
    // Changes the alpha of the whole activity window: 0.4 while shown, 1 after dismissal.
    if(context instanceof Activity) {
      Window window = ((Activity) context).getWindow();
      WindowManager.LayoutParams lp = window.getAttributes();
      lp.alpha = bgAlpha; // 0.0-1.0
      window.setAttributes(lp);
    }
  }

  /**
   * 设置参数
   * @param shareContent
   */
  public void setShareContent(ShareContent shareContent) {
    // Replaces the content used by later copy and share clicks. It does not rebuild the popup.
    this.mShareContent = shareContent;
  }

  public boolean isShowing() {
    return mPopupWindow.isShowing();
  }
}
