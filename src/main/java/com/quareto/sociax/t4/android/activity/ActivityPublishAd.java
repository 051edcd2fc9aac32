/*
 * Lets the user build up to six image ads, each from a local picture or a camera shot with a link
 * attached, publish them, and view or delete ads already on the server. The grid keeps the add
 * tile as its last child and inserts every ad tile before it. picList and resultMap hold pending
 * local images and their links keyed by file path, while netAdList holds the server ads fetched at
 * start. The right title button toggles an edit mode where deletions are staged in needDelNewAd or
 * needDelNetAd, and deleteAdvertisement applies them and ends through mHandler, which runs
 * successEdit. Publishing has two requests: uploadPic returns attachment ids, which are paired
 * with the links by position and sent to publishAdvertise.
 */
package com.quareto.sociax.t4.android.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quareto.sociax.api.Api;
import com.quareto.sociax.component.CustomTitle;
import com.quareto.sociax.component.LeftAndRightTitle;
import com.quareto.sociax.t4.android.QuaretoAbscractActivity;
import com.quareto.sociax.t4.android.popupwindow.PopupWindowListDialog;
import com.quareto.sociax.t4.android.popupwindow.RemindPopupDialog;
import com.quareto.sociax.t4.android.video.ToastUtils;
import com.quareto.sociax.t4.android.widget.AdGridView;
import com.quareto.sociax.t4.component.SmallDialog;
import com.quareto.sociax.t4.model.ModelAdvertise;
import com.quareto.sociax.t4.unit.UnitSociax;
import com.quareto.sociax.thinksnsbase.activity.widget.EmptyLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import me.sybebex.www.R;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布广告页面
 */
public class ActivityPublishAd extends QuaretoAbscractActivity{

	private AdGridView mAdGridView;
	private RelativeLayout addView;
	private Button mPublish;
	private TextView mRight,tv_remind;
	private EmptyLayout mEmptyLayout;
	
	/**
	 * 编辑状态
	 */
	private boolean isEditing;
	/**
	 * 选定图片
	 */
	private List<String> picList;
	/**
	 * 图片对应的广告链接<br>key:路径 value:链接
	 */
	private HashMap<String, String> resultMap;
	
	/**
	 * Path of the image whose link editor is open; the link returned under request code 0x130 is
	 * stored in resultMap under this key.
	 */
	private String currentPath;
	/**
	 * Holds the cache directory first and then the timestamped jpg handed to the camera, and is
	 * checked again when the camera returns.
	 */
	private File cameraFile;
	/**
	 * 新发布而又需要删除的广告
	 */
	private List<View> needDelNewAd;
	/**
	 * 已经添加到gridview即将发布的广告
	 */
	private List<View> needPublishAd;
	/**
	 * 准备要删除的网络广告
	 */
	private List<View> needDelNetAd;
	/**
	 * 要删除的广告id，多个以','分隔
	 */
	private String adIds = "";
	/**
	 * 已有的网络广告
	 */
	private List<ModelAdvertise> netAdList;
	
	/**
	 * 剩余可发布广告数
	 */
	private int canPublishCount = 6;
	/**
	 * Each route that finishes a deletion posts message 0 here, so successEdit runs on the main
	 * thread after the current callback returns.
	 */
	private Handler mHandler;
	
	@Override
	public String getTitleCenter(){
		return getString(R.string.tv_my_publish_ad);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_publish_ad;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initView must run before initListener, because the listeners attach to the views it
		// looks up. The load started in initData reports into mEmptyLayout, so that view must
		// exist by then.
		super.onCreate(savedInstanceState);
		initView();
		initListener();
		initData();
	}

