// Part of the back-end stand-in (see StubServer): goods sources a shipper publishes and the drivers who sign up.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class Goods {

    private Goods() {
    }

    static void register(StubServer s) {
        s.on("App/Goods/ReleaseGoods", p -> {
            JsonObject u = s.users.get(StubServer.str(p, "UserId"));
            if (u == null) {
                return StubServer.answer("0", "用户不存在");
            }
            JsonObject goods = Account.find(s.seedArray("goods"), "goodsid", StubServer.str(p, "GoodsId"));
            JsonObject model = Account.find(s.seedArray("models"), "modelsid", StubServer.str(p, "CarModelID"));
            if (StubServer.str(p, "CompanyName").trim().isEmpty() || StubServer.str(p, "Start_EndInfo").trim().isEmpty()) {
                return StubServer.answer("0", "请填写公司名称和起止地点");
            }
            if (goods == null) {
                return StubServer.answer("0", "货物类型不存在");
            }
            if (model == null) {
                return StubServer.answer("0", "车型不存在");
            }
            if (!StubServer.str(p, "NeedCarCount").matches("0*[1-9]\\d{0,3}")) {
                return StubServer.answer("0", "所需车辆数不正确");
            }
            JsonObject source = new JsonObject();
            source.addProperty("id", String.valueOf(s.nextId++));
            source.addProperty("userid", StubServer.str(u, "userid"));
            source.addProperty("companyname", StubServer.str(p, "CompanyName").trim());
            source.addProperty("start_endinfo", StubServer.str(p, "Start_EndInfo").trim());
            source.addProperty("goodsid", StubServer.str(goods, "goodsid"));
            source.addProperty("goodsname", StubServer.str(goods, "goodsname"));
            source.addProperty("goodsinfo", StubServer.str(p, "GoodsInfo"));
            source.addProperty("needcarcount", String.valueOf(Integer.parseInt(StubServer.str(p, "NeedCarCount"))));
            source.addProperty("modelsid", StubServer.str(model, "modelsid"));
            source.addProperty("modelsname", StubServer.str(model, "modelsname"));
            source.addProperty("releasestate", "1");
            source.addProperty("indate", Account.now());
            // Drivers near by see the source at once: two or three of them sign up.
            JsonArray drivers = s.seedArray("drivers");
            List<JsonElement> pick = new ArrayList<>();
            drivers.forEach(pick::add);
            Collections.shuffle(pick, s.random);
            JsonArray applicants = new JsonArray();
            for (JsonElement d : pick.subList(0, 2 + s.random.nextInt(2))) {
                JsonObject a = new JsonObject();
                a.addProperty("userid", StubServer.str(d.getAsJsonObject(), "userid"));
                a.addProperty("isselect", "0");
                a.addProperty("indate", Account.now());
                applicants.add(a);
            }
            source.add("applicants", applicants);
            if (!u.has("sources")) {
                u.add("sources", new JsonArray());
            }
            u.getAsJsonArray("sources").add(source);
            return StubServer.answer("1", "发布成功");
        });

        s.on("App/Goods/MySource", p -> {
            JsonObject u = s.users.get(StubServer.str(p, "UserId"));
            if (u == null) {
                return StubServer.answer("0", "用户不存在");
            }
            List<JsonObject> rows = new ArrayList<>();
            if (u.has("sources")) {
                for (JsonElement e : u.getAsJsonArray("sources")) {
                    JsonObject r = e.getAsJsonObject().deepCopy();
                    r.remove("applicants");
                    r.addProperty("headimg", StubServer.str(u, "headimg"));
                    rows.add(0, r);
                }
            }
            return paged(rows, p, "data");
        });

        s.on("App/Goods/ApplyList", p -> {
            JsonObject source = source(s, StubServer.str(p, "ID"));
            String type = StubServer.str(p, "ApplyType");
            if (source == null) {
                return StubServer.answer("0", "货源不存在");
            }
            if (!type.matches("[123]")) {
                return StubServer.answer("0", "报名类型错误");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : source.getAsJsonArray("applicants")) {
                JsonObject a = e.getAsJsonObject();
                String select = StubServer.str(a, "isselect");
                if (type.equals("1") || (type.equals("2") && select.equals("1")) || (type.equals("3") && select.equals("0"))) {
                    JsonObject d = s.users.get(StubServer.str(a, "userid"));
                    JsonObject r = new JsonObject();
                    for (String k : new String[]{"userid", "username", "usertel", "headimg", "carnum", "brandname", "modelsname", "score"}) {
                        r.add(k, d.get(k));
                    }
                    r.addProperty("isselect", select);
                    r.addProperty("indate", StubServer.str(a, "indate"));
                    rows.add(r);
                }
            }
            return paged(rows, p, "data");
        });

        s.on("App/Goods/AffirmSelectDriver", p -> {
            JsonObject source = source(s, StubServer.str(p, "ID"));
            String type = StubServer.str(p, "SelectType");
            if (source == null) {
                return StubServer.answer("0", "货源不存在");
            }
            if (!type.equals("0") && !type.equals("1")) {
                return StubServer.answer("0", "操作类型错误");
            }
            JsonObject applicant = Account.find(source.getAsJsonArray("applicants"), "userid", StubServer.str(p, "UserId"));
            if (applicant == null) {
                return StubServer.answer("0", "该司机没有报名");
            }
            if (type.equals("1") && !StubServer.str(applicant, "isselect").equals("1")
                    && Account.filter(source.getAsJsonArray("applicants"), "isselect", "1").size()
                    >= Integer.parseInt(StubServer.str(source, "needcarcount"))) {
                return StubServer.answer("2", "所需车辆已选满");
            }
            applicant.addProperty("isselect", type);
            return StubServer.answer("1", type.equals("1") ? "已选用" : "已取消选用");
        });

        s.on("App/Goods/ChangeReleaseState", p -> {
            JsonObject source = source(s, StubServer.str(p, "ID"));
            String state = StubServer.str(p, "ReleaseState");
            if (source == null) {
                return StubServer.answer("0", "货源不存在");
            }
            if (!state.equals("2") && !state.equals("3")) {
                return StubServer.answer("0", "发布状态错误");
            }
            if (StubServer.str(source, "releasestate").equals("3")) {
                return StubServer.answer("0", "货源已停止发布");
            }
            source.addProperty("releasestate", state);
            return StubServer.answer("1", "修改成功");
        });
    }

    /** The goods source with this id, whoever published it. */
    private static JsonObject source(StubServer s, String id) {
        for (JsonObject u : s.users.values()) {
            if (u.has("sources")) {
                JsonObject found = Account.find(u.getAsJsonArray("sources"), "id", id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * One page of rows by PageIndex (from 1) and PageSize (10 if not given), with page = the number of
     * pages (at least 1) and totalCount.
     */
    static JsonObject paged(List<JsonObject> rows, JsonObject p, String listKey) {
        String index = StubServer.str(p, "PageIndex");
        String size = StubServer.str(p, "PageSize");
        if (!index.matches("\\d{1,6}") || !(size.isEmpty() || size.matches("\\d{1,4}"))
                || Integer.parseInt(index) < 1 || (!size.isEmpty() && Integer.parseInt(size) < 1)) {
            return StubServer.answer("0", "分页参数错误");
        }
        int pageSize = size.isEmpty() ? 10 : Integer.parseInt(size);
        int from = (Integer.parseInt(index) - 1) * pageSize;
        JsonArray page = new JsonArray();
        for (int i = from; i < rows.size() && i < from + pageSize; i++) {
            page.add(rows.get(i));
        }
        JsonObject o = StubServer.ok();
        o.addProperty("page", Math.max(1, (rows.size() + pageSize - 1) / pageSize));
        o.addProperty("totalCount", rows.size());
        o.add(listKey, page);
        return o;
    }
}
