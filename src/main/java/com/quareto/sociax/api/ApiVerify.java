/*
 * Wraps the verification calls of the app's HTTP API: each method starts from the mod/act/token
 * map that getParams builds and sends it to the single API URL through OkHttpUtils, with results
 * arriving asynchronously. The two read calls parse the response themselves and hand a typed
 * result or an error message to an HttpResponseListener. The apply, delete and upload calls pass
 * the raw response straight to the caller's Callback. Pictures go up in their own request, and
 * doAuthenticate takes attachment ids as a separate string.
 */
package com.quareto.sociax.api;

import android.text.TextUtils;

import com.quareto.sociax.t4.model.VerifyDetails;
import com.quareto.sociax.t4.model.VerifyModel;
import com.quareto.sociax.thinksnsbase.network.ApiHttpClient;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 认证接口
 */
public class ApiVerify {
    /**
     * Values for the act parameter; each method pairs one with a mod name when calling getParams.
     */
    private final String GET_USER_VERIFY = "get_user_verify";
    private final String GET_VERIFY_INFO = "verifiedInfo";
    private final String DO_AUTHENTICATE = "doAuthenticate";
    private final String DEL_VERIFY = "delverify";
    private final String UPLOAD_USER_VERIFY_PIC = "uploadUserVerifyPic";

    public ApiVerify() {
    }

    /**
     * Created eagerly when the class loads and returned by every getInstance call, though the
     * public constructor still allows other instances.
     */
    private static ApiVerify mVerify = new ApiVerify();

    public static ApiVerify getInstance() {
        return mVerify;
    }

    /**
     * mod=FindPeople&act=get_user_verify
     * 接口返回VerifyModel数组
     *
     * @param listener
     */
    public void getUserVerify(final ApiHttpClient.HttpResponseListener listener) {
        OkHttpUtils.get().url(ApiHttpClient.getApiUrl())
                .params(ApiVerify.getParams("FindPeople", GET_USER_VERIFY))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        listener.onError(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            List<VerifyModel> resultList = new ArrayList<>();
                            // The body must be a top-level JSON array; an object or other text
                            // throws JSONException and goes to onError. An element that is not an
                            // object gives null from optJSONObject, which is passed to VerifyModel
                            // as is. An empty array yields an empty list to onSuccess.
                            JSONArray array = new JSONArray(response);
                            int length = array.length();
                            for (int i = 0; i < length; i++) {
                                VerifyModel verifyModel = new VerifyModel(array.optJSONObject(i));
                                resultList.add(verifyModel);
                            }
                            listener.onSuccess(resultList);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            listener.onError(e.getMessage());
                        }
                    }
                });
    }

    /**
     * mod=User&act=verifiedInfo
     * 认证信息
     *
     * @param listener
     */
    public void getVerifyInfo(final ApiHttpClient.HttpResponseListener listener) {
        OkHttpUtils.get().url(ApiHttpClient.getApiUrl())
                .params(ApiVerify.getParams("User", GET_VERIFY_INFO))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Unlike getUserVerify, transport failures report a null message here, as
                        // do parse failures below.
                        listener.onError(null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Success needs status to be exactly 1; a missing status reads as 0,
                            // so a body like {"msg":"x"} reports x as an error.
                            if (1 != jsonObject.optInt("status")) {
                                listener.onError(jsonObject.optString("msg"));
                            } else {
                                VerifyDetails details = new VerifyDetails(jsonObject.optJSONObject("data"));
                                listener.onSuccess(details);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            listener.onError(null);
                        }
                    }
                });
    }

    /**
     * mod=User&act=doAuthenticate
     * 申请认证
     *
     * @param verifyDetails
     * @param ids
     * @param listener
     */
    public void doAuthenticate(VerifyDetails verifyDetails, String ids, Callback listener) {
        Map map = ApiVerify.getParams("User", DO_AUTHENTICATE);
        // Appending "" turns the numeric group id into a string, e.g. 3 becomes "3".
        map.put("usergroup_id", verifyDetails.getUsergroup_id() + "");
        if (verifyDetails.getUser_verified_category() != null)
            map.put("verifiedCategory", verifyDetails.getUser_verified_category().getVerify_id());
        // Category, company, reason and info are only sent when set, while realname, idcard and
        // phone are put without a check.
        if (!TextUtils.isEmpty(verifyDetails.getCompany()))
            map.put("company", verifyDetails.getCompany());
        map.put("realname", verifyDetails.getRealname());
        map.put("idcard", verifyDetails.getIdcard());
        map.put("phone", verifyDetails.getPhone());
        if (!TextUtils.isEmpty(verifyDetails.getReason()))
            map.put("reason", verifyDetails.getReason());
        if (!TextUtils.isEmpty(verifyDetails.getInfo()))
            map.put("info", verifyDetails.getInfo());
        // 如果有附件(图片)id把图片id传进来
        if (!TextUtils.isEmpty(ids)) {
            map.put("attach_ids", ids);
        }

        // The whole application goes as a form in the body of a POST request.
        OkHttpUtils.post().url(ApiHttpClient.getApiUrl())
                .params(map)
                .build()
                .execute(listener);
    }

    /**
     * mod=User&act=delverify
     * 删除认证信息
     *
     * @param listener
     */
    public void deleteVerify(final Callback listener) {
        // Only the base parameters are sent, and the caller's Callback receives the raw response.
        OkHttpUtils.get().url(ApiHttpClient.getApiUrl())
                .params(ApiVerify.getParams("User", DEL_VERIFY))
                .build()
                .execute(listener);
    }

    /**
     * mod=User&act=uploadUserVerifyPic
     * 上传认证照片
     *
     * @param picPaths
     * @param listener
     */
    public void uploadPic(List<String> picPaths, Callback listener) {
        PostFormBuilder builder = OkHttpUtils.post();
        for (int i = 0; i < picPaths.size(); i++) {
            String picPath = picPaths.get(i).replace("file://", "");
            File file = new File(picPath);
            if (file.exists()) {
                // Field names use the list index, so a missing file leaves a gap: for three paths
                // where the second does not exist, the parts are mFile0 and mFile2. An empty list,
                // or one with no existing files, sends only the parameters.
                builder.addFile("mFile" + i, file.getName(), file);
            }
        }
        builder.url(ApiHttpClient.getApiUrl())
                .addHeader("Accept-Encoding", "UTF-8")
                .params(ApiVerify.getParams("User", UPLOAD_USER_VERIFY_PIC))
                .build()
                .execute(listener);
    }

    /**
     * Builds a new mutable map on each call, so callers can add fields without touching other
     * requests; the token values are read from ApiHttpClient at that moment.
     */
    public static Map getParams(String mod, String act) {
        Map params = new HashMap();
        params.put("mod", mod);
        params.put("act", act);
        params.put("oauth_token", ApiHttpClient.TOKEN);
        params.put("oauth_token_secret", ApiHttpClient.TOKEN_SECRET);
        params.put("api_type", Api.getmApiType());
        params.put("api_version", Api.getmApiVersion());
        return params;
    }
}