	private void initData() {
		resultMap = new HashMap<String,String>();
		picList = new ArrayList<String>();
		needDelNetAd = new ArrayList<View>();
		netAdList = new ArrayList<ModelAdvertise>();
		needPublishAd = new ArrayList<View>();
		needDelNewAd = new ArrayList<View>();
		//请求网络广告
		loadNetAdvertisement();
		mHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				successEdit();
			}
		};
	}

	private void initListener() {
		addView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// canPublishCount is 6 minus the number of server ads, so with 2 server ads the
				// fourth pending image blocks further picks.
				if (picList.size() == canPublishCount) {
					ToastUtils.showToast(R.string.toast_ad_most_count_six);
				} else {
					final PopupWindowListDialog.Builder builder = new PopupWindowListDialog.Builder(ActivityPublishAd.this);
					builder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							// The positions follow the order of datas below: 0 opens the local
							// picker, 1 opens the camera, 2 closes the list.
							if (position == 0) {
								selectPicFromLocal();
							} else if (position == 1) {
								selectPicFromCamera();
							} else {
								builder.dismiss();
							}
						}
					});
					List<String> datas = new ArrayList<String>();
					datas.add("本地图片");
					datas.add("拍照上传");
					datas.add("取消");
					builder.create(datas);
				}
			}
		});
		
		mPublish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//图片上传
				if (picList.size()!=0) {
					// With no pending images the button does nothing.
					uploadNewAdImg();
				}
			}
		});
	}

	private void initView() {
		mRight = (TextView) getRightView();
		mRight.setTextColor(getResources().getColor(R.color.gray));
		tv_remind = (TextView)findViewById(R.id.tv_remind);
		mAdGridView = (AdGridView)findViewById(R.id.gv_publish_ad);
		mPublish = (Button)findViewById(R.id.btn_publish_add);
		
		// The add tile reuses the ad item layout with its delete icon hidden. Because it stays the
		// last child, getChildCount()-1 is the number of ad tiles everywhere in this class.
		addView = (RelativeLayout) getLayoutInflater().inflate(R.layout.publish_ad_item, mAdGridView,false);
		addView.findViewById(R.id.iv_ad_delete).setVisibility(View.GONE);
		addView.findViewById(R.id.iv_ad_img).setBackgroundResource(R.drawable.btn_add);
		mAdGridView.addView(addView);
		
		mAdGridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				mAdGridView.requestLayout();
			}
		});
		
		mEmptyLayout = (EmptyLayout)findViewById(R.id.empty_layout);
		// The loading state lasts until loadNetAdvertisement answers; tapping the layout after an
		// error shows loading again and retries.
		mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
		mEmptyLayout .setOnLayoutClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
				loadNetAdvertisement();
			}
		});
	}
	
	@Override
	protected CustomTitle setCustomTitle() {
		// The right button reads "编辑" here and switches to "完成" while edit mode is on.
		return new LeftAndRightTitle(this, R.drawable.img_back, "编辑");
	}

	@Override
	public View.OnClickListener getRightListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				editAdvertisement();
			}
		};
	}
	
	@Override
	public View.OnClickListener getLeftListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The title back button and the system back key both go through back(), which
				// leaves edit mode instead of closing the screen when editing.
				back();
			}
		};
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			// Request codes match the calls that start them: 156 is the image picker, 0x130 the
			// link editor, 107 the camera.
			if (requestCode == 156) {
				if (data != null) {
					List<String> photoList = data.getStringArrayListExtra("select_result");
					// The picker is opened with max_select_count 1, so only the first entry is
					// used.
					String addr = photoList.get(0);
					addAd(addr,false);
				}
			} else if (requestCode == 0x130) {
				//添加广告链接
				resultMap.put(currentPath, data.getStringExtra("ad_url"));
			} else if (requestCode == 107) {
				// The camera writes to cameraFile through the EXTRA_OUTPUT extra, so the result counts
				// only if that file now exists.
				if (cameraFile != null && cameraFile.exists()) {
					String cameraPath = cameraFile.getAbsolutePath();
					addAd(cameraPath,false);
				}
			}
		}
	}
	
	@Override
	public void onBackPressed() {
		back();
	}
	
	/**
	 * Inflates an ad tile and inserts it before the add tile. Local images (isFromNet false) are
	 * decoded, scaled and recorded in picList and needPublishAd. Server ads are loaded by URL
	 * through Glide, keep their delete icon visible for edit mode, and are not recorded in those
	 * lists.
	 */
	private void addAd(String addr,boolean isFromNet) {
		final View view = getLayoutInflater().inflate(R.layout.publish_ad_item, mAdGridView,false);
		//设置item大小
		ViewGroup.LayoutParams params = new FrameLayout.LayoutParams((mAdGridView.getMeasuredWidth() - UnitSociax.dip2px(this, AdGridView.margin*2)) / mAdGridView.getColumn(), (mAdGridView.getMeasuredWidth() - UnitSociax.dip2px(this, AdGridView.margin*2)) / mAdGridView.getColumn());
		view.setLayoutParams(params);
		if (!isFromNet) {
			view.findViewById(R.id.iv_ad_delete).setVisibility(View.GONE);
		}
		
		view.findViewById(R.id.iv_ad_delete).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The list that receives the tile depends only on whether any local images are
				// pending: with none it is staged as a server deletion, otherwise as a local one.
				// In both cases it only leaves the grid until deleteAdvertisement runs.
				if (picList.size() == 0) {
					//移除返回给服务器删除
					needDelNetAd.add(view);
					mAdGridView.removeView(view);
				} else {
					//移入即将删除数组
					needDelNewAd.add(view);
					mAdGridView.removeView(view);
				}
			}
		});
		
		final ImageView image = (ImageView) view.findViewById(R.id.iv_ad_img);
		image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!isEditing) {
					// The tag holds a file path or a URL. Tiles tagged with a URL never open the
					// link editor, and no tile opens it in edit mode.
					if (!ActivityAddAdUrl.isUrl((String) v.getTag())) {
						currentPath = (String) v.getTag();
						Intent intent = new Intent(ActivityPublishAd.this, ActivityAddAdUrl.class);
						// The title shows this tile's position over the ad tile count, e.g. "2/3"
						// for the second of three tiles, with the add tile left out.
						intent.putExtra("center_title", mAdGridView.indexOfChild(view)+1+"/"+(mAdGridView.getChildCount()-1));
						intent.putExtra("img_path", currentPath);
						intent.putExtra("ad_url", resultMap.get(currentPath));
						startActivityForResult(intent, 0x130);
					}
				}
			}
		});
		mAdGridView.addView(view, mAdGridView.getChildCount() - 1);
		if (!isFromNet) {
			image.setImageBitmap(createBitmap(BitmapFactory.decodeFile(addr)));
			if (mAdGridView.getChildCount() > 1) {
				tv_remind.setVisibility(View.VISIBLE);
				mRight.setTextColor(getResources().getColor(R.color.blue));
			}
			// Once the child count, add tile included, passes getMaxChildren()-1, the add tile is
			// hidden so no more images can be picked.
			if (mAdGridView.getChildCount() > mAdGridView.getMaxChildren()-1) {
				addView.setVisibility(View.GONE);
			}
			
			picList.add(addr);
			needPublishAd.add(view);
			mPublish.setBackgroundResource(R.drawable.btn_publish_ad_blue);
		} else {
			Glide.with(this).load(addr).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.image327x327).placeholder(R.drawable.image327x327).into(image);
		}
		// The tag is the key other code uses: resultMap and picList are keyed by this path, and
		// netAdList entries are matched by this URL.
		image.setTag(addr);
	}
	
	/**
	 * Scales the image so its shorter side equals one column width, which is the grid width
	 * divided by the column count in integer math. For example, with a 360 px column a 1200x900
	 * picture is scaled by 360/900 = 0.4 to 480x360.
	 */
	private Bitmap createBitmap(Bitmap loadedImage) {
		// A picture that can't be decoded leaves its tile empty.
		if (loadedImage == null) return null;
		int w = loadedImage.getWidth();
		int h = loadedImage.getHeight();
		Matrix matrix = new Matrix();
        if (w > h) {
    		matrix.postScale(mAdGridView.getMeasuredWidth()/mAdGridView.getColumn()*1.0f/h, mAdGridView.getMeasuredWidth()/mAdGridView.getColumn()*1.0f/h); 
        } else {
        	matrix.postScale(mAdGridView.getMeasuredWidth()/mAdGridView.getColumn()*1.0f/w, mAdGridView.getMeasuredWidth()/mAdGridView.getColumn()*1.0f/w); 	
        }
		return Bitmap.createBitmap(loadedImage, 0, 0, w, h, matrix, true);
	}
	
	//上传广告
	private void uploadNewAdImg() {
		final SmallDialog smallDialog = new SmallDialog(this, "上传图片请稍后...");
		smallDialog.setCancelable(false);
		// Proceeds only when resultMap has as many entries as there are pending images, i.e. each
		// picked image has been given a link.
		if (resultMap.size() > 0 && resultMap.size() == picList.size()) {
			smallDialog.show();
			new Api.Users().uploadPic(picList, new StringCallback() {

				@Override
				public void onError(Call call, Exception e, int id) {
					Toast.makeText(ActivityPublishAd.this, "上传图片失败", Toast.LENGTH_SHORT).show();
					smallDialog.dismiss();
				}

				@Override
				public void onResponse(String response, int id) {
					smallDialog.dismiss();
					try {
						JSONObject jsonObject = new JSONObject(response);
						if (jsonObject.has("status") && jsonObject.getString("status") != null && jsonObject.getString("status").equals("1")) {
							// attach_ids is pipe separated, e.g. "11|12" gives ["11","12"]. The
							// i-th id is paired with the link of the i-th path in picList.
							String[] picIds = jsonObject.getString("attach_ids").split("\\|");
							// With fewer ids than links, the server message is shown and nothing
							// is published.
							if (picIds.length < resultMap.size()) {
								ToastUtils.showToast(jsonObject.getString("msg"));
							} else {
								//上传成功，发布广告
								Map<String, String> map = new HashMap<String, String>();
								for (int i = 0; i < picList.size(); i++) {
									String url =resultMap.get(picList.get(i));
									// The map sent to publishAdvertise is keyed by attachment id,
									// with the ad link as the value.
									map.put(picIds[i], url);
								}
								//发布广告API
								publishNewAd(map);
							}
						} else {
							ToastUtils.showToast(jsonObject.getString("msg"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			});
		} else {
			Toast.makeText(this, "请为每张图片都添加广告链接", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * 发布广告
	 * @param map 包含图片id和广告链接
	 */
	private void publishNewAd(Map<String, String> map) {
		final SmallDialog smallDialog = new SmallDialog(this, "广告发布中...");
		smallDialog.setCancelable(false);
		smallDialog.show();
		new Api.Users().publishAdvertise(new StringCallback() {

			@Override
			public void onError(Call call, Exception e, int id) {
				ToastUtils.showToast("发布广告失败");
				smallDialog.dismiss();
			}

			@Override
			public void onResponse(String response, int id) {
				smallDialog.dismiss();
				try {
					JSONObject object = new JSONObject(response);
					if (object.has("status") && object.getString("status") != null && object.getString("status").equals("1")) {
						RemindPopupDialog dialog = new RemindPopupDialog(mPublish.getContext(), 0);
						dialog.setContent("发布成功\n请等待审核");
						dialog.show();
						// The one second delay keeps the success popup on screen before the
						// activity closes.
						addView.postDelayed(new Runnable() {
							@Override
							public void run() {
								finish();
							}
						}, 1000);
					} else {
						ToastUtils.showToast("发布广告失败");
					}
				} catch (JSONException e) {
					e.printStackTrace();
					ToastUtils.showToast("发布广告失败");
				}
			}
		}, map);		
	}
	
	private void editAdvertisement() {
		if (!isEditing) {
			// Edit mode is entered only if there is at least one ad tile or one server ad.
			if (mAdGridView.getChildCount() <= 1 && netAdList.size() <= 0) {
				return;
			}
			isEditing = true;
			mRight.setText("完成");
			addView.setVisibility(View.GONE);
			tv_remind.setVisibility(View.GONE);
			mPublish.setVisibility(View.GONE);
			// The loop stops one short of the end, so the add tile never shows a delete icon.
			for (int i = 0; i < mAdGridView.getChildCount()-1; i++) {
				mAdGridView.getChildAt(i).findViewById(R.id.iv_ad_delete).setVisibility(View.VISIBLE);
			}
			// Server ads become tiles only when no local images are pending. back() and
			// successEdit clear the grid back to the add tile in that case, so the next edit adds
			// them again without duplicates.
			if (picList.size() == 0 && netAdList.size() > 0) {
				for (ModelAdvertise advertise : netAdList) {
					addAd(advertise.getImgUrl(),true);
				}
			}
		} else {
			deleteAdvertisement();
		}
	}
	
	/**
	 * 删除广告
	 */
	private void deleteAdvertisement() {
		// Staged local deletions are applied on the device only. Server deletions are sent only
		// when no local ones are staged.
		if(needDelNewAd.size() > 0) {
			for (View view : needDelNewAd) {
				// Removes the tile's path from the link map and the pending list so the deleted
				// image is not uploaded.
				resultMap.remove(view.findViewById(R.id.iv_ad_img).getTag());
				picList.remove(view.findViewById(R.id.iv_ad_img).getTag());
				needPublishAd.remove(view);
			}
			needDelNewAd.clear();
			mHandler.sendEmptyMessage(0);
		} else {
			final SmallDialog smallDialog = new SmallDialog(this, "删除中请稍后...");
			smallDialog.setCancelable(false);
			if (needDelNetAd.size() > 0) {
				for (View view : needDelNetAd) {
					String url = (String) view.findViewById(R.id.iv_ad_img).getTag();
					int count = netAdList.size();
					for (int i = 0; i < count; i++) {
						if (netAdList.get(i).getImgUrl().equals(url)) {
							// Collects the ids of server ads whose image URL matches a staged
							// tile, e.g. ids 5 and 9 give "5,9,"; the trailing comma is trimmed
							// next, giving "5,9".
							adIds += netAdList.get(i).getAdId()+",";
						}
					}
				}
				adIds = adIds.substring(0, adIds.length()-1);
			}
			// With no server ads staged, nothing is sent and edit mode ends directly.
			if (adIds.equals("")) {
				mHandler.sendEmptyMessage(0);
			} else{
				if (adIds == null || adIds.equals("")) {
					return;
				}
				smallDialog.show();
				new Api.Users().deleteAdvertise(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						smallDialog.dismiss();
						Toast.makeText(ActivityPublishAd.this, "删除广告失败", Toast.LENGTH_SHORT).show();
					}
		
					@Override
					public void onResponse(String response, int id) {
						try {
							JSONObject jsonObject = new JSONObject(response);
							if (jsonObject.has("status") && jsonObject.getString("status") != null && jsonObject.getString("status").equals("1")) {
								Toast.makeText(ActivityPublishAd.this, "删除广告成功", Toast.LENGTH_SHORT).show();
								if (needDelNetAd.size() > 0) {
									for (View view : needDelNetAd) {
										String url = (String) view.findViewById(R.id.iv_ad_img).getTag();
										int count = netAdList.size();
										ArrayList<ModelAdvertise> deleted = new ArrayList<ModelAdvertise>();
										for (int i = 0; i < count; i++) {
											if (netAdList.get(i).getImgUrl().equals(url)) {
												deleted.add(netAdList.get(i));
											}
										}
										for (ModelAdvertise advertise : deleted) {
											netAdList.remove(advertise);
										}
									}
									// After a successful delete, the publish quota is recomputed
									// from the server ads that remain, e.g. 1 left gives 5.
									canPublishCount = 6 - netAdList.size();
									needDelNetAd.clear();
								}
								mHandler.sendEmptyMessage(0);
							} else {
								Toast.makeText(ActivityPublishAd.this, "删除广告失败", Toast.LENGTH_SHORT).show();						
							}
						} catch (JSONException e) {
							e.printStackTrace();
							Toast.makeText(ActivityPublishAd.this, "删除广告失败", Toast.LENGTH_SHORT).show();
						}
						smallDialog.dismiss();
					}
				}, adIds);
				// adIds is reset as soon as the request is issued, so the next deletion builds a
				// fresh list.
				adIds = "";
			}
		}
	}
	
	private void loadNetAdvertisement() {
		// On success the server list replaces netAdList, the empty layout is hidden, and the quota
		// becomes 6 minus the number of ads. On a network error the empty layout switches to its
		// error state, and tapping it retries.
		new Api.Users().getUserAdList(new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				ToastUtils.showToast(R.string.net_fail);
				mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
			}
	
			@Override
			public void onResponse(String response, int id) {
				try {
					mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
					JSONObject jsonObject = new JSONObject(response);
					if (jsonObject.has("status") && jsonObject.getString("status") != null && jsonObject.getString("status").equals("1")) {
						if (jsonObject.has("data") && jsonObject.get("data") != null) {
							netAdList.clear();
							JSONArray jsonArray = jsonObject.getJSONArray("data");
							for (int i = 0; i < jsonArray.length(); i++) {
								// Each array element is passed as a string to ModelAdvertise.
								netAdList.add(new ModelAdvertise(jsonArray.optString(i)));
							}
							findViewById(R.id.empty_layout).setVisibility(View.GONE);
							if (netAdList.size() > 0) {
								mRight.setTextColor(getResources().getColor(R.color.blue));
							}
							canPublishCount = 6 - netAdList.size();
						}
					} 
				} catch (JSONException e) {
					e.printStackTrace();
					Toast.makeText(ActivityPublishAd.this, "获取广告数据失败", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	
	private void back() {
		// Leaving edit mode discards staged deletions. Tiles removed from the grid but still in
		// needPublishAd are restored in their original order, and delete icons are hidden again.
		// Outside edit mode the activity closes.
		addView.setVisibility(View.VISIBLE);
		if (isEditing) {
			if(needDelNewAd.size() > 0) {
				// Rebuilding from needPublishAd restores the removed local tiles, since they were
				// only taken out of the grid and not out of the list.
				mAdGridView.removeAllViews();
				mAdGridView.addView(addView);
				for (View view : needPublishAd) {
					mAdGridView.addView(view, mAdGridView.getChildCount()-1);
				}
				needDelNewAd.clear();
			}
			for (int i = 0; i < mAdGridView.getChildCount(); i++) {
				mAdGridView.getChildAt(i).findViewById(R.id.iv_ad_delete).setVisibility(View.GONE);
			}
			isEditing = false;
			needDelNetAd.clear();
			// With no pending local images the grid held only server tiles, which are dropped so
			// that only the add tile remains.
			if (picList.size() == 0) {
				mAdGridView.removeAllViews();
				mAdGridView.addView(addView);
			}
			if (mAdGridView.getChildCount() > 1) {
				tv_remind.setVisibility(View.VISIBLE);
			}
			mPublish.setVisibility(View.VISIBLE);
			mRight.setText("编辑");
			if (mAdGridView.getChildCount() > 1) {
				mPublish.setBackgroundResource(R.drawable.btn_publish_ad_blue);
			}
		} else {
			finish();
		}
	}
	
	private void successEdit() {
		// Leaves edit mode once a deletion is done; with no pending images only the add tile is
		// kept, and the publish button turns gray.
		if (picList.size() == 0) {		
			mAdGridView.removeAllViews();
			mAdGridView.addView(addView);
		}
		isEditing = false;
		mRight.setText("编辑");
		if (mAdGridView.getChildCount() > 1) {
			tv_remind.setVisibility(View.VISIBLE);
		}
		for (int i = 0; i < mAdGridView.getChildCount()-1; i++) {
			mAdGridView.getChildAt(i).findViewById(R.id.iv_ad_delete).setVisibility(View.GONE);
		}
		mPublish.setVisibility(View.VISIBLE);
		addView.setVisibility(View.VISIBLE);
		// The edit button turns gray when there are neither ad tiles nor server ads left to edit.
		if (mAdGridView.getChildCount() == 1&&netAdList.size()==0) {
			mRight.setTextColor(getResources().getColor(R.color.gray));
		}
		if (picList.size() == 0) {
			mPublish.setBackgroundResource(R.drawable.btn_publish_ad_gray);
		}
	}

	/**
	 * 选择本地图片
	 */
	private void selectPicFromLocal() {
		Intent getImage = new Intent(this, MultiImageSelectorActivity.class);
		// One image at a time, with the picker's own camera entry hidden, since the camera has its
		// own menu entry.
		getImage.putExtra("max_select_count", 1);
		getImage.putExtra("show_category", "show_img");
		getImage.putExtra("show_camera", false);
		startActivityForResult(getImage, 156);
	}

	/**
	 * 拍摄获取图片
	 */
	private void selectPicFromCamera() {
		if (!UnitSociax.isExitsSdcard()) {
			//判断是否有SD卡
			ToastUtils.showToast(R.string.tip_sd_card_unmounted);
			return;
		} else {
			// cameraFile first names the image_cache directory under external storage, created if
			// missing, and is then reassigned to a jpg inside it named by the current time in
			// milliseconds.
			this.cameraFile = new File(Environment.getExternalStorageDirectory(),
					"sybebex/image_cache");
			if (!cameraFile.exists()) {
				cameraFile.mkdirs();
			}
			cameraFile = new File(cameraFile, System.currentTimeMillis() + ".jpg");
			// EXTRA_OUTPUT makes the camera write to cameraFile; onActivityResult checks for that
			// file under request code 107.
			startActivityForResult(
					new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(
							MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile)),
							107);
		}
	}
}
