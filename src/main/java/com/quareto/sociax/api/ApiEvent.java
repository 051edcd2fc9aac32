/*
 * Builds the Event module's requests and turns each reply into the object its caller reads. get
 * and post turn name, value pairs into a query or a form, dropping any pair whose value is null,
 * and ApiHttpClient.send runs the request with a wrapping listener. dataText, dataBoolean and the
 * inline Api.DataListener subclasses pick the reply apart in parse, and backMessage wraps the
 * whole reply in a ModelBackMessage. thrown turns errors into an IOException for the upload
 * callers. The class keeps no state, so its calls may be made in any order.
 */
package com.quareto.sociax.api;

import android.net.Uri;

import com.google.gson.Gson;
import com.quareto.sociax.t4.android.event.ModelExpandComment;
import com.quareto.sociax.t4.model.ModelBackMessage;
import com.quareto.sociax.t4.model.ModelEventDetail;
import com.quareto.sociax.t4.model.ModelUser;
import com.quareto.sociax.thinksnsbase.network.ApiHttpClient;
import com.quareto.sociax.thinksnsbase.utils.FormFile;
import com.quareto.sociax.unit.FormPost;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * The event API, mod=Event. Each call gives onSuccess what its callers read; a refused request
 * gives onError the server's msg. Lists come in pages of the server's size; eid and the other
 * ids are sent as text, and a null parameter is left out.
 */
public class ApiEvent {
    /**
     * Module name passed to Api.createUrlBuild and Api.postForm for every action in this class.
     */
    private static final String MOD = "Event";

    /**
     * A page of events, as JSON text: {"count","totalRows","totalPages","nowPage","data":[event]}.
     * Empty filters filter nothing; time is a day's start in seconds; page "" is the first.
     */
    public void getList(String cid, String area, String time, String wd, String page,
                        ApiHttpClient.HttpResponseListener listener) {
        // get drops null filters, but an empty string is still sent as an empty parameter; e.g.
        // cid null and page "2" leaves cid out and sends page=2.
        ApiHttpClient.send(get("getList", "cid", cid, "area", area, "time", time, "wd", wd, "page", page),
                dataText(listener));
    }

    /**
     * The events the user posted, as getList's JSON text.
     */
    public void myPost(int page, ApiHttpClient.HttpResponseListener listener) {
        // The int page is sent as its decimal text, so page 3 goes as "3"; the same holds for the
        // other int parameters here.
        ApiHttpClient.send(get("myPost", "page", "" + page), dataText(listener));
    }

    /**
     * The events the user enrolled in, as getList's JSON text.
     */
    public void myEnrollment(int page, ApiHttpClient.HttpResponseListener listener) {
        ApiHttpClient.send(get("myEnrollment", "page", "" + page), dataText(listener));
    }

    /**
     * The events the user starred, as getList's JSON text.
     */
    public void myStar(int page, ApiHttpClient.HttpResponseListener listener) {
        ApiHttpClient.send(get("myStar", "page", "" + page), dataText(listener));
    }

    /**
     * At most count recommended events, as a JSON array text.
     */
    public void getTopEvent(int count, ApiHttpClient.HttpResponseListener listener) {
        ApiHttpClient.send(get("getTopEvent", "count", "" + count), dataText(listener));
    }

    /**
     * The categories, as a JSON array text of {"cid","name"}.
     */
    public void getCateAll(ApiHttpClient.HttpResponseListener listener) {
        ApiHttpClient.send(get("getCateAll"), dataText(listener));
    }

    /**
     * The areas, as a JSON array text of {"area_id","title"}.
     */
    public void getAreaAll(ApiHttpClient.HttpResponseListener listener) {
        ApiHttpClient.send(get("getAreaAll"), dataText(listener));
    }

    /**
     * The days of the month holding the time month (seconds) on which filtered events run, as a
     * JSON object text whose keys are the days: {"3":1,"15":2}.
     */
    public void getEventDays(String cid, String area, String month, String wd,
                             ApiHttpClient.HttpResponseListener listener) {
        ApiHttpClient.send(get("getEventDays", "cid", cid, "area", area, "month", month, "wd", wd),
                dataText(listener));
    }

    /**
     * The event as a ModelEventDetail, with its author, members, pictures and videos, and the
     * user's enrollment and star.
     */
    public void getInfo(String eid, ApiHttpClient.HttpResponseListener listener) {
        // parse gets the whole reply object, and what it returns is what the caller's onSuccess
        // receives.
        ApiHttpClient.send(get("getInfo", "eid", eid), new Api.DataListener(listener) {
            @Override
            Object parse(JSONObject reply) throws JSONException {
                JSONObject data = reply.getJSONObject("data");
                // Gson fills the fields that map straight onto ModelEventDetail; the nested parts
                // are then handed over as raw JSON by the setters below.
                ModelEventDetail detail = new Gson().fromJson(data.toString(), ModelEventDetail.class);
                // optJSONObject and optJSONArray return null when the key is missing or holds
                // another type, so each of these setters may be given null.
                detail.setApplyUser(data.optJSONObject("user"));
                detail.setJoinUsers(data.optJSONArray("join_users"));
                detail.setImageList(data.optJSONArray("images"));
                detail.setVideoList(data.optJSONArray("videos"));
                return detail;
            }
        });
    }

