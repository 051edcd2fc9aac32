/*
 * Holds the details of an event. Scalar fields are exposed through getters, and four collections
 * and user objects are filled from org.json input by setters: videos through the nested ModelVideo
 * reader, images through Gson into Attach, and the applying user and joined users as ModelUser.
 * Only star, enrollment, audit and enrollment_status have setters among the scalar fields. The
 * JSON setters log or print parsing errors and swallow them, so a failed call can leave a list
 * partly filled or a field at its previous value.
 */
package com.quareto.sociax.t4.model;

import com.google.gson.Gson;
import com.quareto.sociax.t4.util.LogUtils;
import com.quareto.sociax.thinksnsbase.bean.SociaxItem;
import com.quareto.sociax.thinksnsbase.exception.DataInvalidException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModelEventDetail extends SociaxItem {
    private String eid;
    private String name;
    private long stime;
    private long etime;
    private String area;
    private String city;
    private String location;
    private String place;
    private String image;
    private String manNumber;
    private String remainder;
    private String price;
    private String tips;
    private String cid;
    private String cate;

    private String audit;
    private String content;
    private String uid;

    /**
     * Both flags default to false until their setters are called.
     */
    private boolean enrollment;
    private boolean star;

    private String latitude;
    private String longitude;

    private String enrollment_status;

    /**
     * Null until setVideoList receives a non-null array.
     */
    private List<ModelVideo> videoList;

    public List<ModelVideo> getVideoList() {
        return videoList;
    }

    /**
     * A new list replaces any previous one before reading starts. A JSONException at index i
     * therefore leaves videoList holding entries 0 to i-1: for example, with three elements where
     * the second is not an object, the list ends with one video. A null array leaves the old list
     * untouched.
     */
    public void setVideoList(JSONArray ja) {
        if (ja != null) {
            try {
                videoList = new ArrayList<>();
                for (int i = 0; i < ja.length(); i++) {
                    videoList.add(new ModelVideo(ja.getJSONObject(i)));
                }
            } catch (JSONException e) {
                LogUtils.logE("modelEventDetail videoList jsonException");
                e.printStackTrace();
            }
        }
    }

    /**
     * Each of the four keys is optional. A missing key leaves url or imgurl null and the width or
     * height 0, and a null JSONObject yields an instance with all fields at their defaults.
     */
    public static class ModelVideo {

        private String url;
        private String imgurl;
        private int image_width;
        private int image_height;

        public ModelVideo(JSONObject o) {
            if (o != null) {
                if (o.has("url")) {
                    this.url = o.optString("url");
                }
                if (o.has("imgurl")) {
                    this.imgurl = o.optString("imgurl");
                }
                if (o.has("image_width")) {
                    this.image_width = o.optInt("image_width");
                }
                if (o.has("image_height")) {
                    this.image_height = o.optInt("image_height");
                }
            }
        }

        public String getUrl() {
            return url;
        }

        public String getImgurl() {
            return imgurl;
        }

        public int getImage_width() {
            return image_width;
        }

        public int getImage_height() {
            return image_height;
        }

        /**
         * Leaves out image_width and image_height.
         */
        @Override
        public String toString() {
            return "ModelVideo{" +
                    "url='" + url + '\'' +
                    ", imgurl='" + imgurl + '\'' +
                    '}';
        }
    }

    /**
     * Stays null unless setImageList accepts an array.
     */
    private List<Attach> imageList;

    public List<Attach> getImageList() {
        return imageList;
    }

    /**
     * A null array, an empty one, or one whose first entry is JSON null is skipped, and the
     * previous list is kept. Otherwise the list is replaced and every element is turned back into
     * its string form and parsed by Gson into an Attach.
     */
    public void setImageList(JSONArray ja) {
        if (ja != null && !ja.isNull(0)) {
            Gson gson = new Gson();
            imageList = new ArrayList<>();
            for (int i = 0; i < ja.length(); i++) {
                imageList.add(gson.fromJson(ja.optString(i), Attach.class));
            }
        }
    }

    /**
     * Gson fills these fields by matching the JSON keys attach_id, width, height and url to their
     * names.
     */
    public class Attach {
        public long attach_id;
        public int width;
        public int height;
        public String url;
    }

    private ModelUser applyUser;

    public ModelUser getApplyUser() {
        return applyUser;
    }

    /**
     * A null object leaves applyUser as it was. If ModelUser rejects the data with
     * DataInvalidException, the error is printed and applyUser also keeps its previous value.
     */
    public void setApplyUser(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                this.applyUser = new ModelUser(jsonObject);
            } catch (DataInvalidException e) {
                e.printStackTrace();
            }
        }
    }

    private List<ModelUser> joinUsers;

    public List<ModelUser> getJoinUsers() {
        return joinUsers;
    }

    /**
     * Passes the same index-0 check as setImageList, but appends to the existing list instead of
     * replacing it. Calling it twice with the same array therefore yields duplicates. The list is
     * created only on first use. An entry that fails to parse is printed and skipped, so the
     * remaining entries still load.
     */
    public void setJoinUsers(JSONArray jsonArray) {
        if (jsonArray != null && !jsonArray.isNull(0)) {
            if (joinUsers == null) {
                joinUsers = new ArrayList<ModelUser>();
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    joinUsers.add(new ModelUser(jsonArray.getJSONObject(i)));
                } catch (DataInvalidException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Keeps the caller's list by reference, so a later call to the JSONArray overload appends into
     * that same list. A null argument becomes a new empty list, so getJoinUsers does not return
     * null after this call.
     */
    public void setJoinUsers(List<ModelUser> list) {
        if (list == null) {
            this.joinUsers = new ArrayList<>();
        } else {
            this.joinUsers = list;
        }
    }

    @Override
    public boolean checkValid() {
        return false;
    }

    @Override
    public String getUserface() {
        return null;
    }

    public String getEid() {
        return eid;
    }

    public String getName() {
        return name;
    }

    public long getStime() {
        return stime;
    }

    public long getEtime() {
        return etime;
    }

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public String getLocation() {
        return location;
    }

    public String getPlace() {
        return place;
    }

    public String getImage() {
        return image;
    }

    public String getManNumber() {
        return manNumber;
    }

    public String getRemainder() {
        return remainder;
    }

    public String getPrice() {
        return price;
    }

    public String getTips() {
        return tips;
    }

    public String getCid() {
        return cid;
    }

    public String getCate() {
        return cate;
    }

    public String getAudit() {
        return audit;
    }

    public String getContent() {
        return content;
    }

    public String getUid() {
        return uid;
    }

    public boolean getEnrollment() {
        return enrollment;
    }

    public boolean getStar() {
        return star;
    }

    public void setStar(boolean isStar) {
        this.star = isStar;
    }

    public void setEnrollment(boolean enrollment) {
        this.enrollment = enrollment;
    }

    public void setAudit(String audit) {
        this.audit = audit;
    }

    public String getEnrollment_status() {
        return enrollment_status;
    }

    public void setEnrollment_status(String enrollment_status) {
        this.enrollment_status = enrollment_status;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    /**
     * Includes the nested lists and users through their own toString, but leaves out
     * enrollment_status.
     */
    @Override
    public String toString() {
        return "ModelEventDetail{" +
                "eid='" + eid + '\'' +
                ", name='" + name + '\'' +
                ", stime=" + stime +
                ", etime=" + etime +
                ", area='" + area + '\'' +
                ", city='" + city + '\'' +
                ", location='" + location + '\'' +
                ", place='" + place + '\'' +
                ", image='" + image + '\'' +
                ", manNumber='" + manNumber + '\'' +
                ", remainder='" + remainder + '\'' +
                ", price='" + price + '\'' +
                ", tips='" + tips + '\'' +
                ", cid='" + cid + '\'' +
                ", cate='" + cate + '\'' +
                ", audit='" + audit + '\'' +
                ", content='" + content + '\'' +
                ", uid='" + uid + '\'' +
                ", enrollment=" + enrollment +
                ", star=" + star +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", videoList=" + videoList +
                ", imageList=" + imageList +
                ", applyUser=" + applyUser +
                ", joinUsers=" + joinUsers +
                '}';
    }
}
