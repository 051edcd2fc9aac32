/*
 * Stand-in for the app's own server, its live part as the live library calls it: streams (live
 * until ended), replays, users by usid. Replies are {"code","message","data"}, code "00000" for
 * success. Registered by LocalServer.
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;
import java.util.UUID;

class LiveModule {

    /** Items in a page of a list. */
    private static final int PAGE_SIZE = 10;

    private final LocalServer mServer;

    private LiveModule(LocalServer server) {
        mServer = server;
    }

    static void register(LocalServer server) {
        LiveModule module = new LiveModule(server);
        server.mRawActions.put("Live/getList", module::list);
        server.mRawActions.put("Live/getUsidInfo", module::usidInfo);
        server.mRawActions.put("Live/initStream", module::initStream);
        server.mRawActions.put("Live/publish", module::publish);
        server.mRawActions.put("Live/endStream", module::endStream);
        server.mRawActions.put("Live/follow", module::follow);
        server.mRawActions.put("Live/enter", module::enter);
        server.mRawActions.put("Live/auth", module::auth);
        server.mRawActions.put("Live/search", module::search);
        server.mRawActions.put("Live/getUserReplayList", module::userReplayList);
        server.mActions.put("Admin/endStream", params -> {
            module.stream(params.get("id")).addProperty("status", "ended");
            return null;
        });
    }

    private static JsonObject reply(String code, String message, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        reply.add("data", data);
        return reply;
    }

    private JsonObject stream(String id) throws LocalServer.Refused {
        for (JsonElement element : mServer.mStore.getAsJsonArray("live_streams")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        throw new LocalServer.Refused("直播不存在");
    }

    /** The user as the live library reads it: usid is "u" and the uid. */
    private JsonObject userInfo(String uid) {
        JsonObject user = mServer.findUser("uid", uid);
        JsonObject info = new JsonObject();
        info.addProperty("uid", uid);
        info.addProperty("usid", "u" + uid);
        info.add("uname", user.get("uname"));
        info.add("avatar", user.get("avatar"));
        return info;
    }

    /** Whether I follow this user, or anyone when uid is null. */
    private boolean follows(JsonObject me, String uid) {
        for (JsonElement follow : mServer.mStore.getAsJsonArray("follows")) {
            if (follow.getAsJsonObject().get("uid").equals(me.get("uid"))
                    && (uid == null || follow.getAsJsonObject().get("fuid").getAsString().equals(uid))) {
                return true;
            }
        }
        return false;
    }

    /**
     * order "online": streams live now; "follow": those of the users followed; "video": replays by
     * video_order "all", "follow" or "own". location keeps the items whose place contains it.
     */
    private JsonElement list(Map<String, String> params) throws LocalServer.Refused {
        JsonObject me = mServer.signedIn(params);
        String order = String.valueOf(params.get("order"));
        String videoOrder = String.valueOf(params.get("video_order"));
        String location = params.get("location") == null ? "" : params.get("location");
        boolean video = "video".equals(order);
        boolean followed = "follow".equals(order) || video && "follow".equals(videoOrder);
        if (followed && !follows(me, null)) {
            return reply("40001", "你还没有关注任何人", new JsonArray());
        }
        JsonArray items = new JsonArray();
        for (JsonElement element : mServer.mStore.getAsJsonArray(video ? "videos" : "live_streams")) {
            JsonObject source = element.getAsJsonObject();
            String uid = source.get("uid").getAsString();
            if (!video && !"live".equals(source.get("status").getAsString())
                    || followed && !follows(me, uid)
                    || video && "own".equals(videoOrder) && !uid.equals(me.get("uid").getAsString())
                    || !source.get("location").getAsString().contains(location)) {
                continue;
            }
            items.add(item(source, video));
        }
        return reply("00000", "", page(items, params.get("page")));
    }

    /** A stream or a replay as a list item, with its user. */
    private JsonObject item(JsonObject source, boolean video) {
        JsonObject item = new JsonObject();
        item.add("user", userInfo(source.get("uid").getAsString()));
        if (video) {
            JsonObject icon = new JsonObject();
            icon.add("origin", source.get("icon"));
            JsonObject replay = new JsonObject();
            replay.add("vid", source.get("vid"));
            replay.add("source_id", source.get("source_id"));
            replay.add("video_title", source.get("title"));
            replay.add("video_location", source.get("location"));
            replay.add("video_icon", icon);
            item.add("video", replay);
        } else {
            JsonObject stream = new JsonObject();
            stream.add("id", source.get("id"));
            stream.add("title", source.get("title"));
            stream.add("location", source.get("location"));
            stream.add("play_url", source.get("play_url"));
            item.add("stream", stream);
        }
        return item;
    }

    /** Page page (from 1) of the items. */
    private static JsonArray page(JsonArray items, String page) {
        int from = (Math.max(1, page == null ? 1 : Integer.parseInt(page)) - 1) * PAGE_SIZE;
        JsonArray slice = new JsonArray();
        for (int i = from; i < Math.min(items.size(), from + PAGE_SIZE); i++) {
            slice.add(items.get(i));
        }
        return slice;
    }

    private JsonElement usidInfo(Map<String, String> params) throws LocalServer.Refused {
        mServer.signedIn(params);
        JsonArray users = new JsonArray();
        for (String usid : String.valueOf(params.get("usids")).split(",")) {
            if (usid.startsWith("u") && mServer.findUser("uid", usid.substring(1)) != null) {
                users.add(userInfo(usid.substring(1)));
            }
        }
        return reply("00000", "", users);
    }

    /** The stream as its owner reads it. */
    private static JsonObject streamInfo(JsonObject stream) {
        JsonObject info = stream.deepCopy();
        info.addProperty("usid", "u" + stream.get("uid").getAsString());
        return info;
    }

    /** The signed-in user's stream of this id. */
    private JsonObject ownStream(Map<String, String> params) throws LocalServer.Refused {
        JsonObject stream = stream(params.get("id"));
        if (!stream.get("uid").equals(mServer.signedIn(params).get("uid"))) {
            throw new LocalServer.Refused("不是你的直播");
        }
        return stream;
    }

    /** A new stream of the signed-in user, not listed until published. */
    private JsonElement initStream(Map<String, String> params) throws LocalServer.Refused {
        JsonObject me = mServer.signedIn(params);
        JsonArray streams = mServer.mStore.getAsJsonArray("live_streams");
        JsonObject stream = new JsonObject();
        stream.addProperty("id", "s" + (streams.size() + 1));
        stream.add("uid", me.get("uid"));
        stream.addProperty("title", "");
        stream.addProperty("location", "");
        stream.addProperty("status", "init");
        stream.addProperty("play_url", "");
        streams.add(stream);
        return reply("00000", "", streamInfo(stream));
    }

    private JsonElement publish(Map<String, String> params) throws LocalServer.Refused {
        JsonObject stream = ownStream(params);
        stream.addProperty("title", String.valueOf(params.get("title")));
        stream.addProperty("status", "live");
        stream.addProperty("ctime", System.currentTimeMillis() / 1000);
        return reply("00000", "", streamInfo(stream));
    }

    /** Ends the stream; one that was live becomes a replay. Gives the summary with its duration. */
    private JsonElement endStream(Map<String, String> params) throws LocalServer.Refused {
        JsonObject stream = ownStream(params);
        JsonObject summary = streamInfo(stream);
        if ("live".equals(stream.get("status").getAsString())) {
            JsonArray videos = mServer.mStore.getAsJsonArray("videos");
            JsonObject video = new JsonObject();
            video.addProperty("vid", "v" + (videos.size() + 1));
            video.add("source_id", stream.get("id"));
            video.add("uid", stream.get("uid"));
            video.add("title", stream.get("title"));
            video.add("location", stream.get("location"));
            video.addProperty("icon", "");
            videos.add(video);
            summary.addProperty("duration", System.currentTimeMillis() / 1000 - stream.get("ctime").getAsLong());
        }
        stream.addProperty("status", "ended");
        return reply("00000", "", summary);
    }

    private JsonElement follow(Map<String, String> params) throws LocalServer.Refused {
        JsonObject me = mServer.signedIn(params);
        String usid = String.valueOf(params.get("usid"));
        if (!usid.startsWith("u") || mServer.findUser("uid", usid.substring(1)) == null) {
            return reply("40004", "用户不存在", null);
        }
        if (!follows(me, usid.substring(1))) {
            JsonObject follow = new JsonObject();
            follow.add("uid", me.get("uid"));
            follow.addProperty("fuid", Integer.parseInt(usid.substring(1)));
            mServer.mStore.getAsJsonArray("follows").add(follow);
        }
        return reply("00000", "", userInfo(usid.substring(1)));
    }

    /** What the player plays: the live stream of id, or the replay of vid. */
    private JsonElement enter(Map<String, String> params) throws LocalServer.Refused {
        mServer.signedIn(params);
        if (params.get("vid") != null) {
            for (JsonElement element : mServer.mStore.getAsJsonArray("videos")) {
                JsonObject video = element.getAsJsonObject();
                if (video.get("vid").getAsString().equals(params.get("vid"))) {
                    JsonObject play = new JsonObject();
                    play.add("id", video.get("source_id"));
                    play.addProperty("usid", "u" + video.get("uid").getAsString());
                    play.add("title", video.get("title"));
                    play.add("location", video.get("location"));
                    play.addProperty("play_url", "");
                    return reply("00000", "", play);
                }
            }
            return reply("40004", "回放不存在", null);
        }
        JsonObject stream = stream(params.get("id"));
        if (!"live".equals(stream.get("status").getAsString())) {
            return reply("40004", "直播已结束", null);
        }
        return reply("00000", "", streamInfo(stream));
    }

    /** The access-key handshake: a key for the app's secret, which the replay calls then carry. */
    private JsonElement auth(Map<String, String> params) {
        if (!mServer.mStore.has("live_aks")) {
            mServer.mStore.add("live_aks", new JsonArray());
        }
        String ak = UUID.randomUUID().toString().replace("-", "");
        mServer.mStore.getAsJsonArray("live_aks").add(ak);
        JsonObject auth = new JsonObject();
        auth.addProperty("ak", ak);
        return reply("00000", "", auth);
    }

    /** A user's replays, page by page, for a key the handshake gave. */
    private JsonElement userReplayList(Map<String, String> params) throws LocalServer.Refused {
        mServer.signedIn(params);
        JsonArray aks = mServer.mStore.getAsJsonArray("live_aks");
        if (aks == null || !aks.contains(new JsonPrimitive(String.valueOf(params.get("ak"))))) {
            return reply("40003", "access key invalid", null);
        }
        JsonArray items = new JsonArray();
        for (JsonElement element : mServer.mStore.getAsJsonArray("videos")) {
            if (element.getAsJsonObject().get("uid").getAsString().equals(params.get("uid"))) {
                items.add(item(element.getAsJsonObject(), true));
            }
        }
        return reply("00000", "", page(items, params.get("page")));
    }

    /** The users whose name and the live streams whose title hold the key; users first. */
    private JsonElement search(Map<String, String> params) throws LocalServer.Refused {
        mServer.signedIn(params);
        String key = String.valueOf(params.get("key"));
        JsonArray items = new JsonArray();
        for (JsonElement element : mServer.mStore.getAsJsonArray("users")) {
            if (!key.isEmpty() && element.getAsJsonObject().get("uname").getAsString().contains(key)) {
                JsonObject item = new JsonObject();
                item.add("user", userInfo(element.getAsJsonObject().get("uid").getAsString()));
                items.add(item);
            }
        }
        for (JsonElement element : mServer.mStore.getAsJsonArray("live_streams")) {
            JsonObject stream = element.getAsJsonObject();
            if (!key.isEmpty() && "live".equals(stream.get("status").getAsString())
                    && stream.get("title").getAsString().contains(key)) {
                items.add(item(stream, false));
            }
        }
        return reply("00000", "", items);
    }
}