    /**
     * A page of comments, newest first, older than the comment maxId ("0": from the newest), as a
     * ModelExpandComment: those of the event when ofEvent, else those to the user (on its events,
     * or replies to it).
     */
    public void getMyComment(String eid, String maxId, boolean ofEvent,
                             ApiHttpClient.HttpResponseListener listener) {
        // Only getComment carries eid; when ofEvent is false, the eid argument is not sent.
        Request request = ofEvent ? get("getComment", "eid", eid, "max_id", maxId)
                : get("myComment", "max_id", maxId);
        ApiHttpClient.send(request, new Api.DataListener(listener) {
            @Override
            Object parse(JSONObject reply) throws JSONException {
                return new Gson().fromJson(reply.getJSONObject("data").toString(), ModelExpandComment.class);
            }
        });
    }

    /**
     * Comments on the event, or replies to the comment toCommentId of the user toUid. Any reply
     * goes to onSuccess as a ModelBackMessage, whose status tells if it was taken.
     */
    public void postComment(String eid, String content, String toUid, String toCommentId,
                            final ApiHttpClient.HttpResponseListener listener) {
        // post leaves out a null toUid or toCommentId, so a plain comment sends neither field.
        ApiHttpClient.send(post("postComment", "eid", eid, "content", content, "to_uid", toUid,
                "to_comment_id", toCommentId), backMessage(listener));
    }

    /**
     * Publishes an event: times in seconds, the cover's attach id, the pictures' attach ids
     * joined with ',' (attach) or a video's id (video). Any reply goes to onSuccess as a
     * ModelBackMessage, whose status tells if it was taken.
     */
    public void create(String name, String sTime, String eTime, String area, String city, String address,
                       String place, String imageId, String manNumber, String price, String tips, String cid,
                       int audit, String content, String longitude, String latitude, String uid, String attach,
                       String video, ApiHttpClient.HttpResponseListener listener) {
        // Some form names differ from the Java names: address goes as location, and sTime and
        // eTime go as stime and etime; audit is sent as its decimal text.
        ApiHttpClient.send(post("create", "name", name, "stime", sTime, "etime", eTime, "area", area,
                "city", city, "location", address, "place", place, "image_id", imageId, "manNumber", manNumber,
                "price", price, "tips", tips, "cid", cid, "audit", "" + audit, "content", content,
                "longitude", longitude, "latitude", latitude, "uid", uid, "attach", attach, "video", video),
                backMessage(listener));
    }

    /**
     * Uploads pictures (part "pic"); onSuccess gets the whole reply as JSON text, whose data lists
     * {"attach_id","url"} in order; onError gets a Throwable.
     */
    public void uploadImage(FormFile[] files, ApiHttpClient.HttpResponseListener listener) {
        // thrown sits inside the DataListener, so any error that reaches the caller arrives as an
        // IOException.
        upload("uploadImage", files, new Api.DataListener(thrown(listener)) {
            @Override
            Object parse(JSONObject reply) {
                // Returns the whole reply, not its data, so the caller reads the attach list out
                // of data itself.
                return reply.toString();
            }
        });
    }

    /**
     * Uploads a video (part "video") with its cover picture (part "pic"; a null file is left
     * out); onSuccess gets the data as JSON text, {"video_id"}; onError gets a Throwable.
     */
    public void upLoadVideo(FormFile[] files, ApiHttpClient.HttpResponseListener listener) {
        // Uses the same listener chain as uploadImage, but passes on only the data part, as text.
        upload("uploadVideo", files, dataText(thrown(listener)));
    }

    /**
     * Builds the POST here instead of through post, because the files need FormPost's body rather
     * than a FormBody of text pairs.
     */
    private static void upload(String act, FormFile[] files, ApiHttpClient.HttpResponseListener listener) {
        try {
            ApiHttpClient.send(new Request.Builder().url(Api.createUrlBuild(MOD, act).build().toString())
                    .post(FormPost.body(null, files)).build(), listener);
        } catch (IOException e) {
            // When the body cannot be built, nothing is sent and the exception's message, which
            // may be null, goes to listener's onError.
            listener.onError(e.getMessage());
        }
    }

    /**
     * Any reply as a ModelBackMessage.
     */
    private static ApiHttpClient.HttpResponseListener backMessage(final ApiHttpClient.HttpResponseListener listener) {
        return new ApiHttpClient.HttpResponseListener() {
            @Override
            public void onSuccess(Object result) {
                // The cast assumes send delivers the reply as a String; the whole reply, status
                // included, goes into the ModelBackMessage.
                listener.onSuccess(new ModelBackMessage((String) result));
            }

            @Override
            public void onError(Object err) {
                listener.onError(err);
            }
        };
    }

