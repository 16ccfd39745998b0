// Part of the back-end stand-in (see StubServer): wallet balance, bills, pay password, withdrawal, balance payment,
// and the payment gateway (api2 WeChatPay/ALPay), which only opens pending payments; confirmPayment is the provider's notice.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.WeakHashMap;

public final class Wallet {

    /** Payments opened through WeChatPay/ALPay, per server, in order. */
    private static final Map<StubServer, List<JsonObject>> PAYMENTS = new WeakHashMap<>();
    private static final String WECHAT_APPID = "wx_goodhost_stub";
    private static final String WECHAT_MCH_ID = "1000000001";
    private static final String PAY_KEY = "GOODHOST_STUB_PAY_KEY";

    private Wallet() {
    }

    static void register(StubServer s) {
        s.on("App/User/RemainingSum", p -> {
            JsonObject u = s.users.get(StubServer.str(p, "UserId"));
            if (u == null) {
                return StubServer.answer("0", "用户不存在");
            }
            JsonObject o = StubServer.ok();
            o.addProperty("usermoney", money(balance(u)));
            if (u.has("username")) {
                o.addProperty("realname", StubServer.str(u, "username"));
            }
            return o;
        });

        s.on("App/User/UserRecord", p -> {
            JsonObject u = s.users.get(StubServer.str(p, "UserId"));
            if (u == null) {
                return StubServer.answer("0", "用户不存在");
            }
            String index = StubServer.str(p, "PageIndex");
            String size = StubServer.str(p, "PageSize");
            if (!index.matches("\\d{1,6}") || Integer.parseInt(index) < 1 || !size.matches("\\d{1,4}") || Integer.parseInt(size) < 1) {
                return StubServer.answer("0", "分页参数错误");
            }
            JsonArray bills = list(u, "bills");
            int n = Integer.parseInt(size);
            int from = (Integer.parseInt(index) - 1) * n;
            // newest first, grouped by month ("yyyy-MM") in that order
            JsonArray rows = new JsonArray();
            JsonObject group = null;
            for (int i = bills.size() - 1 - from; i >= 0 && i > bills.size() - 1 - from - n; i--) {
                JsonObject b = bills.get(i).getAsJsonObject();
                String month = StubServer.str(b, "costtime").substring(0, 7);
                if (group == null || !month.equals(StubServer.str(group, "m"))) {
                    group = new JsonObject();
                    group.addProperty("m", month);
                    group.add("data", new JsonArray());
                    rows.add(group);
                }
                group.getAsJsonArray("data").add(b);
            }
            JsonObject o = StubServer.ok();
            o.addProperty("totalCount", String.valueOf(bills.size()));
            o.add("rows", rows);
            return o;
        });

        s.on("App/User/SetSecurity", p -> {
            JsonObject u = s.users.get(StubServer.str(p, "UserId"));
            if (u == null) {
                return StubServer.answer("0", "用户不存在");
            }
            String verifi = StubServer.str(p, "Verifi");
            String problem = StubServer.str(p, "ProblemID");
            String answer = StubServer.str(p, "Answer").trim();
            String pwd = StubServer.str(p, "PresentPwd");
            if (!problem.matches("[0-5]") || answer.isEmpty()) {
                return StubServer.answer("2", "请选择密保问题并填写答案");
            }
            boolean set = u.has("presentpwd");
            boolean matches = set && problem.equals(StubServer.str(u, "problemid")) && answer.equals(StubServer.str(u, "answer"));
            switch (verifi) {
                case "1":
                    if (set) {
                        return StubServer.answer("3", "密码已设置");
                    }
                    if (!pwd.matches("[0-9a-fA-F]{32}")) {
                        return StubServer.answer("2", "密码格式错误");
                    }
                    u.addProperty("presentpwd", pwd);
                    u.addProperty("problemid", problem);
                    u.addProperty("answer", answer);
                    return StubServer.answer("1", "设置成功");
                case "2":
                    if (!set) {
                        return StubServer.answer("4", "密码还未设置");
                    }
                    return matches ? StubServer.answer("1", "验证通过") : StubServer.answer("2", "密保问题或答案错误");
                case "3":
                    if (!set) {
                        return StubServer.answer("4", "密码还未设置");
                    }
                    if (!matches) {
                        return StubServer.answer("2", "密保问题或答案错误");
                    }
                    if (!pwd.matches("[0-9a-fA-F]{32}")) {
                        return StubServer.answer("2", "密码格式错误");
                    }
                    u.addProperty("presentpwd", pwd);
                    return StubServer.answer("1", "密码已重置");
                default:
                    return StubServer.answer("0", "参数错误");
            }
        });

        s.on("App/Pay/Withdraw", p -> {
            JsonObject u = s.users.get(StubServer.str(p, "UserId"));
            if (u == null) {
                return StubServer.answer("2", "用户不存在");
            }
            if (!u.has("presentpwd")) {
                return StubServer.answer("4", "还未设置密码");
            }
            BigDecimal amount = amount(StubServer.str(p, "CostMoney"));
            if (amount == null) {
                return StubServer.answer("5", "请输入正确的提现金额");
            }
            if (StubServer.str(p, "Account").trim().isEmpty() || !StubServer.str(p, "Bankcard").trim().matches("\\d{12,19}")) {
                return StubServer.answer("2", "请填写正确的户名和银行卡号");
            }
            String[] why = checkPay(u, StubServer.str(p, "PresentPwd"), amount);
            if (why != null) {
                return StubServer.answer(why[0].equals("low-balance") ? "3" : "2", why[1]);
            }
            move(u, amount.negate(), "提现", StubServer.str(u, "headimg"));
            return StubServer.answer("1", "提现申请已提交");
        });

        s.on("App/Pay/Balance", p -> {
            JsonObject u = s.users.get(StubServer.str(p, "User2Id"));
            JsonObject order = Orders.order(s, StubServer.str(p, "OrderId"));
            if (u == null) {
                return StubServer.answer("2", "用户不存在");
            }
            if (order == null || !StubServer.str(order, "user2id").equals(StubServer.str(u, "userid"))
                    || !StubServer.str(order, "user1id").equals(StubServer.str(p, "User1Id"))) {
                return StubServer.answer("2", "订单不存在");
            }
            if (!StubServer.str(order, "orderstate").equals(Orders.ARRIVED)) {
                return StubServer.answer("2", Orders.PAID.equals(StubServer.str(order, "orderstate")) ? "订单已支付" : "订单当前不能支付");
            }
            if (!u.has("presentpwd")) {
                return StubServer.answer("4", "还未设置密码");
            }
            BigDecimal amount = amount(StubServer.str(p, "CostMoney"));
            if (amount == null || amount.compareTo(new BigDecimal(StubServer.str(order, "baseExpensesall"))) != 0) {
                return StubServer.answer("2", "支付金额与订单金额不符");
            }
            String[] why = checkPay(u, StubServer.str(p, "PresentPwd"), amount);
            if (why != null) {
                return StubServer.answer(why[0].equals("low-balance") ? "3" : "2", why[1]);
            }
            payOrder(s, order, amount, "余额支付", true);
            return StubServer.answer("1", "支付成功");
        });

        s.on("Payment/WeChatPay", p -> {
            JsonObject pay = open(s, p, "wechat");
            if (pay.has("error")) {
                return pay;
            }
            JsonObject parm = new JsonObject();
            parm.addProperty("appid", WECHAT_APPID);
            parm.addProperty("mch_id", WECHAT_MCH_ID);
            // Real WeChat Pay issues prepay_id from its unified order call. In this stub it is
            // only "wx" plus the local payment id, so it names no order that WeChat knows of.
            parm.addProperty("prepay_id", "wx" + StubServer.str(pay, "payid"));
            parm.addProperty("nonce_str", md5(StubServer.str(pay, "payid") + s.random.nextLong()).substring(0, 32));
            parm.addProperty("timeSpan", String.valueOf(System.currentTimeMillis() / 1000));
            // the app-side pay request's sign: its fields in key order, then the merchant key
            TreeMap<String, String> signed = new TreeMap<>();
            signed.put("appid", StubServer.str(parm, "appid"));
            signed.put("noncestr", StubServer.str(parm, "nonce_str"));
            signed.put("package", "Sign=WXPay");
            signed.put("partnerid", StubServer.str(parm, "mch_id"));
            signed.put("prepayid", StubServer.str(parm, "prepay_id"));
            signed.put("timestamp", StubServer.str(parm, "timeSpan"));
            StringBuilder text = new StringBuilder();
            for (Map.Entry<String, String> e : signed.entrySet()) {
                text.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
            parm.addProperty("sign", md5(text.append("key=").append(PAY_KEY).toString()).toUpperCase());
            JsonObject o = StubServer.answer("1", "下单成功");
            o.add("parm", parm);
            return o;
        });

        s.on("Payment/ALPay", p -> {
            JsonObject pay = open(s, p, "alipay");
            if (pay.has("error")) {
                return pay;
            }
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", StubServer.str(pay, "payid"));
            biz.addProperty("total_amount", StubServer.str(pay, "fee"));
            biz.addProperty("subject", StubServer.str(pay, "subject"));
            biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
            TreeMap<String, String> fields = new TreeMap<>();
            fields.put("app_id", "goodhost_stub_alipay");
            fields.put("biz_content", biz.toString());
            fields.put("charset", "utf-8");
            fields.put("method", "alipay.trade.app.pay");
            fields.put("notify_url", "http://payments.example/Public/AlipayNotify");
            // Alipay signs alipay.trade.app.pay requests with RSA or RSA2 keys. The MD5 sign here,
            // over the plain string plus a fixed key, belongs to this stub alone, and Alipay would
            // not accept it.
            fields.put("sign_type", "MD5");
            fields.put("timestamp", Account.now());
            fields.put("version", "1.0");
            StringBuilder plain = new StringBuilder();
            StringBuilder encoded = new StringBuilder();
            for (Map.Entry<String, String> e : fields.entrySet()) {
                plain.append(plain.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
                encoded.append(encoded.length() == 0 ? "" : "&").append(e.getKey()).append('=')
                        .append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
            encoded.append("&sign=").append(md5(plain + PAY_KEY));
            JsonObject o = StubServer.answer("1", "下单成功");
            o.addProperty("signStr", encoded.toString());
            return o;
        });
    }

    /**
     * Test hook standing for the payment provider's notice: settles the newest pending payment opened for this
     * ID (user id for a top-up, order id, rescue record id) and payWay (1 top-up, 2 order, 3 rescue deposit).
     */
    public static void confirmPayment(StubServer s, String id, int payWay) {
        synchronized (s) {
            JsonObject pay = null;
            for (JsonObject x : payments(s)) {
                if (StubServer.str(x, "ID").equals(id) && StubServer.str(x, "payWay").equals(String.valueOf(payWay))
                        && StubServer.str(x, "state").equals("pending")) {
                    pay = x;
                }
            }
            if (pay == null) {
                throw new IllegalStateException("no pending payment for " + id + " / payWay " + payWay);
            }
            BigDecimal fee = new BigDecimal(StubServer.str(pay, "fee"));
            String channel = StubServer.str(pay, "channel").equals("wechat") ? "微信支付" : "支付宝支付";
            if (payWay == 1) {
                JsonObject u = s.users.get(id);
                move(u, fee, "充值", StubServer.str(u, "headimg"));
            } else if (payWay == 2) {
                JsonObject order = Orders.order(s, id);
                if (!Orders.ARRIVED.equals(StubServer.str(order, "orderstate"))) {
                    throw new IllegalStateException("order " + id + " is not waiting for payment");
                }
                payOrder(s, order, fee, channel, false);
            } else {
                JsonObject record = Rescue.record(s, id);
                if (!Rescue.UNPAID.equals(StubServer.str(record, "state"))) {
                    throw new IllegalStateException("rescue " + id + " is not waiting for its deposit");
                }
                JsonObject u = s.users.get(StubServer.str(record, "userid"));
                bill(u, fee.negate(), "救援押金", StubServer.str(u, "headimg"));
                Rescue.payDeposit(record, channel);
            }
            pay.addProperty("state", "paid");
        }
    }

    /** A top-up paid by WeChat outside this run: the payment the charge screen opens, then the provider's notice. */
    public static void topUp(StubServer s, String userId, String amount) {
        JsonObject p = new JsonObject();
        p.addProperty("ID", userId);
        p.addProperty("payWay", "1");
        p.addProperty("total_fee", amount);
        synchronized (s) {
            JsonObject pay = open(s, p, "wechat");
            if (pay.has("error")) {
                throw new IllegalStateException(StubServer.str(pay, "errorMsg"));
            }
        }
        confirmPayment(s, userId, 1);
    }

    /** Sets the pay password (the digits as typed) with security question 0..5 and its answer, through SetSecurity. */
    public static void setPayPassword(StubServer s, String userId, String password, int problem, String answer) throws Exception {
        JsonObject p = new JsonObject();
        p.addProperty("UserId", userId);
        p.addProperty("Verifi", "1");
        p.addProperty("ProblemID", String.valueOf(problem));
        p.addProperty("Answer", answer);
        p.addProperty("PresentPwd", md5(password));
        call(s, "App/User/SetSecurity", p, "error");
    }

    /** Requests a rescue from the seeded car 31 (deposit 100.00) through ConfirmOrder; answers the record's id. */
    public static String requestRescue(StubServer s, String userId) throws Exception {
        JsonObject p = new JsonObject();
        p.addProperty("UserId", userId);
        p.addProperty("RescueID", "31");
        p.addProperty("DriverID", "601");
        p.addProperty("Foregift", "100.00");
        p.addProperty("UserName", "王货主");
        p.addProperty("UserTel", "13912000000");
        p.addProperty("CarNum", "川A12345");
        p.addProperty("StartAddress", "天府广场");
        p.addProperty("ProjectID", "1");
        return call(s, "App/Rescue/ConfirmOrder", p, "addId");
    }

    private static String call(StubServer s, String path, JsonObject p, String answerKey) throws Exception {
        synchronized (s) {
            JsonObject a = (JsonObject) s.routes.get(path).answer(p);
            if (!StubServer.str(a, "error").equals("1")) {
                throw new IllegalStateException(StubServer.str(a, "errorMsg"));
            }
            return StubServer.str(a, answerKey);
        }
    }

    /** Checks a WeChatPay/ALPay request and keeps it as a pending payment; answers the payment or an error. */
    private static JsonObject open(StubServer s, JsonObject p, String channel) {
        String id = StubServer.str(p, "ID");
        String way = StubServer.str(p, "payWay");
        BigDecimal fee = amount(StubServer.str(p, "total_fee"));
        if (fee == null) {
            return StubServer.answer("2", "支付金额错误");
        }
        String subject;
        if (way.equals("1")) {
            if (!s.users.containsKey(id)) {
                return StubServer.answer("2", "用户不存在");
            }
            subject = "钱包充值";
        } else if (way.equals("2")) {
            JsonObject order = Orders.order(s, id);
            if (order == null || !Orders.ARRIVED.equals(StubServer.str(order, "orderstate"))) {
                return StubServer.answer("2", order == null ? "订单不存在" : "订单当前不能支付");
            }
            if (fee.compareTo(new BigDecimal(StubServer.str(order, "baseExpensesall"))) != 0) {
                return StubServer.answer("2", "支付金额与订单金额不符");
            }
            subject = "订单" + StubServer.str(order, "ordernum");
        } else if (way.equals("3")) {
            JsonObject record = Rescue.record(s, id);
            if (record == null || !Rescue.UNPAID.equals(StubServer.str(record, "state"))) {
                return StubServer.answer("2", record == null ? "救援订单不存在" : "押金已支付");
            }
            if (fee.compareTo(new BigDecimal(StubServer.str(record, "foregift"))) != 0) {
                return StubServer.answer("2", "押金金额不符");
            }
            subject = "救援押金";
        } else {
            return StubServer.answer("2", "支付类型错误");
        }
        JsonObject pay = new JsonObject();
        pay.addProperty("payid", String.valueOf(s.nextId++));
        pay.addProperty("ID", id);
        pay.addProperty("payWay", way);
        pay.addProperty("fee", money(fee));
        pay.addProperty("channel", channel);
        pay.addProperty("subject", subject);
        pay.addProperty("state", "pending");
        pay.addProperty("indate", Account.now());
        payments(s).add(pay);
        return pay;
    }

    /** Marks the order paid with this amount (from the balance, or paid outside): a bill for the shipper, the driver is credited. */
    private static void payOrder(StubServer s, JsonObject order, BigDecimal amount, String how, boolean fromBalance) {
        JsonObject u = s.users.get(StubServer.str(order, "user2id"));
        JsonObject driver = s.users.get(StubServer.str(order, "user1id"));
        if (fromBalance) {
            move(u, amount.negate(), "订单支付", StubServer.str(driver, "headimg"));
        } else {
            bill(u, amount.negate(), "订单支付", StubServer.str(driver, "headimg"));
        }
        move(driver, amount, "订单收入", StubServer.str(u, "headimg"));
        order.addProperty("orderstate", Orders.PAID);
        order.addProperty("payway", how);
        order.addProperty("paydate", Account.now());
    }

    /** Adds amount (negative: takes) to the user's balance and keeps a bill of it. */
    static void move(JsonObject u, BigDecimal amount, String costType, String headimg) {
        u.addProperty("usermoney", money(balance(u).add(amount)));
        bill(u, amount, costType, headimg);
    }

    /** Keeps a bill of money that came in (positive) or went out (negative). */
    static void bill(JsonObject u, BigDecimal amount, String costType, String headimg) {
        JsonObject bill = new JsonObject();
        bill.addProperty("costtime", Account.now());
        bill.addProperty("costmoney", money(amount));
        bill.addProperty("costType", costType);
        bill.addProperty("headimg", headimg);
        list(u, "bills").add(bill);
    }

    /** Password and balance checks of a balance payment (the password is set): null when fine, else {code, message}. */
    static String[] checkPay(JsonObject u, String pwd, BigDecimal amount) {
        if (!pwd.equalsIgnoreCase(StubServer.str(u, "presentpwd"))) {
            return new String[]{"error", "密码错误"};
        }
        if (balance(u).compareTo(amount) < 0) {
            return new String[]{"low-balance", "余额不足"};
        }
        return null;
    }

    static BigDecimal balance(JsonObject u) {
        String m = StubServer.str(u, "usermoney");
        return m.isEmpty() ? BigDecimal.ZERO : new BigDecimal(m);
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A positive amount with at most two decimals, or null. */
    static BigDecimal amount(String text) {
        if (!text.trim().matches("\\d{1,9}(\\.\\d{1,2})?")) {
            return null;
        }
        BigDecimal v = new BigDecimal(text.trim());
        return v.signum() > 0 ? v : null;
    }

    private static synchronized List<JsonObject> payments(StubServer s) {
        return PAYMENTS.computeIfAbsent(s, k -> new ArrayList<>());
    }

    private static JsonArray list(JsonObject record, String key) {
        if (!record.has(key)) {
            record.add(key, new JsonArray());
        }
        return record.getAsJsonArray(key);
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
