// Part of the back-end stand-in (see StubServer): a shipper's saved routes and drivers, drivers' details and comments.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public final class Routes {

    private Routes() {
    }

    static void register(StubServer s) {
        s.on("App/Common/CommonRoute", p -> {
            JsonObject u = s.users.get(StubServer.str(p, "UserId"));
            if (u == null) {
                return StubServer.answer("0", "用户不存在");
            }
            JsonObject o = StubServer.ok();
            o.add("val", list(u, "routes").deepCopy());
            return o;
        });

        s.on("App/Common/AddCommonRoute", p -> {
            JsonObject u = s.users.get(StubServer.str(p, "UserId"));
            if (u == null) {
                return StubServer.answer("0", "用户不存在");
            }
            JsonObject route = new JsonObject();
            route.addProperty("routeid", String.valueOf(s.nextId++));
            route.addProperty("ischecked", "0");
            String error = fill(route, p);
            if (error != null) {
                return StubServer.answer("0", error);
            }
            list(u, "routes").add(route);
            JsonObject o = StubServer.answer("1", "添加成功");
            o.addProperty("routeid", StubServer.str(route, "routeid"));
            return o;
        });

        s.on("App/Common/EditRoute", p -> {
            JsonObject u = s.users.get(StubServer.str(p, "UserId"));
            if (u == null) {
                return StubServer.answer("0", "用户不存在");
            }
            JsonObject route = Account.find(list(u, "routes"), "routeid", StubServer.str(p, "RouteId"));
            if (route == null) {
                return StubServer.answer("0", "路线不存在");
            }
            JsonObject edited = route.deepCopy();
            String error = fill(edited, p);
            if (error != null) {
                return StubServer.answer("0", error);
            }
            for (String k : edited.keySet()) {
                route.add(k, edited.get(k));
            }
            return StubServer.answer("1", "修改成功");
        });

        s.on("App/Common/DeleteRoute", p -> {
            JsonObject u = s.users.get(StubServer.str(p, "UserId"));
            if (u == null) {
                return StubServer.answer("0", "用户不存在");
            }
            JsonObject route = Account.find(list(u, "routes"), "routeid", StubServer.str(p, "RouteId"));
            if (route == null) {
                return StubServer.answer("0", "路线不存在");
            }
            list(u, "routes").remove(route);
            return StubServer.answer("1", "删除成功");
        });

        // Tapping the default route clears it; tapping another makes it the only default.
        s.on("App/Common/DefaultRoute", p -> {
            JsonObject u = s.users.get(StubServer.str(p, "UserId"));
            if (u == null) {
                return StubServer.answer("0", "用户不存在");
            }
            JsonObject route = Account.find(list(u, "routes"), "routeid", StubServer.str(p, "RouteId"));
            if (route == null) {
                return StubServer.answer("0", "路线不存在");
            }
            String checked = StubServer.str(route, "ischecked").equals("1") ? "0" : "1";
            for (JsonElement e : list(u, "routes")) {
                e.getAsJsonObject().addProperty("ischecked", "0");
            }
            route.addProperty("ischecked", checked);
            JsonObject o = StubServer.answer("1", "设置成功");
            o.addProperty("ischecked", checked);
            return o;
        });

        s.on("App/Common/CommonDriver", p -> {
            JsonObject u = s.users.get(StubServer.str(p, "UserId"));
            if (u == null) {
                return StubServer.answer("0", "用户不存在");
            }
            JsonArray val = new JsonArray();
            for (JsonElement e : list(u, "commondrivers")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject d = s.users.get(StubServer.str(c, "userid"));
                JsonObject r = new JsonObject();
                r.addProperty("CDId", StubServer.str(c, "CDId"));
                r.addProperty("row_number", String.valueOf(val.size() + 1));
                for (String k : new String[]{"userid", "carnum", "usertel", "username", "headimg", "brandname", "modelsname", "seriesname", "score"}) {
                    r.add(k, d.get(k));
                }
                r.addProperty("time", StubServer.str(c, "time"));
                val.add(r);
            }
            JsonObject o = StubServer.ok();
            o.add("val", val);
            return o;
        });

        s.on("App/Common/AddCommonDriver", p -> {
            JsonObject u = s.users.get(StubServer.str(p, "User2Id"));
            JsonObject d = s.users.get(StubServer.str(p, "User1Id"));
            if (u == null) {
                return StubServer.answer("0", "用户不存在");
            }
            if (d == null || !StubServer.str(d, "usertype").equals("1")) {
                return StubServer.answer("0", "司机不存在");
            }
            if (Account.find(list(u, "commondrivers"), "userid", StubServer.str(d, "userid")) != null) {
                return StubServer.answer("2", "该司机已是常用司机");
            }
            JsonObject c = new JsonObject();
            c.addProperty("CDId", String.valueOf(s.nextId++));
            c.addProperty("userid", StubServer.str(d, "userid"));
            c.addProperty("time", Account.now());
            list(u, "commondrivers").add(c);
            return StubServer.answer("1", "添加成功");
        });

        s.on("App/Common/DriverThought", p -> {
            JsonObject d = driver(s, StubServer.str(p, "UserId"));
            if (d == null) {
                return StubServer.answer("0", "司机不存在");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : list(d, "comments")) {
                rows.add(0, e.getAsJsonObject());
            }
            return Goods.paged(rows, p, "data");
        });

        s.on("App/Common/DriverInfo", p -> {
            JsonObject d = driver(s, StubServer.str(p, "UserId"));
            if (d == null) {
                return StubServer.answer("0", "司机不存在");
            }
            JsonObject data = new JsonObject();
            for (String k : new String[]{"username", "usertel", "headimg", "brandname", "modelsname", "score"}) {
                data.add(k, d.get(k));
            }
            JsonObject o = StubServer.ok();
            o.add("data", data);
            return o;
        });
    }

    /**
     * Keeps a comment on a driver for App/Common/DriverThought. The comment holds username and headimg
     * (of the shipper who wrote it), evaluatecontent and score (text, e.g. "4.5"); indate is set to now
     * when absent.
     */
    public static void addComment(StubServer s, String driverId, JsonObject comment) {
        JsonObject d = driver(s, driverId);
        if (d == null) {
            throw new IllegalArgumentException("no driver " + driverId);
        }
        JsonObject c = comment.deepCopy();
        if (!c.has("indate")) {
            c.addProperty("indate", Account.now());
        }
        list(d, "comments").add(c);
    }

    /** Answers a request to one of the endpoints above as the server would, e.g. to save a route or driver beforehand. */
    public static JsonObject call(StubServer s, String endpoint, JsonObject params) {
        synchronized (s) {
            try {
                return (JsonObject) s.routes.get(endpoint).answer(params);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Registers a driver with a car and no comments yet, as the driver app's sign-up leaves one; answers the id. */
    public static String addDriver(StubServer s, String tel, String name, String carnum) {
        synchronized (s) {
            JsonObject d = Account.newUser(s, tel, "1");
            d.addProperty("username", name);
            d.addProperty("carnum", carnum);
            d.addProperty("authentication", "完善");
            d.addProperty("brandname", "五菱");
            d.addProperty("seriesname", "五菱荣光");
            d.addProperty("modelsname", "小型面包车");
            d.addProperty("score", 5.0);
            return StubServer.str(d, "userid");
        }
    }

    private static JsonObject driver(StubServer s, String id) {
        JsonObject d = s.users.get(id);
        return d != null && StubServer.str(d, "usertype").equals("1") ? d : null;
    }

    /** The array kept under key in the record, made on first use. */
    private static JsonArray list(JsonObject record, String key) {
        if (!record.has(key)) {
            record.add(key, new JsonArray());
        }
        return record.getAsJsonArray(key);
    }

    /** Puts the request's start and unloading points into the route; answers why not, or null. */
    private static String fill(JsonObject route, JsonObject p) {
        if (StubServer.str(p, "StartTxt").trim().isEmpty() || !number(StubServer.str(p, "StartLat"))
                || !number(StubServer.str(p, "StartLng"))) {
            return "请选择起点";
        }
        JsonArray points = new JsonArray();
        try {
            for (JsonElement e : JsonParser.parseString(StubServer.str(p, "UnloadingPoint")).getAsJsonArray()) {
                JsonObject in = e.getAsJsonObject();
                if (StubServer.str(in, "PointTxt").trim().isEmpty() || !number(StubServer.str(in, "Lat"))
                        || !number(StubServer.str(in, "Lng"))) {
                    return "请选择卸货点";
                }
                JsonObject point = new JsonObject();
                point.addProperty("pointtxt", StubServer.str(in, "PointTxt"));
                point.addProperty("lat", StubServer.str(in, "Lat"));
                point.addProperty("lng", StubServer.str(in, "Lng"));
                point.addProperty("contacts", StubServer.str(in, "Contacts"));
                point.addProperty("tel", StubServer.str(in, "Tel"));
                points.add(point);
            }
        } catch (RuntimeException e) {
            return "卸货点格式错误";
        }
        if (points.size() == 0) {
            return "请添加卸货点";
        }
        route.addProperty("starttxt", StubServer.str(p, "StartTxt").trim());
        route.addProperty("startlat", StubServer.str(p, "StartLat"));
        route.addProperty("startlng", StubServer.str(p, "StartLng"));
        route.add("unloadingpoint", points);
        return null;
    }

    private static boolean number(String text) {
        return text.matches("-?\\d+(\\.\\d+)?");
    }
}
