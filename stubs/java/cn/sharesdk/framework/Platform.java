/*
 * Stand-in for ShareSDK's platform: share() reports the share to the listener as complete.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {

    private final String mName;
    private PlatformActionListener mListener;

    Platform(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    public void share(ShareParams params) {
        // Only onComplete is ever called, with just the url in its map, where a real platform can
        // also report onError or onCancel.
        if (mListener != null) {
            HashMap<String, Object> result = new HashMap<>();
            result.put("url", params.url);
            mListener.onComplete(this, 0, result);
        }
    }

    public static class ShareParams {
        String title;
        String text;
        String url;
        String imageUrl;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
