/*
 * Stand-in for the app's server's event module (mod=Event), part of the local server: events with
 * categories, areas and times, enrollment (audited events keep an enrollment "auditing"), stars,
 * comments and replies, members, comment notifications, filters, pages and recommendations.
 * Seeded events' stime and etime, and seeded comments' ctime, are seconds from the server's start;
 * all stored times are seconds.
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class EventModule {
    /** Events, members and comments per page. */
    static final int PAGE_SIZE = 5;
    static final String APPLIED = "applied";
    static final String AUDITING = "auditing";

    private final LocalServer mServer;
    private final JsonObject mStore;

    private EventModule(LocalServer server) {
        mServer = server;
        mStore = server.mStore;
    }

    static void register(LocalServer server) {
        EventModule m = new EventModule(server);
        long now = now();
        for (JsonObject event : m.all("events")) {
            event.addProperty("stime", now + event.get("stime").getAsLong());
            event.addProperty("etime", now + event.get("etime").getAsLong());
        }
        for (JsonObject comment : m.all("event_comments")) {
            comment.addProperty("ctime", now + comment.get("ctime").getAsLong());
        }
        server.mActions.put("Event/getList", m::getList);
        server.mActions.put("Event/myPost", m::myPost);
        server.mActions.put("Event/myEnrollment", m::myEnrollment);
        server.mActions.put("Event/myStar", m::myStar);
        server.mActions.put("Event/getTopEvent", m::getTopEvent);
        server.mActions.put("Event/getCateAll", p -> server.mStore.get("event_cates"));
        server.mActions.put("Event/getAreaAll", p -> server.mStore.get("event_areas"));
        server.mActions.put("Event/getEventDays", m::getEventDays);
        server.mActions.put("Event/getInfo", m::getInfo);
        server.mActions.put("Event/getComment", m::getComment);
        server.mActions.put("Event/myComment", m::myComment);
        server.mActions.put("Event/unreadCount", m::unreadCount);
        server.mRawActions.put("Event/postComment", m::postComment);
        server.mRawActions.put("Event/deleteComment", m::deleteComment);
        server.mActions.put("Event/enrollment", m::enrollment);
        server.mActions.put("Event/star", p -> m.star(p, true));
        server.mActions.put("Event/unStar", p -> m.star(p, false));
        server.mActions.put("Event/delEvent", m::delEvent);
        server.mActions.put("Event/getEventUsers", m::getEventUsers);
        server.mRawActions.put("Event/create", m::create);
        server.mRawActions.put("Event/uploadImage", m::uploadImage);
        server.mActions.put("Event/uploadVideo", m::uploadVideo);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The objects of the store's array key, which the store keeps. */
    List<JsonObject> all(String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : mStore.getAsJsonArray(key)) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    JsonObject find(String key, String field, String value) {
        return LocalServer.find(mStore.getAsJsonArray(key), field, value);
    }

    long nextId(String key, String field) {
        return LocalServer.nextId(mStore.getAsJsonArray(key), field);
    }

    static boolean isSet(String value) {
        return value != null && !value.isEmpty();
    }

    static String uid(JsonObject user) {
        return user.get("uid").getAsString();
    }

    JsonObject event(Map<String, String> params) throws LocalServer.Refused {
        JsonObject event = find("events", "eid", String.valueOf(params.get("eid")));
        if (event == null) {
            throw new LocalServer.Refused("活动不存在");
        }
        return event;
    }

    /** The event's enrollments, applied and auditing, in the order made. */
    List<JsonObject> enrollments(JsonObject event) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject enrollment : all("event_enrollments")) {
            if (enrollment.get("eid").equals(event.get("eid"))) {
                list.add(enrollment);
            }
        }
        return list;
    }

    List<JsonObject> members(JsonObject event) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject enrollment : enrollments(event)) {
            if (APPLIED.equals(enrollment.get("status").getAsString())) {
                list.add(enrollment);
            }
        }
        return list;
    }

    JsonObject enrollmentOf(JsonObject event, JsonObject user) {
        for (JsonObject enrollment : enrollments(event)) {
            if (enrollment.get("uid").equals(user.get("uid"))) {
                return enrollment;
            }
        }
        return null;
    }

    JsonObject starOf(JsonObject event, JsonObject user) {
        for (JsonObject star : all("event_stars")) {
            if (star.get("eid").equals(event.get("eid")) && star.get("uid").equals(user.get("uid"))) {
                return star;
            }
        }
        return null;
    }

    /** The event as lists show it: with its category's name. */
    JsonObject listed(JsonObject event) {
        JsonObject copy = event.deepCopy();
        JsonObject cate = find("event_cates", "cid", event.get("cid").getAsString());
        copy.addProperty("cate", cate == null ? "" : cate.get("name").getAsString());
        return copy;
    }

    /** Newest first. */
    static void sortNewest(List<JsonObject> events) {
        events.sort(Comparator.comparingInt((JsonObject e) -> e.get("eid").getAsInt()).reversed());
    }

    /** The page (from 1; empty is 1) of the events, newest first. */
    JsonObject page(List<JsonObject> events, String page) {
        sortNewest(events);
        int now = isSet(page) ? Integer.parseInt(page) : 1;
        JsonArray data = new JsonArray();
        for (int i = (now - 1) * PAGE_SIZE; i >= 0 && i < Math.min(events.size(), now * PAGE_SIZE); i++) {
            data.add(listed(events.get(i)));
        }
        JsonObject result = new JsonObject();
        result.addProperty("count", events.size());
        result.addProperty("totalRows", events.size());
        result.addProperty("totalPages", (events.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        result.addProperty("nowPage", now);
        result.add("data", data);
        return result;
    }

    /** Whether the event runs at some time in [from, to). */
    static boolean runs(JsonObject event, long from, long to) {
        return event.get("stime").getAsLong() < to && event.get("etime").getAsLong() >= from;
    }

    /** The events of category cid, area (an area_id) and keyword wd (in the name); empty: all. */
    List<JsonObject> filter(Map<String, String> params) {
        String cid = params.get("cid");
        String wd = params.get("wd");
        boolean byArea = isSet(params.get("area"));
        JsonObject area = byArea ? find("event_areas", "area_id", params.get("area")) : null;
        List<JsonObject> events = new ArrayList<>();
        for (JsonObject event : all("events")) {
            if ((!isSet(cid) || event.get("cid").getAsString().equals(cid))
                    && (!byArea || area != null && event.get("area").equals(area.get("title")))
                    && (!isSet(wd) || event.get("name").getAsString().contains(wd))) {
                events.add(event);
            }
        }
        return events;
    }

    /** Filtered, and with time (a day's start; empty or 0: any day) the events running that day. */
    JsonElement getList(Map<String, String> params) throws LocalServer.Refused {
        mServer.signedIn(params);
        List<JsonObject> events = filter(params);
        String time = params.get("time");
        if (isSet(time) && !"0".equals(time)) {
            Calendar day = Calendar.getInstance();
            day.setTimeInMillis(Long.parseLong(time) * 1000);
            day.add(Calendar.DAY_OF_MONTH, 1);
            events.removeIf(e -> !runs(e, Long.parseLong(time), day.getTimeInMillis() / 1000));
        }
        return page(events, params.get("page"));
    }

    JsonElement myPost(Map<String, String> params) throws LocalServer.Refused {
        JsonObject me = mServer.signedIn(params);
        List<JsonObject> events = all("events");
        events.removeIf(e -> !e.get("uid").equals(me.get("uid")));
        return page(events, params.get("page"));
    }

    JsonElement myEnrollment(Map<String, String> params) throws LocalServer.Refused {
        JsonObject me = mServer.signedIn(params);
        List<JsonObject> events = all("events");
        events.removeIf(e -> enrollmentOf(e, me) == null);
        return page(events, params.get("page"));
    }

    JsonElement myStar(Map<String, String> params) throws LocalServer.Refused {
        JsonObject me = mServer.signedIn(params);
        List<JsonObject> events = all("events");
        events.removeIf(e -> starOf(e, me) == null);
        return page(events, params.get("page"));
    }

    /**
     * Recommended: of the events not yet ended, those with the most members, then the newest; at
     * most count of them.
     */
    JsonElement getTopEvent(Map<String, String> params) throws LocalServer.Refused {
        mServer.signedIn(params);
        List<JsonObject> events = all("events");
        events.removeIf(e -> e.get("etime").getAsLong() < now());
        sortNewest(events);
        events.sort(Comparator.comparingInt((JsonObject e) -> members(e).size()).reversed());
        JsonArray top = new JsonArray();
        for (int i = 0; i < Math.min(events.size(), Integer.parseInt(params.get("count"))); i++) {
            top.add(listed(events.get(i)));
        }
        return top;
    }

    /** For the month holding the time month: each day on which filtered events run, with their count. */
    JsonElement getEventDays(Map<String, String> params) throws LocalServer.Refused {
        mServer.signedIn(params);
        List<JsonObject> events = filter(params);
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(Long.parseLong(params.get("month")) * 1000);
        day.set(Calendar.DAY_OF_MONTH, 1);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        int month = day.get(Calendar.MONTH);
        JsonObject days = new JsonObject();
        while (day.get(Calendar.MONTH) == month) {
            int date = day.get(Calendar.DAY_OF_MONTH);
            long from = day.getTimeInMillis() / 1000;
            day.add(Calendar.DAY_OF_MONTH, 1);
            int count = 0;
            for (JsonObject event : events) {
                if (runs(event, from, day.getTimeInMillis() / 1000)) {
                    count++;
                }
            }
            if (count > 0) {
                days.addProperty("" + date, count);
            }
        }
        return days;
    }

    /**
     * The event with its category, author (user), members (join_users), places left (remainder,
     * when manNumber limits them) and the user's enrollment and star.
     */
    JsonElement getInfo(Map<String, String> params) throws LocalServer.Refused {
        JsonObject me = mServer.signedIn(params);
        JsonObject event = event(params);
        JsonObject info = listed(event);
        info.add("user", LocalServer.publicUser(mServer.findUser("uid", event.get("uid").getAsString())));
        JsonArray members = new JsonArray();
        for (JsonObject member : members(event)) {
            members.add(LocalServer.publicUser(mServer.findUser("uid", member.get("uid").getAsString())));
        }
        info.add("join_users", members);
        info.addProperty("remainder", Math.max(0, event.get("manNumber").getAsInt() - taken(event)));
        JsonObject enrollment = enrollmentOf(event, me);
        info.addProperty("enrollment", enrollment != null);
        info.addProperty("enrollment_status", enrollment == null ? "" : enrollment.get("status").getAsString());
        info.addProperty("star", starOf(event, me) != null);
        return info;
    }

    /** The places enrollments take. */
    int taken(JsonObject event) {
        int taken = 0;
        for (JsonObject enrollment : enrollments(event)) {
            taken += enrollment.get("num").getAsInt();
        }
        return taken;
    }

    /** The comment as lists show it: with its author's name, face, privacy, badges and event title. */
    JsonObject shown(JsonObject comment) {
        JsonObject copy = comment.deepCopy();
        JsonObject user = mServer.findUser("uid", comment.get("uid").getAsString());
        for (String key : new String[]{"uname", "avatar", "space_privacy", "user_group"}) {
            if (user.has(key)) {
                copy.add(key, user.get(key));
            }
        }
        copy.addProperty("title", find("events", "eid", comment.get("eid").getAsString()).get("name").getAsString());
        return copy;
    }

    /** The page, newest first, of the comments older than max_id (0: from the newest). */
    JsonElement commentPage(List<JsonObject> comments, String maxId) {
        comments.sort(Comparator.comparingInt((JsonObject c) -> c.get("comment_id").getAsInt()).reversed());
        int max = isSet(maxId) ? Integer.parseInt(maxId) : 0;
        JsonArray page = new JsonArray();
        for (JsonObject comment : comments) {
            if (page.size() < PAGE_SIZE && (max == 0 || comment.get("comment_id").getAsInt() < max)) {
                page.add(shown(comment));
            }
        }
        JsonObject result = new JsonObject();
        result.add("comment", page);
        result.addProperty("commentCount", comments.size());
        return result;
    }

    JsonElement getComment(Map<String, String> params) throws LocalServer.Refused {
        mServer.signedIn(params);
        JsonObject event = event(params);
        List<JsonObject> comments = all("event_comments");
        comments.removeIf(c -> !c.get("eid").equals(event.get("eid")));
        return commentPage(comments, params.get("max_id"));
    }

    /** Notifications: others' comments on the user's events, and others' replies to the user. */
    /** Others' comments on the user's events and others' replies to the user. */
    private List<JsonObject> notifications(JsonObject me) {
        List<JsonObject> comments = all("event_comments");
        comments.removeIf(c -> c.get("uid").equals(me.get("uid"))
                || !(c.get("to_uid").equals(me.get("uid"))
                || find("events", "eid", c.get("eid").getAsString()).get("uid").equals(me.get("uid"))));
        return comments;
    }

    /** Reading the first page marks every notification read. */
    JsonElement myComment(Map<String, String> params) throws LocalServer.Refused {
        JsonObject me = mServer.signedIn(params);
        List<JsonObject> comments = notifications(me);
        if (!isSet(params.get("max_id")) || "0".equals(params.get("max_id"))) {
            int last = 0;
            for (JsonObject comment : comments) {
                last = Math.max(last, comment.get("comment_id").getAsInt());
            }
            me.addProperty("event_comment_read", last);
        }
        return commentPage(comments, params.get("max_id"));
    }

    /** The number of notifications newer than the last read. */
    JsonElement unreadCount(Map<String, String> params) throws LocalServer.Refused {
        JsonObject me = mServer.signedIn(params);
        int read = me.has("event_comment_read") ? me.get("event_comment_read").getAsInt() : 0;
        List<JsonObject> comments = notifications(me);
        comments.removeIf(c -> c.get("comment_id").getAsInt() <= read);
        return new JsonPrimitive(comments.size());
    }

    /** Replies with its own msg, and the comment as data. */
    JsonElement postComment(Map<String, String> params) throws LocalServer.Refused {
        JsonObject me = mServer.signedIn(params);
        JsonObject event = event(params);
        if (!isSet(params.get("content"))) {
            throw new LocalServer.Refused("评论不能为空");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("comment_id", nextId("event_comments", "comment_id"));
        comment.add("eid", event.get("eid"));
        comment.add("uid", me.get("uid"));
        comment.addProperty("content", params.get("content"));
        comment.addProperty("ctime", now());
        for (String key : new String[]{"to_uid", "to_comment_id"}) {
            comment.addProperty(key, isSet(params.get(key)) ? Integer.parseInt(params.get(key)) : 0);
        }
        mStore.getAsJsonArray("event_comments").add(comment);
        JsonObject reply = LocalServer.envelope(1, "评论成功");
        reply.add("data", shown(comment));
        return reply;
    }

    /** Replies with its own msg. */
    JsonElement deleteComment(Map<String, String> params) throws LocalServer.Refused {
        JsonObject me = mServer.signedIn(params);
        JsonObject comment = find("event_comments", "comment_id", String.valueOf(params.get("comment_id")));
        if (comment == null || !comment.get("uid").equals(me.get("uid"))) {
            throw new LocalServer.Refused("只能删除自己的评论");
        }
        mStore.getAsJsonArray("event_comments").remove(comment);
        return LocalServer.envelope(1, "删除成功");
    }

    /** An audited event keeps the enrollment auditing; others take it at once. */
    JsonElement enrollment(Map<String, String> params) throws LocalServer.Refused {
        JsonObject me = mServer.signedIn(params);
        JsonObject event = event(params);
        int num = Integer.parseInt(params.get("num"));
        int limit = event.get("manNumber").getAsInt();
        if (event.get("etime").getAsLong() < now()) {
            throw new LocalServer.Refused("活动已结束");
        } else if (enrollmentOf(event, me) != null) {
            throw new LocalServer.Refused("您已报名");
        } else if (limit > 0 && taken(event) + num > limit) {
            throw new LocalServer.Refused("名额已满");
        }
        JsonObject enrollment = new JsonObject();
        enrollment.add("eid", event.get("eid"));
        enrollment.add("uid", me.get("uid"));
        for (String key : new String[]{"name", "sex", "phone", "note"}) {
            enrollment.addProperty(key, params.get(key));
        }
        enrollment.addProperty("num", num);
        enrollment.addProperty("status", event.get("audit").getAsInt() == 1 ? AUDITING : APPLIED);
        mStore.getAsJsonArray("event_enrollments").add(enrollment);
        return new JsonPrimitive(true);
    }

    /** Stars or unstars; the data is the new state. */
    JsonElement star(Map<String, String> params, boolean star) throws LocalServer.Refused {
        JsonObject me = mServer.signedIn(params);
        JsonObject event = event(params);
        JsonObject old = starOf(event, me);
        if (star && old == null) {
            JsonObject added = new JsonObject();
            added.add("eid", event.get("eid"));
            added.add("uid", me.get("uid"));
            mStore.getAsJsonArray("event_stars").add(added);
        } else if (!star && old != null) {
            mStore.getAsJsonArray("event_stars").remove(old);
        }
        return new JsonPrimitive(star);
    }

    /** The author deletes the event, with its enrollments, stars and comments. */
    JsonElement delEvent(Map<String, String> params) throws LocalServer.Refused {
        JsonObject me = mServer.signedIn(params);
        JsonObject event = event(params);
        if (!event.get("uid").equals(me.get("uid"))) {
            throw new LocalServer.Refused("只能删除自己的活动");
        }
        mStore.getAsJsonArray("events").remove(event);
        for (String key : new String[]{"event_enrollments", "event_stars", "event_comments"}) {
            for (JsonObject item : all(key)) {
                if (item.get("eid").equals(event.get("eid"))) {
                    mStore.getAsJsonArray(key).remove(item);
                }
            }
        }
        return new JsonPrimitive(true);
    }

    /** The page (from 1) of the members, in the order they enrolled. */
    JsonElement getEventUsers(Map<String, String> params) throws LocalServer.Refused {
        mServer.signedIn(params);
        List<JsonObject> members = members(event(params));
        int page = Integer.parseInt(params.get("page"));
        JsonArray users = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(members.size(), page * PAGE_SIZE); i++) {
            users.add(LocalServer.publicUser(mServer.findUser("uid", members.get(i).get("uid").getAsString())));
        }
        return users;
    }

    /**
     * Stores the event with every field sent; the cover (image_id), pictures (attach, ids joined
     * with ',') and video are the user's uploads, kept as images and videos for the detail.
     */
    JsonElement create(Map<String, String> params) throws LocalServer.Refused {
        JsonObject me = mServer.signedIn(params);
        JsonObject cover = mServer.attach(me, String.valueOf(params.get("image_id")));
        if (!isSet(params.get("name")) || cover == null) {
            throw new LocalServer.Refused("请填写完整");
        }
        JsonObject event = new JsonObject();
        event.addProperty("eid", nextId("events", "eid"));
        event.add("uid", me.get("uid"));
        for (String key : new String[]{"cid", "stime", "etime", "manNumber", "audit"}) {
            event.addProperty(key, Long.parseLong(params.get(key)));
        }
        for (String key : new String[]{"name", "area", "city", "location", "place", "latitude", "longitude",
                "price", "tips", "content"}) {
            event.addProperty(key, params.get(key));
        }
        event.add("image", cover.get("url"));
        JsonArray images = new JsonArray();
        if (isSet(params.get("attach"))) {
            for (String id : params.get("attach").split(",")) {
                JsonObject attach = mServer.attach(me, id);
                if (attach != null) {
                    images.add(attach);
                }
            }
        }
        event.add("images", images);
        JsonObject video = isSet(params.get("video")) ? find("event_videos", "video_id", params.get("video")) : null;
        if (video != null) {
            JsonArray videos = new JsonArray();
            videos.add(video);
            event.add("videos", videos);
        }
        mStore.getAsJsonArray("events").add(event);
        JsonObject reply = LocalServer.envelope(1, "发布成功");
        reply.add("data", event.get("eid"));
        return reply;
    }

    /** Keeps the pictures as the user's attachments; data lists {"attach_id","url"} in order. */
    JsonElement uploadImage(Map<String, String> params) throws LocalServer.Refused {
        JsonObject me = mServer.signedIn(params);
        JsonArray data = new JsonArray();
        for (String id : mServer.keepUploads(me).split("\\|")) {
            data.add(mServer.attach(me, id));
        }
        JsonObject reply = LocalServer.envelope(1, "上传成功");
        reply.add("data", data);
        return reply;
    }

    /** Keeps the video (part "video") with its cover (part "pic", if sent); data is {"video_id"}. */
    JsonElement uploadVideo(Map<String, String> params) throws LocalServer.Refused {
        JsonObject me = mServer.signedIn(params);
        JsonObject video = new JsonObject();
        video.addProperty("video_id", nextId("event_videos", "video_id"));
        video.add("uid", me.get("uid"));
        video.addProperty("imgurl", "");
        for (LocalServer.Upload upload : mServer.uploads) {
            video.addProperty("pic".equals(upload.field) ? "imgurl" : "url", upload.url);
        }
        if (!video.has("url")) {
            throw new LocalServer.Refused("请选择视频");
        }
        video.addProperty("image_width", 260);
        video.addProperty("image_height", 260);
        mStore.getAsJsonArray("event_videos").add(video);
        JsonObject data = new JsonObject();
        data.add("video_id", video.get("video_id"));
        return data;
    }
}
