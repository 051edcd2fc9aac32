/*
 * Builds a bottom popup for an article detail screen with share targets, refresh, copy-link and
 * cancel buttons. The constructor inflates the layout at once and sends every button's clicks to
 * this object's onClick, which picks an action by view id. Share and copy clicks read cateList, so
 * setDatas must be called before the popup is used. showBottom dims the host window to 0.4 alpha,
 * and the dismiss listener sets it back to 1 however the popup closes.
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
import android.widget.Button;
import android.widget.PopupWindow;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.quareto.sociax.t4.android.QuaretoAbscractActivity;
import com.quareto.sociax.t4.android.activity.InformationDetailsActivity;
import com.quareto.sociax.t4.android.function.FunctionThirdPlatForm;
import com.quareto.sociax.t4.android.video.ToastUtils;
import com.quareto.sociax.t4.model.ModelInformationCateList;
import com.quareto.sociax.thinksnsbase.utils.UnitSociax;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.sybebex.www.R;

/**
 * 资讯详情的更多/分享弹出框
 */
public class PopupWindowInformationMore implements View.OnClickListener{

	private Button btnCancel,tv_share_to_weichat,tv_share_to_weichatfriends, tv_share_to_qq, tv_share_to_qzone, tv_share_to_sina, tv_share_to_qqweibo;
	private PopupWindow mPopupWindow;
	private LayoutInflater _inflactor;
	private Context _context;
	private Button mTvRefresh,mTvCopy;
	/**
	 * The article being shared or copied. It stays null until setDatas is called, and the copy and
	 * share handlers read it directly.
	 */
	private ModelInformationCateList cateList;
	/**
	 * The context is kept as a plain Context. The popup is fully built here, so showBottom and
	 * dismiss can be called right after construction.
	 */
	public PopupWindowInformationMore(QuaretoAbscractActivity _context) {
		this._context = _context;
		_inflactor = LayoutInflater.from(this._context);
		initPopuptWindow();
	}
	
	/**
	 * 初始化PopupWindow
	 */
	private void initPopuptWindow() {
		// Inflated with a null parent, so the root's own layout params are ignored. The popup's
		// size comes only from the PopupWindow constructor below.
		View _view = _inflactor.inflate(R.layout.more_information_popupwindow, null);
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
		// Full screen width, with the height wrapping the inflated content.
		mPopupWindow = new PopupWindow(_view,
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// Focusable so the popup receives key input such as Back while it is open.
		mPopupWindow.setFocusable(true);
		// 半透明黑色背景
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		// 0xb0000000 is black with alpha byte 0xB0, roughly 69% opaque, drawn behind the popup
		// content.
		mPopupWindow.setBackgroundDrawable(dw);
		// 设置弹出/消失动画
		mPopupWindow.setAnimationStyle(R.style.popUpwindow_anim);
		// Runs for every kind of close (cancel button, Back, outside touch, dismiss()), so the
		// dimming set by showBottom is always undone.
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
		// Pins the popup to the bottom of the window that holds parent, with no offset, then dims
		// the host window behind it.
		mPopupWindow.showAtLocation(parent,
				Gravity.BOTTOM, 0, 0);
		backgroundAlpha(0.4f);
	}
	
	@Override
	public void onClick(View v) {
		// Picks the action from the clicked view's id. Every button wired in initPopuptWindow has
		// a case here.
		switch(v.getId()){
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
		case R.id.tv_more_refresh:
			// Refresh only acts when the host is InformationDetailsActivity, and it leaves the
			// popup open.
			if(_context instanceof InformationDetailsActivity){
				((InformationDetailsActivity)_context).refreshHeader();
			}
			break;
		case R.id.tv_more_copy:
			// Throws if setDatas has not supplied a non-null cateList first.
			UnitSociax.copy(cateList.getUrl(), _context);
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
		// Each share builds a new FunctionThirdPlatForm for the named ShareSDK platform and hands
		// it the current cateList.
		FunctionThirdPlatForm fc_share = new FunctionThirdPlatForm(_context, ShareSDK.getPlatform(QZone.NAME));
		fc_share.doShareUrl(cateList);
	}
	
	/**
	 * 分享到朋友圈
	 * 
	 */
	private void onWeichatMovementShare() {
		FunctionThirdPlatForm fc_share = new FunctionThirdPlatForm(_context, ShareSDK.getPlatform(WechatMoments.NAME));
		fc_share.doShareUrl(cateList);
	}
	
	/**
	 * 分享到微信
	 */
	private void onweichatShare() {
		FunctionThirdPlatForm fc_share = new FunctionThirdPlatForm(_context, ShareSDK.getPlatform(Wechat.NAME));
		fc_share.doShareUrl(cateList);
	}

	/**
	 * 分享到QQ好友
	 */
	private void onQQShare() {
		FunctionThirdPlatForm fc_share = new FunctionThirdPlatForm(_context, ShareSDK.getPlatform(QQ.NAME));
		fc_share.doShareUrl(cateList);

	}

	/**
	 * 分享到新浪微博
	 */
	private void onSinaWeiboShare() {
		FunctionThirdPlatForm fc_share = new FunctionThirdPlatForm(_context, ShareSDK.getPlatform(SinaWeibo.NAME));
		fc_share.doShareUrl(cateList);
	}
	/**
	 * 生成分享项的示例数据
	 * @return
	 */
	public List<Map<String, Object>> getSharedByData(){
		// Returns six maps, each with key "bgId" holding the same drawable id and key "text"
		// holding a fixed string followed by the index 0 to 5.
		List<Map<String, Object>> _listSharedBy = new ArrayList<Map<String, Object>>();
		
		for(int _i = 0 ; _i  < 6 ; _i ++){
			Map<String, Object> _map = new HashMap<String, Object>();
			_map.put("bgId", R.drawable.comment);
			_map.put("text", "\u5fae\u4fe1" + _i);
			_listSharedBy.add(_map);
		}
		
		return _listSharedBy;
	}
	
	public void dismiss(){
		// The null check lets this be called safely at any time. In practice mPopupWindow is
		// always set by the constructor.
		if(mPopupWindow != null)
			mPopupWindow.dismiss();
	}
	
	/**
	 * 设置淡入淡出
	 * @param bgAlpha
	 */
	public void backgroundAlpha(float bgAlpha) {
		// Only an Activity has a window to change. The alpha applies to the whole host window, so
		// showBottom's 0.4 darkens everything behind the popup until onDismiss passes 1f.
		if(_context instanceof Activity) {
			Window window = ((Activity) _context).getWindow();
			WindowManager.LayoutParams lp = window.getAttributes();
			lp.alpha = bgAlpha; // 0.0-1.0
			window.setAttributes(lp);
		}
	}

	/**
	 * 设置参数
	 * @param cateList
	 */
	public void setDatas(ModelInformationCateList cateList) {
		// Only stores the reference. Later copy and share clicks read whatever object is held at
		// click time.
		this.cateList = cateList;
		
	}

	public boolean isShowing() {
		return mPopupWindow.isShowing();
	}

}
