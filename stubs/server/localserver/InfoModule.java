/*
 * Stand-in for the app's own server, its information and reward part: information articles with
 * their comments (listed newest first, ten a page; adding, with replies, only where the article
 * allows comments or by its author; deleting one's own) and the users who rewarded a post (newest
 * first, twenty a page). Seeded times are seconds before the server's start. Registered by
 * LocalServer.
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

class InfoModule {

    private static final int COMMENT_PAGE = 10;
    private static final int REWARD_PAGE = 20;

    private final LocalServer mServer;

    private InfoModule(LocalServer server) {
        mServer = server;
    }

    static void register(LocalServer server) {
        InfoModule module = new InfoModule(server);
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement comment : server.mStore.getAsJsonArray("information_comments")) {
            comment.getAsJsonObject().addProperty("ctime", now + comment.getAsJsonObject().get("ctime").getAsLong());
        }
        server.mActions.put("Information/detail", module::detail);
        server.mActions.put("Information/commentList", module::commentList);
        server.mRawActions.put("Information/addComment", module::addComment);
        server.mActions.put("Information/delComment", module::deleteComment);
        server.mRawActions.put("Weiba/rewardList", module::rewardList);
    }

    private JsonObject article(String id) throws LocalServer.Refused {
        for (JsonElement article : mServer.mStore.getAsJsonArray("information")) {
            if (article.getAsJsonObject().get("id").getAsString().equals(id)) {
                return article.getAsJsonObject();
            }
        }
        throw new LocalServer.Refused("资讯不存在");
    }

    /** The article's comments older than the one of id maxId (0: from the newest), a page. */
    private JsonArray comments(String id, long maxId) {
        JsonArray all = mServer.mStore.getAsJsonArray("information_comments");
        JsonArray page = new JsonArray();
        for (int i = all.size() - 1; i >= 0 && page.size() < COMMENT_PAGE; i--) {
            JsonObject comment = all.get(i).getAsJsonObject();
            long commentId = comment.get("comment_id").getAsLong();
            if (comment.get("id").getAsString().equals(id) && (maxId == 0 || commentId < maxId)) {
                JsonObject shown = comment.deepCopy();
                JsonObject user = mServer.findUser("uid", comment.get("uid").getAsString());
                shown.addProperty("uid", user.get("uid").getAsString());
                shown.add("uname", user.get("uname"));
                shown.add("uface", user.get("avatar"));
                page.add(shown);
            }
        }
        return page;
    }

    private int count(String id) {
        int count = 0;
        for (JsonElement comment : mServer.mStore.getAsJsonArray("information_comments")) {
            count += comment.getAsJsonObject().get("id").getAsString().equals(id) ? 1 : 0;
        }
        return count;
    }

    private JsonElement detail(Map<String, String> params) throws LocalServer.Refused {
        mServer.signedIn(params);
        JsonObject article = article(params.get("id")).deepCopy();
        article.add("comment_info", comments(params.get("id"), 0));
        article.addProperty("comment_count", count(params.get("id")));
        return article;
    }

    private JsonElement commentList(Map<String, String> params) throws LocalServer.Refused {
        mServer.signedIn(params);
        article(params.get("id"));
        return comments(params.get("id"), Long.parseLong(params.get("max_id")));
    }

    /** Stores the comment; the reply's cid is its id. */
    private JsonElement addComment(Map<String, String> params) throws LocalServer.Refused {
        JsonObject me = mServer.signedIn(params);
        JsonObject article = article(params.get("id"));
        if (!article.get("can_comment").getAsBoolean() && !article.get("author").equals(me.get("uid"))) {
            throw new LocalServer.Refused("该资讯不允许评论");
        }
        String content = String.valueOf(params.get("content")).trim();
        if (content.isEmpty() || "null".equals(content)) {
            throw new LocalServer.Refused("评论内容不能为空");
        }
        JsonArray all = mServer.mStore.getAsJsonArray("information_comments");
        long id = LocalServer.nextId(all, "comment_id");
        JsonObject comment = new JsonObject();
        comment.addProperty("comment_id", id);
        comment.add("id", article.get("id"));
        comment.add("uid", me.get("uid"));
        comment.addProperty("content", content);
        comment.addProperty("ctime", System.currentTimeMillis() / 1000);
        comment.addProperty("to_uid", Long.parseLong(params.get("to_uid")));
        comment.addProperty("to_comment_id", Long.parseLong(params.get("to_comment_id")));
        all.add(comment);
        JsonObject reply = LocalServer.envelope(1, "评论成功");
        reply.addProperty("cid", "" + id);
        return reply;
    }

    private JsonElement deleteComment(Map<String, String> params) throws LocalServer.Refused {
        JsonObject me = mServer.signedIn(params);
        JsonArray all = mServer.mStore.getAsJsonArray("information_comments");
        for (JsonElement comment : all) {
            JsonObject each = comment.getAsJsonObject();
            if (each.get("comment_id").getAsString().equals(params.get("comment_id"))) {
                if (!each.get("uid").equals(me.get("uid"))) {
                    throw new LocalServer.Refused("只能删除自己的评论");
                }
                all.remove(comment);
                return each;
            }
        }
        throw new LocalServer.Refused("评论不存在");
    }

    /**
     * The users who rewarded the post, each once, newest reward first, a page of those older than
     * max_id; the reply is {"user":[...]}.
     */
    private JsonElement rewardList(Map<String, String> params) throws LocalServer.Refused {
        mServer.signedIn(params);
        String maxId = params.get("max_id");
        JsonArray rewards = mServer.mStore.getAsJsonArray("rewards");
        JsonArray users = new JsonArray();
        // one row a person, under their latest reward's id; people listed above max_id are seen first
        Set<String> seen = new HashSet<>();
        for (int i = rewards.size() - 1; i >= 0 && users.size() < REWARD_PAGE; i--) {
            JsonObject reward = rewards.get(i).getAsJsonObject();
            if (reward.get("post_type").getAsString().equals(params.get("post_type"))
                    && reward.get("post_id").getAsString().equals(params.get("post_id"))
                    && seen.add(reward.get("uid").getAsString())
                    && (maxId == null || maxId.isEmpty() || reward.get("id").getAsLong() < Long.parseLong(maxId))) {
                JsonObject user = LocalServer.publicUser(mServer.findUser("uid", reward.get("uid").getAsString()));
                user.add("id", reward.get("id"));
                JsonObject avatar = new JsonObject();
                avatar.add("avatar_middle", user.remove("avatar"));
                user.add("avatar", avatar);
                users.add(user);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("user", users);
        return reply;
    }
}
