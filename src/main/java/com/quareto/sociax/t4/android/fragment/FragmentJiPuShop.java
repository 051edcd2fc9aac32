/*
 * Shows a shop web page in a WebView and connects that page to native features. initIntentData
 * builds the starting URL, initView wires the clients, and initData loads the page. Page
 * navigation decides which title bar and close button are visible. After each page loads, injected
 * script sends the share metadata back through the "control" interface into fields that the share
 * button reads. Interface calls arrive on the WebView bridge thread, so WeChat payment, share and
 * QQ requests are posted to JSHandler to run on the main thread. mPageUrl is updated on every page
 * start and limits payment calls to shop hosts.
 */
package com.quareto.sociax.t4.android.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.quareto.sociax.t4.android.Quareto;
import com.quareto.sociax.t4.android.jipu.MyWebChromeClient;
import com.quareto.sociax.t4.android.popupwindow.PopupWindowShareMore;
import com.quareto.sociax.t4.model.ModelCharge;
import com.quareto.sociax.t4.util.LogUtils;
import com.quareto.sociax.thinksnsbase.exception.DataInvalidException;
import com.quareto.sociax.thinksnsbase.utils.MobUntil;
import com.evratix.zhibolibrary.model.entity.ShareContent;

import me.sybebex.www.R;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentJiPuShop extends FragmentSociax {

    /**
     * Argument keys read in initIntentData; the "url" key is used there as a literal.
     */
    public static final String BUNDLE_ID = "id";
    public static final String BUNDLE_FROM_HOME = "FROM_HOME";

    private WebView wv_about_us;
    /**
     * Starting page: initData loads it, the refresh button reloads it, showCloseButton compares
     * against it, and sharing falls back to it.
     */
    private String URL = "";
    private String id = "";
    private ProgressBar pb_bar;

    LinearLayout mLlBackContainer;

    private ImageView mIvSecondLeft;
    private ImageView mIvSecondRight;

    private TextView mTvSecondTile;

    private FrameLayout mFlSecondTitle;
    /**
     * When the argument is absent this stays true, so the back container is hidden and the title
     * bar follows the page host.
     */
    private boolean fromHome = true;

    private IWXAPI mIWXAPI;
    JSHandler mJSHandler;

    MyWebChromeClient mMyWebChromeClient;
    private ImageView mIvShare;
    private TextView mTvTitleClose;
    private ImageView mIvTitleBack;

    PopupWindowShareMore mShareMore;

    private String mShareTitle;
    private String mShareContent;
    private String mShareImageUrl;

    /**
     * Written on the main thread in onPageStarted and read on the bridge thread in android_pay,
     * hence volatile.
     */
    private volatile String mPageUrl;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_jipu_shop;
    }

    /**
     * A non-empty "url" argument wins, then a non-empty id gives the item detail page, otherwise
     * the shop index. For example, id "42" with no url gives the detail URL for 42 with the user's
     * token, secret and uid. Without arguments id stays "" and the index is used; both built forms
     * need Quareto.getMy() to return a user.
     */
    @Override
    public void initIntentData() {
        String tempurl = "";
        if (getArguments() != null) {
            id = getArguments().getString(BUNDLE_ID);
            tempurl = getArguments().getString("url");
            fromHome = getArguments().getBoolean(BUNDLE_FROM_HOME, true);
        }
        if (!TextUtils.isEmpty(tempurl)) {
            URL = tempurl;
        } else if (!TextUtils.isEmpty(id)) {
            URL = String.format("https://shop.store.example/Item/detail/id/%s/oauth_token/%s/oauth_token_secret/%s/uid/%s?is_app=y",
                    id, Quareto.getMy().getToken(), Quareto.getMy().getSecretToken(), Quareto.getMy().getUid());
        } else {
            URL = String.format("https://shop.store.example/Index/index/oauth_token/%s/oauth_token_secret/%s/uid/%s?is_app=y",
                    Quareto.getMy().getToken(), Quareto.getMy().getSecretToken(), Quareto.getMy().getUid());
        }
    }

    @Override
    public void initView() {
        // The no-argument Handler binds to the looper of the calling thread, so messages from the
        // bridge thread are handled on the main thread.
        mJSHandler = new JSHandler();
        mIWXAPI = WXAPIFactory.createWXAPI(getActivity(), null);
        pb_bar = (ProgressBar) findViewById(R.id.pb_bar);
        wv_about_us = (WebView) findViewById(R.id.wv_about_us);

        mFlSecondTitle = (FrameLayout) findViewById(R.id.fl_second_title);

        mIvSecondLeft = (ImageView) findViewById(R.id.iv_second_left);
        mIvSecondRight = (ImageView) findViewById(R.id.iv_second_right);

        mTvSecondTile = (TextView) findViewById(R.id.tv_second_title);

        mTvTitleClose = (TextView) findViewById(R.id.tv_title_close);
        mIvTitleBack = (ImageView) findViewById(R.id.iv_title_back);

        mIvShare = (ImageView) findViewById(R.id.iv_share);

        mLlBackContainer = (LinearLayout) findViewById(R.id.ll_back_container);
        if (fromHome) {
            mLlBackContainer.setVisibility(View.GONE);
        } else {
            mLlBackContainer.setVisibility(View.VISIBLE);
        }

        wv_about_us.setHorizontalScrollBarEnabled(false);//水平不显示
        wv_about_us.setVerticalScrollBarEnabled(false); //垂直不显示
        wv_about_us.getSettings().setJavaScriptEnabled(true);

        // Copies each non-empty page title into the second title bar, so an empty title keeps the
        // previous one, and drives the progress bar.
        mMyWebChromeClient = new MyWebChromeClient(getActivity()) {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!TextUtils.isEmpty(title)) {
                    mTvSecondTile.setText(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides; any lower value shows it again if hidden, so every new
                // navigation brings it back.
                if (newProgress == 100) {
                    // 网页加载完成
                    pb_bar.setVisibility(View.GONE);
                } else {
                    // 加载中
                    if (View.GONE == pb_bar.getVisibility()) {
                        pb_bar.setVisibility(View.VISIBLE);
                    }
                    pb_bar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        };
        wv_about_us.setWebChromeClient(mMyWebChromeClient);



        wv_about_us.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Empty URLs and the three excluded schemes are neither loaded nor launched.
                // Because the method always returns true, the WebView never navigates on its own,
                // and every accepted URL goes through loadUrl below.
                if (!TextUtils.isEmpty(url) && !url.startsWith("mqqwpa://") && !url.startsWith("alipays://") && !url.startsWith("tencent://")) {
                    // Phone links open the dialer instead of loading in the page.
                    if (!TextUtils.isEmpty(url) && url.toLowerCase().startsWith("tel:")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } else {
                        //是否展示title
                        if (fromHome) {
                            if (url.trim().toLowerCase().startsWith("https://shop.store.example")) {
                                mFlSecondTitle.setVisibility(View.GONE);
                            } else {
                                mFlSecondTitle.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Runs before loadUrl, so it still compares the page being left;
                            // onPageFinished updates it for the new page.
                            showCloseButton();
                        }

                        view.loadUrl(url);
                    }
                }

                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Records the page for the host check in android_pay.
                mPageUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Repeats the title decision because loads started with loadUrl, including the
                // first one from initData, do not pass through shouldOverrideUrlLoading.
                if (fromHome) {
                    if (url.toLowerCase().startsWith("https://shop.store.example")) {
                        mFlSecondTitle.setVisibility(View.GONE);
                    } else {
                        mFlSecondTitle.setVisibility(View.VISIBLE);
                    }
                } else {
                    showCloseButton();
                }
                super.onPageFinished(view, url);


                // Reads data-title, data-desc and data-img_url from the share-content meta tag and
                // passes them to getShareContent. On a page without that tag, querySelector yields
                // null, the script throws, and the previous share fields remain.
                view.loadUrl("javascript:window.control.getShareContent(document.querySelector('meta[name=\"share-content\"]').getAttribute('data-title')," +
                        "document.querySelector('meta[name=\"share-content\"]').getAttribute('data-desc')," +
                        "document.querySelector('meta[name=\"share-content\"]').getAttribute('data-img_url'));");
            }
        });

        // The name must match window.control, which the injected script and page scripts call.
        wv_about_us.addJavascriptInterface(new JavaInterface(), "control");
    }

    /**
     * True only when the URL's host equals the shop host or the host of URL, ignoring case. Null,
     * empty or host-less input such as "about:blank" returns false.
     */
    private boolean isShopPage(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        return host.equalsIgnoreCase("shop.store.example")
                || host.equalsIgnoreCase(Uri.parse(URL).getHost());
    }

    /**
     * The close button is hidden only when the current URL string equals URL exactly, so a
     * redirected form of the start page still shows it.
     */
    private void showCloseButton() {
        if (wv_about_us.getUrl().equals(URL)) {
            mTvTitleClose.setVisibility(View.GONE);
        } else {
            mTvTitleClose.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {
        // Close and back are wired only outside home; close finishes the whole hosting activity.
        if (!fromHome) {
            mTvTitleClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });

            mIvTitleBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On the first history entry, pressing back does nothing.
                    if (wv_about_us.canGoBack()) {
                        wv_about_us.goBack();
                    }
                }
            });
        }

        mIvSecondLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onDestroy sets the WebView to null, so late clicks return here.
                if (wv_about_us == null) {
                    return;
                }
                if (wv_about_us.canGoBack()) {
                    wv_about_us.goBack();
                }
            }
        });

        mIvSecondRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wv_about_us != null) {
                    // Loads the start page again instead of stepping back, which adds a new
                    // history entry.
                    wv_about_us.loadUrl(URL);
                }
            }
        });

        mIvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty title and content fall back to string resources, and a null current URL
                // falls back to URL. The image may stay null when no page has reported one.
                ShareContent shareContent = new ShareContent();
                String defaultTitle = getString(R.string.shop_share_default_title);
                String defaultContent = getString(R.string.shop_share_default_content);
                shareContent.setTitle(!TextUtils.isEmpty(mShareTitle) ? mShareTitle : defaultTitle);
                shareContent.setContent(!TextUtils.isEmpty(mShareContent) ? mShareContent : defaultContent);
                shareContent.setUrl(TextUtils.isEmpty(wv_about_us.getUrl()) ? URL : wv_about_us.getUrl());
                shareContent.setImage(mShareImageUrl);
                showShareMorePopupWindow(shareContent);
            }
        });
    }

    private void showShareMorePopupWindow(ShareContent content) {
        // Creates the popup once and reuses it; each call replaces its content before showing it
        // at the bottom.
        if (mShareMore == null) {
            mShareMore = new PopupWindowShareMore(getActivity(), wv_about_us);
        }
        mShareMore.setShareContent(content);
        mShareMore.showBottom(wv_about_us);
    }

    @Override
    public void onResume() {
        super.onResume();
        // pauseTimers in onPause affects every WebView in the process, so resumeTimers here has to
        // undo it.
        if (wv_about_us != null) {
            wv_about_us.onResume();
            wv_about_us.resumeTimers();
        }
        // Hides a bottom badge in the host activity when that view exists.
        if (null != getActivity().findViewById(R.id.iv_bottom_new)) {
            getActivity().findViewById(R.id.iv_bottom_new).setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (wv_about_us != null) {
            wv_about_us.onPause();
            wv_about_us.pauseTimers();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the cache including disk files, then sets the field to null so the null guards
        // elsewhere skip the destroyed view.
        if (wv_about_us != null) {
            wv_about_us.clearCache(true);
            wv_about_us.destroy();
            wv_about_us = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result to the chrome client, so initView must have run before any result
        // arrives.
        mMyWebChromeClient.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initData() {
        // Needs URL from initIntentData and the WebView from initView, so it must run after both.
        wv_about_us.loadUrl(URL);
    }

    public void reLoad() {
        if (wv_about_us != null) {
            wv_about_us.reload();
        }
    }

    /**
     * Returns true only when it consumed one history step, so the caller can decide whether to
     * handle back itself.
     */
    public boolean goBack() {
        boolean state = false;
        if (wv_about_us != null && wv_about_us.canGoBack()) {
            wv_about_us.goBack();
            state = true;
        }
        return state;
    }

    /**
     * Methods page scripts can call as window.control.*; they run on the WebView bridge thread,
     * not the main thread.
     */
    public class JavaInterface {

        /**
         * Ignored unless the last started page is a shop host. A missing pay_type makes getString
         * throw, and the ModelCharge constructor raises DataInvalidException; both are only
         * printed. "alipaywap" calls payByAlipay directly with orderInfo, or "" if it is absent.
         * "wechatpay" is posted to the handler, and any other type is dropped.
         */
        @JavascriptInterface
        public void android_pay(String result) {
            if (!isShopPage(mPageUrl)) {
                return;
            }
            System.out.print("result = " + result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                ModelCharge modelCharge = new ModelCharge(jsonObject);
                if ("alipaywap".equals(jsonObject.getString("pay_type"))) {
                    payByAlipay(jsonObject.optString("orderInfo"));
                } else {
                    if ("wechatpay".equals(jsonObject.getString("pay_type"))) {
                        Message message = mJSHandler.obtainMessage();
                        message.obj = modelCharge;
                        message.arg1 = JSHandler.MESSAGE_PAY_WX;
                        message.sendToTarget();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (DataInvalidException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void appShareByAndroid(String res) {
            LogUtils.logE("appShareByAndroid " + " " + res);
            if (!TextUtils.isEmpty(res)) {
                try {
                    ShareContent content = new ShareContent();
                    JSONObject jsonObject = new JSONObject(res);
                    content.setImage(jsonObject.optString("pic_url"));
                    content.setContent(jsonObject.optString("desc"));
                    content.setTitle(jsonObject.optString("title"));
                    content.setUrl(jsonObject.optString("url"));

                    Message message = mJSHandler.obtainMessage();
                    message.arg1 = JSHandler.MESSAGE_SHOW_SHARE;
                    message.obj = content;
                    message.sendToTarget();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @JavascriptInterface
        public void awakenQq(String qq) {
            Message message = mJSHandler.obtainMessage();
            message.arg1 = JSHandler.MESSAGE_OPEN_QQ;
            message.obj = qq;
            message.sendToTarget();
        }

        @JavascriptInterface
        public void getShareContent(String title, String content, String imageUrl) {
            mShareTitle = title;
            mShareContent = content;
            mShareImageUrl = imageUrl;
        }
    }

    /**
     * Registers the app id before every request, then copies each field of the charge into the
     * request. The numeric timestamp becomes a string through concatenation.
     */
    private void payByWx(ModelCharge modelCharge) {
        mIWXAPI.registerApp(modelCharge.getAppid());
        PayReq req = new PayReq();
        req.appId = modelCharge.getAppid();
        req.partnerId = modelCharge.getPartnerid();
        req.prepayId = modelCharge.getPrepayid();
        req.packageValue = modelCharge.getPackagevalue();
        req.nonceStr = modelCharge.getNoncestr();
        req.timeStamp = "" + modelCharge.getTimestamp();
        req.sign = modelCharge.getSign();

        mIWXAPI.sendReq(req);
    }

    /**
     * Called straight from the bridge thread; the second argument asks the SDK to show its loading
     * view, and the returned result string is not used.
     */
    public void payByAlipay(String orderInfo) {
        System.out.println("modelCharge = ---------------" + orderInfo);
        PayTask task = new PayTask(getActivity());
        task.pay(orderInfo, true);
    }

    /**
     * Dispatches on arg1 rather than what; unknown codes fall through the switch and do nothing.
     */
    private class JSHandler extends Handler {
        public static final int MESSAGE_SHOW_SHARE = 1;
        public static final int MESSAGE_PAY_WX = 2;
        public static final int MESSAGE_OPEN_QQ = 3;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.arg1) {
                case MESSAGE_SHOW_SHARE:
                    showShareMorePopupWindow((ShareContent) msg.obj);
                    break;
                case MESSAGE_PAY_WX:
                    payByWx((ModelCharge) msg.obj);
                    break;
                case MESSAGE_OPEN_QQ:
                    String[] pks = {"com.tencent.mobileqq", "com.tencent.mobileqqi",
                            "com.tencent.qqlite", "com.tencent.minihd.qq", "com.tencent.tim"};
                    MobUntil.isValidClient(pks);
                    // Builds the chat URI from the trimmed argument, so "12345 " gives uin=12345;
                    // if no app handles the URI, the exception is swallowed.
                    if (!TextUtils.isEmpty(String.valueOf(msg.obj))) {
                        String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + String.valueOf(msg.obj).trim();
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (ActivityNotFoundException ignored) {
                        }
                    }
                    break;
            }
        }
    }
}
