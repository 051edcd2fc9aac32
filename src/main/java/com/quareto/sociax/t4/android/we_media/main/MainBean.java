/*
 * Mirrors the weMediaHome reply that MainServer wraps in BaseBean. The fields are filled by the
 * reply converter through field names alone, since only getters are shown. mZBSearchResult is
 * transient, is never read from the reply, and is set through setZBSearchResult. getPost_list
 * never returns null; the other getters pass null on when a section is absent.
 */
package com.quareto.sociax.t4.android.we_media.main;

import com.evratix.zhibolibrary.model.entity.SearchResult;
import com.quareto.sociax.t4.model.ModelInformationCateList;
import com.quareto.sociax.t4.model.ModelPost;
import com.quareto.sociax.t4.model.ModelUserPhoto;
import com.quareto.sociax.t4.model.ModelWeibo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A user's media home: the sections of its first tab (shares, columns with their posts,
 * information, album, ads, shop) and the user's columns, which become tabs. The live replays
 * are filled in separately.
 */
public class MainBean {
    private List<ModelWeibo> weibo;
    private List<WeibaBean> post_list;
    private List<ModelInformationCateList> information;
    private List<ModelUserPhoto> user_photo;
    private List<AdvertiseBean> advertise;
    private List<ColumnBean> post;
    private ShopBean shops;
    /**
     * transient keeps this field out of serialization of the bean; setZBSearchResult is its only
     * writer.
     */
    private transient ArrayList<SearchResult> mZBSearchResult;

    public List<ModelWeibo> getWeibo() {
        return weibo;
    }

    public List<WeibaBean> getPost_list() {
        // When the section is absent, each call returns a new empty list, so items added to it are
        // not kept.
        return post_list == null ? new ArrayList<WeibaBean>() : post_list;
    }

    public List<ModelInformationCateList> getInformation() {
        return information;
    }

    public List<ModelUserPhoto> getUser_photo() {
        return user_photo;
    }

    public List<AdvertiseBean> getAdvertise() {
        return advertise;
    }

    /**
     * The user's columns.
     */
    public List<ColumnBean> getPost() {
        return post;
    }

    public ShopBean getShops() {
        return shops;
    }

    public ArrayList<SearchResult> getZBSearchResult() {
        return mZBSearchResult;
    }

    public void setZBSearchResult(ArrayList<SearchResult> result) {
        mZBSearchResult = result;
    }

    /**
     * A column of a user: weiba_id and weiba_name.
     */
    public static class ColumnBean implements Serializable {
        private int weiba_id;
        private String weiba_name;

        public int getWeiba_id() {
            return weiba_id;
        }

        public void setWeiba_id(int weiba_id) {
            this.weiba_id = weiba_id;
        }

        public String getWeiba_name() {
            return weiba_name;
        }

        public void setWeiba_name(String weiba_name) {
            this.weiba_name = weiba_name;
        }
    }

    /**
     * An ad of the user: its picture and link.
     */
    public static class AdvertiseBean {
        private int id;
        private String img;
        private String url;

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * A column with its latest posts.
     */
    public static class WeibaBean {
        /**
         * Public fields set straight from the reply; either may be null when the server leaves it
         * out.
         */
        public ColumnBean column;
        public List<ModelPost> post;
    }
}
