/*
 * Wraps the app's server calls in nested classes, one per module. Every URL comes from
 * createUrlBuild, which adds mod, act, the tokens, api_type and api_version, and form posts go
 * through postForm. Asynchronous calls hand their request to ApiHttpClient.send with a
 * DataListener, which checks the reply's status and parses its data, or with messageOf for the msg
 * alone; blocking calls go through call. Some endpoints use OkHttpUtils instead and give the raw
 * reply to the caller's callback. init must run first, since it loads api_type and api_version.
 */
package com.quareto.sociax.api;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quareto.sociax.modle.CashConfig;
import com.quareto.sociax.t4.model.ModelComment;
import com.quareto.sociax.t4.model.ModelInformationCateList;
import com.quareto.sociax.t4.model.ModelPost;
import com.quareto.sociax.t4.exception.VerifyErrorException;
import com.quareto.sociax.t4.model.ModelUser;
import com.quareto.sociax.thinksnsbase.exception.ApiException;
import com.quareto.sociax.thinksnsbase.exception.DataInvalidException;
import com.quareto.sociax.thinksnsbase.network.ApiHttpClient;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.lang.reflect.Type;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import me.sybebex.www.R;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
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
        /**
         * The order matters: ERROR must stay first so that SUCCESS.ordinal() is 1, and reordering
         * would change which status counts as success.
         */
        ERROR, SUCCESS
    }

    public static Context mContext;
    /**
     * Both stay null until init runs, and every URL reads them at the moment it is built.
     */
    private static String mApiType;
    private static String mApiVersion;

    /**
     * Reads api_type and api_version from entries 3 and 4 of the site_url setting.
     */
    public static void init(Context context) {
        mContext = context;
        // site_url needs at least five entries, or reading index 4 throws
        // ArrayIndexOutOfBoundsException. Entries 0 to 2 are not read here.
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

    public static Uri.Builder createUrlBuild(String mod, String act) {
        // Starts from ApiHttpClient.getApiUrl and appends six query parameters in this order.
        // Uri.Builder encodes each value, and callers may append more, as Users.show adds user_id.
        // The tokens are read now, so a builder made before sign-in keeps the old ones.
        return Uri.parse(ApiHttpClient.getApiUrl()).buildUpon()
                .appendQueryParameter("mod", mod)
                .appendQueryParameter("act", act)
                .appendQueryParameter("oauth_token", ApiHttpClient.TOKEN)
                .appendQueryParameter("oauth_token_secret", ApiHttpClient.TOKEN_SECRET)
                .appendQueryParameter("api_type", mApiType)
                .appendQueryParameter("api_version", mApiVersion);
    }

    /**
     * Turns a reply's data into what the caller reads.
     */
    abstract static class DataListener implements ApiHttpClient.HttpResponseListener {
        /**
         * The caller's listener, which receives one onSuccess or one onError for each reply.
         */
        private ApiHttpClient.HttpResponseListener mListener;

        DataListener(ApiHttpClient.HttpResponseListener listener) {
            mListener = listener;
        }

        /**
         * Builds the value for onSuccess from a reply whose status is already 1. Throwing
         * JSONException, for instance when data is missing, sends the exception's message to
         * onError instead.
         */
        abstract Object parse(JSONObject reply) throws JSONException;

        @Override
        public void onSuccess(Object result) {
            try {
                // result must be the reply body as a String; anything else throws
                // ClassCastException, which this catch does not take. A body that is not JSON goes
                // to onError with the parser's message.
                JSONObject reply = new JSONObject((String) result);
                // optInt gives 0 for a missing or non-numeric status, so such a reply counts as an
                // error. For example, {"status":0,"msg":"x"} gives onError("x"), while a reply
                // with status 1 goes to parse.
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
            // Transport errors pass straight through without any parsing.
            mListener.onError(err);
        }
    }

    public static class Oauth {
        /**
         * Gives the user, with its tokens, to onSuccess.
         */
        public void authorize(String login, String password, ApiHttpClient.HttpResponseListener listener) {
            // Login and password travel in the POST body, while createUrlBuild still adds the
            // tokens to the URL.
            Request request = postForm("Oauth", "authorize", new FormBody.Builder().add("login", login).add("password", password));
            ApiHttpClient.send(request, new DataListener(listener) {
                @Override
                Object parse(JSONObject reply) throws JSONException {
                    // getJSONObject throws when data is absent or not an object, and DataListener
                    // turns that into onError.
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
            // A plain GET; the uid is appended as user_id after the six common parameters.
            Request request = new Request.Builder()
                    .url(createUrlBuild("User", "show").appendQueryParameter("user_id", "" + uid).build().toString())
                    .build();
            ApiHttpClient.send(request, new DataListener(listener) {
                @Override
                Object parse(JSONObject reply) throws JSONException {
                    return new ModelUser(reply.getJSONObject("data"));
                }
            });
        }

        /**
         * The signed-in user's ads; data lists {ad_id, img_url, url, status}.
         */
        public void getUserAdList(StringCallback callback) {
            // OkHttpUtils goes around ApiHttpClient, so the callback gets the raw reply and must
            // check the status itself.
            OkHttpUtils.get().url(createUrlBuild("User", "getAdList").build().toString()).build().execute(callback);
        }

        /**
         * Uploads the images in order; the reply's attach_ids joins their ids with '|'.
         */
        public void uploadPic(List<String> paths, StringCallback callback) {
            PostFormBuilder post = OkHttpUtils.post().url(createUrlBuild("User", "uploadAdPic").build().toString());
            // Each file becomes a part named file0, file1 and so on in list order, so paths
            // [a.jpg, b.png] give file0=a.jpg and file1=b.png. An empty list posts a form with no
            // files.
            for (int i = 0; i < paths.size(); i++) {
                File file = new File(paths.get(i));
                post.addFile("file" + i, file.getName(), file);
            }
            post.build().execute(callback);
        }

        /**
         * Publishes each uploaded image, by its attach id, with its link; the ads wait for review.
         */
        public void publishAdvertise(StringCallback callback, Map<String, String> ads) {
            // The whole map is sent as one JSON text in the ads field, for example {"7":"x"} for
            // attach id 7 with link x.
            OkHttpUtils.post().url(createUrlBuild("User", "publishAd").build().toString())
                    .params(Collections.singletonMap("ads", new JSONObject(ads).toString()))
                    .build().execute(callback);
        }

        /**
         * @param adIds the ids of the user's ads to delete, joined with ','
         */
        public void deleteAdvertise(StringCallback callback, String adIds) {
            // adIds is sent as a single ad_ids field, so "3,5" names both ads 3 and 5 in one
            // request.
            OkHttpUtils.post().url(createUrlBuild("User", "deleteAd").build().toString())
                    .params(Collections.singletonMap("ad_ids", adIds))
                    .build().execute(callback);
        }

        /**
         * Sets the signed-in user's remark on the user of uid ("" removes it).
         */
        public void setRemark(String uid, String remark, ApiHttpClient.HttpResponseListener listener) {
            // messageOf gives the server's msg to onSuccess on status 1 and sends anything else to
            // onError.
            ApiHttpClient.send(postForm("User", "setRemark", new FormBody.Builder().add("uid", uid).add("remark", remark)),
                    messageOf(listener));
        }

        /**
         * Uploads the picture as the signed-in user's cover, on the calling thread; gives the
         * reply, whose image is the new cover's address, or null when the upload failed.
         */
        public Object changeBackGround(String path) {
            // The file is read only when the body is written, so a missing path fails inside call
            // as an IOException and the method returns null.
            File file = new File(path);
            MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", file.getName(), okhttp3.RequestBody.create(MediaType.parse("image/*"), file)).build();
            try {
                // Only ApiException is caught; any other failure of the request propagates to the
                // caller.
                return call(new Request.Builder().url(createUrlBuild("User", "uploadCover").build().toString()).post(body).build());
            } catch (ApiException e) {
                return null;
            }
        }
    }

    /**
     * The user's gold and withdrawal accounts. An account type is 1 for Alipay, 2 for WeChat.
     */
    public static class Credit {

        /**
         * Shared by the posting endpoints below, so each builds its Credit URL and form the same
         * way, while the listener decides how the reply is parsed.
         */
        private static void post(String act, FormBody.Builder form, DataListener listener) {
            ApiHttpClient.send(postForm("Credit", act, form), listener);
        }

        /**
         * Rewards an item's author with count gold; gives the reply's data, a JSONObject with the
         * item's total_user and gratuity_money and this user's my_gratuity.
         */
        public void reward(String type, String id, String uid, String count, ApiHttpClient.HttpResponseListener listener) {
            // parse keeps data as a JSONObject rather than a model, so callers read total_user,
            // gratuity_money and my_gratuity by name.
            post("reward", new FormBody.Builder().add("type", type).add("id", id).add("uid", uid).add("count", count),
                    new DataListener(listener) {
                        @Override
                        Object parse(JSONObject reply) throws JSONException {
                            return reply.getJSONObject("data");
                        }
                    });
        }

        public void bindWallet(String account, int type, ApiHttpClient.HttpResponseListener listener) {
            // The type is sent as text, so 1 becomes "1", and messageOf reports the server's msg.
            post("bindWallet", new FormBody.Builder().add("account", account).add("type", "" + type), messageOf(listener));
        }

        public void unbindWallet(int type, ApiHttpClient.HttpResponseListener listener) {
            // Only the type is sent, so the request names the account by its type alone.
            post("unbindWallet", new FormBody.Builder().add("type", "" + type), messageOf(listener));
        }

        /**
         * Gives the exchange tiers, a CashConfig, to onSuccess.
         */
        public void getCashConfig(ApiHttpClient.HttpResponseListener listener) {
            Request request = new Request.Builder().url(createUrlBuild("Credit", "cashConfig").build().toString()).build();
            ApiHttpClient.send(request, new DataListener(listener) {
                @Override
                Object parse(JSONObject reply) throws JSONException {
                    // Gson maps data onto CashConfig, and fields absent from data keep their
                    // defaults instead of causing a failure.
                    return new Gson().fromJson(reply.getJSONObject("data").toString(), CashConfig.class);
                }
            });
        }

        /**
         * Exchanges the tier's gold for its cash, paid to the bound account; gives the gold left.
         */
        public void exchange(String gold, String cash, ApiHttpClient.HttpResponseListener listener) {
            post("exchange", new FormBody.Builder().add("gold", gold).add("cash", cash), new DataListener(listener) {
                @Override
                Object parse(JSONObject reply) {
                    // optString cannot throw, so a status-1 reply with no data gives "" to
                    // onSuccess rather than an error.
                    return reply.optString("data");
                }
            });
        }
    }

    /**
     * Gives the reply's msg to onSuccess.
     */
    static DataListener messageOf(ApiHttpClient.HttpResponseListener listener) {
        // parse ignores data, and a status-1 reply with no msg gives "" to onSuccess.
        return new DataListener(listener) {
            @Override
            Object parse(JSONObject reply) {
                return reply.optString("msg");
            }
        };
    }

    /**
     * Sends the request on the calling thread; a failed connection throws ApiException.
     */
    static String call(Request request) throws ApiException {
        try {
            // Only IOException is wrapped, and its message is kept. The reply body is returned
            // whatever its status, so callers such as isSuccess check it themselves.
            return ApiHttpClient.execute(request);
        } catch (IOException e) {
            throw new ApiException(e.getMessage());
        }
    }

    static Request postForm(String mod, String act, FormBody.Builder form) {
        // Combines the common URL for mod and act with the built form into a POST; Users, Credit,
        // Friendships and the others all post through it.
        return new Request.Builder().url(createUrlBuild(mod, act).build().toString()).post(form.build()).build();
    }

    /**
     * Following and the blacklist of the signed-in user.
     */
    public static class Friendships {

        /**
         * On the calling thread; true when the server took the user into the blacklist.
         */
        public boolean addBlackList(ModelUser user) throws ApiException, VerifyErrorException, DataInvalidException {
            // uid is sent as the text of user.getUid(), and a null user throws
            // NullPointerException before any request is made.
            return isSuccess(call(postForm("User", "addBlackList", new FormBody.Builder().add("uid", "" + user.getUid()))));
        }

        public boolean delBlackList(ModelUser user) throws ApiException, VerifyErrorException, DataInvalidException {
            // Follows the same steps as addBlackList, with act removeBlackList, and returns true
            // only on status 1.
            return isSuccess(call(postForm("User", "removeBlackList", new FormBody.Builder().add("uid", "" + user.getUid()))));
        }

        /**
         * Follows the user, or unfollows when follow is false; gives the server's message.
         */
        public void changeFollow(int uid, boolean follow, ApiHttpClient.HttpResponseListener listener) {
            // The act comes from follow: true posts follow and false posts unfollow, with the same
            // uid field.
            ApiHttpClient.send(postForm("User", follow ? "follow" : "unfollow", new FormBody.Builder().add("uid", "" + uid)),
                    messageOf(listener));
        }

        private static boolean isSuccess(String reply) throws VerifyErrorException, DataInvalidException {
            try {
                JSONObject json = new JSONObject(reply);
                // Status -3 is checked before success and becomes a VerifyErrorException carrying
                // the server's msg. Any status other than 1, or a missing one, gives false, and a
                // body that is not JSON throws DataInvalidException.
                if (json.optInt("status") == -3) {
                    throw new VerifyErrorException(json.optString("msg"));
                }
                return json.optInt("status") == Status.SUCCESS.ordinal();
            } catch (JSONException e) {
                throw new DataInvalidException(e.getMessage());
            }
        }
    }

    /**
     * Information articles and their comments.
     */
    public static class Information {

        /**
         * Gson needs the full generic type to build ModelComment items rather than maps, and a
         * TypeToken subclass keeps that type. It is built once and shared by every call.
         */
        private static final Type COMMENTS = new TypeToken<List<ModelComment>>() {
        }.getType();

        /**
         * Gives the article, a ModelInformationCateList with its first comments, to onSuccess.
         */
        public void detail(int id, ApiHttpClient.HttpResponseListener listener) {
            Request request = new Request.Builder().url(createUrlBuild("Information", "detail")
                    .appendQueryParameter("id", "" + id).build().toString()).build();
            ApiHttpClient.send(request, new DataListener(listener) {
                @Override
                Object parse(JSONObject reply) throws JSONException {
                    // The whole data object maps onto ModelInformationCateList; a missing or
                    // non-object data goes to onError.
                    return new Gson().fromJson(reply.getJSONObject("data").toString(), ModelInformationCateList.class);
                }
            });
        }

        /**
         * Gives the comments after the one of id maxId, a List of ModelComment, to onSuccess.
         */
        public void commentList(String type, int id, int maxId, ApiHttpClient.HttpResponseListener listener) {
            Request request = new Request.Builder().url(createUrlBuild("Information", "commentList").appendQueryParameter("type", type)
                    .appendQueryParameter("id", "" + id).appendQueryParameter("max_id", "" + maxId).build().toString()).build();
            ApiHttpClient.send(request, new DataListener(listener) {
                @Override
                Object parse(JSONObject reply) throws JSONException {
                    // data must be an array here; an object or a missing data sends the
                    // JSONException's message to onError.
                    return new Gson().fromJson(reply.getJSONArray("data").toString(), COMMENTS);
                }
            });
        }

        /**
         * Comments on the article, answering the comment toCommentId of toUid when they are not 0;
         * gives the whole reply, whose cid is the new comment's id, to onSuccess.
         */
        public void addComment(int id, String content, int toCommentId, int toUid, ApiHttpClient.HttpResponseListener listener) {
            // The listener goes to send as it is, with no DataListener, so this code neither
            // checks the status nor parses the reply. A toCommentId or toUid of 0 is sent as "0".
            ApiHttpClient.send(postForm("Information", "addComment", new FormBody.Builder().add("id", "" + id)
                    .add("content", content).add("to_comment_id", "" + toCommentId).add("to_uid", "" + toUid)), listener);
        }

        public void deleteComment(int commentId, ApiHttpClient.HttpResponseListener listener) {
            // Posts act delComment with comment_id; the msg goes to onSuccess only on status 1.
            ApiHttpClient.send(postForm("Information", "delComment", new FormBody.Builder().add("comment_id", "" + commentId)),
                    messageOf(listener));
        }
    }

    /**
     * Posts of the columns (weiba).
     */
    public static class WeibaApi {

        /**
         * The users who rewarded the post, 20 a page after the row of id maxId ("" for the first);
         * the reply's user lists them.
         */
        public void rewardPeopleList(Callback callback, String postType, String postId, String maxId) {
            // maxId is appended even when it is "", so the first page still carries an empty
            // max_id, and the callback gets the raw reply.
            OkHttpUtils.get().url(createUrlBuild("Weiba", "rewardList").appendQueryParameter("post_type", postType)
                    .appendQueryParameter("post_id", postId).appendQueryParameter("max_id", maxId).build().toString())
                    .build().execute(callback);
        }

        /**
         * Likes the post, or takes the like back when isDigg is "1"; on the calling thread, gives
         * the reply.
         */
        public Object getChangePostDigg(int postId, int weibaId, int postUid, String isDigg) throws ApiException {
            // "1".equals(isDigg) works for null as well: null or any other value posts diggPost,
            // and only "1" posts unDiggPost.
            return call(postForm("Weiba", "1".equals(isDigg) ? "unDiggPost" : "diggPost", new FormBody.Builder()
                    .add("post_id", "" + postId).add("weiba_id", "" + weibaId).add("post_uid", "" + postUid)));
        }

        /**
         * Posts to the post's column, with the pictures at these paths; gives the server's message.
         */
        public void createPost(ModelPost post, int type, List<String> pictures, ApiHttpClient.HttpResponseListener listener) {
            // Uses a multipart form instead of postForm because files travel with it; weiba_id and
            // type are sent as text.
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("weiba_id", "" + post.getWeiba_id()).addFormDataPart("type", "" + type)
                    .addFormDataPart("title", post.getTitle()).addFormDataPart("content", post.getContent());
            for (int i = 0; i < pictures.size(); i++) {
                File file = new File(pictures.get(i));
                body.addFormDataPart("file" + i, file.getName(), okhttp3.RequestBody.create(MediaType.parse("image/*"), file));
            }
            ApiHttpClient.send(new Request.Builder().url(createUrlBuild("Weiba", "createPost").build().toString()).post(body.build()).build(),
                    messageOf(listener));
        }

        public void deletePost(int postId, ApiHttpClient.HttpResponseListener listener) {
            // Posts deletePost with post_id; onSuccess gets the msg on status 1.
            ApiHttpClient.send(postForm("Weiba", "deletePost", new FormBody.Builder().add("post_id", "" + postId)),
                    messageOf(listener));
        }
    }

    /**
     * Shares (weibo).
     */
    public static class WeiboApi {

        /**
         * Likes the share, or takes the like back when liked is true.
         */
        public void digg(int feedId, boolean liked, ApiHttpClient.HttpResponseListener listener) {
            // liked true posts unDigg and false posts digg, so the flag is the current state, not
            // the wanted one.
            ApiHttpClient.send(postForm("Weibo", liked ? "unDigg" : "digg", new FormBody.Builder().add("feed_id", "" + feedId)),
                    messageOf(listener));
        }

        public void deleteWeibo(int feedId, ApiHttpClient.HttpResponseListener listener) {
            // Posts act delete with feed_id; the server's msg goes to onSuccess on status 1.
            ApiHttpClient.send(postForm("Weibo", "delete", new FormBody.Builder().add("feed_id", "" + feedId)),
                    messageOf(listener));
        }
    }
}
