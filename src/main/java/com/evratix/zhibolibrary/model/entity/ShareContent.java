/*
 * Holds the four parts of a share and builds them for a replay through getShareContentByVid; the
 * plain getters and setters let callers fill in or adjust each part.
 */
package com.evratix.zhibolibrary.model.entity;

import com.quareto.sociax.thinksnsbase.network.ApiHttpClient;

import java.io.Serializable;

/**
 * What a share sends: title, text, link and picture.
 */
public class ShareContent implements Serializable {
    private String title;
    private String content;
    private String url;
    private String image;

    /**
     * A replay's share: its title, its author's name and avatar, and the replay's address on the
     * server.
     */
    public static ShareContent getShareContentByVid(UserInfo user, String vid, String title) {
        ShareContent content = new ShareContent();
        content.setTitle(title);
        // user must be non-null here, since uname is read without a check; the avatar is checked
        // and gives a null image when missing.
        content.setContent(user.uname);
        content.setImage(user.avatar == null ? null : user.avatar.getOrigin());
        // For vid 42 the link ends in playback_detail&source_id=42 after the client's protocol and
        // host, and a null vid becomes the text null.
        content.setUrl(ApiHttpClient.PROTOCOL_FORMAT + ApiHttpClient.HOST + "api.php?mod=Live&act=playback_detail&source_id=" + vid);
        return content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
