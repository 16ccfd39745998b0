// Part of the back-end stand-in (see StubServer): rescue cars near a place, institution sign-up, service projects,
// rescue requests with their deposit, and the request records; stationUpdate moves a request as the rescuer would.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class Rescue {

    // Request states: the record tabs ask for 1, 2 and 3.
    static final String UNPAID = "0";     // deposit not paid yet
    static final String SENT = "1";       // sent to the station
    static final String ACCEPTED = "2";   // the rescuer took it
    static final String FINISHED = "3";

    private static final Map<StubServer, Map<String, JsonObject>> RECORDS = new WeakHashMap<>();
    private static final Map<StubServer, List<JsonObject>> INSTITUTIONS = new WeakHashMap<>();

    private Rescue() {
    }

    static void register(StubServer s) {
        s.on("App/Rescue/NearRescueCar", p -> {
            double lat = Orders.number(StubServer.str(p, "Lat"));
            double lng = Orders.number(StubServer.str(p, "Lng"));
            double range = Orders.number(StubServer.str(p, "Distance"));
            if (Double.isNaN(lat) || Double.isNaN(lng) || Double.isNaN(range)) {
                return StubServer.answer("0", "位置参数错误");
            }
            List<JsonObject> near = new ArrayList<>();
            for (JsonElement e : Obd.deviceSeed(s).getAsJsonArray("rescueCars")) {
                JsonObject c = e.getAsJsonObject();
                double m = Orders.distance(lat, lng, c.get("lat").getAsDouble(), c.get("lng").getAsDouble());
                if (m > range) {
                    continue;
                }
                JsonObject v = new JsonObject();
                for (String k : new String[]{"id", "userid", "username", "usertel", "stationname", "address", "foregift", "lat", "lng"}) {
                    v.addProperty(k, StubServer.str(c, k));
                }
                v.addProperty("baiduLat", StubServer.str(c, "lat"));
                v.addProperty("baiduLng", StubServer.str(c, "lng"));
                v.addProperty("distance", m < 1000 ? Math.round(m) + "m" : String.format("%.1fkm", m / 1000));
                v.addProperty("metres", m);
                near.add(v);
            }
            near.sort((a, b) -> Double.compare(a.get("metres").getAsDouble(), b.get("metres").getAsDouble()));
            JsonArray val = new JsonArray();
            for (JsonObject v : near) {
                v.remove("metres");
                val.add(v);
            }
            JsonObject o = StubServer.ok();
            o.add("val", val);
            return o;
        });

        s.on("App/Rescue/EnterInstitution", p -> {
            for (String k : new String[]{"StationName", "LinkMan", "Address", "ProvinceId", "CityId"}) {
                if (StubServer.str(p, k).trim().isEmpty()) {
                    return StubServer.answer("0", "请填写完整的机构信息");
                }
            }
            if (!StubServer.str(p, "Tel").trim().matches("1\\d{10}|0\\d{2,3}-?\\d{7,8}")) {
                return StubServer.answer("0", "联系电话格式不正确");
            }
            List<JsonObject> list = institutions(s);
            String name = StubServer.str(p, "StationName").trim();
            for (JsonObject x : list) {
                if (name.equals(StubServer.str(x, "stationname"))) {
                    return StubServer.answer("2", "该机构已提交过申请");
                }
            }
            for (JsonElement e : Obd.deviceSeed(s).getAsJsonArray("rescueCars")) {
                if (name.equals(StubServer.str(e.getAsJsonObject(), "stationname"))) {
                    return StubServer.answer("2", "该机构已入驻");
                }
            }
            JsonObject x = new JsonObject();
            x.addProperty("stationname", name);
            for (String k : new String[]{"LinkMan", "Tel", "Address", "ProvinceId", "CityId", "CountyID"}) {
                x.addProperty(k.toLowerCase(), StubServer.str(p, k).trim());
            }
            x.addProperty("state", "审核中");
            x.addProperty("indate", Account.now());
            list.add(x);
            return StubServer.answer("1", "提交成功，请等待审核");
        });

        s.on("App/Rescue/RescueService", p -> {
            JsonObject o = StubServer.ok();
            o.add("val", Obd.deviceSeed(s).getAsJsonArray("rescueServices").deepCopy());
            return o;
        });

        s.on("App/Rescue/ConfirmOrder", p -> {
            JsonObject u = s.users.get(StubServer.str(p, "UserId"));
            if (u == null) {
                return StubServer.answer("0", "用户不存在");
            }
            JsonObject car = Account.find(Obd.deviceSeed(s).getAsJsonArray("rescueCars"), "id", StubServer.str(p, "RescueID"));
            if (car == null || !StubServer.str(car, "userid").equals(StubServer.str(p, "DriverID"))) {
                return StubServer.answer("0", "救援车辆不存在");
            }
            BigDecimal deposit = new BigDecimal(StubServer.str(car, "foregift"));
            String sent = StubServer.str(p, "Foregift").trim();
            if (!sent.matches("\\d{1,9}(\\.\\d{1,2})?") || deposit.compareTo(new BigDecimal(sent)) != 0) {
                return StubServer.answer("0", "押金金额不符");
            }
            if (StubServer.str(p, "UserName").trim().isEmpty() || !StubServer.str(p, "UserTel").trim().matches("1\\d{10}")) {
                return StubServer.answer("0", "请填写联系人和正确的手机号");
            }
            if (StubServer.str(p, "CarNum").trim().isEmpty() || StubServer.str(p, "StartAddress").trim().isEmpty()) {
                return StubServer.answer("0", "请填写车牌号和救援地址");
            }
            JsonObject project = Account.find(Obd.deviceSeed(s).getAsJsonArray("rescueServices"), "id", StubServer.str(p, "ProjectID"));
            if (project == null) {
                return StubServer.answer("0", "请选择救援项目");
            }
            JsonObject r = new JsonObject();
            String id = String.valueOf(s.nextId++);
            r.addProperty("id", id);
            r.addProperty("userid", StubServer.str(u, "userid"));
            r.addProperty("driverid", StubServer.str(car, "userid"));
            r.addProperty("rescueid", StubServer.str(car, "id"));
            r.addProperty("stationname", StubServer.str(car, "stationname"));
            r.addProperty("username", StubServer.str(car, "username"));
            r.addProperty("usertel", StubServer.str(car, "usertel"));
            r.addProperty("contactname", StubServer.str(p, "UserName").trim());
            r.addProperty("contacttel", StubServer.str(p, "UserTel").trim());
            for (String k : new String[]{"BrandId", "SeriesID", "ModelID", "CarNum", "StartAddress", "EndAddress", "Remarks", "InvoiceTitle"}) {
                r.addProperty(k.toLowerCase(), StubServer.str(p, k).trim());
            }
            r.addProperty("projectid", StubServer.str(project, "id"));
            r.addProperty("projectname", StubServer.str(project, "projectname"));
            r.addProperty("indate", Account.now());
            r.addProperty("rescuetime", StubServer.str(p, "InDate"));
            r.addProperty("foregift", Wallet.money(deposit));
            r.addProperty("state", deposit.signum() == 0 ? SENT : UNPAID);
            records(s).put(id, r);
            JsonObject o = StubServer.answer("1", "救援已发出");
            o.addProperty("addId", id);
            return o;
        });

        s.on("App/Rescue/ConfirmBalancePay", p -> {
            JsonObject u = s.users.get(StubServer.str(p, "UserId"));
            JsonObject r = record(s, StubServer.str(p, "ID"));
            if (u == null || r == null || !StubServer.str(r, "userid").equals(StubServer.str(u, "userid"))) {
                return StubServer.answer("2", "救援订单不存在");
            }
            if (!UNPAID.equals(StubServer.str(r, "state"))) {
                return StubServer.answer("2", "押金已支付");
            }
            if (!u.has("presentpwd")) {
                return StubServer.answer("3", "还未设置密码");
            }
            BigDecimal amount = Wallet.amount(StubServer.str(p, "Foregift"));
            if (amount == null || amount.compareTo(new BigDecimal(StubServer.str(r, "foregift"))) != 0) {
                return StubServer.answer("2", "押金金额不符");
            }
            String[] why = Wallet.checkPay(u, StubServer.str(p, "Password"), amount);
            if (why != null) {
                return StubServer.answer(why[0].equals("low-balance") ? "4" : "2", why[1]);
            }
            Wallet.move(u, amount.negate(), "救援押金", StubServer.str(u, "headimg"));
            payDeposit(r, "余额支付");
            return StubServer.answer("1", "支付成功");
        });

        s.on("App/Rescue/RescueRecord", p -> {
            JsonObject u = s.users.get(StubServer.str(p, "UserId"));
            String state = StubServer.str(p, "OrderState");
            String index = StubServer.str(p, "PageIndex");
            String size = StubServer.str(p, "PageSize");
            if (u == null) {
                return StubServer.answer("0", "用户不存在");
            }
            if (!state.matches("[123]") || !index.matches("\\d{1,6}") || Integer.parseInt(index) < 1
                    || !size.matches("\\d{1,4}") || Integer.parseInt(size) < 1) {
                return StubServer.answer("0", "参数错误");
            }
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject r : records(s).values()) {
                if (StubServer.str(r, "userid").equals(StubServer.str(u, "userid")) && state.equals(StubServer.str(r, "state"))) {
                    mine.add(0, r);
                }
            }
            int n = Integer.parseInt(size);
            int from = (Integer.parseInt(index) - 1) * n;
            JsonArray data = new JsonArray();
            for (int i = from; i < mine.size() && i < from + n; i++) {
                data.add(mine.get(i).deepCopy());
            }
            JsonObject o = StubServer.ok();
            o.addProperty("page", (mine.size() + n - 1) / n);
            o.add("data", data);
            return o;
        });
    }

    /** Test hook: the rescuer's side of a request: 2 = accepted, 3 = finished. Throws when it doesn't fit. */
    public static void stationUpdate(StubServer s, String id, int state) {
        synchronized (s) {
            JsonObject r = record(s, id);
            if (r == null) {
                throw new IllegalArgumentException("no rescue request " + id);
            }
            String now = StubServer.str(r, "state");
            if (!(state == 2 && SENT.equals(now)) && !(state == 3 && ACCEPTED.equals(now))) {
                throw new IllegalStateException("rescue " + id + " in state " + now + " can't go to " + state);
            }
            r.addProperty(state == 2 ? "recivedate" : "finishdata", Account.now());
            r.addProperty("state", String.valueOf(state));
        }
    }

    /** A user's rescue requests as the back end holds them, oldest first. */
    public static List<JsonObject> requestsOf(StubServer s, String userId) {
        synchronized (s) {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject r : records(s).values()) {
                if (userId.equals(StubServer.str(r, "userid"))) {
                    mine.add(r.deepCopy());
                }
            }
            return mine;
        }
    }

    static JsonObject record(StubServer s, String id) {
        return records(s).get(id);
    }

    /** The deposit came in: the request goes to the station. */
    static void payDeposit(JsonObject r, String how) {
        r.addProperty("state", SENT);
        r.addProperty("payway", how);
        r.addProperty("paydate", Account.now());
    }

    private static synchronized Map<String, JsonObject> records(StubServer s) {
        return RECORDS.computeIfAbsent(s, k -> new LinkedHashMap<>());
    }

    private static synchronized List<JsonObject> institutions(StubServer s) {
        return INSTITUTIONS.computeIfAbsent(s, k -> new ArrayList<>());
    }
}