    /**
     * Errors as a Throwable with their message, for callers that read one.
     */
    private static ApiHttpClient.HttpResponseListener thrown(final ApiHttpClient.HttpResponseListener listener) {
        return new ApiHttpClient.HttpResponseListener() {
            @Override
            public void onSuccess(Object result) {
                listener.onSuccess(result);
            }

            @Override
            public void onError(Object err) {
                // String.valueOf turns a null err into the message "null" instead of failing.
                listener.onError(new IOException(String.valueOf(err)));
            }
        };
    }

    /**
     * Deletes the user's own comment; onSuccess gets the server's message.
     */
    public void deleteComment(int commentId, ApiHttpClient.HttpResponseListener listener) {
        ApiHttpClient.send(post("deleteComment", "comment_id", "" + commentId), Api.messageOf(listener));
    }

    /**
     * Enrolls num people under name, sex (1 male, 0 female), phone and note; onSuccess gets true.
     */
    public void enrollment(String eid, String name, int sex, int num, String phone, String note,
                           ApiHttpClient.HttpResponseListener listener) {
        // sex and num are sent as decimal text; e.g. sex 0 and num 2 go as "0" and "2".
        ApiHttpClient.send(post("enrollment", "eid", eid, "name", name, "sex", "" + sex, "num", "" + num,
                "phone", phone, "note", note), dataBoolean(listener));
    }

    /**
     * onSuccess gets the new star state, true.
     */
    public void star(String eid, ApiHttpClient.HttpResponseListener listener) {
        ApiHttpClient.send(post("star", "eid", eid), dataBoolean(listener));
    }

    /**
     * onSuccess gets the new star state, false.
     */
    public void unStar(String eid, ApiHttpClient.HttpResponseListener listener) {
        ApiHttpClient.send(post("unStar", "eid", eid), dataBoolean(listener));
    }

    /**
     * Deletes the user's own event; onSuccess gets true.
     */
    public void delEvent(String eid, ApiHttpClient.HttpResponseListener listener) {
        ApiHttpClient.send(post("delEvent", "eid", eid), dataBoolean(listener));
    }

    /**
     * A page (from 1) of the event's members, as a List of ModelUser.
     */
    public void getEventUsers(String eid, int page, ApiHttpClient.HttpResponseListener listener) {
        ApiHttpClient.send(get("getEventUsers", "eid", eid, "page", "" + page), new Api.DataListener(listener) {
            @Override
            Object parse(JSONObject reply) throws JSONException {
                // getJSONArray throws JSONException when data is missing or is not an array.
                JSONArray data = reply.getJSONArray("data");
                List<ModelUser> users = new ArrayList<>();
                // Keeps the server's order; an empty data array gives an empty list.
                for (int i = 0; i < data.length(); i++) {
                    users.add(new ModelUser(data.getJSONObject(i)));
                }
                return users;
            }
        });
    }

    /**
     * The number of unread comment notifications, as an Integer; reading the notifications'
     * first page marks them read.
     */
    public void getUnreadCount(ApiHttpClient.HttpResponseListener listener) {
        ApiHttpClient.send(get("unreadCount"), new Api.DataListener(listener) {
            @Override
            Object parse(JSONObject reply) throws JSONException {
                // getInt also accepts a numeric string such as "5"; a missing or non-numeric data
                // throws JSONException.
                return reply.getInt("data");
            }
        });
    }

    /**
     * The reply's data as JSON text.
     */
    private static ApiHttpClient.HttpResponseListener dataText(ApiHttpClient.HttpResponseListener listener) {
        return new Api.DataListener(listener) {
            @Override
            Object parse(JSONObject reply) throws JSONException {
                // get throws when data is missing; an object or array becomes its JSON text, while
                // a string value comes back as the string itself.
                return reply.get("data").toString();
            }
        };
    }

    /**
     * Gives the reply's data as a Boolean; getBoolean also accepts the strings "true" and "false".
     */
    private static ApiHttpClient.HttpResponseListener dataBoolean(ApiHttpClient.HttpResponseListener listener) {
        return new Api.DataListener(listener) {
            @Override
            Object parse(JSONObject reply) throws JSONException {
                return reply.getBoolean("data");
            }
        };
    }

    /**
     * params are name, value pairs.
     */
    private static Request get(String act, String... params) {
        // createUrlBuild gives the action's base URL, and the pairs are appended after it in
        // argument order.
        Uri.Builder url = Api.createUrlBuild(MOD, act);
        // params must hold an even count; an odd count makes params[i + 1] read past the end of
        // the array.
        for (int i = 0; i < params.length; i += 2) {
            // Only the value is checked: a pair with a null value is skipped, and an empty value
            // is still sent.
            if (params[i + 1] != null) {
                url.appendQueryParameter(params[i], params[i + 1]);
            }
        }
        return new Request.Builder().url(url.build().toString()).build();
    }

    /**
     * Follows the same pair rules as get, but puts the pairs into a url-encoded form body that
     * Api.postForm turns into the request.
     */
    private static Request post(String act, String... params) {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) {
            if (params[i + 1] != null) {
                body.add(params[i], params[i + 1]);
            }
        }
        return Api.postForm(MOD, act, body);
    }
}
