/*
 * Stand-in for the crash reporter's server (BugHD), reached at the app's server as mod=BugHd: it
 * stores installs and reports under the app's key, gives the app's reporter settings and answers
 * version checks with the newest version of the seeded app. BugHd/reports lists the stored
 * reports, as the reporter's console would. Registered by LocalServer.
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

class ReportModule {

    private final LocalServer mServer;

    private ReportModule(LocalServer server) {
        mServer = server;
    }

    static void register(LocalServer server) {
        ReportModule module = new ReportModule(server);
        server.mActions.put("BugHd/install", params -> module.keep("bughd_installs", params));
        server.mActions.put("BugHd/crash", params -> module.keep("bughd_reports", params));
        server.mActions.put("BugHd/config", module::config);
        server.mActions.put("BugHd/version", module::version);
        server.mActions.put("BugHd/reports", module::reports);
    }

    /** The seeded app of the request's key. */
    private JsonObject app(Map<String, String> params) throws LocalServer.Refused {
        for (JsonElement element : mServer.mStore.getAsJsonArray("bughd_apps")) {
            if (element.getAsJsonObject().get("key").getAsString().equals(params.get("key"))) {
                return element.getAsJsonObject();
            }
        }
        throw new LocalServer.Refused("unknown key");
    }

    /** Stores the posted data under the app's key in the list of that name; gives its number. */
    private JsonElement keep(String list, Map<String, String> params) throws LocalServer.Refused {
        JsonObject app = app(params);
        JsonObject data;
        try {
            data = new JsonParser().parse(params.get("data")).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new LocalServer.Refused("bad data");
        }
        data.add("key", app.get("key"));
        JsonArray stored = mServer.mStore.getAsJsonArray(list);
        stored.add(data);
        JsonObject reply = new JsonObject();
        reply.addProperty("id", stored.size());
        return reply;
    }

    private JsonElement config(Map<String, String> params) throws LocalServer.Refused {
        JsonObject reply = new JsonObject();
        reply.add("check_update", app(params).get("check_update"));
        return reply;
    }

    /** The newest version, and whether it is newer than the caller's version_code. */
    private JsonElement version(Map<String, String> params) throws LocalServer.Refused {
        JsonObject app = app(params);
        if (!app.get("package").getAsString().equals(params.get("package"))) {
            throw new LocalServer.Refused("unknown package");
        }
        JsonObject newest = app.getAsJsonObject("version").deepCopy();
        int current;
        try {
            current = Integer.parseInt(params.get("version_code"));
        } catch (NumberFormatException e) {
            throw new LocalServer.Refused("bad version_code");
        }
        newest.addProperty("has_update", newest.get("version_code").getAsInt() > current);
        return newest;
    }

    private JsonElement reports(Map<String, String> params) throws LocalServer.Refused {
        JsonElement key = app(params).get("key");
        JsonArray mine = new JsonArray();
        for (JsonElement report : mServer.mStore.getAsJsonArray("bughd_reports")) {
            if (report.getAsJsonObject().get("key").equals(key)) {
                mine.add(report);
            }
        }
        return mine;
    }
}
