// Stand-in for the app's own back end (the api, api2 and api3 hosts and the vehicle-device server at the
// fixed address in ApiUrls), which can't be had here: a small HTTP server on loopback that keeps its state
// in memory, seeded from seed.json beside this file. It checks each signed request's sign as RequestHelper
// makes it and answers from its state and the request. The SMS gateway and sign-in are plain stand-ins:
// SendCode makes a code for the number, Login accepts the number with the code last made for it.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

public class StubServer {

    /** One endpoint: reads the request's parameters, answers an object that goes out as JSON. */
    public interface Route {
        Object answer(JsonObject p) throws Exception;
    }

    final Map<String, Route> routes = new HashMap<>();
    final Map<String, byte[]> files = new java.util.concurrent.ConcurrentHashMap<>();
    final JsonObject seed;
    final Random random = new Random();
    private final HttpServer http;

    // account state
    final Map<String, String> codes = new HashMap<>();
    final Map<String, JsonObject> users = new HashMap<>();
    int nextId = 1000;

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    StubServer(int port) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/server/seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        Account.register(this);
        Goods.register(this);
        Routes.register(this);
        Orders.register(this);
        Wallet.register(this);
        Obd.register(this);
        Rescue.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The code the SMS stand-in last sent to the number, as the phone would show it. */
    public synchronized String codeFor(String tel) {
        return codes.get(tel);
    }

    /** A user's record as the back end holds it, or null. */
    public synchronized JsonObject user(String id) {
        return users.get(id);
    }

    /** Registers a shipper with a completed profile, as SendCode, Login and ImproveUserInfo leave one. */
    public synchronized JsonObject addMember(String tel, String name) {
        JsonObject u = Account.newUser(this, tel, "2");
        u.addProperty("username", name);
        u.addProperty("cityid", "510100");
        u.addProperty("city", "成都市");
        u.addProperty("bycartype", "1");
        u.addProperty("authentication", "完善");
        return u;
    }

    public void stop() {
        http.stop(0);
    }

    void on(String path, Route route) {
        routes.put(path, route);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceFirst("^/", "").replace(".html", "");
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            byte[] body = readAll(ex.getRequestBody());
            if (files.containsKey(path)) {
                out = files.get(path);
                type = path.endsWith(".png") ? "image/png" : "application/octet-stream";
            } else if (path.equals("App/Index/upload")) {
                out = json(Account.upload(this, body, ex.getRequestHeaders().getFirst("Content-Type")));
            } else {
                Route route = routes.get(path);
                if (route == null) {
                    ex.sendResponseHeaders(404, -1);
                    ex.close();
                    return;
                }
                JsonObject p = params(ex, body);
                if (p.has("sign") && !p.get("sign").getAsString().equals(sign(p))) {
                    out = json(answer("0", "签名错误"));
                } else {
                    Object answer;
                    synchronized (this) {
                        answer = route.answer(p);
                    }
                    out = json(answer);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            out = json(answer("0", "服务器错误: " + e));
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static JsonObject params(HttpExchange ex, byte[] body) throws IOException {
        JsonObject p = new JsonObject();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            p = JsonParser.parseString(text).getAsJsonObject();
        }
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                p.addProperty(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        return p;
    }

    /** The sign RequestHelper makes: MD5 of key, secret, timestamp and the values in key order, upper case. */
    static String sign(JsonObject p) throws Exception {
        TreeMap<String, String> sorted = new TreeMap<>();
        for (Map.Entry<String, JsonElement> e : p.entrySet()) {
            if (!e.getKey().equals("sign") && !e.getKey().equals("timestamp")) {
                sorted.put(e.getKey(), e.getValue().isJsonNull() ? "null" : e.getValue().getAsString());
            }
        }
        StringBuilder s = new StringBuilder("YOUR_APP_KEY").append("YOUR_APP_SECRET").append(str(p, "timestamp"));
        for (String v : sorted.values()) {
            s.append(v);
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.toString().getBytes())) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static byte[] json(Object o) {
        return new Gson().toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    /** A reply with the app's success convention: error "1" is success, errorMsg tells why not. */
    static JsonObject answer(String error, String errorMsg) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("errorMsg", errorMsg);
        return o;
    }

    static JsonObject ok() {
        return answer("1", "成功");
    }

    static String str(JsonObject p, String key) {
        JsonElement e = p.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    JsonObject user(JsonObject p, String key) {
        JsonObject u = users.get(str(p, key));
        if (u == null) {
            throw new IllegalArgumentException("no user " + str(p, key));
        }
        return u;
    }

    JsonArray seedArray(String name) {
        return seed.getAsJsonArray(name).deepCopy();
    }
}
