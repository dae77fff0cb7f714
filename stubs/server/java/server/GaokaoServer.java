/*
 * Each POST passes through handle under one lock on the server. The body is unwrapped by content,
 * the token is checked by auth at the route's access level, and the route's answer or a Fail
 * becomes the JSON envelope. That envelope is sent with HTTP 200 unless reading or writing fails,
 * with every {host} in it replaced by this server's address. GET calls go to get, for the WeChat
 * OAuth pair, the files and the generated images. Its WeChat OAuth calls check far less than
 * WeChat does, and its payment strings follow the Alipay and WeChat Pay formats only loosely.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands for the app's backend, which cannot be had: a loopback HTTP server that speaks the app's
 * protocol (every call a POST of {@code {"content":<AES/ECB/PKCS5 + Base64 of the content JSON>,"noAes":1}},
 * answered with {@code {"status","msg","data"}}), keeps users, favourites, forms, plan and test records
 * and orders in memory, and answers from {@link Seed}. It also stands in for WeChat's two OAuth GET
 * calls and serves the update APK, report files and images by GET. Orders stay unpaid until a test
 * calls {@link #markPaid(int)} or {@link #markPaidForUser(int)}.
 */
public class GaokaoServer {

    public static final int OK = 200, NOT_LOGIN = 40101, PROVINCE_LOCKED = 40102, NEED_PAY = 40105,
            QUOTA_USED = 40107, LATEST = 40018, FAILED = 400;
    /** Route access: anyone, any user with a valid token (guests too), a signed-in user (userType > 0). */
    static final int PUBLIC = 0, TOKEN = 1, LOGIN = 2;
    static final String AES_KEY = "YOUR_AES_KEY_16B";
    static final String TEST_MAJOR = "test_major_result";

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Seed seed;
    final HttpServer http;
    final String host;
    final Map<String, Route> routes = new HashMap<>();
    final Map<String, Integer> access = new HashMap<>();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, Order> orders = new LinkedHashMap<>();
    final Map<String, String> wxTokens = new HashMap<>();
    final Map<String, byte[]> images = new HashMap<>();
    final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    final byte[] apk;
    int nextUser = 10001, nextId = 1;

    interface Route {
        Object answer(Req r);
    }

    /** A non-200 answer. */
    static class Fail extends RuntimeException {
        final int status;
        final Object data;

        Fail(int status, String msg, Object data) {
            super(msg);
            this.status = status;
            this.data = data;
        }
    }

    /** The decrypted content of a call and the user its token names. */
    static class Req {
        final JsonObject c;
        User user;

        Req(JsonObject c) {
            this.c = c;
        }

        int i(String key) {
            JsonElement e = c.get(key);
            try {
                return e == null || e.isJsonNull() ? 0 : (int) Double.parseDouble(e.getAsString().trim());
            } catch (RuntimeException x) {
                return 0;
            }
        }

        String s(String key) {
            JsonElement e = c.get(key);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
        }
    }

    static class User {
        int id, userType, province, science, score, rank, nums, totalNums, fromYear, toYear;
        String token, mobile = "", openid = "", nickname = "", avatar = "", deviceId = "", createTime;
        String provinceStr = "", scienceStr = "", course = "", courseStr = "";
        /** 科目一, its level, 科目二, its level (ids; 0 when the province has none). */
        int[] subjects = new int[4];
        long vipUntil;
        final Set<Integer> schools = new LinkedHashSet<>(), majors = new LinkedHashSet<>(), paid = new HashSet<>();
        final List<Form> forms = new ArrayList<>();
        final List<JsonObject> plans = new ArrayList<>(), tests = new ArrayList<>();

        boolean vip() {
            return vipUntil > System.currentTimeMillis();
        }
    }

    static class Form {
        int id;
        String title, createTime;
        /** School id to {scoreType, info, archive, majors{majorId: major}}. */
        final Map<Integer, JsonObject> schools = new LinkedHashMap<>();
    }

    static class Order {
        int id, userId, goodsId, payType;
        boolean paid;
    }

    GaokaoServer() throws IOException {
        seed = new Seed();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        host = "127.0.0.1:" + http.getAddress().getPort();
        apk = ("PK\3\4 gaokao " + seed.root.getAsJsonObject("release").get("versionName").getAsString())
                .getBytes(StandardCharsets.UTF_8);
        http.createContext("/", this::handle);
        routes();
    }

    /** Starts a server on an ephemeral loopback port. */
    public static GaokaoServer start() throws IOException {
        GaokaoServer server = new GaokaoServer();
        server.http.start();
        return server;
    }

    /** "http://127.0.0.1:PORT", for the app's base-URL settings. */
    public String baseUrl() {
        return "http://" + host;
    }

    public void stop() {
        http.stop(0);
    }

    /** Every call answered so far, as "METHOD path -> status". */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The release that packageUpdateStatus offers (versionSn, updateMode, channels, isOut, ...); changes to it take effect at once. */
    public JsonObject release() {
        return seed.root.getAsJsonObject("release");
    }

    /** Marks an order paid, as the payment notice would: VIP goods extend VIP, single goods unlock their item. */
    public synchronized boolean markPaid(int orderId) {
        Order o = orders.get(orderId);
        User u = o == null ? null : users.get(o.userId);
        if (o == null || o.paid || u == null) {
            return false;
        }
        o.paid = true;
        JsonObject goods = seed.goods.get(o.goodsId);
        if (goods.has("days")) {
            u.vipUntil = Math.max(u.vipUntil, System.currentTimeMillis()) + goods.get("days").getAsLong() * 86400000L;
        } else {
            u.paid.add(o.goodsId);
        }
        return true;
    }

    /** Marks every unpaid order of a user paid; returns how many. */
    public synchronized int markPaidForUser(int userId) {
        int n = 0;
        for (Order o : new ArrayList<>(orders.values())) {
            if (o.userId == userId && markPaid(o.id)) {
                n++;
            }
        }
        return n;
    }

    /** What the server stores for a user (its LoginBean plus favourites, forms and record counts), or null. */
    public synchronized JsonObject userData(int userId) {
        User u = users.get(userId);
        if (u == null) {
            return null;
        }
        JsonObject b = loginBean(u);
        b.add("favoriteSchools", gson.toJsonTree(u.schools));
        b.add("favoriteMajors", gson.toJsonTree(u.majors));
        JsonArray forms = new JsonArray();
        for (Form f : u.forms) {
            JsonObject form = formBean(u, f);
            form.add("schoolIds", gson.toJsonTree(f.schools.keySet()));
            forms.add(form);
        }
        b.add("forms", forms);
        b.addProperty("planRecords", u.plans.size());
        b.addProperty("testRecords", u.tests.size());
        return b;
    }

