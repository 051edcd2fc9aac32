package com.quareto.sociax.api;

import android.content.Context;

import com.quareto.sociax.t4.model.ModelUser;
import com.quareto.sociax.thinksnsbase.network.ApiHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

import me.sybebex.www.R;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Calls to the app's server: GET|POST api.php?mod=X&act=Y with the tokens, api_type and
 * api_version. Replies are {"status":1,"msg":"...","data":...}; status 1 is success.
 */
public class Api {

    /**
     * SUCCESS.ordinal() is the server's success status, 1.
     */
    public enum Status {
        ERROR, SUCCESS
    }

    public static Context mContext;
    private static String mApiType;
    private static String mApiVersion;

    /**
     * Reads api_type and api_version from entries 3 and 4 of the site_url setting.
     */
    public static void init(Context context) {
        mContext = context;
        String[] site = context.getResources().getStringArray(R.array.site_url);
        mApiType = site[3];
        mApiVersion = site[4];
        ApiHttpClient.init(context);
    }

    public static String getmApiType() {
        return mApiType;
    }

    public static String getmApiVersion() {
        return mApiVersion;
    }

    public static HttpUrl.Builder createUrlBuild(String mod, String act) {
        return HttpUrl.parse(ApiHttpClient.getApiUrl()).newBuilder()
                .addQueryParameter("mod", mod)
                .addQueryParameter("act", act)
                .addQueryParameter("oauth_token", ApiHttpClient.TOKEN)
                .addQueryParameter("oauth_token_secret", ApiHttpClient.TOKEN_SECRET)
                .addQueryParameter("api_type", mApiType)
                .addQueryParameter("api_version", mApiVersion);
    }

    /**
     * Turns a reply's data into what the caller reads.
     */
    abstract static class DataListener implements ApiHttpClient.HttpResponseListener {
        private ApiHttpClient.HttpResponseListener mListener;

        DataListener(ApiHttpClient.HttpResponseListener listener) {
            mListener = listener;
        }

        abstract Object parse(JSONObject reply) throws JSONException;

        @Override
        public void onSuccess(Object result) {
            try {
                JSONObject reply = new JSONObject((String) result);
                if (reply.optInt("status") == Status.SUCCESS.ordinal()) {
                    mListener.onSuccess(parse(reply));
                } else {
                    mListener.onError(reply.optString("msg"));
                }
            } catch (JSONException e) {
                mListener.onError(e.getMessage());
            }
        }

        @Override
        public void onError(Object err) {
            mListener.onError(err);
        }
    }

    public static class Oauth {
        /**
         * Gives the user, with its tokens, to onSuccess.
         */
        public void authorize(String login, String password, ApiHttpClient.HttpResponseListener listener) {
            Request request = new Request.Builder().url(createUrlBuild("Oauth", "authorize").build())
                    .post(new FormBody.Builder().add("login", login).add("password", password).build())
                    .build();
            ApiHttpClient.send(request, new DataListener(listener) {
                @Override
                Object parse(JSONObject reply) throws JSONException {
                    return new ModelUser(reply.getJSONObject("data"));
                }
            });
        }
    }

    public static class Users {
        /**
         * Gives the user's current info to onSuccess.
         */
        public void show(int uid, ApiHttpClient.HttpResponseListener listener) {
            Request request = new Request.Builder()
                    .url(createUrlBuild("User", "show").addQueryParameter("user_id", "" + uid).build())
                    .build();
            ApiHttpClient.send(request, new DataListener(listener) {
                @Override
                Object parse(JSONObject reply) throws JSONException {
                    return new ModelUser(reply.getJSONObject("data"));
                }
            });
        }
    }
}
