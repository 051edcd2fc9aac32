package com.quareto.sociax.t4.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;

import java.util.List;
import java.util.Map;

/**
 * A post in a column (weiba): title, text, its pictures (each {small, big}), likes, replies and
 * the least reward it takes.
 */
public class ModelPost implements Parcelable {
    private int post_id;
    private int weiba_id;
    private int post_uid;
    private String title;
    private String content;
    private List<Map<String, String>> img;
    private int praise;
    private int reply_count;
    private int is_digg;
    private String is_del;
    private int gratuity_min;

    public ModelPost() {
    }

    public int getPost_id() {
        return post_id;
    }

    public int getWeiba_id() {
        return weiba_id;
    }

    public int getPost_uid() {
        return post_uid;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public JSONArray getImg() {
        return img == null ? null : new JSONArray(img);
    }

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public int getReply_count() {
        return reply_count;
    }

    public boolean isDigg() {
        return is_digg == 1;
    }

    public void setDigg(boolean digg) {
        is_digg = digg ? 1 : 0;
    }

    public void setIs_del(String is_del) {
        this.is_del = is_del;
    }

    public int getGratuity_min() {
        return gratuity_min;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(post_id);
        dest.writeInt(weiba_id);
        dest.writeInt(post_uid);
        dest.writeString(title);
        dest.writeString(content);
    }

    public static final Creator<ModelPost> CREATOR = new Creator<ModelPost>() {
        @Override
        public ModelPost createFromParcel(Parcel source) {
            ModelPost post = new ModelPost();
            post.post_id = source.readInt();
            post.weiba_id = source.readInt();
            post.post_uid = source.readInt();
            post.title = source.readString();
            post.content = source.readString();
            return post;
        }

        @Override
        public ModelPost[] newArray(int size) {
            return new ModelPost[size];
        }
    };
}
