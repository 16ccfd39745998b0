// Part of the back-end stand-in (see StubServer): sign-in, version check, profile, upload, feedback, catalogues.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

final class Account {

    private Account() {
    }

    static void register(StubServer s) throws IOException {
        System.setProperty("java.awt.headless", "true");
        for (JsonElement e : s.seedArray("images")) {
            JsonObject img = e.getAsJsonObject();
            s.files.put(StubServer.str(img, "path"), png(img.get("width").getAsInt(), img.get("height").getAsInt(),
                    Color.decode(StubServer.str(img, "color"))));
        }
        // The download the version check offers: only its bytes matter here, not a real package.
        byte[] update = new byte[20480];
        System.arraycopy("PK".getBytes(StandardCharsets.US_ASCII), 0, update, 0, 2);
        s.files.put("apk/update.apk", update);
        // Drivers are users too: their records take comments and are found by id like any user.
        for (JsonElement e : s.seedArray("drivers")) {
            JsonObject d = e.getAsJsonObject();
            d.addProperty("usertype", "1");
            d.addProperty("authentication", "完善");
            s.users.put(StubServer.str(d, "userid"), d);
        }

        s.on("App/System/SendCode", p -> {
            String tel = StubServer.str(p, "UserTel");
            if (!tel.matches("1\\d{10}")) {
                return StubServer.answer("0", "手机号格式不正确");
            }
            String code = String.format("%06d", s.random.nextInt(1000000));
            s.codes.put(tel, code);
            return StubServer.answer("1", "验证码已发送");
        });

        s.on("App/System/Login", p -> {
            String tel = StubServer.str(p, "UserTel");
            String code = StubServer.str(p, "Code");
            String type = StubServer.str(p, "UserType");
            if (code.isEmpty() || !code.equals(s.codes.get(tel))) {
                return StubServer.answer("0", "验证码错误");
            }
            s.codes.remove(tel);
            JsonObject u = null;
            for (JsonObject x : s.users.values()) {
                if (tel.equals(StubServer.str(x, "usertel")) && type.equals(StubServer.str(x, "usertype"))) {
                    u = x;
                }
            }
            if (u == null) {
                u = newUser(s, tel, type);
            }
            JsonObject o = StubServer.answer("1", "登录成功");
            o.addProperty("userId", StubServer.str(u, "userid"));
            o.addProperty("authentication", StubServer.str(u, "authentication"));
            return o;
        });

        s.on("App/Index/Version", p -> {
            // Everyone is answered, before any login too; only a known user gets an authentication and OBDID.
            JsonObject u = s.users.get(StubServer.str(p, "UserId"));
            byte[] apk = s.files.get("apk/update.apk");
            JsonObject o = StubServer.ok();
            o.addProperty("versionCode", System.getProperty("goodhost.serverVersion", "1.0"));
            o.addProperty("versionurl", s.url() + "apk/update.apk");
            o.addProperty("apksize", apk.length < 1048576 ? String.format("%.1fK", apk.length / 1024.0)
                    : String.format("%.2fM", apk.length / 1048576.0));
            o.addProperty("versionDetial", StubServer.str(s.seed.getAsJsonObject("version"), "versionDetial"));
            o.addProperty("authentication", u == null ? "" : StubServer.str(u, "authentication"));
            o.addProperty("OBDID", u == null ? "" : StubServer.str(u, "obdid"));
            return o;
        });

        s.on("App/User/ImproveUserInfo", p -> {
            JsonObject u = s.users.get(StubServer.str(p, "UserId"));
            String type = StubServer.str(p, "BycarType");
            if (u == null) {
                return StubServer.answer("0", "用户不存在");
            }
            if (StubServer.str(p, "UserName").trim().isEmpty() || StubServer.str(p, "CityID").isEmpty()) {
                return StubServer.answer("0", "请填写姓名和城市");
            }
            if (!type.equals("1") && !type.equals("2")) {
                return StubServer.answer("0", "用车类型错误");
            }
            if (type.equals("2")) {
                if (StubServer.str(p, "UserCompany").trim().isEmpty()) {
                    return StubServer.answer("0", "请填写企业名称");
                }
                if (find(s.seedArray("goods"), "goodsid", StubServer.str(p, "GoodsId")) == null) {
                    return StubServer.answer("0", "货物类型不存在");
                }
                u.addProperty("usercompany", StubServer.str(p, "UserCompany"));
                u.addProperty("goodsid", StubServer.str(p, "GoodsId"));
                u.addProperty("modelsid", StubServer.str(p, "ModelsId"));
            }
            u.addProperty("username", StubServer.str(p, "UserName").trim());
            u.addProperty("cityid", StubServer.str(p, "CityID"));
            JsonObject city = find(s.seedArray("cities"), "cityid", StubServer.str(p, "CityID"));
            u.addProperty("city", city == null ? StubServer.str(p, "CityID") : StubServer.str(city, "cityname"));
            u.addProperty("bycartype", type);
            u.addProperty("authentication", "完善");
            return StubServer.answer("1", "资料已提交");
        });

        s.on("App/User/EditProfile", p -> {
            JsonObject u = s.users.get(StubServer.str(p, "UserId"));
            if (u == null) {
                return StubServer.answer("0", "用户不存在");
            }
            if (p.has("HeadImg")) {
                String head = StubServer.str(p, "HeadImg");
                if (!s.files.containsKey(head)) {
                    return StubServer.answer("0", "头像图片不存在");
                }
                u.addProperty("headimg", head);
            }
            JsonObject o = StubServer.ok();
            if (!StubServer.str(u, "headimg").isEmpty()) {
                o.addProperty("headImg", StubServer.str(u, "headimg"));
            }
            JsonObject data = new JsonObject();
            data.addProperty("username", StubServer.str(u, "username"));
            data.addProperty("city", StubServer.str(u, "city"));
            o.add("data", data);
            return o;
        });

        s.on("App/User/FeedBack", p -> {
            JsonObject u = s.users.get(StubServer.str(p, "UserId"));
            if (u == null) {
                return StubServer.answer("0", "用户不存在");
            }
            if (StubServer.str(p, "FeedBackTxt").trim().isEmpty()) {
                return StubServer.answer("0", "请填写反馈内容");
            }
            if (!u.has("feedback")) {
                u.add("feedback", new JsonArray());
            }
            JsonObject f = new JsonObject();
            f.addProperty("feedbacktxt", StubServer.str(p, "FeedBackTxt"));
            f.addProperty("indata", StubServer.str(p, "InData"));
            u.getAsJsonArray("feedback").add(f);
            return StubServer.answer("1", "反馈成功");
        });

        s.on("App/Index/banner", p -> {
            JsonObject o = StubServer.ok();
            o.add("models", s.seedArray("banners"));
            return o;
        });

        s.on("App/Common/ComGoods", p -> {
            JsonObject o = StubServer.ok();
            o.add("comGoods", s.seedArray("goods"));
            return o;
        });

        // One URL for two screens: CarType 1 lists car brands (brandid, brandname), CarType 2 lists the
        // truck models of those brands, one row per model with brand, series and model fields.
        s.on("App/Car/CarBrand", p -> {
            String carType = StubServer.str(p, "CarType");
            JsonArray rows = new JsonArray();
            for (JsonElement b : s.seedArray("brands")) {
                JsonObject brand = b.getAsJsonObject();
                if (!carType.equals(StubServer.str(brand, "cartype"))) {
                    continue;
                }
                if (carType.equals("1")) {
                    rows.add(row(rows.size(), brand, null, null));
                    continue;
                }
                for (JsonElement se : s.seedArray("series")) {
                    if (!StubServer.str(brand, "brandid").equals(StubServer.str(se.getAsJsonObject(), "brandid"))) {
                        continue;
                    }
                    for (JsonElement m : s.seedArray("models")) {
                        if (StubServer.str(se.getAsJsonObject(), "seriesid").equals(StubServer.str(m.getAsJsonObject(), "seriesid"))) {
                            rows.add(row(rows.size(), brand, se.getAsJsonObject(), m.getAsJsonObject()));
                        }
                    }
                }
            }
            if (rows.size() == 0) {
                return StubServer.answer("0", "没有该类型的品牌");
            }
            JsonObject o = StubServer.ok();
            o.add("brands", rows);
            return o;
        });

        s.on("App/Car/CarSeries", p -> {
            JsonArray series = filter(s.seedArray("series"), "brandid", StubServer.str(p, "BrandId"));
            if (find(s.seedArray("brands"), "brandid", StubServer.str(p, "BrandId")) == null) {
                return StubServer.answer("0", "品牌不存在");
            }
            JsonObject o = StubServer.ok();
            o.add("series", series);
            return o;
        });

        s.on("App/Car/CarModels", p -> {
            if (find(s.seedArray("series"), "seriesid", StubServer.str(p, "SeriesId")) == null) {
                return StubServer.answer("0", "车系不存在");
            }
            JsonArray models = filter(s.seedArray("models"), "seriesid", StubServer.str(p, "SeriesId"));
            if (models.size() == 0) {
                return StubServer.answer("2", "该车系暂无车型");
            }
            JsonObject o = StubServer.ok();
            o.add("models", models);
            return o;
        });

        // Prices of the region asked for; a region with no prices of its own gets the default region's.
        s.on("App/System/TravelPrice", p -> {
            String type = StubServer.str(p, "PriceType");
            JsonArray prices = region(s, StubServer.str(p, "ProvinceName"), StubServer.str(p, "CityName"),
                    StubServer.str(p, "areaName"), type);
            if (prices.size() == 0) {
                JsonObject d = s.seed.getAsJsonObject("travelpriceDefault");
                prices = region(s, StubServer.str(d, "provincename"), StubServer.str(d, "cityname"), "", type);
            }
            if (prices.size() == 0) {
                return StubServer.answer("0", "暂无运价");
            }
            JsonObject o = StubServer.ok();
            o.add("travelprice", prices);
            return o;
        });
    }

