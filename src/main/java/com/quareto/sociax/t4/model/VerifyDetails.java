/*
 * Holds a verification record built from a JSONObject. The constructor copies each key that is
 * present into the matching field through its setter, reads a nested usergroup object, builds
 * ModelAttach entries from the attach_id array and builds a VerifyModel from
 * user_verified_category. Absent keys leave fields at null or zero, so callers should read those
 * values as not provided. The no-argument constructor leaves every field at its default except
 * attach_id, which starts as an empty list; afterwards the fields are read and changed through
 * plain getters and setters.
 */
package com.quareto.sociax.t4.model;

import com.quareto.sociax.thinksnsbase.bean.SociaxItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 认证详情模型
 */
public class VerifyDetails extends SociaxItem {
    private String realname;
    private int id;
    private int verified;
    private String company;         // 公司
    private String idcard;          // 身份证号码
    private String phone;           // 手机号码
    private String info;            // 说明
    /**
     * Starts as an empty list so the constructor can append without a null check. setAttach_id can
     * replace it with any list, including null.
     */
    private List<ModelAttach> attach_id = new ArrayList<>();
    private String reason;
    private VerifyModel user_verified_category;
    private String user_group_icon;
    private int usergroup_id;
    private String user_group_name;
    private int is_authenticate;

    @Override
    public boolean checkValid() {
        // Returns false whatever the fields hold.
        return false;
    }

    public VerifyDetails() {

    }

    /**
     * 用json对象构造认证模型
     *
     * @param obj jsonObject
     */
    public VerifyDetails(JSONObject obj) {
        // A null obj gives the same state as the no-argument constructor.
        if (obj != null) {
            if (obj.has("id")) {
                this.setId(obj.optInt("id"));
            }
            if (obj.has("verified")) {
                this.setVerified(obj.optInt("verified"));
            }
            // This value can be overwritten by the nested usergroup object. For example,
            // usergroup_id 3 together with usergroup {user_group_id: 5} leaves 5.
            if (obj.has("usergroup_id")) {
                this.setUsergroup_id(obj.optInt("usergroup_id"));
            }
            // The isNull check skips a JSON null, so the nested fields stay unset when usergroup
            // is null.
            if (obj.has("usergroup") && !obj.isNull("usergroup")) {
                JSONObject usergroup = obj.optJSONObject("usergroup");
                if (usergroup.has("user_group_id")) {
                    this.setUsergroup_id(usergroup.optInt("user_group_id"));
                }
                if (usergroup.has("user_group_name")) {
                    this.setUser_group_name(usergroup.optString("user_group_name"));
                }
                if (usergroup.has("user_group_icon")) {
                    this.setUser_group_icon(usergroup.optString("user_group_icon"));
                }
                if (usergroup.has("is_authenticate")) {
                    this.setIs_authenticate(usergroup.optInt("is_authenticate"));
                }
            }
            if (obj.has("company")) {
                this.setCompany(obj.optString("company"));
            }
            if (obj.has("realname")) {
                this.setRealname(obj.optString("realname"));
            }
            if (obj.has("idcard")) {
                this.setIdcard(obj.optString("idcard"));
            }
            if (obj.has("phone")) {
                this.setPhone(obj.optString("phone"));
            }
            if (obj.has("info")) {
                this.setInfo(obj.optString("info"));
            }
            if (obj.has("attach_id") && !obj.isNull("attach_id")) {
                // Entries are appended in array order. A non-object element is handed to
                // ModelAttach as null, because optJSONObject is used.
                JSONArray array = obj.optJSONArray("attach_id");
                for (int i = 0; i < array.length(); i++) {
                    ModelAttach attach = new ModelAttach(array.optJSONObject(i));
                    this.attach_id.add(attach);
                }
            }
            if (obj.has("reason")) {
                this.setReason(obj.optString("reason"));
            }
            // The VerifyModel is built from the whole category object. Its verify id is then set
            // through optString, so a numeric id arrives as text, for example 7 becomes "7". This
            // call runs after construction, so its value replaces any id the VerifyModel
            // constructor assigned.
            if (obj.has("user_verified_category") && !obj.isNull("user_verified_category")) {
                JSONObject category = obj.optJSONObject("user_verified_category");
                this.user_verified_category = new VerifyModel(category);
                if (category.has("user_verified_category_id")) {
                    this.user_verified_category.setVerify_id(category.optString("user_verified_category_id"));
                }
            }
        }
    }

    @Override
    public String getUserface() {
        // Returns null.
        return null;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getVerified() {
        return verified;
    }

    public void setVerified(int verified) {
        this.verified = verified;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public List<ModelAttach> getAttach_id() {
        return attach_id;
    }

    /**
     * Keeps the given reference without copying it, so changes the caller makes to that list show
     * up in getAttach_id.
     */
    public void setAttach_id(List<ModelAttach> attach_id) {
        this.attach_id = attach_id;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public VerifyModel getUser_verified_category() {
        return user_verified_category;
    }

    public void setUser_verified_category(VerifyModel user_verified_category) {
        this.user_verified_category = user_verified_category;
    }

    public int getUsergroup_id() {
        return usergroup_id;
    }

    /**
     * Called twice by the JSON constructor when both the top-level id and the nested id are
     * present; the nested call runs last.
     */
    public void setUsergroup_id(int usergroup_id) {
        this.usergroup_id = usergroup_id;
    }

    public String getUser_group_name() {
        return user_group_name;
    }

    public void setUser_group_name(String user_group_name) {
        this.user_group_name = user_group_name;
    }

    public String getUser_group_icon() {
        return user_group_icon;
    }

    public void setUser_group_icon(String user_group_icon) {
        this.user_group_icon = user_group_icon;
    }

    public int getIs_authenticate() {
        return is_authenticate;
    }

    public void setIs_authenticate(int is_authenticate) {
        this.is_authenticate = is_authenticate;
    }
}
