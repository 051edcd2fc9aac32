/*
 * Describes a picture by several addresses, but only the original one crosses a Parcel.
 * writeToParcel and CREATOR must stay in step, reading each value back in the order it was
 * written.
 */
package com.quareto.sociax.t4.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture handed to the picture viewer: its original URL.
 */
public class ModelPhoto implements Parcelable {
    private int id;
    private String url;
    private String oriUrl;
    private String middleUrl;

    public ModelPhoto() {
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOriUrl() {
        return oriUrl;
    }

    public void setOriUrl(String oriUrl) {
        this.oriUrl = oriUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setMiddleUrl(String middleUrl) {
        this.middleUrl = middleUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only oriUrl is written, so a copy rebuilt by CREATOR has id 0 and url and middleUrl
        // null.
        dest.writeString(oriUrl);
    }

    public static final Creator<ModelPhoto> CREATOR = new Creator<ModelPhoto>() {
        @Override
        public ModelPhoto createFromParcel(Parcel source) {
            ModelPhoto photo = new ModelPhoto();
            // Reads in the order writeToParcel wrote; a new field must be added at the same place
            // in both methods.
            photo.oriUrl = source.readString();
            return photo;
        }

        @Override
        public ModelPhoto[] newArray(int size) {
            return new ModelPhoto[size];
        }
    };
}