    /** App/Index/upload: takes the multipart field "pic" and keeps it as a served file. */
    static Object upload(StubServer s, byte[] body, String contentType) {
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) {
            return StubServer.answer("0", "不是文件上传");
        }
        String boundary = "--" + contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        // ISO-8859-1 maps each byte to one char, so indexes found in the text are byte offsets.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (int start = text.indexOf(boundary); start >= 0; ) {
            int next = text.indexOf("\r\n" + boundary, start + boundary.length());
            int head = text.indexOf("\r\n\r\n", start);
            if (next < 0 || head < 0 || head > next) {
                break;
            }
            if (text.substring(start, head).matches("(?s).*name=\"pic\".*")) {
                byte[] pic = new byte[next - head - 4];
                System.arraycopy(body, head + 4, pic, 0, pic.length);
                if (pic.length == 0) {
                    break;
                }
                String path;
                synchronized (s) {
                    path = "upload/" + (s.nextId++) + ".jpg";
                    s.files.put(path, pic);
                }
                JsonObject o = StubServer.answer("1", "上传成功");
                o.addProperty("path", path);
                return o;
            }
            start = next + 2;
        }
        return StubServer.answer("0", "没有上传图片");
    }

    static JsonObject newUser(StubServer s, String tel, String type) {
        JsonObject u = new JsonObject();
        String id = String.valueOf(s.nextId++);
        u.addProperty("userid", id);
        u.addProperty("usertel", tel);
        u.addProperty("usertype", type);
        u.addProperty("authentication", "未完善");
        u.addProperty("indate", now());
        s.users.put(id, u);
        return u;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (value.equals(StubServer.str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonArray filter(JsonArray list, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            if (value.equals(StubServer.str(e.getAsJsonObject(), key))) {
                out.add(e);
            }
        }
        return out;
    }

    private static JsonObject row(int index, JsonObject brand, JsonObject series, JsonObject model) {
        JsonObject r = new JsonObject();
        r.addProperty("row_number", String.valueOf(index + 1));
        r.addProperty("brandid", StubServer.str(brand, "brandid"));
        r.addProperty("brandname", StubServer.str(brand, "brandname"));
        if (model != null) {
            r.addProperty("seriesid", StubServer.str(series, "seriesid"));
            r.addProperty("modelsid", StubServer.str(model, "modelsid"));
            r.addProperty("modelsname", StubServer.str(model, "modelsname"));
        }
        return r;
    }

    private static JsonArray region(StubServer s, String province, String city, String area, String type) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.seedArray("travelprice")) {
            JsonObject t = e.getAsJsonObject();
            String a = StubServer.str(t, "areaname");
            if (province.equals(StubServer.str(t, "provincename")) && city.equals(StubServer.str(t, "cityname"))
                    && (a.isEmpty() || a.equals(area)) && (type.isEmpty() || type.equals(StubServer.str(t, "pricetype")))) {
                out.add(t);
            }
        }
        return out;
    }

    private static byte[] png(int width, int height, Color color) throws IOException {
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                img.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
