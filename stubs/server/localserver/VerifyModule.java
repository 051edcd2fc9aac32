/*
 * Verification actions of the local server stand-in: the verify types (seed "verify_types"), the
 * signed-in user's application with its pictures (kept as the user's "verified" record, so the
 * user's info carries it), its cancel, and Admin/auditVerify (uid, verified 1 passed or 2
 * rejected), which does what the server's admin would do; tests and the start command call it.
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class VerifyModule {

    static void register(LocalServer server) {
        server.mRawActions.put("FindPeople/get_user_verify", params -> {
            server.signedIn(params);
            return server.mStore.getAsJsonArray("verify_types");
        });
        server.mRawActions.put("User/uploadUserVerifyPic", params -> upload(server, params));
        server.mRawActions.put("User/doAuthenticate", params -> apply(server, params));
        server.mActions.put("User/verifiedInfo", params -> {
            JsonElement record = server.signedIn(params).get("verified");
            if (record == null) {
                throw new LocalServer.Refused("尚未申请认证");
            }
            return record;
        });
        server.mRawActions.put("User/delverify", params -> {
            if (server.signedIn(params).remove("verified") == null) {
                throw new LocalServer.Refused("尚未申请认证");
            }
            return message("已取消认证");
        });
        server.mActions.put("Admin/auditVerify", params -> {
            JsonObject user = server.findUser("uid", String.valueOf(params.get("uid")));
            if (user == null || !user.has("verified")) {
                throw new LocalServer.Refused("认证申请不存在");
            }
            user.getAsJsonObject("verified").addProperty("verified", Integer.parseInt(params.get("verified")));
            return user.get("verified");
        });
    }

    private static JsonObject message(String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 1);
        reply.addProperty("msg", msg);
        return reply;
    }

    /** Keeps each uploaded picture as the user's attachment; gives their ids, "|"-joined. */
    private static JsonElement upload(LocalServer server, Map<String, String> params) throws LocalServer.Refused {
        String ids = server.keepUploads(server.signedIn(params));
        JsonObject reply = message("上传成功");
        reply.addProperty("attach_ids", ids);
        return reply;
    }

    private static JsonElement apply(LocalServer server, Map<String, String> params) throws LocalServer.Refused {
        JsonObject user = server.signedIn(params);
        if (user.has("verified") && user.getAsJsonObject("verified").get("verified").getAsInt() != 2) {
            throw new LocalServer.Refused("认证申请已提交");
        }
        JsonObject type = LocalServer.find(server.mStore.getAsJsonArray("verify_types"), "id", params.get("usergroup_id"));
        if (type == null) {
            throw new LocalServer.Refused("认证类型不存在");
        }
        JsonObject record = new JsonObject();
        String categoryId = params.get("verifiedCategory");
        if (categoryId != null) {
            JsonObject category = LocalServer.find(type.getAsJsonArray("child"), "id", categoryId);
            if (category == null) {
                throw new LocalServer.Refused("认证分类不属于该认证类型");
            }
            JsonObject chosen = new JsonObject();
            chosen.add("user_verified_category_id", category.get("id"));
            chosen.add("title", category.get("title"));
            record.add("user_verified_category", chosen);
        } else if (type.getAsJsonArray("child").size() > 0) {
            throw new LocalServer.Refused("请选择认证分类");
        }
        if (type.get("id").getAsInt() == 6) {
            required(params, "company", "请输入机构名称");
        }
        required(params, "realname", "请输入真实姓名");
        required(params, "idcard", "请输入身份证号");
        required(params, "phone", "请输入联系方式");
        JsonArray attaches = new JsonArray();
        String ids = params.get("attach_ids");
        if (ids != null) {
            for (String id : ids.split("\\|", -1)) {
                JsonObject attach = server.attach(user, id);
                if (attach == null) {
                    throw new LocalServer.Refused("附件不存在");
                }
                JsonObject copy = attach.deepCopy();
                copy.remove("uid");
                copy.add("image_url", copy.remove("url"));
                attaches.add(copy);
            }
        }
        JsonObject group = new JsonObject();
        group.add("user_group_id", type.get("id"));
        group.add("user_group_name", type.get("title"));
        group.addProperty("user_group_icon", "");
        group.addProperty("is_authenticate", 1);
        record.add("id", user.get("uid"));
        record.addProperty("verified", 0);
        record.add("usergroup_id", type.get("id"));
        record.add("usergroup", group);
        for (String field : new String[]{"company", "realname", "idcard", "phone", "reason", "info"}) {
            if (params.get(field) != null) {
                record.addProperty(field, params.get(field));
            }
        }
        record.add("attach_id", attaches);
        user.add("verified", record);
        return message("申请已提交，请等待审核");
    }

    private static void required(Map<String, String> params, String field, String msg) throws LocalServer.Refused {
        if (params.get(field) == null || params.get(field).trim().isEmpty()) {
            throw new LocalServer.Refused(msg);
        }
    }
}
