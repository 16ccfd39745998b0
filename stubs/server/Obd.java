// Part of the back-end stand-in (see StubServer): vehicle registration, OBD binding, alarm settings (api3) and
// the vehicle-device server (positions, mileage/oil, trips, check-up, alarms) answered from seed-device.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

final class Obd {

    private static final Map<StubServer, JsonObject> DEVICE_SEEDS = new WeakHashMap<>();
    /** The alarm codes the app offers (AlertNoticeActivity.codesByGroup). */
    private static final String ALARM_CODES = ",102,3,8,4,100,9,6,7,18,19,20,25,1,24,22,23,0,16,21,5,";

    private Obd() {
    }

    static void register(StubServer s) {
        s.on("App/User/CheckOBDID", p -> {
            JsonObject u = s.users.get(StubServer.str(p, "UserId"));
            JsonObject o = new JsonObject();
            if (u == null) {
                o.addProperty("status", 0);
                o.addProperty("errorMsg", "用户不存在");
            } else if (!u.has("car")) {
                o.addProperty("status", 1);
                o.addProperty("errorMsg", "车辆未注册");
            } else if (StubServer.str(u, "obdid").isEmpty()) {
                o.addProperty("status", 3);
                o.addProperty("errorMsg", "未绑定设备");
            } else {
                o.addProperty("status", 2);
                o.addProperty("errorMsg", "成功");
            }
            return o;
        });

        s.on("App/Car/ImproveCarInfo", p -> {
            JsonObject u = s.users.get(StubServer.str(p, "UserId"));
            if (u == null) {
                return StubServer.answer("0", "用户不存在");
            }
            for (String k : new String[]{"BuyCarTime", "YearCheckMonth", "YearCheckDay", "InsuranceMonth", "InsuranceDay"}) {
                if (StubServer.str(p, k).trim().isEmpty()) {
                    return StubServer.answer("0", "请填写完整的车辆信息");
                }
            }
            String why = bindable(s, u, StubServer.str(p, "OBDID"));
            if (why != null) {
                return StubServer.answer("0", why);
            }
            JsonObject car = new JsonObject();
            for (String k : new String[]{"BuyCarTime", "YearCheckMonth", "YearCheckDay", "InsuranceMonth", "InsuranceDay"}) {
                car.addProperty(k.toLowerCase(), StubServer.str(p, k).trim());
            }
            car.addProperty("indate", Account.now());
            u.add("car", car);
            u.addProperty("obdid", StubServer.str(p, "OBDID").trim());
            return StubServer.answer("1", "车辆信息已提交");
        });

        s.on("App/Car/device", p -> {
            JsonObject u = s.users.get(StubServer.str(p, "UserId"));
            if (u == null) {
                return StubServer.answer("0", "用户不存在");
            }
            if (!u.has("car")) {
                return StubServer.answer("0", "请先注册车辆");
            }
            if (!StubServer.str(u, "obdid").isEmpty()) {
                return StubServer.answer("0", "已绑定设备，请先解绑");
            }
            String why = bindable(s, u, StubServer.str(p, "OBDID"));
            if (why != null) {
                return StubServer.answer("0", why);
            }
            u.addProperty("obdid", StubServer.str(p, "OBDID").trim());
            return StubServer.answer("1", "绑定成功");
        });

        s.on("App/Car/undevice", p -> {
            JsonObject u = s.users.get(StubServer.str(p, "UserId"));
            if (u == null) {
                return StubServer.answer("0", "用户不存在");
            }
            if (StubServer.str(u, "obdid").isEmpty()) {
                return StubServer.answer("0", "未绑定设备");
            }
            u.remove("obdid");
            return StubServer.answer("1", "解绑成功");
        });

        s.on("App/User/QueryDriverInfo", p -> {
            JsonObject u = s.users.get(StubServer.str(p, "UserId"));
            if (u == null) {
                return StubServer.answer("0", "用户不存在");
            }
            JsonObject o = StubServer.ok();
            for (String k : new String[]{"userid", "username", "usertel", "headimg", "cityid", "usertype", "indate", "obdid",
                    "carnum", "brandid", "seriesid", "modelid"}) {
                if (u.has(k)) {
                    o.add(k, u.get(k));
                }
            }
            o.addProperty("usermoney", Wallet.money(Wallet.balance(u)));
            return o;
        });

        // api3: alarm kinds the user wants to be told about; success is error 0 here.
        s.on("System/SetWarning", p -> {
            JsonObject u = s.users.get(StubServer.str(p, "userID"));
            JsonObject o = new JsonObject();
            if (u == null) {
                o.addProperty("error", 1);
                o.addProperty("errorMsg", "用户不存在");
                return o;
            }
            JsonArray codes = new JsonArray();
            String warnings = StubServer.str(p, "warnings").trim();
            for (String c : warnings.isEmpty() ? new String[0] : warnings.split(",")) {
                if (!ALARM_CODES.contains("," + c.trim() + ",")) {
                    o.addProperty("error", 2);
                    o.addProperty("errorMsg", "未知的报警类型 " + c);
                    return o;
                }
                codes.add(Integer.parseInt(c.trim()));
            }
            u.add("warnings", codes);
            o.addProperty("error", 0);
            o.addProperty("errorMsg", "保存成功");
            return o;
        });

        s.on("System/GetUserSet", p -> {
            JsonObject u = s.users.get(StubServer.str(p, "userID"));
            JsonArray result = new JsonArray();
            if (u != null && u.has("warnings")) {
                for (JsonElement c : u.getAsJsonArray("warnings")) {
                    JsonObject r = new JsonObject();
                    r.addProperty("userID", StubServer.str(u, "userid"));
                    r.add("cwalamType", c);
                    result.add(r);
                }
            }
            JsonObject o = new JsonObject();
            o.add("result", result);
            return o;
        });

        // The vehicle-device server: unsigned, keyed by device id only.
        s.on("api/LastLoction", p -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : devices(s, p)) {
                JsonObject r = d.getAsJsonObject("position").deepCopy();
                r.addProperty("OBDID", StubServer.str(d, "obdid"));
                r.addProperty("inDate", Account.now());
                r.add("baiduPOI", null);
                out.add(r);
            }
            return out;
        });

        s.on("api/static_mileageAndoilForWeixin", p -> {
            Date from = day(StubServer.str(p, "beginDate"));
            Date to = day(StubServer.str(p, "endDate"));
            JsonArray out = new JsonArray();
            if (from == null || to == null || from.after(to)) {
                return out;
            }
            for (JsonObject d : devices(s, p)) {
                double[] sum = new double[11];
                double maxSpeed = 0;
                double maxTemp = 0;
                String[] keys = {"distance", "oilCount", "oilFee", "fireTime", "idlTime", "idlOIL", "upSeepCount", "downSeepCount",
                        "wheelCount", "changeLaneCount", "HurryOilCount"};
                for (JsonElement e : d.getAsJsonArray("days")) {
                    JsonObject day = e.getAsJsonObject();
                    Date date = daysAgo(day.get("daysAgo").getAsInt());
                    if (date.before(from) || date.after(to)) {
                        continue;
                    }
                    for (int i = 0; i < keys.length; i++) {
                        sum[i] += day.get(keys[i]).getAsDouble();
                    }
                    maxSpeed = Math.max(maxSpeed, day.get("maxSpeed").getAsDouble());
                    maxTemp = Math.max(maxTemp, day.get("maxEngineTemp").getAsDouble());
                }
                JsonObject r = new JsonObject();
                r.addProperty("OBDID", StubServer.str(d, "obdid"));
                for (int i = 0; i < keys.length; i++) {
                    r.addProperty(keys[i], round(sum[i]));
                }
                r.addProperty("maxSpeed", maxSpeed);
                r.addProperty("maxEngineTemp", maxTemp);
                r.addProperty("avgSpeed", sum[3] > 0 ? round(sum[0] / (sum[3] / 3600)) : 0);
                r.addProperty("oilAvg", sum[0] > 0 ? round(sum[1] * 100 / sum[0]) : 0);
                r.addProperty("UpDownSpeed", sum[6] + sum[7]);
                out.add(r);
            }
            return out;
        });

        s.on("api/travelreCords", p -> {
            JsonObject d = device(s, StubServer.str(p, "obdid"));
            Date from = day(StubServer.str(p, "beginDate"));
            Date to = day(StubServer.str(p, "endDate"));
            List<JsonObject> rows = new ArrayList<>();
            if (d != null && from != null && to != null) {
                int n = 0;
                for (JsonElement e : d.getAsJsonArray("trips")) {
                    JsonObject t = e.getAsJsonObject();
                    n++;
                    Date date = daysAgo(t.get("daysAgo").getAsInt());
                    if (date.before(from) || date.after(to)) {
                        continue;
                    }
                    rows.add(0, trip(d, t, n, date));
                }
            }
            return devicePage(rows, StubServer.str(p, "pageIndex"), StubServer.str(p, "pageSize"));
        });

        s.on("api/VehicleCheckup", p -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : devices(s, p)) {
                for (JsonElement e : d.getAsJsonArray("checkup")) {
                    JsonObject r = e.getAsJsonObject().deepCopy();
                    r.add("yType", null);
                    out.add(r);
                }
                // The last row is the time of the check-up, which the app shows under its button.
                JsonObject time = new JsonObject();
                time.addProperty("Name", "检测时间");
                time.addProperty("Value", Account.now());
                time.addProperty("Exception", "");
                time.addProperty("ExceptionCount", 0);
                out.add(time);
            }
            return out;
        });

        s.on("api/alarm", p -> {
            Date from = day(StubServer.str(p, "beginDate"));
            Date to = day(StubServer.str(p, "endDate"));
            String type = StubServer.str(p, "alarmType");
            String processed = StubServer.str(p, "isProcessed");
            List<JsonObject> rows = new ArrayList<>();
            if (from != null && to != null) {
                for (JsonObject d : devices(s, p)) {
                    int n = 0;
                    for (JsonElement e : d.getAsJsonArray("alarms")) {
                        JsonObject a = e.getAsJsonObject();
                        n++;
                        Date date = daysAgo(a.get("daysAgo").getAsInt());
                        if (date.before(from) || date.after(to)
                                || !(type.isEmpty() || type.equals("-1") || type.equals(StubServer.str(a, "type")))
                                || !(processed.isEmpty() || processed.equals("-1") || processed.equals(StubServer.str(a, "flag")))) {
                            continue;
                        }
                        JsonObject r = new JsonObject();
                        r.addProperty("_alarmid", Integer.parseInt(StubServer.str(d, "obdid").substring(4)) * 1000 + n);
                        r.addProperty("_obdid", Long.parseLong(StubServer.str(d, "obdid")));
                        r.addProperty("_indate", date(date) + " " + StubServer.str(a, "time"));
                        r.add("_baidulat", a.get("lat"));
                        r.add("_baidulng", a.get("lng"));
                        r.addProperty("_alarmdescription", StubServer.str(a, "description"));
                        r.add("_alarmtype", a.get("type"));
                        r.addProperty("_flag", StubServer.str(a, "flag"));
                        r.addProperty("_strOBDID", StubServer.str(d, "obdid"));
                        rows.add(r);
                    }
                }
            }
            rows.sort((a, b) -> StubServer.str(b, "_indate").compareTo(StubServer.str(a, "_indate")));
            return devicePage(rows, StubServer.str(p, "pageNum"), StubServer.str(p, "pageSize"));
        });
    }

    /** seed-device.json of this server, read once. */
    static synchronized JsonObject deviceSeed(StubServer s) {
        JsonObject seed = DEVICE_SEEDS.get(s);
        if (seed == null) {
            try (InputStream in = StubServer.class.getResourceAsStream("/server/seed-device.json")) {
                seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (IOException e) {
                throw new IllegalStateException("seed-device.json", e);
            }
            DEVICE_SEEDS.put(s, seed);
        }
        return seed;
    }

    static JsonObject device(StubServer s, String obdid) {
        return Account.find(deviceSeed(s).getAsJsonArray("devices"), "obdid", obdid.trim());
    }

    /** Why the device can't go to this user, or null. */
    private static String bindable(StubServer s, JsonObject u, String obdid) {
        if (obdid.trim().isEmpty()) {
            return "请输入OBD设备号";
        }
        if (device(s, obdid) == null) {
            return "设备不存在";
        }
        for (JsonObject other : s.users.values()) {
            if (other != u && obdid.trim().equals(StubServer.str(other, "obdid"))) {
                return "该设备已被其他用户绑定";
            }
        }
        return null;
    }

    /** The known devices named in the request's OBDIDs list. */
    private static List<JsonObject> devices(StubServer s, JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement ids = p.get("OBDIDs");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject d = id.isJsonNull() ? null : device(s, id.getAsString());
                if (d != null) {
                    out.add(d);
                }
            }
        }
        return out;
    }

    private static JsonObject trip(JsonObject d, JsonObject t, int n, Date date) {
        String obdid = StubServer.str(d, "obdid");
        JsonObject r = new JsonObject();
        r.addProperty("_trid", Integer.parseInt(obdid.substring(4)) * 1000 + n);
        r.addProperty("_obdid", Long.parseLong(obdid));
        r.addProperty("_strObdid", obdid);
        r.addProperty("_begindate", date(date) + " " + StubServer.str(t, "begin"));
        r.addProperty("_enddate", date(date) + " " + StubServer.str(t, "end"));
        r.addProperty("_indate", date(date) + " " + StubServer.str(t, "end"));
        r.add("_maxspeed", t.get("maxspeed"));
        r.add("_avgspeed", t.get("avgspeed"));
        r.add("_updownspeedcount", t.get("updownspeedcount"));
        r.add("_maxrpm", t.get("maxrpm"));
        r.add("_mileage", t.get("mileage"));
        r.add("_traveloil", t.get("traveloil"));
        r.add("_runoil", t.get("traveloil"));
        r.addProperty("_idloil", 0);
        r.add("_countoil", t.get("countoil"));
        r.addProperty("_avgoil", round(t.get("countoil").getAsDouble() * 100 / t.get("mileage").getAsDouble()));
        r.add("_runtime", t.get("runtime"));
        r.add("_idltime", t.get("idltime"));
        r.addProperty("_overspeed120mile", 0);
        r.addProperty("_overspeed120time", 0);
        for (String k : new String[]{"lat", "lng"}) {
            r.add("_begin" + k, t.get("begin" + k));
            r.add("_begin" + k + "baidu", t.get("begin" + k));
            r.add("_end" + k, t.get("end" + k));
            r.add("_end" + k + "baidu", t.get("end" + k));
        }
        r.addProperty("_travelnum", n);
        r.add("_countoilfee", t.get("countoilfee"));
        r.addProperty("_beginaddress", StubServer.str(t, "beginaddress"));
        r.addProperty("_endaddress", StubServer.str(t, "endaddress"));
        r.addProperty("_departmentid", 0);
        return r;
    }

    /** {total, Rows} with one page of rows; index from 1, size 10 when not given. */
    private static JsonObject devicePage(List<JsonObject> rows, String index, String size) {
        int i = index.matches("\\d{1,6}") ? Math.max(1, Integer.parseInt(index)) : 1;
        int n = size.matches("\\d{1,4}") && Integer.parseInt(size) > 0 ? Integer.parseInt(size) : 10;
        JsonArray page = new JsonArray();
        for (int k = (i - 1) * n; k < rows.size() && k < i * n; k++) {
            page.add(rows.get(k));
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", rows.size());
        o.add("Rows", page);
        return o;
    }

    /** A day written like "2016-9-5" or "2016-09-05", or null. */
    private static Date day(String text) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-M-d");
            f.setLenient(false);
            return f.parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /** Midnight n days before today. */
    static Date daysAgo(int n) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, -n);
        return c.getTime();
    }

    private static String date(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd").format(d);
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
