/*
 * Binds one ShareSDK Platform to a context for sharing. Each doShare method maps its source onto
 * title, text, URL and image and passes them to share. The platform then calls back here, and
 * onComplete, onError or onCancel shows the matching toast.
 */
package com.quareto.sociax.t4.android.function;

import android.content.Context;

import com.evratix.zhibolibrary.model.entity.ShareContent;
import com.quareto.sociax.t4.android.video.ToastUtils;
import com.quareto.sociax.t4.model.ModelInformationCateList;
import com.quareto.sociax.t4.model.ModelUser;
import com.quareto.sociax.thinksnsbase.network.ApiHttpClient;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import me.sybebex.www.R;

/**
 * Shares through one third-party platform and tells the user how the share ended.
 */
public class FunctionThirdPlatForm implements PlatformActionListener {

    private Context mContext;
    private Platform mPlatform;

    public FunctionThirdPlatForm(Context context, Platform platform) {
        mContext = context;
        mPlatform = platform;
        // Registered before any share call can be made, so every outcome of this platform's shares
        // reaches the callbacks below.
        mPlatform.setPlatformActionListener(this);
    }

    /**
     * Shares an information article: its subject, abstract and link.
     */
    public void doShareUrl(ModelInformationCateList information) {
        share(information.getSubject(), information.getAbstracts(), information.getUrl(), information.getImage());
    }

    /**
     * Shares a user's page: the name, the intro and the page's address.
     */
    public void doShareUser(ModelUser user) {
        // The page address is PROTOCOL_FORMAT and HOST followed by ?uid= and the id, so uid 42
        // ends in ?uid=42; the user's face is sent as the image.
        share(user.getUserName(), user.getIntro(), ApiHttpClient.PROTOCOL_FORMAT + ApiHttpClient.HOST + "?uid=" + user.getUid(),
                user.getFace());
    }

    public void doShareContent(ShareContent content) {
        share(content.getTitle(), content.getContent(), content.getUrl(), content.getImage());
    }

    /**
     * All four values are set as given, nulls included, and the image is sent as a URL, not as a
     * local file path.
     */
    private void share(String title, String text, String url, String image) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(title);
        params.setText(text);
        params.setUrl(url);
        params.setImageUrl(image);
        mPlatform.share(params);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        ToastUtils.showToast(mContext, R.string.share_success);
    }

    @Override
    public void onError(Platform platform, int action, Throwable error) {
        ToastUtils.showToast(mContext, R.string.share_failure);
    }

    @Override
    public void onCancel(Platform platform, int action) {
        ToastUtils.showToast(mContext, R.string.share_cancel);
    }
}
