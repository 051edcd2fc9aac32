/*
 * Stand-in for the app's own server, its wallet and ads part: the user's withdrawal accounts
 * (Alipay, WeChat), the exchange of gold for cash by tier, and the user's ads (image uploads,
 * publishing image-link pairs for review, deleting). Registered by LocalServer.
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

class WalletModule {

    /** The most ads a user may have. */
    private static final int MAX_ADS = 6;

    private final LocalServer mServer;

    private WalletModule(LocalServer server) {
        mServer = server;
    }

    static void register(LocalServer server) {
        WalletModule module = new WalletModule(server);
        server.mActions.put("Credit/bindWallet", module::bindWallet);
        server.mActions.put("Credit/unbindWallet", module::unbindWallet);
        server.mActions.put("Credit/cashConfig", params -> server.mStore.get("cash_config"));
        server.mActions.put("Credit/exchange", module::exchange);
        server.mActions.put("User/getAdList", module::adList);
        server.mRawActions.put("User/uploadAdPic", module::uploadAdPic);
        server.mActions.put("User/publishAd", module::publishAd);
        server.mActions.put("User/deleteAd", module::deleteAd);
    }

    /** The account kind of a type: 1 Alipay, 2 WeChat. */
    private static String kind(String type) throws LocalServer.Refused {
        if ("1".equals(type)) {
            return "alipay";
        } else if ("2".equals(type)) {
            return "weichat";
        }
        throw new LocalServer.Refused("账户类型错误");
    }

    private static JsonObject accounts(JsonObject user) {
        if (!user.has("bind_account")) {
            user.add("bind_account", new JsonObject());
        }
        return user.getAsJsonObject("bind_account");
    }

    private JsonElement bindWallet(Map<String, String> params) throws LocalServer.Refused {
        JsonObject me = mServer.signedIn(params);
        String kind = kind(params.get("type"));
        String account = params.get("account");
        if (account == null || account.trim().isEmpty()) {
            throw new LocalServer.Refused("账户不能为空~");
        }
        accounts(me).addProperty(kind, account);
        return accounts(me);
    }

    private JsonElement unbindWallet(Map<String, String> params) throws LocalServer.Refused {
        JsonObject me = mServer.signedIn(params);
        if (accounts(me).remove(kind(params.get("type"))) == null) {
            throw new LocalServer.Refused("该账户未绑定");
        }
        return accounts(me);
    }

    /** Takes a tier's gold from the user's score and records its cash as paid to the bound account. */
    private JsonElement exchange(Map<String, String> params) throws LocalServer.Refused {
        JsonObject me = mServer.signedIn(params);
        JsonObject tier = null;
        for (JsonElement element : mServer.mStore.getAsJsonObject("cash_config").getAsJsonArray("cash_exchange_ratio_list")) {
            JsonObject each = element.getAsJsonObject();
            if (each.get("gold").getAsString().equals(params.get("gold")) && each.get("cash").getAsString().equals(params.get("cash"))) {
                tier = each;
            }
        }
        if (tier == null) {
            throw new LocalServer.Refused("兑换档位不存在");
        }
        JsonObject accounts = accounts(me);
        String kind = accounts.has("alipay") ? "alipay" : "weichat";
        if (!accounts.has(kind)) {
            throw new LocalServer.Refused("请先绑定提现账户");
        }
        JsonObject credit = me.getAsJsonObject("user_credit");
        int score = credit.get("score_value").getAsInt();
        int gold = tier.get("gold").getAsInt();
        if (score < gold) {
            throw new LocalServer.Refused("您的悦享币数量不足~");
        }
        credit.addProperty("score_value", score - gold);
        JsonObject withdrawal = new JsonObject();
        withdrawal.add("uid", me.get("uid"));
        withdrawal.add("gold", tier.get("gold"));
        withdrawal.add("cash", tier.get("cash"));
        withdrawal.addProperty("type", kind);
        withdrawal.add("account", accounts.get(kind));
        mServer.mStore.getAsJsonArray("withdrawals").add(withdrawal);
        return new JsonPrimitive(score - gold);
    }

    private JsonArray ads() {
        return mServer.mStore.getAsJsonArray("ads");
    }

    private JsonArray myAds(JsonObject me) {
        JsonArray mine = new JsonArray();
        for (JsonElement ad : ads()) {
            if (ad.getAsJsonObject().get("uid").equals(me.get("uid"))) {
                mine.add(ad);
            }
        }
        return mine;
    }

    private JsonElement adList(Map<String, String> params) throws LocalServer.Refused {
        return myAds(mServer.signedIn(params));
    }

    /**
     * Keeps the uploaded images as the user's attachments; the reply's attach_ids, beside data,
     * joins their ids with '|'.
     */
    private JsonElement uploadAdPic(Map<String, String> params) throws LocalServer.Refused {
        String ids = mServer.keepUploads(mServer.signedIn(params));
        JsonObject reply = LocalServer.envelope(1, "ok");
        reply.addProperty("attach_ids", ids);
        reply.addProperty("data", ids);
        return reply;
    }

    /** Publishes each uploaded image (attach id) with its link, to be reviewed; six ads at most. */
    private JsonElement publishAd(Map<String, String> params) throws LocalServer.Refused {
        JsonObject me = mServer.signedIn(params);
        JsonObject links = params.get("ads") == null ? new JsonObject() : new JsonParser().parse(params.get("ads")).getAsJsonObject();
        if (links.size() == 0) {
            throw new LocalServer.Refused("请选择广告图片");
        }
        if (myAds(me).size() + links.size() > MAX_ADS) {
            throw new LocalServer.Refused("最多只能发布" + MAX_ADS + "张广告");
        }
        JsonArray published = new JsonArray();
        for (Map.Entry<String, JsonElement> link : links.entrySet()) {
            JsonObject attach = mServer.attach(me, link.getKey());
            if (attach == null) {
                throw new LocalServer.Refused("广告图片不存在");
            }
            if (link.getValue().getAsString().trim().isEmpty()) {
                throw new LocalServer.Refused("请填写广告链接地址");
            }
            JsonObject ad = new JsonObject();
            ad.addProperty("ad_id", LocalServer.nextId(ads(), "ad_id") + published.size());
            ad.add("uid", me.get("uid"));
            ad.add("img_url", attach.get("url"));
            ad.add("url", link.getValue());
            // 0: waiting for review
            ad.addProperty("status", 0);
            published.add(ad);
        }
        ads().addAll(published);
        return published;
    }

    /** Deletes the user's ads whose ids are in ad_ids, joined with ','. */
    private JsonElement deleteAd(Map<String, String> params) throws LocalServer.Refused {
        JsonObject me = mServer.signedIn(params);
        List<String> ids = Arrays.asList(String.valueOf(params.get("ad_ids")).split(","));
        JsonArray deleted = new JsonArray();
        for (JsonElement ad : myAds(me)) {
            if (ids.contains(ad.getAsJsonObject().get("ad_id").getAsString())) {
                ads().remove(ad);
                deleted.add(ad);
            }
        }
        if (deleted.size() == 0) {
            throw new LocalServer.Refused("广告不存在");
        }
        return deleted;
    }
}
