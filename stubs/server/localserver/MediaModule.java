/*
 * Stand-in for the app's own server, its personal media part: users' pages (by uid or name, with
 * the viewer's follow, blacklist and remark, each view recorded as a visit), the page's home
 * sections, following, the blacklist, remarks, the cover, shares and topics, the album, columns
 * and their posts, visitors, and the likes of shares and posts. Registered by
 * LocalServer.
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

class MediaModule {

    private final LocalServer mServer;

    private MediaModule(LocalServer server) {
        mServer = server;
    }

    static void register(LocalServer server) {
        MediaModule module = new MediaModule(server);
        // a user's page reads more than the plain user: this replaces LocalServer's User/show
        server.mActions.put("User/show", module::show);
        server.mActions.put("User/weMediaHome", module::home);
        server.mActions.put("User/follow", params -> module.follow(params, true));
        server.mActions.put("User/unfollow", params -> module.follow(params, false));
        server.mActions.put("User/addBlackList", params -> module.blacklist(params, true));
        server.mActions.put("User/removeBlackList", params -> module.blacklist(params, false));
        server.mActions.put("User/setRemark", module::setRemark);
        server.mRawActions.put("User/uploadCover", module::uploadCover);
        server.mActions.put("User/album", module::album);
        server.mRawActions.put("User/visitor", module::visitors);
        server.mActions.put("Weibo/userShares", module::shares);
        server.mActions.put("Weibo/digg", params -> module.digg(params, "shares", "feed_id", true));
        server.mActions.put("Weibo/unDigg", params -> module.digg(params, "shares", "feed_id", false));
        server.mActions.put("Weibo/delete", params -> module.delete(params, "shares", "feed_id", "uid"));
        server.mActions.put("Weiba/column", module::columns);
        server.mActions.put("Weiba/addColumn", module::addColumn);
        server.mActions.put("Weiba/deleteColumn", module::deleteColumn);
        server.mActions.put("Weiba/columnPosts", module::columnPosts);
        server.mActions.put("Weiba/diggPost", params -> module.digg(params, "column_posts", "post_id", true));
        server.mActions.put("Weiba/unDiggPost", params -> module.digg(params, "column_posts", "post_id", false));
        server.mActions.put("Weiba/deletePost", params -> module.delete(params, "column_posts", "post_id", "post_uid"));
    }

    private JsonArray table(String name) {
        if (!mServer.mStore.has(name)) {
            mServer.mStore.add(name, new JsonArray());
        }
        return mServer.mStore.getAsJsonArray(name);
    }

    /** The row of the table whose field has this value, or null. */
    private JsonObject row(String table, String field, String value) {
        return LocalServer.find(table(table), field, value);
    }

    /** The pair {uid: me, field: other} in the table, or null. */
    private JsonObject pair(String table, JsonObject me, String field, String other) {
        for (JsonElement element : table(table)) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("uid").equals(me.get("uid")) && row.get(field).getAsString().equals(other)) {
                return row;
            }
        }
        return null;
    }

    private JsonObject target(Map<String, String> params) throws LocalServer.Refused {
        JsonObject user = mServer.findUser("uid", String.valueOf(params.get("uid")));
        if (user == null) {
            throw new LocalServer.Refused("用户不存在");
        }
        return user;
    }

    /**
     * A user by user_id, or by uname when user_id is empty, as the viewer sees it; viewing another
     * user's page records a visit.
     */
    private JsonElement show(Map<String, String> params) throws LocalServer.Refused {
        JsonObject me = mServer.signedIn(params);
        String uid = params.get("user_id");
        String uname = params.get("uname");
        JsonObject user;
        if (uid != null && !uid.isEmpty()) {
            user = mServer.findUser("uid", uid);
        } else if (uname != null && !uname.isEmpty()) {
            user = mServer.findUser("uname", uname);
        } else {
            user = me;
        }
        if (user == null) {
            throw new LocalServer.Refused("该用户不存在或已被删除");
        }
        String id = user.get("uid").getAsString();
        JsonObject data = LocalServer.publicUser(user);
        data.addProperty("usid", "u" + id);
        if (!user.equals(me)) {
            data.addProperty("is_follow", pair("follows", me, "fuid", id) == null ? 0 : 1);
            data.addProperty("is_in_blacklist", pair("blacklist", me, "buid", id) == null ? 0 : 1);
            JsonObject remark = pair("remarks", me, "ruid", id);
            data.addProperty("remark", remark == null ? "" : remark.get("remark").getAsString());
            JsonObject visit = pair("visitors", user, "vuid", me.get("uid").getAsString());
            if (visit == null) {
                visit = new JsonObject();
                visit.add("uid", user.get("uid"));
                visit.add("vuid", me.get("uid"));
            }
            // the table keeps the visits in the order of each one's last
            table("visitors").remove(visit);
            table("visitors").add(visit);
            visit.addProperty("ctime", System.currentTimeMillis() / 1000);
        }
        return data;
    }

    /** The rows of the table whose field is the user's uid, latest first. */
    private JsonArray ofUser(String table, String field, String uid) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : table(table)) {
            if (element.getAsJsonObject().get(field).getAsString().equals(uid)) {
                rows.add(element.deepCopy());
            }
        }
        JsonArray latest = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) {
            latest.add(rows.get(i));
        }
        return latest;
    }

    /** The first rows of a list after the row whose field is maxId ("", "0" or absent: from the start). */
    private static JsonArray page(JsonArray rows, String field, String maxId, int count) {
        int start = 0;
        if (maxId != null && !maxId.isEmpty() && !"0".equals(maxId)) {
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i).getAsJsonObject().get(field).getAsString().equals(maxId)) {
                    start = i + 1;
                }
            }
        }
        JsonArray page = new JsonArray();
        for (int i = start; i < rows.size() && page.size() < count; i++) {
            page.add(rows.get(i));
        }
        return page;
    }

    private static int count(Map<String, String> params, int otherwise) {
        String count = params.get("count");
        return count == null || count.isEmpty() ? otherwise : Integer.parseInt(count);
    }

    /** A share or a post as the viewer sees it: the likes as a count and whether the viewer likes it. */
    private static JsonObject liked(JsonObject row, JsonObject me) {
        JsonObject copy = row.deepCopy();
        JsonArray diggs = row.has("diggs") ? row.getAsJsonArray("diggs") : new JsonArray();
        copy.remove("diggs");
        copy.addProperty("is_digg", diggs.contains(me.get("uid")) ? 1 : 0);
        copy.addProperty(row.has("feed_id") ? "digg_count" : "praise", diggs.size());
        return copy;
    }

    private JsonArray sharesOf(JsonObject me, String uid, boolean topic) {
        JsonArray shares = new JsonArray();
        for (JsonElement element : ofUser("shares", "uid", uid)) {
            JsonObject share = element.getAsJsonObject();
            if (share.get("topic").getAsInt() == (topic ? 1 : 0)) {
                shares.add(liked(share, me));
            }
        }
        return shares;
    }

    private JsonArray postsOf(JsonObject me, String weibaId) {
        JsonArray posts = new JsonArray();
        for (JsonElement element : ofUser("column_posts", "weiba_id", weibaId)) {
            posts.add(liked(element.getAsJsonObject(), me));
        }
        return posts;
    }

    /** The sections of the user's home tab. */
    private JsonElement home(Map<String, String> params) throws LocalServer.Refused {
        JsonObject me = mServer.signedIn(params);
        String uid = target(params).get("uid").getAsString();
        JsonObject home = new JsonObject();
        home.add("weibo", page(sharesOf(me, uid, false), "feed_id", "", 3));
        JsonArray columns = ofUser("columns", "uid", uid);
        JsonArray postList = new JsonArray();
        for (JsonElement column : columns) {
            JsonArray posts = page(postsOf(me, column.getAsJsonObject().get("weiba_id").getAsString()), "post_id", "", 2);
            if (posts.size() > 0) {
                JsonObject section = new JsonObject();
                section.add("column", column);
                section.add("post", posts);
                postList.add(section);
            }
        }
        home.add("post_list", postList);
        home.add("post", columns);
        home.add("information", page(ofUser("information", "author", uid), "id", "", 3));
        home.add("user_photo", page(ofUser("photos", "uid", uid), "image_id", "", 6));
        JsonArray ads = new JsonArray();
        for (JsonElement element : ofUser("ads", "uid", uid)) {
            JsonObject ad = element.getAsJsonObject();
            if (ad.get("status").getAsInt() == 1) {
                JsonObject item = new JsonObject();
                item.add("id", ad.get("ad_id"));
                item.add("img", ad.get("img_url"));
                item.add("url", ad.get("url"));
                ads.add(item);
            }
        }
        home.add("advertise", ads);
        JsonObject shops = new JsonObject();
        JsonObject shop = row("shops", "uid", uid);
        shops.addProperty("status", shop == null ? 0 : 1);
        shops.addProperty("msg", shop == null ? "该用户还没有开通店铺" : "");
        if (shop != null) {
            shops.add("info", shop);
        }
        home.add("shops", shops);
        return home;
    }

    private JsonElement follow(Map<String, String> params, boolean follow) throws LocalServer.Refused {
        JsonObject me = mServer.signedIn(params);
        String uid = target(params).get("uid").getAsString();
        JsonObject row = pair("follows", me, "fuid", uid);
        if (follow) {
            if (pair("blacklist", me, "buid", uid) != null) {
                throw new LocalServer.Refused("他已被你拉黑，无法关注");
            }
            if (row == null) {
                row = new JsonObject();
                row.add("uid", me.get("uid"));
                row.addProperty("fuid", Integer.parseInt(uid));
                table("follows").add(row);
            }
            return new JsonPrimitive("关注成功");
        }
        table("follows").remove(row);
        return new JsonPrimitive("已取消关注");
    }

    /** Blacklisting a user also stops following them. */
    private JsonElement blacklist(Map<String, String> params, boolean add) throws LocalServer.Refused {
        JsonObject me = mServer.signedIn(params);
        String uid = target(params).get("uid").getAsString();
        JsonObject row = pair("blacklist", me, "buid", uid);
        if (add && row == null) {
            row = new JsonObject();
            row.add("uid", me.get("uid"));
            row.addProperty("buid", Integer.parseInt(uid));
            table("blacklist").add(row);
            table("follows").remove(pair("follows", me, "fuid", uid));
        } else if (!add) {
            if (row == null) {
                throw new LocalServer.Refused("该用户不在黑名单中");
            }
            table("blacklist").remove(row);
        }
        return new JsonPrimitive(add ? "已加入黑名单" : "已移出黑名单");
    }

    private JsonElement setRemark(Map<String, String> params) throws LocalServer.Refused {
        JsonObject me = mServer.signedIn(params);
        String uid = target(params).get("uid").getAsString();
        JsonObject row = pair("remarks", me, "ruid", uid);
        if (row == null) {
            row = new JsonObject();
            row.add("uid", me.get("uid"));
            row.addProperty("ruid", Integer.parseInt(uid));
            table("remarks").add(row);
        }
        row.addProperty("remark", String.valueOf(params.get("remark")));
        return new JsonPrimitive("备注已修改");
    }

    /** The whole reply: status, msg and the new cover's address as image. */
    private JsonElement uploadCover(Map<String, String> params) throws LocalServer.Refused {
        JsonObject me = mServer.signedIn(params);
        if (mServer.uploads.isEmpty()) {
            return LocalServer.envelope(0, "请选择图片");
        }
        me.addProperty("cover", mServer.uploads.get(0).url);
        JsonObject reply = LocalServer.envelope(1, "封面已更换");
        reply.add("image", me.get("cover"));
        return reply;
    }

    private JsonElement album(Map<String, String> params) throws LocalServer.Refused {
        mServer.signedIn(params);
        String uid = target(params).get("uid").getAsString();
        return page(ofUser("photos", "uid", uid), "image_id", params.get("max_id"), count(params, 12));
    }

    private JsonElement shares(Map<String, String> params) throws LocalServer.Refused {
        JsonObject me = mServer.signedIn(params);
        String uid = target(params).get("uid").getAsString();
        return page(sharesOf(me, uid, "1".equals(params.get("topic"))), "feed_id", params.get("max_id"), count(params, 10));
    }

    private JsonElement columnPosts(Map<String, String> params) throws LocalServer.Refused {
        JsonObject me = mServer.signedIn(params);
        if (row("columns", "weiba_id", String.valueOf(params.get("weiba_id"))) == null) {
            throw new LocalServer.Refused("栏目不存在");
        }
        return page(postsOf(me, params.get("weiba_id")), "post_id", params.get("max_id"), count(params, 10));
    }

    /** Likes the share or post of the id, or takes the like back. */
    private JsonElement digg(Map<String, String> params, String table, String idField, boolean digg) throws LocalServer.Refused {
        JsonObject me = mServer.signedIn(params);
        JsonObject row = row(table, idField, String.valueOf(params.get(idField)));
        if (row == null) {
            throw new LocalServer.Refused("内容不存在");
        }
        if (!row.has("diggs")) {
            row.add("diggs", new JsonArray());
        }
        JsonArray diggs = row.getAsJsonArray("diggs");
        if (digg == diggs.contains(me.get("uid"))) {
            throw new LocalServer.Refused(digg ? "你已经赞过了" : "你还没有赞过");
        }
        if (digg) {
            diggs.add(me.get("uid"));
        } else {
            diggs.remove(me.get("uid"));
        }
        return new JsonPrimitive(digg ? "已赞" : "已取消赞");
    }

    /** Deletes the share or post of the id; only its author may. */
    private JsonElement delete(Map<String, String> params, String table, String idField, String authorField)
            throws LocalServer.Refused {
        JsonObject me = mServer.signedIn(params);
        JsonObject row = row(table, idField, String.valueOf(params.get(idField)));
        if (row == null || !row.get(authorField).equals(me.get("uid"))) {
            throw new LocalServer.Refused("没有权限删除");
        }
        table(table).remove(row);
        return new JsonPrimitive("删除成功");
    }

    /** The signed-in user's columns. */
    private JsonElement columns(Map<String, String> params) throws LocalServer.Refused {
        return ofUser("columns", "uid", mServer.signedIn(params).get("uid").getAsString());
    }

    /** A new column of the signed-in user, who must have passed verification; gives its id. */
    private JsonElement addColumn(Map<String, String> params) throws LocalServer.Refused {
        JsonObject me = mServer.signedIn(params);
        if (!me.has("verified") || me.getAsJsonObject("verified").get("verified").getAsInt() != 1) {
            throw new LocalServer.Refused("认证通过后才能创建栏目");
        }
        String name = params.get("weiba_name");
        if (name == null || name.trim().isEmpty()) {
            throw new LocalServer.Refused("请输入栏目名称");
        }
        long id = LocalServer.nextId(table("columns"), "weiba_id");
        JsonObject column = new JsonObject();
        column.addProperty("weiba_id", id);
        column.add("uid", me.get("uid"));
        column.addProperty("weiba_name", name.trim());
        table("columns").add(column);
        return new JsonPrimitive(id);
    }

    private JsonElement deleteColumn(Map<String, String> params) throws LocalServer.Refused {
        JsonObject me = mServer.signedIn(params);
        JsonObject column = row("columns", "weiba_id", String.valueOf(params.get("weiba_id")));
        if (column == null || !column.get("uid").equals(me.get("uid"))) {
            throw new LocalServer.Refused("栏目不存在");
        }
        table("columns").remove(column);
        return column.get("weiba_id");
    }

    /**
     * The whole reply: a page of ten of the user's visitors, the latest first, each with whether
     * the signed-in user follows them, under data.data.
     */
    private JsonElement visitors(Map<String, String> params) throws LocalServer.Refused {
        JsonObject me = mServer.signedIn(params);
        String uid = target(params).get("uid").getAsString();
        JsonArray visits = ofUser("visitors", "uid", uid);
        JsonArray list = new JsonArray();
        int page = params.get("page") == null ? 1 : Integer.parseInt(params.get("page"));
        for (int i = (page - 1) * 10; i < visits.size() && i < page * 10; i++) {
            JsonObject visit = visits.get(i).getAsJsonObject();
            String vuid = visit.get("vuid").getAsString();
            JsonObject visitor = LocalServer.publicUser(mServer.findUser("uid", vuid));
            visitor.add("ctime", visit.get("ctime"));
            JsonObject follow = new JsonObject();
            follow.addProperty("following", pair("follows", me, "fuid", vuid) == null ? "0" : "1");
            visitor.add("follow_status", follow);
            list.add(visitor);
        }
        JsonObject data = new JsonObject();
        data.add("data", list);
        JsonObject reply = LocalServer.envelope(1, "");
        reply.addProperty("message", "");
        reply.add("data", data);
        return reply;
    }
}
