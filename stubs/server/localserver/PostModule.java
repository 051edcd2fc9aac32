/*
 * Stand-in for the app's own server, its posts and replays part: a replay's detail (by source_id
 * or vid) with its likes, rewards and comments (newest first, ten a page after max_id), liking
 * and taking the like back, commenting (with replies), deleting one's own comment (Weibo/delComment
 * with app_name playback), rewarding an item with gold (not one's own), and posting to one's own
 * column with pictures (stored among the column posts the media page lists). A replay's id is the
 * number of its vid. Seeded times are seconds before the server's start. Registered by
 * LocalServer.
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

class PostModule {

    private static final int COMMENT_PAGE = 10;

    private final LocalServer mServer;
    private final long mStart = System.currentTimeMillis() / 1000;

    private PostModule(LocalServer server) {
        mServer = server;
    }

    static void register(LocalServer server) {
        PostModule module = new PostModule(server);
        for (JsonElement comment : server.mStore.getAsJsonArray("playback_comments")) {
            comment.getAsJsonObject().addProperty("ctime", module.mStart + comment.getAsJsonObject().get("ctime").getAsLong());
        }
        server.mActions.put("Live/playback_detail", module::detail);
        server.mActions.put("Live/digg_playback", params -> module.digg(params, true));
        server.mActions.put("Live/undigg_playback", params -> module.digg(params, false));
        server.mRawActions.put("Live/addComment", module::addComment);
        server.mActions.put("Weibo/delComment", module::deleteComment);
        server.mActions.put("Credit/reward", module::reward);
        server.mRawActions.put("Weiba/createPost", module::createPost);
    }

    private JsonObject video(String sourceId) throws LocalServer.Refused {
        for (JsonElement element : mServer.mStore.getAsJsonArray("videos")) {
            JsonObject video = element.getAsJsonObject();
            if (video.get("source_id").getAsString().equals(sourceId) || video.get("vid").getAsString().equals(sourceId)) {
                return video;
            }
        }
        throw new LocalServer.Refused("回放不存在");
    }

    private static String id(JsonObject video) {
        return video.get("vid").getAsString().substring(1);
    }

    /** The user as the posts' lists show it: its avatar as {"avatar_middle"}. */
    private JsonObject user(String uid) {
        JsonObject user = LocalServer.publicUser(mServer.findUser("uid", uid));
        JsonObject avatar = new JsonObject();
        avatar.add("avatar_middle", user.remove("avatar"));
        user.add("avatar", avatar);
        return user;
    }

    private JsonArray of(String key, String id) {
        JsonArray found = new JsonArray();
        for (JsonElement element : mServer.mStore.getAsJsonArray(key)) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                found.add(element);
            }
        }
        return found;
    }

    private JsonElement detail(Map<String, String> params) throws LocalServer.Refused {
        JsonObject me = mServer.signedIn(params);
        JsonObject video = video(params.get("source_id"));
        String id = id(video);
        JsonObject detail = new JsonObject();
        detail.addProperty("id", Integer.parseInt(id));
        detail.add("vid", video.get("vid"));
        detail.add("uid", video.get("uid"));
        detail.addProperty("usid", "u" + video.get("uid").getAsString());
        detail.add("video_title", video.get("title"));
        detail.add("video_location", video.get("location"));
        detail.add("video_icon", video.get("icon"));
        detail.addProperty("create_time", mStart);
        detail.add("user_info", user(video.get("uid").getAsString()));
        JsonArray diggs = of("playback_diggs", id);
        JsonArray users = new JsonArray();
        detail.addProperty("is_digg", 0);
        for (JsonElement digg : diggs) {
            JsonObject user = LocalServer.publicUser(mServer.findUser("uid", digg.getAsJsonObject().get("uid").getAsString()));
            user.add("ctime", digg.getAsJsonObject().get("ctime"));
            users.add(user);
            if (user.get("uid").equals(me.get("uid"))) {
                detail.addProperty("is_digg", 1);
            }
        }
        detail.addProperty("diggs", diggs.size());
        detail.add("digg_info", users);
        JsonArray comments = of("playback_comments", id);
        detail.addProperty("reply_count", comments.size());
        long maxId = Long.parseLong(params.get("max_id"));
        JsonArray page = new JsonArray();
        for (int i = comments.size() - 1; i >= 0 && page.size() < COMMENT_PAGE; i--) {
            JsonObject comment = comments.get(i).getAsJsonObject().deepCopy();
            if (maxId == 0 || comment.get("comment_id").getAsLong() < maxId) {
                comment.add("user_info", user(comment.get("uid").getAsString()));
                page.add(comment);
            }
        }
        detail.add("comment_info", page);
        detail.add("gratuity", gratuity("playback", id, me));
        return detail;
    }

    /** The item's rewarders, newest first and each once, their gold and my gold. */
    private JsonObject gratuity(String type, String id, JsonObject me) {
        Map<String, JsonObject> users = new LinkedHashMap<>();
        long money = 0;
        long mine = 0;
        JsonArray rewards = mServer.mStore.getAsJsonArray("rewards");
        for (int i = rewards.size() - 1; i >= 0; i--) {
            JsonObject reward = rewards.get(i).getAsJsonObject();
            if (reward.get("post_type").getAsString().equals(type) && reward.get("post_id").getAsString().equals(id)) {
                long count = reward.has("count") ? reward.get("count").getAsLong() : 0;
                String uid = reward.get("uid").getAsString();
                users.putIfAbsent(uid, user(uid));
                money += count;
                mine += uid.equals(me.get("uid").getAsString()) ? count : 0;
            }
        }
        JsonObject gratuity = new JsonObject();
        gratuity.addProperty("people", users.size());
        gratuity.addProperty("money", "" + money);
        gratuity.addProperty("mine", "" + mine);
        JsonArray list = new JsonArray();
        users.values().forEach(list::add);
        gratuity.add("user", list);
        return gratuity;
    }

    private JsonElement digg(Map<String, String> params, boolean digg) throws LocalServer.Refused {
        JsonObject me = mServer.signedIn(params);
        String id = params.get("id");
        video("v" + id);
        JsonArray diggs = mServer.mStore.getAsJsonArray("playback_diggs");
        for (JsonElement element : diggs) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id) && element.getAsJsonObject().get("uid").equals(me.get("uid"))) {
                if (digg) {
                    throw new LocalServer.Refused("已经赞过了");
                }
                diggs.remove(element);
                return LocalServer.envelope(1, "取消赞成功");
            }
        }
        if (!digg) {
            throw new LocalServer.Refused("还没有赞过");
        }
        JsonObject element = new JsonObject();
        element.addProperty("id", id);
        element.add("uid", me.get("uid"));
        element.addProperty("ctime", System.currentTimeMillis() / 1000);
        diggs.add(element);
        return LocalServer.envelope(1, "点赞成功");
    }

    /** Stores the comment; the reply's data is its id, 0 when refused. */
    private JsonElement addComment(Map<String, String> params) {
        try {
            JsonObject me = mServer.signedIn(params);
            String id = params.get("id");
            video("v" + id);
            String content = String.valueOf(params.get("content")).trim();
            if (content.isEmpty() || "null".equals(content)) {
                throw new LocalServer.Refused("评论内容不能为空");
            }
            JsonArray all = mServer.mStore.getAsJsonArray("playback_comments");
            long commentId = LocalServer.nextId(all, "comment_id");
            JsonObject comment = new JsonObject();
            comment.addProperty("comment_id", commentId);
            comment.addProperty("id", id);
            comment.add("uid", me.get("uid"));
            comment.addProperty("content", content);
            comment.addProperty("ctime", System.currentTimeMillis() / 1000);
            comment.addProperty("to_uid", params.containsKey("to_uid") ? Long.parseLong(params.get("to_uid")) : 0);
            comment.addProperty("to_comment_id", params.containsKey("to_comment_id") ? Long.parseLong(params.get("to_comment_id")) : 0);
            all.add(comment);
            JsonObject reply = LocalServer.envelope(1, "评论成功");
            reply.addProperty("data", commentId);
            return reply;
        } catch (LocalServer.Refused e) {
            JsonObject reply = LocalServer.envelope(0, e.getMessage());
            reply.addProperty("data", 0);
            return reply;
        }
    }

    private JsonElement deleteComment(Map<String, String> params) throws LocalServer.Refused {
        JsonObject me = mServer.signedIn(params);
        if (!"playback".equals(params.get("app_name"))) {
            throw new LocalServer.Refused("unknown app_name " + params.get("app_name"));
        }
        JsonArray all = mServer.mStore.getAsJsonArray("playback_comments");
        for (JsonElement comment : all) {
            JsonObject each = comment.getAsJsonObject();
            if (each.get("comment_id").getAsString().equals(params.get("commentid"))) {
                if (!each.get("uid").equals(me.get("uid"))) {
                    throw new LocalServer.Refused("只能删除自己的评论");
                }
                all.remove(comment);
                return LocalServer.envelope(1, "删除成功");
            }
        }
        throw new LocalServer.Refused("评论不存在");
    }

    /**
     * Moves count of my gold to the author uid of the item type/id; the reply's data has the
     * item's total_user and gratuity_money and my_gratuity.
     */
    private JsonElement reward(Map<String, String> params) throws LocalServer.Refused {
        JsonObject me = mServer.signedIn(params);
        if (me.get("uid").getAsString().equals(params.get("uid"))) {
            throw new LocalServer.Refused("不能打赏自己");
        }
        long count = Long.parseLong(params.get("count"));
        JsonObject credit = me.getAsJsonObject("user_credit");
        long gold = credit == null ? 0 : credit.get("score_value").getAsLong();
        if (count <= 0 || count > gold) {
            throw new LocalServer.Refused("金币不足");
        }
        credit.addProperty("score_value", gold - count);
        JsonObject author = mServer.findUser("uid", params.get("uid"));
        if (!author.has("user_credit")) {
            author.add("user_credit", new JsonObject());
        }
        JsonObject authorCredit = author.getAsJsonObject("user_credit");
        authorCredit.addProperty("score_value", (authorCredit.has("score_value") ? authorCredit.get("score_value").getAsLong() : 0) + count);
        JsonArray rewards = mServer.mStore.getAsJsonArray("rewards");
        JsonObject reward = new JsonObject();
        reward.addProperty("id", rewards.size() + 1);
        reward.addProperty("post_type", params.get("type"));
        reward.addProperty("post_id", params.get("id"));
        reward.add("uid", me.get("uid"));
        reward.addProperty("count", count);
        rewards.add(reward);
        JsonObject gratuity = gratuity(params.get("type"), params.get("id"), me);
        JsonObject data = new JsonObject();
        data.add("total_user", gratuity.get("people"));
        data.add("my_gratuity", gratuity.get("mine"));
        data.add("gratuity_money", gratuity.get("money"));
        return data;
    }

    /** Stores the post, with the pictures uploaded with it, in one of my columns. */
    private JsonElement createPost(Map<String, String> params) throws LocalServer.Refused {
        JsonObject me = mServer.signedIn(params);
        JsonObject column = null;
        for (JsonElement element : mServer.mStore.getAsJsonArray("columns")) {
            if (element.getAsJsonObject().get("weiba_id").getAsString().equals(params.get("weiba_id"))) {
                column = element.getAsJsonObject();
            }
        }
        if (column == null || !column.get("uid").equals(me.get("uid"))) {
            throw new LocalServer.Refused("栏目不存在");
        }
        String title = String.valueOf(params.get("title")).trim();
        if (title.isEmpty() || "null".equals(title)) {
            throw new LocalServer.Refused("标题不能为空");
        }
        JsonArray posts = mServer.mStore.getAsJsonArray("column_posts");
        long id = LocalServer.nextId(posts, "post_id");
        JsonArray pictures = new JsonArray();
        for (LocalServer.Upload upload : mServer.uploads) {
            JsonObject picture = new JsonObject();
            picture.addProperty("small", upload.url);
            picture.addProperty("big", upload.url);
            pictures.add(picture);
        }
        JsonObject post = new JsonObject();
        post.addProperty("post_id", id);
        post.add("weiba_id", column.get("weiba_id"));
        post.add("post_uid", me.get("uid"));
        post.addProperty("title", title);
        post.addProperty("content", params.get("content"));
        post.add("img", pictures);
        post.addProperty("reply_count", 0);
        post.addProperty("gratuity_min", 1);
        post.add("diggs", new JsonArray());
        posts.add(post);
        return LocalServer.envelope(1, "发布成功");
    }
}
