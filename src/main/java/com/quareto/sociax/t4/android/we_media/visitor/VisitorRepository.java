/*
 * Fetches one page of a user's visitor list from the server and turns the raw JSON reply into a
 * BaseBean of VisitorModel objects. The constructor takes the Retrofit service from the shared
 * RetrofitClient. getVisitor sends the tokens of the user from getMy() with each request. Its map
 * step parses the body and calls parseUserList only when the reply reports status 1.
 */
package com.quareto.sociax.t4.android.we_media.visitor;

import com.google.gson.Gson;
import com.quareto.sociax.t4.android.Quareto;
import com.quareto.sociax.t4.android.we_media.base.AppBasePresenter;
import com.quareto.sociax.t4.android.we_media.base.BaseBean;
import com.quareto.sociax.t4.android.we_media.base.RetrofitClient;
import com.quareto.sociax.t4.model.ModelUser;
import com.quareto.sociax.t4.model.VisitorModel;
import com.quareto.sociax.thinksnsbase.exception.DataInvalidException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;

public class VisitorRepository {
    private VisitorServer mServer;

    public VisitorRepository() {
        mServer = RetrofitClient.getClient().provideVisitorServer();
    }

    /**
     * A uid of 0 stands for the user from getMy(), whose own id is sent instead. page is passed
     * through unchanged, so paging starts wherever the caller starts it.
     */
    Observable<BaseBean<List<VisitorModel>>> getVisitor(int uid, int page) {
        final ModelUser myUser = Quareto.getMy();
        return mServer.getVisitor("User","visitor", myUser.getToken(), myUser.getSecretToken(),
                uid == 0 ? myUser.getUid() : uid, page)
                .map(new Func1<String, BaseBean<List<VisitorModel>>>() {
                    @Override
                    public BaseBean<List<VisitorModel>> call(String s) {
                        BaseBean<List<VisitorModel>> baseBean = new BaseBean<>();
                        // Preset so that a body that is not valid JSON still emits a bean, with
                        // status DEFAULT_ERROR, instead of an error. It is overwritten as soon as the
                        // body parses.
                        baseBean.setStatus(AppBasePresenter.DEFAULT_ERROR);
                        try {
                            JSONObject json = new JSONObject(s);
                            // optInt and optString fall back to 0 and an empty string when a key
                            // is missing, so a reply without a status ends as status 0 with no
                            // data.
                            baseBean.setStatus(json.optInt("status"));
                            baseBean.setMsg(json.optString("message"));
                            // Data is parsed only for status 1, and any other status leaves data
                            // null. A missing data object or inner data array throws JSONException
                            // here, which is caught below, and the bean is still returned with the
                            // status already read.
                            if (baseBean.getStatus() == 1) {
                                baseBean.setData(parseUserList(json.getJSONObject("data").getJSONArray("data")));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (DataInvalidException e) {
                            e.printStackTrace();
                        }
                        // Parse failures are only printed, so this step never turns into an error
                        // on the observable, and callers must check the status.
                        return baseBean;
                    }
                });
    }

    /**
     * 将包含用户信息的JSONArray解析成OBJ
     *
     * @return list/ 解析后obj
     * @throws JSONException
     * @throws DataInvalidException
     */
    public List<VisitorModel> parseUserList(JSONArray array)
            throws JSONException, DataInvalidException {
        List<VisitorModel> userList = new ArrayList<VisitorModel>();
        Gson gson = new Gson();
        // Each element is turned back into text and read with Gson, keeping array order. An
        // element that is not an object gives optJSONObject null, String.valueOf makes that the
        // text "null", and Gson returns null for it, so the list can hold null entries.
        for (int i = 0; i < array.length(); i++) {
            VisitorModel userInfoModel = gson.fromJson(String.valueOf(array.optJSONObject(i)), VisitorModel.class);
            userList.add(userInfoModel);
        }
        return userList;
    }

}