    // ---------------------------------------------------------------- transport

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
        try {
            if ("GET".equals(ex.getRequestMethod())) {
                get(ex, path);
                return;
            }
            JsonObject env = new JsonObject();
            synchronized (this) {
                try {
                    Route route = routes.get(path);
                    if (route == null) {
                        throw new Fail(404, "接口不存在", null);
                    }
                    Req r = new Req(content(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                    r.user = auth(r, access.get(path));
                    Object data = route.answer(r);
                    env.addProperty("status", OK);
                    env.addProperty("msg", "success");
                    if (data != null) {
                        env.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
                    }
                } catch (Fail f) {
                    env.addProperty("status", f.status);
                    env.addProperty("msg", f.getMessage());
                    if (f.data != null) {
                        env.add("data", gson.toJsonTree(f.data));
                    }
                } catch (RuntimeException e) {
                    env.addProperty("status", FAILED);
                    env.addProperty("msg", "参数错误：" + e);
                }
            }
            requests.add("POST " + path + " -> " + env.get("status").getAsInt());
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(env).replace("{host}", host).getBytes(StandardCharsets.UTF_8));
        } catch (IOException | RuntimeException e) {
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The content object: a JSON object, a JSON string, or Base64 AES ciphertext of the JSON. */
    static JsonObject content(String body) {
        JsonObject o = body.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        JsonElement c = o.get("content");
        if (c == null || c.isJsonNull()) {
            return o;
        }
        if (c.isJsonObject()) {
            return c.getAsJsonObject();
        }
        String s = c.getAsString().trim();
        if (!s.startsWith("{")) {
            try {
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
                s = new String(cipher.doFinal(Base64.getMimeDecoder().decode(s)), StandardCharsets.UTF_8);
            } catch (Exception e) {
                throw new IllegalArgumentException("content cannot be decrypted", e);
            }
        }
        return JsonParser.parseString(s).getAsJsonObject();
    }

    User auth(Req r, int level) {
        String token = r.s("token");
        User u = null;
        for (User x : users.values()) {
            if (!token.isEmpty() && token.equals(x.token)) {
                u = x;
            }
        }
        if (u != null && r.i("userId") > 0 && r.i("userId") != u.id) {
            u = null;
        }
        if (level >= TOKEN && (u == null || level == LOGIN && u.userType < 1)) {
            throw new Fail(NOT_LOGIN, "请先登录", null);
        }
        return u;
    }

    void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** WeChat OAuth stand-in, files and images. */
    void get(HttpExchange ex, String path) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String kv : raw == null ? new String[0] : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) {
                q.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }
        byte[] body = null;
        String type = "application/octet-stream";
        synchronized (this) {
            JsonObject wx = new JsonObject();
            // WeChat's own endpoint also requires grant_type=authorization_code, checks appid and
            // secret, and takes a code once and only for a short time. Here any non-empty code,
            // appid and secret pass. The same code can be sent again and always gives the same
            // openid: an o followed by the first 27 hex digits of the code's MD5.
            if (path.equals("/sns/oauth2/access_token")) {
                String code = q.getOrDefault("code", "");
                if (code.isEmpty() || q.getOrDefault("appid", "").isEmpty() || q.getOrDefault("secret", "").isEmpty()) {
                    wx.addProperty("errcode", 40029);
                    wx.addProperty("errmsg", "invalid code");
                } else {
                    String openid = "o" + md5(code.getBytes(StandardCharsets.UTF_8)).substring(0, 27);
                    String accessToken = UUID.randomUUID().toString().replace("-", "");
                    wxTokens.put(accessToken, openid);
                    wx.addProperty("access_token", accessToken);
                    // WeChat's access token lapses after these 7200 seconds, but entries in
                    // wxTokens are never dropped. No refresh_token endpoint is served either, so
                    // the refresh token issued below is never accepted anywhere here.
                    wx.addProperty("expires_in", 7200);
                    wx.addProperty("refresh_token", UUID.randomUUID().toString().replace("-", ""));
                    wx.addProperty("openid", openid);
                    wx.addProperty("scope", "snsapi_userinfo");
                }
            } else if (path.equals("/sns/userinfo")) {
                String openid = wxTokens.get(q.getOrDefault("access_token", ""));
                if (openid == null || !openid.equals(q.get("openid"))) {
                    wx.addProperty("errcode", 40001);
                    wx.addProperty("errmsg", "invalid credential, access_token is invalid or not latest");
                } else {
                    // WeChat's reply also carries province and city, and its headimgurl points to
                    // WeChat's image host. Here those two fields are missing, and the avatar is a
                    // PNG that this server makes under /img.
                    wx.addProperty("openid", openid);
                    wx.addProperty("nickname", "微信用户" + openid.substring(openid.length() - 4));
                    wx.addProperty("sex", 0);
                    wx.addProperty("country", "CN");
                    wx.addProperty("headimgurl", "http://" + host + "/img/wx_" + openid.substring(1, 9) + ".png");
                    wx.add("privilege", new JsonArray());
                }
            } else if (path.startsWith("/files/")) {
                body = file(path.substring(7));
            } else if (path.startsWith("/img/") && path.endsWith(".png")) {
                body = images.computeIfAbsent(path, GaokaoServer::png);
                type = "image/png";
            }
            if (wx.size() > 0) {
                body = gson.toJson(wx).getBytes(StandardCharsets.UTF_8);
                type = "application/json; charset=utf-8";
            }
        }
        requests.add("GET " + path + " -> " + (body == null ? 404 : 200));
        if (body == null) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, type, body);
        }
    }

    byte[] file(String name) {
        if (name.equals(apkName())) {
            return apk;
        }
        if (name.matches("report_\\d+\\.pdf")) {
            JsonObject a = seed.articles.get(Integer.parseInt(name.replaceAll("\\D", "")));
            if (a != null && a.get("kind").getAsString().equals("report")) {
                return ("%PDF-1.4\n% " + a.get("title").getAsString() + "\n%%EOF\n").getBytes(StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    String apkName() {
        return "gaokao-" + seed.root.getAsJsonObject("release").get("versionName").getAsString() + ".apk";
    }

    /** A 48×48 single-colour PNG whose colour follows the path. */
    static byte[] png(String path) {
        int size = 48, rgb = path.hashCode() & 0x7f7f7f | 0x404040;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0, i = 0; y < size; y++) {
            raw[i++] = 0;
            for (int x = 0; x < size; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buf = new byte[raw.length + 64];
        byte[] idat = java.util.Arrays.copyOf(buf, deflater.deflate(buf));
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(type.getBytes(StandardCharsets.US_ASCII));
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ---------------------------------------------------------------- helpers

    static String md5(byte[] bytes) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(bytes)) {
                b.append(String.format("%02x", x));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    static Fail fail(String msg) {
        return new Fail(FAILED, msg, null);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) {
                o.add((String) kv[i], (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty((String) kv[i], (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty((String) kv[i], (Boolean) v);
            } else if (v != null) {
                o.addProperty((String) kv[i], String.valueOf(v));
            }
        }
        return o;
    }

    /** Copy of an object with only the given keys. */
    static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            if (from.has(k)) {
                o.add(k, from.get(k));
            }
        }
        return o;
    }

    static JsonArray page(List<JsonObject> all, int page, int size) {
        JsonArray a = new JsonArray();
        for (int i = (Math.max(1, page) - 1) * size; i < all.size() && a.size() < size; i++) {
            a.add(all.get(i));
        }
        return a;
    }

    static Set<Integer> ids(String csv) {
        Set<Integer> set = new LinkedHashSet<>();
        for (String t : csv.split(",")) {
            if (t.trim().matches("\\d+") && Integer.parseInt(t.trim()) > 0) {
                set.add(Integer.parseInt(t.trim()));
            }
        }
        return set;
    }

    /** Names picked in a filter: keys of the seed map turn into their names; "不限" or nothing means no filter. */
    Set<String> names(String csv, String mapKey) {
        Set<String> set = new LinkedHashSet<>();
        for (String t : csv.split(",")) {
            t = t.trim();
            String name = t.matches("\\d+") ? seed.map(mapKey, Integer.parseInt(t)) : t;
            if (!t.isEmpty() && !t.equals("0")) {
                set.add(name.isEmpty() ? t : name);
            }
        }
        return set.contains("不限") ? new LinkedHashSet<>() : set;
    }

    User find(Predicate<User> p) {
        for (User u : users.values()) {
            if (p.test(u)) {
                return u;
            }
        }
        return null;
    }

    User newUser(String deviceId) {
        User u = new User();
        u.id = nextUser++;
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.deviceId = deviceId;
        u.nickname = "游客" + u.id;
        u.createTime = now("yyyy-MM-dd HH:mm:ss");
        users.put(u.id, u);
        return u;
    }

    JsonObject loginBean(User u) {
        return obj("id", u.id, "token", u.token, "userToken", u.token, "shareCode", "S" + u.id, "mobile", u.mobile,
                "openid", u.openid, "nickname", u.nickname, "avatar", u.avatar, "createTime", u.createTime,
                "userType", u.userType, "deviceType", 2, "deviceId", u.deviceId, "vip", u.vip() ? 1 : 0,
                "vipExpireDate", u.vipUntil == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd").format(new Date(u.vipUntil)),
                "province", u.province, "provinceStr", u.provinceStr, "score", u.score, "science", u.science,
                "scienceStr", u.scienceStr, "rank", u.rank, "course", u.course, "courseStr", u.courseStr,
                "nums", u.nums, "totalNums", u.totalNums, "fromYear", u.fromYear, "toYear", u.toYear,
                SUBJECTS[0], subject(u, 0), SUBJECTS[0] + "Str", subjectName(u, 0), SUBJECTS[1], subject(u, 1), SUBJECTS[1] + "Str", subjectName(u, 1),
                SUBJECTS[2], subject(u, 2), SUBJECTS[2] + "Str", subjectName(u, 2), SUBJECTS[3], subject(u, 3), SUBJECTS[3] + "Str", subjectName(u, 3));
    }

    static final String[] SUBJECTS = {"firstSubject", "firstSubjectLevel", "secondSubject", "secondSubjectLevel"};

    /** Subject or level id i of the profile, or null (left out) when not set. */
    static Integer subject(User u, int i) {
        return u.subjects[i] > 0 ? u.subjects[i] : null;
    }

    String subjectName(User u, int i) {
        return u.subjects[i] > 0 ? option(seed.provinces.get(u.province), i % 2 == 0 ? "subjects" : "subjectLevels", u.subjects[i]) : null;
    }

    /** A province's seed list of [id, name] pairs as [{type, content}] (VoluntCourseBean.ScienceBean); empty when it has none. */
    static JsonArray options(JsonObject province, String key) {
        JsonArray a = new JsonArray();
        if (province != null && province.has(key)) {
            province.getAsJsonArray(key).forEach(t -> a.add(obj("type", t.getAsJsonArray().get(0), "content", t.getAsJsonArray().get(1))));
        }
        return a;
    }

    /** Name of id in a province's seed list of [id, name] pairs, or "". */
    static String option(JsonObject province, String key, int id) {
        for (JsonElement o : options(province, key)) {
            if (o.getAsJsonObject().get("type").getAsInt() == id) {
                return o.getAsJsonObject().get("content").getAsString();
            }
        }
        return "";
    }

    /** A province is locked once the exam profile has been saved. */
    void checkProvince(User u, int province) {
        if (u != null && !u.provinceStr.isEmpty() && u.province != province) {
            throw new Fail(PROVINCE_LOCKED, "报考省份已锁定为" + u.provinceStr + "，无法再修改", null);
        }
    }

    String track(int province, int science) {
        String name = seed.trackName(province, science);
        if (name == null) {
            throw fail("请选择正确的省份和科类");
        }
        return name;
    }

    /** 40105 with payParams unless the user is VIP or has bought the item of that kind (or id). */
    void paywall(User u, JsonObject item) {
        int id = item.get("id").getAsInt();
        if (!u.vip() && !u.paid.contains(id)) {
            throw new Fail(NEED_PAY, "该功能需要付费使用", obj("payParams", payParams(item)));
        }
    }

    JsonObject item(String kind) {
        for (JsonObject g : seed.goods.values()) {
            if (g.has("kind") && g.get("kind").getAsString().equals(kind)) {
                return g;
            }
        }
        throw fail("商品不存在");
    }

    static JsonObject payParams(JsonObject item) {
        return obj("disPrice", item.get("disPrice").getAsDouble(), "goodId", item.get("id").getAsInt());
    }

    JsonObject school(int id) {
        JsonObject s = seed.schools.get(id);
        if (s == null) {
            throw fail("学校不存在");
        }
        return s;
    }

    JsonObject major(int id) {
        JsonObject m = seed.majors.get(id);
        if (m == null) {
            throw fail("专业不存在");
        }
        return m;
    }

    JsonObject article(int id) {
        JsonObject a = seed.articles.get(id);
        if (a == null) {
            throw fail("文章不存在");
        }
        return a;
    }

    /** Province of a call, else the user's exam province, else 1 (the app's default, 北京). */
    int province(Req r) {
        int p = r.i("province");
        return p > 0 ? p : r.user != null && r.user.province > 0 ? r.user.province : 1;
    }

    // ---------------------------------------------------------------- routes

    void on(String path, int level, Route route) {
        routes.put(path, route);
        access.put(path, level);
    }

    void routes() {
        // session, account, app
        on("/examination/common/appStart", PUBLIC, r -> {
            User u = users.get(r.i("userId"));
            if (u == null && !r.s("deviceId").isEmpty()) {
                u = find(x -> x.userType == 0 && x.deviceId.equals(r.s("deviceId")));
            }
            return loginBean(u == null ? newUser(r.s("deviceId")) : u);
        });
        on("/examination/personal/login", PUBLIC, this::login);
        on("/examination/personal/getUserInfo", TOKEN, r -> loginBean(r.user));
        on("/examination/personal/cancel", TOKEN, r -> {
            if (!r.c.has("ids") || !r.c.get("ids").toString().matches(".*\\b" + r.user.id + "\\b.*")) {
                throw fail("只能注销当前账号");
            }
            users.remove(r.user.id);
            orders.values().removeIf(o -> o.userId == r.user.id);
            return null;
        });
        on("/examination/common/packageStatus", PUBLIC, r ->
                !seed.root.getAsJsonArray("auditCodes").toString().matches(".*\\b" + r.i("code") + "\\b.*"));
        on("/examination/common/packageUpdateStatus", PUBLIC, r -> {
            JsonObject release = seed.root.getAsJsonObject("release").deepCopy();
            if (r.i("code") >= release.get("versionSn").getAsInt()) {
                throw new Fail(LATEST, "已是最新版本", null);
            }
            release.addProperty("appUrl", "http://{host}/files/" + apkName());
            release.addProperty("md5", md5(apk));
            return release;
        });
        on("/examination/common/getShare", PUBLIC, r -> seed.root.get("share"));
        on("/examination/common/getCsdInfog", PUBLIC, r -> seed.root.get("service"));
        on("/exambusiness/pub/getWechatInfo", TOKEN, r -> obj("wechatLinkUrl", seed.root.get("wechatLink").getAsString()));

        // home and articles
        on("/examination/home/icons", PUBLIC, r -> seed.root.get("icons"));
        on("/examination/home/banners", PUBLIC, r -> seed.root.get("banners"));
        on("/examination/common/getAdList", PUBLIC, r -> seed.root.get("notices"));
        String[][] lists = {{"getBeiKaoCeLueList", "beikao"}, {"getPolicyInfoList", "policy"}, {"getPolicyInfo3List", "policy3"},
                {"getVoluntaryHeadlineList", "headlines"}, {"getUsefulRankList", "rank"},
                {"getSeniorsExperienceList", "experience"}, {"getDepthReportList", "report"}};
        for (String[] l : lists) {
            on("/examination/news/" + l[0], PUBLIC, r -> {
                List<JsonObject> all = new ArrayList<>();
                for (JsonObject a : seed.articles.values()) {
                    if (a.get("kind").getAsString().equals(l[1])) {
                        all.add(pick(a, "id", "title", "createdAt", "keywords", "picUrl", "description"));
                    }
                }
                return page(all, r.i("page"), 10);
            });
        }
        for (String c : new String[]{"getBeiKaoCeLueContent", "getPolicyInfoContent", "getPolicyInfo3Content",
                "getUsefulRankContent", "getSeniorsExperienceContent", "getDepthReportContent"}) {
            on("/examination/news/" + c, PUBLIC, this::articleDetail);
        }
        on("/examination/news/getDownloadDepthReport", LOGIN, r -> {
            JsonObject a = article(r.i("newsId"));
            if (!a.get("kind").getAsString().equals("report")) {
                throw fail("该文章没有报告文件");
            }
            if (a.get("needPay").getAsInt() == 1) {
                paywall(r.user, seed.goods.get(a.get("goodId").getAsInt()));
            }
            return obj("filePath", "//{host}/files/report_" + a.get("id").getAsInt() + ".pdf");
        });
        on("/examination/case/getUserCaseList", TOKEN, r -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : seed.root.getAsJsonArray("cases")) {
                JsonObject c = pick(e.getAsJsonObject(), "id", "scoreDesc", "summary");
                c.addProperty("caseId", c.get("id").getAsInt());
                all.add(c);
            }
            return page(all, r.i("page"), 10);
        });
        on("/examination/case/getUserCaseDetail", TOKEN, r -> {
            for (JsonElement e : seed.root.getAsJsonArray("cases")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("id").getAsInt() == r.i("caseId")) {
                    JsonObject d = c.getAsJsonObject("summary").deepCopy();
                    c.getAsJsonObject("detail").entrySet().forEach(x -> d.add(x.getKey(), x.getValue()));
                    return d;
                }
            }
            throw fail("案例不存在");
        });
        on("/examination/cooperation/getCooperationList", PUBLIC, r -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : seed.root.getAsJsonArray("cooperations")) {
                JsonObject c = e.getAsJsonObject();
                if ((r.i("province") <= 0 || c.get("province").getAsInt() == r.i("province"))
                        && (r.i("organization") <= 0 || c.get("organization").getAsInt() == r.i("organization"))) {
                    all.add(pick(c, "id", "organizationName"));
                }
            }
            return page(all, r.i("page"), 10);
        });
        on("/examination/cooperation/getCooperationSingle", PUBLIC, r -> {
            for (JsonElement e : seed.root.getAsJsonArray("cooperations")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                if (c.get("id").getAsInt() == r.i("cooperationId")) {
                    c.addProperty("province", seed.shortName(c.get("province").getAsInt()));
                    return c;
                }
            }
            throw fail("项目不存在");
        });

        // universities
        on("/examination/university/getUniversityList", PUBLIC, this::schoolList);
        on("/examination/university/getPrivenceList", PUBLIC, r -> {
            JsonArray a = new JsonArray();
            seed.provinces.values().forEach(p -> a.add(pick(p, "id", "name")));
            return a;
        });
        on("/examination/plan/getProvinceList", PUBLIC, r -> {
            JsonArray a = new JsonArray();
            seed.provinces.values().forEach(p -> a.add(pick(p, "id", "name")));
            return a;
        });
        on("/examination/university/getCategoryList", PUBLIC, r -> seed.root.get("categories"));
        on("/examination/university/getTagCustomList", PUBLIC, r ->
                obj("level", seed.root.get("levels"), "first", seed.root.get("tags"), "second", seed.root.get("tags2")));
        on("/examination/university/getUniversityContent", PUBLIC, r -> obj("content", school(r.i("schoolId")).get("intro")));
        on("/examination/university/getNewslist", PUBLIC, r -> school(r.i("schoolId")).get("news"));
        on("/examination/university/getSchoolInfo", PUBLIC, r -> seed.schoolBean(school(r.i("schoolId"))));
        on("/examination/university/getScorelist", PUBLIC, r -> {
            JsonObject s = school(r.i("schoolId"));
            JsonArray a = new JsonArray();
            int p = province(r);
            for (int[] l : seed.linesOf(s.get("id").getAsInt(), p, r.i("science"))) {
                a.add(obj("year", l[3], "enrolment", "普通类", "min_score", l[4], "batch", seed.batchName(s),
                        "comment", "最低位次" + seed.rank(p, l[2], l[4]) + "，招生" + l[5] + "人"));
            }
            return a;
        });
        on("/examination/university/getMajorlist", PUBLIC, r -> {
            JsonObject s = school(r.i("schoolId"));
            JsonArray a = new JsonArray();
            int p = province(r);
            for (int[] l : seed.linesOf(s.get("id").getAsInt(), p, r.i("science"))) {
                for (JsonElement e : s.getAsJsonArray("majors")) {
                    JsonArray m = e.getAsJsonArray();
                    int min = l[4] + m.get(1).getAsInt();
                    a.add(obj("major", major(m.get(0).getAsInt()).get("name"), "enrolment", "普通类", "batch", seed.batchName(s),
                            "year", l[3], "plan_nums", m.get(2).getAsInt(), "max_score", min + 8, "min_score", min,
                            "avg_score", min + 3, "rank", seed.rank(p, l[2], min)));
                }
            }
            return a;
        });
        on("/examination/university/getPklist", PUBLIC, r -> {
            JsonArray a = new JsonArray();
            for (int id : ids(r.s("schoolIdList"))) {
                JsonObject s = school(id), b = seed.schoolBean(s);
                a.add(obj("name", b.get("name"), "province", b.get("province"), "property", b.get("property"),
                        "level", b.get("level"), "985", seed.hasTag(s, 1), "211", seed.hasTag(s, 2),
                        "doubleFirstClass", seed.hasTag(s, 3), "hasGraduateSchool", seed.hasTag(s, 4),
                        "hasPostGraduate", seed.hasTag(s, 5), "firstClassSubject", seed.hasTag(s, 3)));
            }
            return a;
        });
        on("/examination/common/getScienceList", PUBLIC, r -> {
            JsonArray a = new JsonArray();
            JsonObject p = seed.provinces.get(province(r));
            for (JsonElement t : p == null ? new JsonArray() : p.getAsJsonArray("tracks")) {
                a.add(obj("type", t.getAsJsonArray().get(0), "content", t.getAsJsonArray().get(1)));
            }
            return a;
        });

        // favourites
        on("/examination/favorites/addSchool", TOKEN, r -> {
            r.user.schools.add(school(r.i("schoolId")).get("id").getAsInt());
            return "收藏成功";
        });
        on("/examination/favorites/cancelFavoriteSchool", TOKEN, r -> r.user.schools.remove(r.i("schoolId")) ? "已取消收藏" : "未收藏");
        on("/examination/favorites/isFavoriteSchool", TOKEN, r -> r.user.schools.contains(r.i("schoolId")));
        on("/examination/favorites/schoolList", TOKEN, r -> {
            JsonArray a = new JsonArray();
            r.user.schools.forEach(id -> a.add(seed.schoolBean(school(id))));
            return a;
        });
        on("/examination/favorites/addMajor", TOKEN, r -> {
            r.user.majors.add(major(r.i("majorId")).get("id").getAsInt());
            return "收藏成功";
        });
        on("/examination/favorites/cancelFavoriteMajor", TOKEN, r -> r.user.majors.remove(r.i("majorId")) ? "已取消收藏" : "未收藏");
        on("/examination/favorites/isFavoriteMajor", TOKEN, r -> r.user.majors.contains(r.i("majorId")));
        on("/examination/favorites/majorList", TOKEN, r -> {
            JsonArray a = new JsonArray();
            for (int id : r.user.majors) {
                JsonObject m = major(id);
                a.add(obj("majorId", id, "majorName", m.get("name"), "degree", m.get("degree"), "year", m.get("years")));
            }
            return a;
        });

        // majors and tests
        on("/examination/major/getMajorList", PUBLIC, r -> {
            List<JsonObject> all = new ArrayList<>();
            int level = r.i("level") == 2 ? 2 : 1;
            if (!r.s("key").isEmpty()) {
                seed.majors.values().stream().filter(m -> m.get("level").getAsInt() == level
                        && (m.get("name").getAsString().contains(r.s("key")) || m.get("code").getAsString().startsWith(r.s("key"))))
                        .forEach(m -> all.add(seed.majorListBean(m, m.get("parent").getAsInt())));
            } else if (r.i("category") == 0) {
                seed.categories.values().stream().filter(c -> c.get("level").getAsInt() == level)
                        .forEach(c -> all.add(seed.majorListBean(c, 0)));
            } else if (seed.categories.containsKey(r.i("category"))) {
                seed.categories.get(r.i("category")).getAsJsonArray("children")
                        .forEach(m -> all.add(seed.majorListBean(m.getAsJsonObject(), r.i("category"))));
            }
            return page(all, r.i("page"), 20);
        });
        on("/examination/major/getMajorIntroduction", PUBLIC, r -> {
            JsonObject m = major(r.i("majorId")), d = pick(m, "id", "degree", "subject", "courseMain", "aim", "require",
                    "ability", "practice", "courseList", "jobPrespects", "jobDirector", "certificate");
            d.addProperty("majorId", m.get("id").getAsInt());
            d.add("majorName", m.get("name"));
            d.add("majorCode", m.get("code"));
            d.add("year", m.get("years"));
            d.add("courseCore", m.get("courseMain"));
            d.add("topMajorName", seed.categories.get(m.get("parent").getAsInt()).get("name"));
            return d;
        });
        on("/examination/major/getMajorSchoolInfoList", PUBLIC, this::majorSchools);
        on("/examination/common/getYear", PUBLIC, r -> seed.dataYear);
        on("/examination/test/getTestMajorQuestions", PUBLIC, r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : seed.root.getAsJsonArray("questions")) {
                JsonObject q = pick(e.getAsJsonObject(), "title", "type", "options");
                q.addProperty("pid", a.size() + 1);
                a.add(q);
            }
            return a;
        });
        on("/examination/test/getTestMajorResult", LOGIN, this::testResult);
        on("/examination/personal/getTestResultList", TOKEN, r -> {
            JsonArray a = new JsonArray();
            for (int i = r.user.tests.size() - 1; i >= 0; i--) {
                JsonObject t = r.user.tests.get(i);
                if (r.s("apiName").isEmpty() || r.s("apiName").equals(t.get("kind").getAsString())) {
                    a.add(pick(t, "resultId", "apiName", "createTime"));
                }
            }
            return a;
        });
        on("/examination/personal/getTestRecordDetail", TOKEN, r -> {
            for (JsonObject t : r.user.tests) {
                if (t.get("resultId").getAsInt() == r.i("resultId")) {
                    return t.get("result");
                }
            }
            throw fail("报告不存在");
        });

        // estimates, profile, recommendations
        on("/examination/plan/getScienceAndCourseForPlan", PUBLIC, r -> {
            JsonObject p = seed.provinces.get(province(r));
            return obj("science", options(p, "tracks"), "course", p == null ? new JsonObject() : p.get("course"),
                    "firstSubject", options(p, "subjects"), "firstSubjectLevel", options(p, "subjectLevels"),
                    "secondSubject", options(p, "subjects"), "secondSubjectLevel", options(p, "subjectLevels"));
        });
        on("/examination/plan/getPlanDescription", PUBLIC, r -> seed.root.get("planDesc"));
        on("/examination/plan/getFilter", PUBLIC, r -> {
            JsonArray area = new JsonArray(), tags = new JsonArray();
            seed.provinces.values().forEach(p -> area.add(obj("id", p.get("id"), "name", p.get("name"), "short_name", p.get("short"))));
            seed.root.getAsJsonObject("tags").entrySet().forEach(t -> tags.add(obj("sid", Integer.parseInt(t.getKey()), "text", t.getValue())));
            return obj("area", area, "tags", tags, "level", seed.root.get("levels"), "state", seed.root.get("states"),
                    "enrolment", seed.root.get("enrolments"), "major_level", seed.root.get("majorLevels"));
        });
        on("/examination/plan/getPlanSummary", LOGIN, this::planSummary);
        on("/examination/plan/getRank", LOGIN, r -> {
            int p = r.i("province"), sc = r.i("science");
            checkProvince(r.user, p);
            track(p, sc);
            int rank = seed.rank(p, sc, r.i("score"));
            if (r.i("score") <= 0 || rank < 0) {
                throw fail("暂无数据");
            }
            paywall(r.user, item("rank"));
            return obj("rank", String.valueOf(rank), "province", seed.shortName(p), "year_around", String.valueOf(seed.dataYear));
        });
        on("/examination/plan/getAdmitRate", LOGIN, r -> {
            int p = r.i("province"), sc = r.i("science");
            checkProvince(r.user, p);
            track(p, sc);
            JsonObject s = school(r.i("schoolId"));
            double line = seed.expectedLine(s.get("id").getAsInt(), p, sc);
            if (line < 0 || r.i("score") <= 0) {
                throw fail("该校在本省暂无录取数据");
            }
            paywall(r.user, item("admit"));
            return obj("percent", seed.admitPercent(r.i("score") - line), "university", obj("name", s.get("name")));
        });
        on("/examination/plan/getPlanSchemeList", LOGIN, this::planScheme);
        on("/examination/personal/getPlanRecordCount", TOKEN, r -> remainingPlans(r.user));
        on("/examination/personal/getPlanRecordLit", TOKEN, r -> {
            JsonArray a = new JsonArray();
            for (int i = r.user.plans.size() - 1; i >= 0; i--) {
                a.add(pick(r.user.plans.get(i), "filterId", "baseInfo", "area", "schoolInfo", "schoolTags", "createTime"));
            }
            return a;
        });
        on("/examination/personal/getPlanRecordDetail", LOGIN, r -> {
            for (JsonObject plan : r.user.plans) {
                if (plan.get("filterId").getAsInt() == r.i("filterId")) {
                    return forUser(r.user, plan.getAsJsonObject("result"));
                }
            }
            throw fail("报告不存在");
        });

        // volunteer forms
        on("/examination/form/getFormListCliVo", LOGIN, r -> {
            JsonArray a = new JsonArray();
            r.user.forms.forEach(f -> a.add(formBean(r.user, f)));
            return a;
        });
        on("/examination/form/addForm", LOGIN, r -> {
            String title = r.s("title");
            if (title.isEmpty()) {
                throw fail("请输入志愿表名称");
            }
            for (Form f : r.user.forms) {
                if (f.title.equalsIgnoreCase(title)) {
                    throw fail("该名称已存在，请重新输入");
                }
            }
            Form f = new Form();
            f.id = nextId++;
            f.title = title;
            f.createTime = now("yyyy-MM-dd HH:mm");
            r.user.forms.add(f);
            return formBean(r.user, f);
        });
        on("/examination/form/addSchool", LOGIN, r -> {
            Form f = form(r);
            JsonObject entry = formSchool(r, f);
            JsonObject majors = new JsonObject();
            JsonElement list = parse(r.s("majorInfo"));
            for (JsonElement m : list.isJsonArray() ? list.getAsJsonArray() : new JsonArray()) {
                majors.add(m.getAsJsonObject().get("id").getAsString(), m);
            }
            entry.add("majors", majors);
            return formBean(r.user, f);
        });
        on("/examination/form/addMajor", LOGIN, r -> {
            Form f = form(r);
            JsonElement m = parse(r.s("majorInfo"));
            if (!m.isJsonObject()) {
                throw fail("专业信息有误");
            }
            formSchool(r, f).getAsJsonObject("majors").add(String.valueOf(r.i("majorId")), m);
            return formBean(r.user, f);
        });
        on("/examination/form/getFormSingleListCliVo", LOGIN, r -> {
            JsonArray a = new JsonArray();
            Form f = form(r);
            for (Map.Entry<Integer, JsonObject> e : f.schools.entrySet()) {
                JsonObject info = e.getValue().getAsJsonObject("info");
                JsonArray majors = new JsonArray();
                e.getValue().getAsJsonObject("majors").entrySet()
                        .forEach(m -> majors.add(obj("majorAlias", m.getValue().getAsJsonObject().get("major_alias"))));
                a.add(obj("formId", f.id, "schoolId", e.getKey(), "scoreType", e.getValue().get("scoreType"),
                        "schoolName", info.get("name"), "schoolLogo", info.get("logo"), "fromNameApp", info.get("from_name_app"),
                        "tagsNameApp", info.get("tags_name_app"), "majorList", majors));
            }
            return a;
        });
        on("/examination/form/deleteSchool", LOGIN, r -> {
            Form f = form(r);
            if (f.schools.remove(r.i("schoolId")) == null) {
                throw fail("该学校不在志愿表中");
            }
            return formBean(r.user, f);
        });
        on("/examination/form/getFormSingleDetailCliVo", LOGIN, r -> {
            Form f = form(r);
            JsonObject entry = formEntry(f, r.i("schoolId"));
            JsonArray majors = new JsonArray();
            entry.getAsJsonObject("majors").entrySet().forEach(m -> majors.add(m.getValue()));
            return obj("id", r.i("schoolId"), "formId", f.id, "schoolId", r.i("schoolId"),
                    "archiveList", entry.get("archive"), "majorDetailList", majors);
        });
        on("/examination/form/deleteMajor", LOGIN, r -> {
            Form f = form(r);
            if (formEntry(f, r.i("schoolId")).getAsJsonObject("majors").remove(String.valueOf(r.i("majorId"))) == null) {
                throw fail("该专业不在志愿表中");
            }
            return obj("formId", f.id, "schoolId", r.i("schoolId"), "majorId", r.i("majorId"));
        });

        // payments
        on("/examination/common/getVipInfo", PUBLIC, r -> {
            List<JsonObject> all = new ArrayList<>();
            seed.root.getAsJsonArray("vipGoods").forEach(g -> all.add(g.getAsJsonObject()));
            all.sort((a, b) -> a.get("sort").getAsInt() - b.get("sort").getAsInt());
            return gson.toJsonTree(all);
        });
        on("/examination/personal/createOrder", LOGIN, this::createOrder);
    }

    // ---------------------------------------------------------------- route bodies

    Object login(Req r) {
        int type = r.i("userType");
        String mobile = r.s("mobile"), openid = r.s("openid"), device = r.s("deviceId");
        if (type == 1 && !mobile.matches("1[3-9]\\d{9}")) {
            throw fail("手机号格式不正确");
        } else if ((type == 2 || type == 3) && openid.isEmpty()) {
            throw fail("授权信息有误");
        } else if (type < 1 || type > 3) {
            throw fail("不支持的登录方式");
        }
        User u = find(x -> x.userType == type && (type == 1 ? mobile.equals(x.mobile) : openid.equals(x.openid)));
        if (u == null) {
            // The device's guest becomes this account, so its exam profile and data stay.
            u = device.isEmpty() ? null : find(x -> x.userType == 0 && x.deviceId.equals(device));
            u = u == null ? newUser(device) : u;
            u.userType = type;
            u.mobile = type == 1 ? mobile : "";
            u.openid = type == 1 ? "" : openid;
            u.nickname = type == 1 ? "用户" + mobile.substring(7) : u.nickname;
        }
        if (type != 1 && !r.s("nickname").isEmpty()) {
            u.nickname = r.s("nickname");
        }
        if (type != 1 && !r.s("avatar").isEmpty()) {
            u.avatar = r.s("avatar");
        }
        u.token = UUID.randomUUID().toString().replace("-", "");
        return loginBean(u);
    }

    Object articleDetail(Req r) {
        JsonObject a = article(r.i("newsId")), d = pick(a, "title", "createdAt", "keywords", "picUrl", "content");
        boolean locked = a.get("needPay").getAsInt() == 1;
        if (locked) {
            JsonObject item = seed.goods.get(a.get("goodId").getAsInt());
            locked = r.user == null || !r.user.vip() && !r.user.paid.contains(item.get("id").getAsInt());
            d.add("payParams", payParams(item));
        }
        d.addProperty("needPay", locked ? 1 : 0);
        return d;
    }

    Object schoolList(Req r) {
        int province = r.i("province"), category = r.i("category"), level = r.i("level");
        Set<Integer> tags = ids(r.s("tag"));
        String key = r.s("key");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject s : seed.schools.values()) {
            boolean tagged = tags.isEmpty();
            for (int t : tags) {
                tagged |= seed.hasTag(s, t);
            }
            int p = s.get("province").getAsInt();
            String where = seed.provinces.get(p).get("name").getAsString() + s.get("city").getAsString();
            if ((province <= 0 || p == province) && (category <= 0 || s.get("category").getAsInt() == category)
                    && (level <= 0 || s.get("level").getAsInt() == level) && tagged
                    && (key.isEmpty() || s.get("name").getAsString().contains(key) || where.contains(key))) {
                all.add(seed.schoolBean(s));
            }
        }
        return page(all, r.i("page"), 10);
    }

    Object majorSchools(Req r) {
        JsonObject m = major(r.i("majorId"));
        int p = province(r), sc = r.i("science"), year = r.i("year") > 0 ? r.i("year") : seed.dataYear;
        JsonArray a = new JsonArray();
        for (JsonObject s : seed.schools.values()) {
            int[] l = seed.line(s.get("id").getAsInt(), p, sc, year);
            for (JsonElement e : l == null ? new JsonArray() : s.getAsJsonArray("majors")) {
                JsonArray sm = e.getAsJsonArray();
                if (sm.get(0).getAsInt() == m.get("id").getAsInt()) {
                    int min = l[4] + sm.get(1).getAsInt();
                    JsonArray enrolment = new JsonArray();
                    enrolment.add("普通类");
                    a.add(obj("id", l[0] * 1000 + sm.get(0).getAsInt(), "year", year, "school", l[0], "major_alias", m.get("name"),
                            "subject", sc, "subject_name", seed.trackName(p, sc), "enrolment_name", "普通类",
                            "major_level", m.get("level"), "major_level_name", seed.map("levels", m.get("level").getAsInt()),
                            "batch", seed.batchName(s), "university", seed.universityBean(s), "province", p,
                            "enrolment", enrolment, "nums", sm.get(2).getAsInt(),
                            "comment", "最低分" + min + "，最低位次" + seed.rank(p, sc, min)));
                }
            }
        }
        return a;
    }

    Object testResult(Req r) {
        JsonArray questions = seed.root.getAsJsonArray("questions");
        JsonElement answers = r.c.get("answer");
        if (answers == null || !answers.isJsonArray() || answers.getAsJsonArray().size() < questions.size()) {
            throw fail("请完成全部题目");
        }
        Map<Integer, Integer> score = new HashMap<>();
        for (JsonElement e : answers.getAsJsonArray()) {
            int q = e.getAsJsonObject().get("question_id").getAsInt();
            if (q < 1 || q > questions.size()) {
                continue;
            }
            JsonObject weights = questions.get(q - 1).getAsJsonObject().getAsJsonObject("majors");
            for (JsonElement option : e.getAsJsonObject().getAsJsonArray("answer")) {
                JsonArray hits = weights.getAsJsonArray(option.getAsString());
                for (JsonElement m : hits == null ? new JsonArray() : hits) {
                    score.merge(m.getAsInt(), 1, Integer::sum);
                }
            }
        }
        List<Integer> ranked = new ArrayList<>(score.keySet());
        ranked.sort((a, b) -> score.get(b).equals(score.get(a)) ? a - b : score.get(b) - score.get(a));
        JsonArray result = new JsonArray();
        for (int id : ranked.subList(0, Math.min(5, ranked.size()))) {
            JsonObject m = major(id);
            result.add(obj("majorId", id, "title", m.get("name"), "subject", m.get("subject"),
                    "degree", m.get("degree"), "courseMain", m.get("courseMain")));
        }
        r.user.tests.add(obj("resultId", nextId++, "apiName", "学业测评报告", "kind", TEST_MAJOR,
                "createTime", now("yyyy-MM-dd HH:mm"), "result", result));
        return result;
    }

    Object planSummary(Req r) {
        User u = r.user;
        int p = r.i("province"), sc = r.i("science"), score = r.i("score");
        checkProvince(u, p);
        String track = track(p, sc);
        if (score <= 0 || score > 750) {
            throw fail("请填写正确的成绩");
        }
        JsonObject courses = seed.provinces.get(p).getAsJsonObject("course");
        Set<Integer> picked = ids(r.s("course"));
        StringBuilder courseStr = new StringBuilder();
        for (int c : picked) {
            if (!courses.has(String.valueOf(c))) {
                throw fail("选科有误");
            }
            courseStr.append(courseStr.length() > 0 ? "," : "").append(courses.get(String.valueOf(c)).getAsString());
        }
        if (courses.size() > 0 && picked.size() != 3) {
            throw fail("请选择三个高考科目");
        }
        int[] subjects = new int[4];
        for (int i = 0; i < 4 && seed.provinces.get(p).has("subjects"); i++) {
            subjects[i] = r.i(SUBJECTS[i]);
            if (option(seed.provinces.get(p), i % 2 == 0 ? "subjects" : "subjectLevels", subjects[i]).isEmpty()) {
                throw fail(i < 2 ? "请选择科目一及等级" : "请选择科目二及等级");
            }
        }
        if (subjects[0] > 0 && subjects[0] == subjects[2]) {
            throw fail("科目一和科目二不能相同");
        }
        u.subjects = subjects;
        u.province = p;
        u.provinceStr = seed.shortName(p);
        u.science = sc;
        u.scienceStr = track;
        u.score = score;
        u.course = courses.size() > 0 ? r.s("course") : "";
        u.courseStr = courseStr.toString();
        u.rank = Math.max(0, seed.rank(p, sc, score));
        u.nums = u.totalNums = 0;
        u.fromYear = u.toYear = seed.dataYear;
        for (JsonObject s : seed.schools.values()) {
            double line = seed.expectedLine(s.get("id").getAsInt(), p, sc);
            u.totalNums += line < 0 ? 0 : 1;
            u.nums += line >= 0 && line <= score + 20 ? 1 : 0;
        }
        for (int[] l : seed.lines) {
            u.fromYear = l[1] == p && l[2] == sc ? Math.min(u.fromYear, l[3]) : u.fromYear;
        }
        return pick(loginBean(u), "province", "provinceStr", "science", "scienceStr", "score", "rank", "nums",
                "totalNums", "fromYear", "toYear", "course", "courseStr", SUBJECTS[0], SUBJECTS[0] + "Str", SUBJECTS[1],
                SUBJECTS[1] + "Str", SUBJECTS[2], SUBJECTS[2] + "Str", SUBJECTS[3], SUBJECTS[3] + "Str");
    }

    int remainingPlans(User u) {
        return Math.max(0, seed.root.get(u.vip() ? "vipPlans" : "freePlans").getAsInt() - u.plans.size());
    }

    /** Non-VIP users see the 冲 tier only. */
    JsonObject forUser(User u, JsonObject result) {
        JsonObject o = result.deepCopy();
        if (!u.vip()) {
            o.add("level_2", new JsonArray());
            o.add("level_3", new JsonArray());
        }
        return o;
    }

    /**
     * 冲/稳/保 by the margin of the score over a school's expected line: 冲 -20..0 (line above the
     * score), 稳 0..15 (near it), 保 15..200 (below it). Each new set of inputs is stored as a plan
     * record and uses one of the user's generations; repeating inputs returns the stored record.
     */
    Object planScheme(Req r) {
        User u = r.user;
        int p = r.i("province") > 0 ? r.i("province") : u.province, sc = r.i("science");
        int score = r.i("score") > 0 ? r.i("score") : u.score;
        checkProvince(u, p);
        String track = track(p, sc);
        Set<Integer> area = ids(r.s("area")), tags = ids(r.s("tags"));
        Set<String> levels = names(r.s("level"), "levels"), states = names(r.s("state"), "states"),
                enrolments = names(r.s("enrolment"), "enrolments"), majorLevels = names(r.s("majorLevel"), "majorLevels");
        String key = String.join("|", p + "", sc + "", score + "", r.s("course"), area + "", tags + "", levels + "",
                states + "", enrolments + "", majorLevels + "");
        for (JsonObject plan : u.plans) {
            if (plan.get("key").getAsString().equals(key)) {
                return forUser(u, plan.getAsJsonObject("result"));
            }
        }
        if (score <= 0) {
            throw fail("请先填写成绩");
        }
        if (remainingPlans(u) == 0) {
            throw new Fail(QUOTA_USED, "您的报告生成次数已用完，开通VIP可继续生成", null);
        }
        Map<Integer, List<Object[]>> byTier = new HashMap<>();
        for (JsonObject s : seed.schools.values()) {
            int id = s.get("id").getAsInt();
            double line = seed.expectedLine(id, p, sc), diff = score - line;
            JsonArray enrol = new JsonArray();
            s.getAsJsonArray("enrol").forEach(e -> enrol.add(seed.map("enrolments", e.getAsInt())));
            boolean tagged = tags.isEmpty();
            for (int t : tags) {
                tagged |= seed.hasTag(s, t);
            }
            if (line < 0 || diff < -20 || diff > 200 || !tagged
                    || !area.isEmpty() && !area.contains(s.get("province").getAsInt())
                    || !levels.isEmpty() && !levels.contains(seed.map("levels", s.get("level").getAsInt()))
                    || !states.isEmpty() && !states.contains(seed.map("states", s.get("state").getAsInt()))
                    || !enrolments.isEmpty() && enrolments.stream().noneMatch(e -> enrol.toString().contains("\"" + e + "\""))) {
                continue;
            }
            JsonObject level = levelBean(s, p, sc, track, majorLevels);
            if (level.getAsJsonArray("majorList").size() > 0) {
                byTier.computeIfAbsent(diff < 0 ? 1 : diff < 15 ? 2 : 3, k -> new ArrayList<>()).add(new Object[]{line, level});
            }
        }
        JsonObject result = new JsonObject();
        for (int t = 1; t <= 3; t++) {
            List<Object[]> list = byTier.getOrDefault(t, new ArrayList<>());
            list.sort((a, b) -> Double.compare((Double) b[0], (Double) a[0]));
            JsonArray a = new JsonArray();
            list.forEach(x -> a.add((JsonObject) x[1]));
            result.add("level_" + t, a);
        }
        List<String> areaNames = new ArrayList<>(), tagNames = new ArrayList<>();
        area.forEach(id -> areaNames.add(seed.shortName(id)));
        tags.forEach(id -> tagNames.add(seed.map("tags", id)));
        Set<String> schoolInfo = new LinkedHashSet<>(levels);
        schoolInfo.addAll(states);
        u.plans.add(obj("filterId", nextId++, "baseInfo", seed.shortName(p) + " " + track + " " + score + "分",
                "area", String.join("、", areaNames), "schoolInfo", String.join("、", schoolInfo),
                "schoolTags", String.join("、", tagNames), "createTime", now("yyyy-MM-dd HH:mm"), "key", key, "result", result));
        return forUser(u, result);
    }

    /** VoluntorProBean.LevelBean of a school for a province/track; majors filtered by discipline grade. */
    JsonObject levelBean(JsonObject s, int p, int sc, String track, Set<String> majorLevels) {
        int id = s.get("id").getAsInt();
        List<int[]> lines = seed.linesOf(id, p, sc);
        int[] latest = lines.get(0);
        int batch = seed.batchScore(p, sc, latest[3], s);
        JsonArray tags = new JsonArray(), archive = new JsonArray(), majors = new JsonArray();
        seed.tagNames(s).forEach(tags::add);
        JsonObject b = seed.schoolBean(s);
        JsonObject info = obj("id", id, "name", b.get("name"), "logo", s.get("logo"), "from_name_app", b.get("from_name_app"),
                "tags_name_app", b.get("tags_name_app"), "province_name", b.get("province"), "property", b.get("property"),
                "level", b.get("level"), "batch", seed.batchName(s), "batch_score", batch, "archive_id", id + "-" + p + "-" + sc,
                "is_new_college_not_search", "0", "tags", tags);
        for (int[] l : lines) {
            int bs = seed.batchScore(p, sc, l[3], s);
            archive.add(strings(obj("id", id + "-" + l[3], "year", l[3], "batch", seed.batchName(s), "score", l[4], "min_score", l[4],
                    "rank", seed.rank(p, sc, l[4]), "nums", l[5], "batch_score", bs, "batch_score_diff", l[4] - bs,
                    "subject", track, "comment", "")));
        }
        for (JsonElement e : s.getAsJsonArray("majors")) {
            JsonArray m = e.getAsJsonArray();
            String grade = seed.map("majorLevels", m.get(3).getAsInt());
            if (!majorLevels.isEmpty() && !majorLevels.contains(grade)) {
                continue;
            }
            int min = latest[4] + m.get(1).getAsInt();
            majors.add(strings(obj("id", m.get(0).getAsInt(), "major_alias", major(m.get(0).getAsInt()).get("name"), "major_tag", grade,
                    "min_score", min, "max_score", min + 8, "avg_score", min + 3, "plan_nums", m.get(2).getAsInt(),
                    "rank", seed.rank(p, sc, min), "year", latest[3], "reference_year", latest[3], "batch", seed.batchName(s),
                    "school", id, "school_name", b.get("name"), "province", p,
                    "is_new_college", seed.provinces.get(p).getAsJsonObject("course").size() > 0 ? "1" : "0", "comment", "")));
        }
        return obj("schoolInfo", strings(info), "year", String.valueOf(latest[3]), "archiveList", archive,
                "majorList", majors, "error_message", "");
    }

    /** Numbers as strings, as VoluntorProBean declares its fields. */
    static JsonObject strings(JsonObject o) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isNumber()) {
                e.setValue(new com.google.gson.JsonPrimitive(e.getValue().getAsString()));
            }
        }
        return o;
    }

    Form form(Req r) {
        for (Form f : r.user.forms) {
            if (f.id == r.i("formId")) {
                return f;
            }
        }
        throw fail("志愿表不存在");
    }

    JsonObject formEntry(Form f, int schoolId) {
        JsonObject entry = f.schools.get(schoolId);
        if (entry == null) {
            throw fail("该学校不在志愿表中");
        }
        return entry;
    }

    static JsonElement parse(String json) {
        try {
            return json.isEmpty() ? new JsonObject() : JsonParser.parseString(json);
        } catch (RuntimeException e) {
            throw fail("数据格式有误");
        }
    }

    /** The form's entry of the call's school, made from the call's snapshot if it is new; keeps any majors. */
    JsonObject formSchool(Req r, Form f) {
        JsonObject s = school(r.i("schoolId"));
        JsonObject entry = f.schools.computeIfAbsent(s.get("id").getAsInt(), k -> obj("majors", new JsonObject()));
        JsonElement info = parse(r.s("schoolInfo")), archive = parse(r.s("archiveList"));
        if (info.isJsonObject() && info.getAsJsonObject().has("name")) {
            entry.add("info", info);
        } else if (!entry.has("info")) {
            JsonObject b = seed.schoolBean(s);
            b.add("logo", s.get("logo"));
            entry.add("info", b);
        }
        entry.add("archive", archive.isJsonArray() ? archive : entry.has("archive") ? entry.get("archive") : new JsonArray());
        entry.addProperty("scoreType", r.i("scoreType"));
        return entry;
    }

    JsonObject formBean(User u, Form f) {
        int majors = 0;
        for (JsonObject entry : f.schools.values()) {
            majors += entry.getAsJsonObject("majors").size();
        }
        return obj("id", f.id, "title", f.title, "createTimeStr", f.createTime, "schoolCount", f.schools.size(),
                "majorCount", majors, "score", u.score, "provinceStr", u.provinceStr, "scienceStr", u.scienceStr,
                "courseStr", u.courseStr, "userId", u.id);
    }

    Object createOrder(Req r) {
        JsonObject goods = seed.goods.get(r.i("goodsId"));
        int payType = r.i("payType");
        if (goods == null) {
            throw fail("商品不存在");
        }
        if (payType != 1 && payType != 2) {
            throw fail("不支持的支付方式");
        }
        Order o = null;
        for (Order x : orders.values()) {
            o = !x.paid && x.userId == r.user.id && x.goodsId == r.i("goodsId") && x.payType == payType ? x : o;
        }
        if (o == null) {
            o = new Order();
            o.id = nextId++;
            o.userId = r.user.id;
            o.goodsId = r.i("goodsId");
            o.payType = payType;
            orders.put(o.id, o);
        }
        String nonce = md5(("n" + o.id).getBytes(StandardCharsets.UTF_8)), time = String.valueOf(System.currentTimeMillis() / 1000);
        String price = String.format("%.2f", goods.get("disPrice").getAsDouble());
        if (payType == 2) {
            // Alipay's app order string carries sign_type and version, a timestamp in yyyy-MM-dd
            // HH:mm:ss, URL-encoded values and an RSA signature. This one has epoch seconds, raw
            // values, no sign_type or version, and an MD5 of the string as its sign.
            String biz = "{\"out_trade_no\":\"" + o.id + "\",\"total_amount\":\"" + price + "\",\"subject\":\""
                    + goods.get("title").getAsString() + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
            String order = "app_id=2021000000000000&biz_content=" + biz + "&charset=utf-8&method=alipay.trade.app.pay&timestamp=" + time;
            return order + "&sign=" + md5(order.getBytes(StandardCharsets.UTF_8));
        }
        // WeChat Pay's app request is signed over appid, partnerid, prepayid, package, noncestr
        // and timestamp, with a prepay id obtained from WeChat's unified order. Here the prepay id
        // is made locally from the time and the order id. The MD5 sign covers these differently
        // named keys, sorted, plus key=test.
        JsonObject pay = obj("appid", "YOUR_WX_APP_ID", "mch_id", "1000000001", "prepay_id", "wx" + time + o.id,
                "package", "Sign=WXPay", "nonce_str", nonce, "timeStamp", time);
        StringBuilder sign = new StringBuilder();
        pay.keySet().stream().sorted().forEach(k -> sign.append(k).append('=').append(pay.get(k).getAsString()).append('&'));
        pay.addProperty("sign", md5(sign.append("key=test").toString().getBytes(StandardCharsets.UTF_8)).toUpperCase());
        return pay;
    }
}
