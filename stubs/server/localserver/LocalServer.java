/*
 * Stand-in for the app's own server, which is not part of this code: a small HTTP server on this
 * machine with an in-memory store seeded from stubs/server/seed.json. It answers
 * GET|POST /api.php?mod=X&act=Y with {"status":1,"msg":"...","data":...} as the app's callers
 * read it; status 0 carries the reason in msg. A raw action makes its whole reply.
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LocalServer {

    /** A refused request: its message goes to the reply's msg with status 0. */
    static class Refused extends Exception {
        Refused(String msg) {
            super(msg);
        }
    }

    interface Action {
        JsonElement run(Map<String, String> params) throws Refused;
    }

    /** An uploaded file: its part name, as sent, and its URL on this server. */
    static class Upload {
        final String field;
        final String url;

        Upload(String field, String url) {
            this.field = field;
            this.url = url;
        }
    }

    /** The files of the request being served, in the order sent. */
    List<Upload> uploads = new ArrayList<>();
    private final Map<String, byte[]> mFiles = new ConcurrentHashMap<>();
    private String mBaseUrl;

    final JsonObject mStore;
    final Map<String, Action> mActions = new HashMap<>();
    /** Actions whose result is the whole reply, for callers that read more than data. */
    final Map<String, Action> mRawActions = new HashMap<>();
    /** oauth_token to the user's uid; the secret must match too. */
    private final Map<String, Integer> mTokenUids = new ConcurrentHashMap<>();
    private final Map<String, String> mTokenSecrets = new ConcurrentHashMap<>();

    LocalServer(JsonObject store) {
        mStore = store;
        mActions.put("Oauth/authorize", this::authorize);
        mActions.put("User/show", this::showUser);
        // each module of the app's API adds its actions here
        EventModule.register(this);
        VerifyModule.register(this);
        WalletModule.register(this);
        ReportModule.register(this);
        InfoModule.register(this);
        LiveModule.register(this);
        MediaModule.register(this);
        PostModule.register(this);
    }

    /**
     * Starts the server on 127.0.0.1:port once per JVM; the test class loaders of one run share
     * it through a system property. POST /reset puts the store back to the seed.
     */
    public static synchronized void ensureStarted(int port) throws IOException {
        String key = "localserver.started." + port;
        if (System.getProperty(key) != null) {
            return;
        }
        AtomicReference<LocalServer> current = new AtomicReference<>(seeded(port));
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api.php", exchange -> current.get().serve(exchange));
        http.createContext("/files/", exchange -> current.get().serveFile(exchange));
        http.createContext("/reset", exchange -> {
            current.set(seeded(port));
            send(exchange, 200, "text/plain", new byte[0]);
        });
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "localserver");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        System.setProperty(key, "1");
    }

    private static LocalServer seeded(int port) throws IOException {
        JsonObject seed = new JsonParser().parse(new String(
                Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        LocalServer server = new LocalServer(seed);
        server.mBaseUrl = "http://127.0.0.1:" + port + "/";
        // the files the seed names, such as its ads' images, under /files/
        try (DirectoryStream<Path> files = Files.newDirectoryStream(Paths.get("stubs/server/files"))) {
            for (Path file : files) {
                server.mFiles.put(file.getFileName().toString(), Files.readAllBytes(file));
            }
        }
        return server;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, String> params = parseQuery(exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        List<Upload> uploads = new ArrayList<>();
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), params, uploads);
        } else if ("POST".equals(exchange.getRequestMethod())) {
            params.putAll(parseQuery(new String(body, StandardCharsets.UTF_8)));
        }
        JsonElement reply;
        String name = params.get("mod") + "/" + params.get("act");
        Action action = mActions.containsKey(name) ? mActions.get(name) : mRawActions.get(name);
        try {
            if (action == null) {
                throw new Refused("unknown action " + name);
            }
            JsonElement data;
            synchronized (mStore) {
                this.uploads = uploads;
                data = action.run(params);
            }
            if (mRawActions.containsKey(name)) {
                reply = data;
            } else {
                JsonObject envelope = envelope(1, "ok");
                envelope.add("data", data);
                reply = envelope;
            }
        } catch (Refused e) {
            reply = envelope(0, e.getMessage());
        }
        send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** {"status":status,"msg":msg}, to which a reply adds its data. */
    static JsonObject envelope(int status, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("msg", msg);
        return reply;
    }

    private void serveFile(HttpExchange exchange) throws IOException {
        byte[] file = mFiles.get(exchange.getRequestURI().getPath().substring("/files/".length()));
        if (file == null) {
            send(exchange, 404, "text/plain", new byte[0]);
        } else {
            send(exchange, 200, "application/octet-stream", file);
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Puts the text parts into params; keeps each file part and records it in uploads. */
    private void parseMultipart(byte[] body, String boundary, Map<String, String> params, List<Upload> uploads) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, part.length() - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            Matcher filename = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (filename.find()) {
                String stored = UUID.randomUUID().toString().replace("-", "") + "_" + filename.group(1);
                mFiles.put(stored, content.getBytes(StandardCharsets.ISO_8859_1));
                uploads.add(new Upload(name.group(1), mBaseUrl + "files/" + stored));
            } else {
                params.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static Map<String, String> parseQuery(String query) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    JsonObject findUser(String field, String value) {
        return find(mStore.getAsJsonArray("users"), field, value);
    }

    /** The row whose field has this value, or null. */
    static JsonObject find(JsonArray rows, String field, String value) {
        for (JsonElement element : rows) {
            JsonObject row = element.getAsJsonObject();
            if (row.get(field).getAsString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    /** The id of a new row: one more than the largest field of the rows, 1 when there are none. */
    static long nextId(JsonArray rows, String field) {
        long max = 0;
        for (JsonElement row : rows) {
            max = Math.max(max, row.getAsJsonObject().get(field).getAsLong());
        }
        return max + 1;
    }

    /**
     * Keeps the request's files as the user's attachments, {"attach_id","uid","url"}; gives their
     * ids, "|"-joined.
     */
    String keepUploads(JsonObject user) throws Refused {
        if (uploads.isEmpty()) {
            throw new Refused("请选择图片");
        }
        JsonArray attaches = mStore.getAsJsonArray("attaches");
        StringBuilder ids = new StringBuilder();
        for (Upload upload : uploads) {
            JsonObject attach = new JsonObject();
            attach.addProperty("attach_id", attaches.size() + 1);
            attach.add("uid", user.get("uid"));
            attach.addProperty("url", upload.url);
            attaches.add(attach);
            ids.append(ids.length() == 0 ? "" : "|").append(attaches.size());
        }
        return ids.toString();
    }

    /** The user's attachment of this id, or null. */
    JsonObject attach(JsonObject user, String id) {
        for (JsonElement element : mStore.getAsJsonArray("attaches")) {
            JsonObject attach = element.getAsJsonObject();
            if (attach.get("attach_id").getAsString().equals(id) && attach.get("uid").equals(user.get("uid"))) {
                return attach;
            }
        }
        return null;
    }

    /** The user as others may see it: without the account's login and password. */
    static JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("login");
        copy.remove("password");
        return copy;
    }

    /** The signed-in user of the request's tokens. */
    JsonObject signedIn(Map<String, String> params) throws Refused {
        String token = params.get("oauth_token");
        Integer uid = token == null ? null : mTokenUids.get(token);
        if (uid == null || !mTokenSecrets.get(token).equals(params.get("oauth_token_secret"))) {
            throw new Refused("请先登录");
        }
        return findUser("uid", "" + uid);
    }

    private JsonElement authorize(Map<String, String> params) throws Refused {
        JsonObject user = findUser("login", String.valueOf(params.get("login")));
        if (user == null || !user.get("password").getAsString().equals(params.get("password"))) {
            throw new Refused("账号或密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        String secret = UUID.randomUUID().toString().replace("-", "");
        mTokenUids.put(token, user.get("uid").getAsInt());
        mTokenSecrets.put(token, secret);
        JsonObject data = publicUser(user);
        data.addProperty("oauth_token", token);
        data.addProperty("oauth_token_secret", secret);
        return data;
    }

    private JsonElement showUser(Map<String, String> params) throws Refused {
        JsonObject me = signedIn(params);
        String uid = params.get("user_id");
        JsonObject user = uid == null ? me : findUser("uid", uid);
        if (user == null) {
            throw new Refused("用户不存在");
        }
        return publicUser(user);
    }
}
