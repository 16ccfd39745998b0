// Part of the back-end stand-in (see StubServer): nearby cars, placing, listing, cancelling and rating orders,
// the driver's live position; driverUpdate moves an order as the driver's app would.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class Orders {

    // Order states as the app reads them (adapters, RoutePlanActivity, pushes).
    static final String WAITING = "0";          // placed, no driver yet
    static final String ACCEPTED = "1";         // a driver took it
    static final String STARTED = "3";          // trip started: can't be cancelled
    static final String ARRIVED = "4";          // arrived, waiting for payment
    static final String PAID = "5";             // paid: done
    static final String DRIVER_CANCELLED = "6";
    static final String CANCELLED = "7";        // cancelled by the shipper
    static final String UNTAKEN = "8";          // nobody took it; the shipper drops it from the list

    private static final Map<StubServer, Map<String, JsonObject>> ORDERS = new WeakHashMap<>();

    private Orders() {
    }

    static void register(StubServer s) {
        s.on("App/CalledCar/NearCar", p -> {
            if (!s.users.containsKey(StubServer.str(p, "UserId"))) {
                return StubServer.answer("0", "用户不存在");
            }
            double[] at = latLng(StubServer.str(p, "Lat"), StubServer.str(p, "Lng"));
            double range = number(StubServer.str(p, "Distance"));
            if (at == null || Double.isNaN(range)) {
                return StubServer.answer("0", "位置参数错误");
            }
            JsonArray val = new JsonArray();
            for (JsonElement e : s.seed.getAsJsonArray("drivers")) {
                JsonObject d = s.users.get(StubServer.str(e.getAsJsonObject(), "userid"));
                if (d == null || !d.has("lat") || busy(s, StubServer.str(d, "userid"))
                        || distance(at[0], at[1], d.get("lat").getAsDouble(), d.get("lng").getAsDouble()) > range) {
                    continue;
                }
                JsonObject v = new JsonObject();
                for (String k : new String[]{"userid", "username", "usertel", "headimg", "carnum", "modelsname", "score", "lat", "lng"}) {
                    v.addProperty(k, StubServer.str(d, k));
                }
                v.addProperty("baiduLat", StubServer.str(d, "lat"));
                v.addProperty("baiduLng", StubServer.str(d, "lng"));
                v.addProperty("direction", d.get("direction").getAsInt());
                v.addProperty("obdStatus_acc", 1);
                val.add(v);
            }
            JsonObject o = StubServer.ok();
            o.add("val", val);
            return o;
        });

        s.on("App/CalledCar/CalledCar", p -> {
            JsonObject u = s.users.get(StubServer.str(p, "User2Id"));
            if (u == null) {
                return StubServer.answer("0", "用户不存在");
            }
            for (JsonObject x : orders(s).values()) {
                if (StubServer.str(x, "user2id").equals(StubServer.str(u, "userid")) && ARRIVED.equals(StubServer.str(x, "orderstate"))) {
                    return StubServer.answer("3", "您有未支付的订单，请先支付");
                }
            }
            String type = StubServer.str(p, "OrderType");
            String type2 = StubServer.str(p, "OrderType2");
            Date start = time(StubServer.str(p, "StartTime"));
            if (!type.matches("[12]") || !type2.matches(type.equals("1") ? "[012]" : "[12]") || start == null) {
                return StubServer.answer("0", "订单类型或时间错误");
            }
            if (StubServer.str(p, "StartAddress").trim().isEmpty() || latLng(StubServer.str(p, "StartLat"), StubServer.str(p, "StartLng")) == null) {
                return StubServer.answer("0", "请选择起点");
            }
            JsonArray points = new JsonArray();
            for (JsonElement e : array(StubServer.str(p, "UnloadingPoint"))) {
                JsonObject q = e.getAsJsonObject();
                if (StubServer.str(q, "PointTxt").trim().isEmpty() || latLng(StubServer.str(q, "Lat"), StubServer.str(q, "Lng")) == null) {
                    return StubServer.answer("0", "卸货地址错误");
                }
                points.add(q);
            }
            if (points.size() == 0) {
                return StubServer.answer("0", "请选择卸货地址");
            }
            JsonObject goods = Account.find(s.seedArray("goods"), "goodsid", StubServer.str(p, "GoodsId"));
            String model = StubServer.str(p, "CarModel");
            JsonObject models = Account.find(s.seedArray("models"), "modelsid", model);
            BigDecimal cost = Wallet.amount(StubServer.str(p, "OrderCost"));
            if (type.equals("1") && (goods == null || models == null || cost == null)) {
                return StubServer.answer("0", goods == null ? "请选择货物类型" : models == null ? "请选择车型" : "订单费用错误");
            }
            JsonArray extras = new JsonArray();
            BigDecimal extraSum = BigDecimal.ZERO;
            for (JsonElement e : array(StubServer.str(p, "expensesList"))) {
                JsonObject x = e.getAsJsonObject();
                BigDecimal m = Wallet.amount(StubServer.str(x, "ExpensesMoney"));
                if (StubServer.str(x, "ExpensesName").trim().isEmpty() || m == null) {
                    return StubServer.answer("0", "附加费用错误");
                }
                extras.add(x);
                extraSum = extraSum.add(m);
            }

            String id = String.valueOf(s.nextId++);
            JsonObject o = new JsonObject();
            o.addProperty("orderid", id);
            o.addProperty("ordernum", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id);
            o.addProperty("user2id", StubServer.str(u, "userid"));
            o.addProperty("orderstate", WAITING);
            o.addProperty("ordertype", type);
            o.addProperty("ordertype2", type2);
            o.addProperty("starttime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(start));
            o.addProperty("indate", Account.now());
            o.addProperty("startaddress", StubServer.str(p, "StartAddress").trim());
            o.addProperty("startlat", StubServer.str(p, "StartLat"));
            o.addProperty("startlng", StubServer.str(p, "StartLng"));
            o.addProperty("start_enddistance", StubServer.str(p, "Start_EndDistance"));
            if (goods != null) {
                o.addProperty("goodsid", StubServer.str(goods, "goodsid"));
                o.addProperty("goodsname", StubServer.str(goods, "goodsname"));
                o.addProperty("goodschild", StubServer.str(goods, "goodschild"));
            }
            if (models != null) {
                o.addProperty("carmodel", model);
                o.addProperty("modelsname", StubServer.str(models, "modelsname"));
            }
            JsonArray unloading = new JsonArray();
            for (JsonElement e : points) {
                JsonObject q = e.getAsJsonObject();
                JsonObject r = new JsonObject();
                r.addProperty("pointid", String.valueOf(s.nextId++));
                r.addProperty("orderid", id);
                r.addProperty("lat", StubServer.str(q, "Lat"));
                r.addProperty("lng", StubServer.str(q, "Lng"));
                r.addProperty("pointtxt", StubServer.str(q, "PointTxt").trim());
                r.addProperty("contacts", StubServer.str(q, "Contacts"));
                r.addProperty("tel", StubServer.str(q, "Tel"));
                r.addProperty("pointtype", "1");
                r.addProperty("row_number", String.valueOf(unloading.size() + 1));
                unloading.add(r);
            }
            o.add("UnloadingPoint", unloading);
            JsonArray expenses = new JsonArray();
            for (JsonElement e : extras) {
                JsonObject x = e.getAsJsonObject();
                JsonObject r = new JsonObject();
                r.addProperty("expensesid", String.valueOf(s.nextId++));
                r.addProperty("expensesname", StubServer.str(x, "ExpensesName").trim());
                r.addProperty("expensesmoney", Wallet.money(Wallet.amount(StubServer.str(x, "ExpensesMoney"))));
                r.addProperty("orderid", id);
                r.addProperty("expensestype", "1");
                r.addProperty("row_number", String.valueOf(expenses.size() + 1));
                expenses.add(r);
            }
            o.add("expensesList", expenses);
            o.addProperty("expensesall", Wallet.money(extraSum));
            if (cost != null) {
                // what the shipper pays: the standard fee plus the extra fees
                o.addProperty("baseExpensesall", Wallet.money(cost.add(extraSum)));
            }
            orders(s).put(id, o);
            JsonObject a = StubServer.answer("1", "下单成功");
            a.addProperty("orderId", id);
            return a;
        });

        s.on("App/Orders/MyOrderList", p -> {
            JsonObject u = s.users.get(StubServer.str(p, "UserId"));
            String userType = StubServer.str(p, "UserType");
            String list = StubServer.str(p, "OrderType");
            String index = StubServer.str(p, "PageIndex");
            String size = StubServer.str(p, "PageSize");
            if (u == null) {
                return StubServer.answer("0", "用户不存在");
            }
            if (!userType.matches("[12]") || !list.matches("[1-4]") || !index.matches("\\d{1,6}") || Integer.parseInt(index) < 1
                    || !size.matches("\\d{1,4}") || Integer.parseInt(size) < 1) {
                return StubServer.answer("0", "参数错误");
            }
            String states = new String[]{"", "0138", "4", "5", "67"}[Integer.parseInt(list)];
            String who = userType.equals("2") ? "user2id" : "user1id";
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject o : orders(s).values()) {
                if (StubServer.str(o, who).equals(StubServer.str(u, "userid")) && states.contains(StubServer.str(o, "orderstate"))) {
                    mine.add(0, o);
                }
            }
            int n = Integer.parseInt(size);
            int from = (Integer.parseInt(index) - 1) * n;
            JsonArray rows = new JsonArray();
            for (int i = from; i < mine.size() && i < from + n; i++) {
                rows.add(row(s, u, mine.get(i), i + 1));
            }
            JsonObject a = StubServer.answer("1", "成功");
            a.addProperty("page", (mine.size() + n - 1) / n);
            a.add("rows", rows);
            return a;
        });

        s.on("App/Orders/ChangeOrderState", p -> {
            JsonObject o = order(s, StubServer.str(p, "OrderID"));
            String to = StubServer.str(p, "OrderState");
            if (o == null) {
                return StubServer.answer("0", "订单不存在");
            }
            String state = StubServer.str(o, "orderstate");
            if (STARTED.equals(state)) {
                return StubServer.answer("2", "行程已经开始，不能取消");
            }
            if (ARRIVED.equals(state) || PAID.equals(state)) {
                return StubServer.answer("2", "订单已完成，不能取消");
            }
            if (DRIVER_CANCELLED.equals(state) || CANCELLED.equals(state)) {
                return StubServer.answer("2", "订单已取消");
            }
            if (to.equals("8") && !UNTAKEN.equals(state) && !WAITING.equals(state)) {
                return StubServer.answer("2", "司机已接单，请选择取消原因");
            }
            if (!to.equals("7") && !to.equals("8")) {
                return StubServer.answer("0", "订单状态错误");
            }
            String reason = StubServer.str(p, "CancelReason").trim();
            o.addProperty("orderstate", CANCELLED);
            o.addProperty("cancelreason", reason);
            o.addProperty("canceldate", Account.now());
            JsonObject a = StubServer.answer("1", "取消成功");
            a.addProperty("data", "订单" + StubServer.str(o, "ordernum") + "已于" + StubServer.str(o, "canceldate") + "取消"
                    + (reason.isEmpty() ? "" : "，原因：" + reason));
            return a;
        });

        s.on("App/Orders/Realtimelocation", p -> {
            String id = StubServer.str(p, "UserId");
            JsonObject d = s.users.get(id);
            if (d == null || !d.has("lat")) {
                d = Account.find(Obd.deviceSeed(s).getAsJsonArray("rescueCars"), "userid", id);
            }
            if (d == null || !d.has("lat")) {
                JsonObject a = StubServer.answer("3", "暂无实时位置");
                a.add("data", new JsonArray());
                return a;
            }
            JsonObject pos = new JsonObject();
            pos.addProperty("OBDID", StubServer.str(d, "obdid"));
            pos.add("baiduLNG", d.get("lng"));
            pos.add("baiduLAT", d.get("lat"));
            pos.addProperty("obdStatus_acc", true);
            pos.addProperty("obdStatus_online", true);
            pos.addProperty("obdSpeed", 0);
            pos.addProperty("inDate", Account.now());
            pos.addProperty("carStatus", 1);
            pos.add("direction", d.get("direction"));
            JsonArray data = new JsonArray();
            data.add(pos);
            JsonObject a = StubServer.ok();
            a.add("data", data);
            return a;
        });

        s.on("App/Orders/Evaluate", p -> {
            JsonObject o = order(s, StubServer.str(p, "OrderId"));
            JsonObject u = s.users.get(StubServer.str(p, "User2Id"));
            if (o == null || u == null || !StubServer.str(o, "user2id").equals(StubServer.str(u, "userid"))
                    || !StubServer.str(o, "user1id").equals(StubServer.str(p, "User1Id"))) {
                return StubServer.answer("2", "订单不存在");
            }
            if (!PAID.equals(StubServer.str(o, "orderstate"))) {
                return StubServer.answer("2", "订单完成后才能评价");
            }
            if (o.has("ecaluteid")) {
                return StubServer.answer("2", "该订单已评价");
            }
            double score = number(StubServer.str(p, "Score"));
            if (!(score >= 1 && score <= 5)) {
                return StubServer.answer("2", "请给司机评分");
            }
            JsonObject c = new JsonObject();
            c.addProperty("evaluateid", String.valueOf(s.nextId++));
            c.addProperty("orderid", StubServer.str(o, "orderid"));
            c.addProperty("userid", StubServer.str(u, "userid"));
            c.addProperty("username", StubServer.str(u, "username"));
            c.addProperty("headimg", StubServer.str(u, "headimg"));
            c.addProperty("score", StubServer.str(p, "Score"));
            c.addProperty("evaluatecontent", StubServer.str(p, "EvaluateContent").trim());
            Routes.addComment(s, StubServer.str(o, "user1id"), c);
            o.addProperty("ecaluteid", StubServer.str(c, "evaluateid"));
            return StubServer.answer("1", "评价成功");
        });
    }

    /**
     * Test hook: the driver's side of an order. state 1 = accepted (the nearest free seeded driver, preferring the
     * ordered model, becomes user1id), 3 = trip started, 4 = arrived (the fee is fixed; the order waits for payment),
     * 6 = cancelled by the driver, 8 = nobody took it. Answers the push message the driver's move sends to the
     * shipper (DriverDetailsResp JSON). Throws when the move doesn't fit the order's state.
     */
    public static JsonObject driverUpdate(StubServer s, String orderId, int state) {
        synchronized (s) {
            JsonObject o = order(s, orderId);
            if (o == null) {
                throw new IllegalArgumentException("no order " + orderId);
            }
            String now = StubServer.str(o, "orderstate");
            String[] from = {"", WAITING, "", ACCEPTED, STARTED, "", ACCEPTED, "", WAITING};
            if (state < 1 || state >= from.length || from[state].isEmpty() || !from[state].contains(now)) {
                throw new IllegalStateException("order " + orderId + " in state " + now + " can't go to " + state);
            }
            JsonObject d = s.users.get(StubServer.str(o, "user1id"));
            if (state == 1) {
                d = nearestDriver(s, o);
                if (d == null) {
                    throw new IllegalStateException("no free driver");
                }
                o.addProperty("user1id", StubServer.str(d, "userid"));
                o.addProperty("recdate", Account.now());
            } else if (state == 3) {
                d.addProperty("lat", Double.parseDouble(StubServer.str(o, "startlat")));
                d.addProperty("lng", Double.parseDouble(StubServer.str(o, "startlng")));
            } else if (state == 4) {
                JsonArray points = o.getAsJsonArray("UnloadingPoint");
                JsonObject last = points.get(points.size() - 1).getAsJsonObject();
                d.addProperty("lat", Double.parseDouble(StubServer.str(last, "lat")));
                d.addProperty("lng", Double.parseDouble(StubServer.str(last, "lng")));
                if (!o.has("baseExpensesall")) {
                    o.addProperty("baseExpensesall", Wallet.money(fee(s, o, d).add(new BigDecimal(StubServer.str(o, "expensesall")))));
                }
            }
            o.addProperty("orderstate", String.valueOf(state));
            JsonObject push = new JsonObject();
            push.addProperty("orderState", state);
            push.addProperty("orderid", orderId);
            push.addProperty("user1id", StubServer.str(o, "user1id"));
            push.addProperty("baseExpensesall", StubServer.str(o, "baseExpensesall"));
            push.addProperty("expensesall", StubServer.str(o, "expensesall"));
            if (d != null) {
                JsonObject data = new JsonObject();
                data.addProperty("UserName", StubServer.str(d, "username"));
                data.addProperty("UserTel", StubServer.str(d, "usertel"));
                data.addProperty("CarNum", StubServer.str(d, "carnum"));
                data.addProperty("Brand", StubServer.str(d, "brandname"));
                data.addProperty("Series", StubServer.str(d, "seriesname"));
                data.addProperty("Model", StubServer.str(d, "modelsname"));
                data.addProperty("userId", Integer.parseInt(StubServer.str(d, "userid")));
                data.add("store", d.get("score"));
                data.addProperty("UserHeadImg", StubServer.str(d, "headimg"));
                data.addProperty("CarHeadImg", StubServer.str(d, "carheadimg"));
                push.add("data", data);
            }
            return push;
        }
    }

    /**
     * Places an order for the shipper through App/CalledCar/CalledCar as the order screens send it: orderType "1"
     * (instant) or "2" (appointment), now, from 天府广场 to 春熙路, goods 1, model 21, fee 30.00 plus a 20.00 extra.
     * Answers the new order's id.
     */
    public static String place(StubServer s, String userId, String orderType) throws Exception {
        JsonObject p = new JsonObject();
        p.addProperty("User2Id", userId);
        p.addProperty("OrderType", orderType);
        p.addProperty("OrderType2", "1");
        p.addProperty("StartTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        p.addProperty("StartAddress", "天府广场");
        p.addProperty("StartLat", "30.6574");
        p.addProperty("StartLng", "104.0659");
        p.addProperty("UnloadingPoint", "[{\"PointTxt\":\"春熙路\",\"Lat\":\"30.6571\",\"Lng\":\"104.0807\","
                + "\"Contacts\":\"李先生\",\"Tel\":\"13811112222\"}]");
        p.addProperty("GoodsId", "1");
        p.addProperty("CarModel", "21");
        p.addProperty("Start_EndDistance", "3.2");
        p.addProperty("expensesList", "[{\"ExpensesName\":\"搬运费\",\"ExpensesMoney\":\"20\"}]");
        p.addProperty("OrderCost", "30.00");
        synchronized (s) {
            JsonObject a = (JsonObject) s.routes.get("App/CalledCar/CalledCar").answer(p);
            if (!StubServer.str(a, "error").equals("1")) {
                throw new IllegalStateException(StubServer.str(a, "errorMsg"));
            }
            return StubServer.str(a, "orderId");
        }
    }

    /** The shipper pays an arrived order by WeChat: the pay request the pay screen sends, then the provider's notice. */
    public static void payByWeChat(StubServer s, String orderId) throws Exception {
        JsonObject p = new JsonObject();
        synchronized (s) {
            p.addProperty("ID", orderId);
            p.addProperty("payWay", "2");
            p.addProperty("total_fee", StubServer.str(order(s, orderId), "baseExpensesall"));
            p.addProperty("spbill_create_ip", "127.0.0.1");
            p.addProperty("userType", "2");
            JsonObject a = (JsonObject) s.routes.get("Payment/WeChatPay").answer(p);
            if (!StubServer.str(a, "error").equals("1")) {
                throw new IllegalStateException(StubServer.str(a, "errorMsg"));
            }
        }
        Wallet.confirmPayment(s, orderId, 2);
    }

    /** The shipper's orders as the back end holds them (copies), oldest first. */
    public static List<JsonObject> ordersOf(StubServer s, String userId) {
        synchronized (s) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : orders(s).values()) {
                if (StubServer.str(o, "user2id").equals(userId)) {
                    out.add(o.deepCopy());
                }
            }
            return out;
        }
    }

    static JsonObject order(StubServer s, String id) {
        return orders(s).get(id);
    }

    private static synchronized Map<String, JsonObject> orders(StubServer s) {
        return ORDERS.computeIfAbsent(s, k -> new LinkedHashMap<>());
    }

    /** An order as a MyOrderList row: the driver's name, phone and head for the shipper. */
    private static JsonObject row(StubServer s, JsonObject viewer, JsonObject o, int number) {
        JsonObject r = new JsonObject();
        for (String k : new String[]{"orderid", "ordernum", "startaddress", "startlat", "startlng", "starttime", "user2id", "user1id",
                "orderstate", "recdate", "indate", "goodsid", "goodsname", "goodschild", "carmodel", "modelsname", "expensesall",
                "baseExpensesall", "ordertype", "ordertype2", "ecaluteid", "expensesList", "UnloadingPoint"}) {
            if (o.has(k)) {
                r.add(k, o.get(k).deepCopy());
            }
        }
        r.addProperty("row_number", String.valueOf(number));
        if (o.has("baseExpensesall")) {
            // the trip's own fee, shown beside the extras on the order's details
            r.addProperty("expensesmoney", Wallet.money(new BigDecimal(StubServer.str(o, "baseExpensesall"))
                    .subtract(new BigDecimal(StubServer.str(o, "expensesall")))));
        }
        JsonObject other = s.users.get(StubServer.str(o, viewer == s.users.get(StubServer.str(o, "user2id")) ? "user1id" : "user2id"));
        if (other != null) {
            r.addProperty("UserName", StubServer.str(other, "username"));
            r.addProperty("UserTel", StubServer.str(other, "usertel"));
            r.addProperty("HeadImg", StubServer.str(other, "headimg"));
        }
        boolean common = false;
        if (viewer.has("commondrivers")) {
            common = Account.find(viewer.getAsJsonArray("commondrivers"), "userid", StubServer.str(o, "user1id")) != null;
        }
        r.addProperty("CommonDriver", common);
        return r;
    }

    /** Whether the driver is on an order now. */
    private static boolean busy(StubServer s, String driverId) {
        for (JsonObject o : orders(s).values()) {
            String st = StubServer.str(o, "orderstate");
            if (driverId.equals(StubServer.str(o, "user1id")) && (ACCEPTED.equals(st) || STARTED.equals(st))) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject nearestDriver(StubServer s, JsonObject o) {
        double lat = Double.parseDouble(StubServer.str(o, "startlat"));
        double lng = Double.parseDouble(StubServer.str(o, "startlng"));
        JsonObject best = null;
        double bestScore = Double.MAX_VALUE;
        for (JsonElement e : s.seed.getAsJsonArray("drivers")) {
            JsonObject d = s.users.get(StubServer.str(e.getAsJsonObject(), "userid"));
            if (d == null || !d.has("lat") || busy(s, StubServer.str(d, "userid"))) {
                continue;
            }
            double score = distance(lat, lng, d.get("lat").getAsDouble(), d.get("lng").getAsDouble());
            if (o.has("carmodel") && !StubServer.str(o, "carmodel").equals(StubServer.str(d, "modelsid"))) {
                score += 1e9;
            }
            if (score < bestScore) {
                bestScore = score;
                best = d;
            }
        }
        return best;
    }

    /** The trip's fee by the travel price of the driver's vehicle model and the order's distance (km). */
    private static BigDecimal fee(StubServer s, JsonObject o, JsonObject d) {
        JsonObject price = Account.find(s.seedArray("travelprice"), "modelid", StubServer.str(d, "modelsid"));
        if (price == null) {
            throw new IllegalStateException("no travel price for model " + StubServer.str(d, "modelsid"));
        }
        double km = number(StubServer.str(o, "start_enddistance"));
        km = Double.isNaN(km) ? 0 : km;
        double fee = number(StubServer.str(price, "startprice"))
                + Math.max(0, km - number(StubServer.str(price, "startmileage"))) * number(StubServer.str(price, "mileageprice"));
        return new BigDecimal(Math.max(fee, number(StubServer.str(price, "minprice"))));
    }

    private static JsonArray array(String json) {
        if (json.trim().isEmpty() || json.trim().equals("null")) {
            return new JsonArray();
        }
        JsonElement e = JsonParser.parseString(json);
        if (!e.isJsonArray()) {
            throw new IllegalArgumentException("not a list: " + json);
        }
        for (JsonElement x : e.getAsJsonArray()) {
            if (!x.isJsonObject()) {
                throw new IllegalArgumentException("not a list of objects: " + json);
            }
        }
        return e.getAsJsonArray();
    }

    private static Date time(String text) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            f.setLenient(false);
            return f.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    private static double[] latLng(String lat, String lng) {
        double a = number(lat);
        double b = number(lng);
        return a >= -90 && a <= 90 && b >= -180 && b <= 180 ? new double[]{a, b} : null;
    }

    static double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }
}
