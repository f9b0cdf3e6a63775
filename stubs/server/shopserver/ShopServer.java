/*
 * 商城服务器的替身：原服务器已不存在，这里是它的一个小而能用的替代品，供测试和启动使用。
 * 按 shared/API.md 第 1 节实现全部接口，只绑定 127.0.0.1，数据放在内存里，初始数据来自同目录的 seed.json。
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public class ShopServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String ALL = "综合";
    /** 需要登录用户的接口 */
    private static final List<String> USER_PATHS = Arrays.asList("/api/tobao/getFavList",
            "/api/tobao/getGoodsHistoryList", "/api/tobao/getFav", "/api/tobao/sevaFav",
            "/api/tobao/sevaGoodsHistory", "/api/tiezi/publishRobot", "/api/user/editUser", "/api/user/deleteMe");
    /*
     * 当前版本放在系统属性里：Robolectric 可能在每个沙箱里各加载一次本类，而只有第一次 start() 的那个在服务，
     * 系统属性是整个 JVM 共用的
     */
    private static final String VERSION_CODE = "shop.server.versionCode";
    private static final String VERSION_NAME = "shop.server.versionName";
    private static final String VERSION_REQUIRED = "shop.server.versionRequired";

    private static final JsonObject sSeed;
    private static final List<JsonObject> sProducts = new ArrayList<>();
    private static final List<JsonObject> sPraise = new ArrayList<>();
    /** itemId → 商品（含好评红包商品） */
    private static final Map<String, JsonObject> sGoods = new HashMap<>();
    /** 手机号 → 用户 */
    private static final Map<String, JsonObject> sUsers = new HashMap<>();
    /** token → 手机号 */
    private static final Map<String, String> sTokens = new HashMap<>();
    /** 手机号 → 收藏 / 足迹的商品 id，最新的在前 */
    private static final Map<String, LinkedList<String>> sFavourites = new HashMap<>();
    private static final Map<String, LinkedList<String>> sHistory = new HashMap<>();
    private static final LinkedList<JsonObject> sPosts = new LinkedList<>();
    private static String sUrl;

    static {
        try (InputStream in = ShopServer.class.getResourceAsStream("seed.json")) {
            sSeed = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (JsonElement e : sSeed.getAsJsonArray("products")) {
            sProducts.add(e.getAsJsonObject());
        }
        for (JsonElement e : sSeed.getAsJsonArray("praise")) {
            sPraise.add(e.getAsJsonObject());
        }
        List<JsonObject> all = new ArrayList<>(sProducts);
        all.addAll(sPraise);
        for (JsonObject g : all) {
            if (!g.has("pictUrl")) {
                g.addProperty("pictUrl", "https://img.example/p/" + str(g, "itemId") + ".jpg");
            }
            sGoods.put(str(g, "itemId"), g);
        }
        for (JsonElement e : sSeed.getAsJsonArray("users")) {
            sUsers.put(str(e.getAsJsonObject(), "mobile"), e.getAsJsonObject());
        }
        for (JsonElement e : sSeed.getAsJsonArray("posts")) {
            sPosts.add(e.getAsJsonObject());
        }
    }

    /**
     * 启动服务器（每个 JVM 只启动一次），把地址写入系统属性 shop.server 并返回
     */
    public static synchronized String start() {
        if (sUrl != null) {
            return sUrl;
        }
        String started = System.getProperty("shop.server");
        if (started != null) {
            return started;
        }
        try {
            final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", ShopServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "shop-server");
                t.setDaemon(true);
                return t;
            }));
            // 分发线程继承启动它的线程的 daemon 属性，所以在 daemon 线程里启动，JVM 才能退出
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            sUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("商城服务器启动失败", e);
        }
        System.setProperty("shop.server", sUrl);
        return sUrl;
    }

    /**
     * 把某个版本设为当前版本（测试用它制造一个比 400 新的版本）
     */
    public static void setCurrentVersion(int versionCode, String version, boolean required) {
        System.setProperty(VERSION_CODE, String.valueOf(versionCode));
        System.setProperty(VERSION_NAME, version);
        System.setProperty(VERSION_REQUIRED, String.valueOf(required));
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println(start());
        Thread.currentThread().join();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String json;
        try {
            String path = ("/" + exchange.getRequestURI().getRawPath()).replaceAll("/+", "/");
            if (path.length() > 1 && path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int i = pair.indexOf('=');
                    String key = i < 0 ? pair : pair.substring(0, i);
                    query.put(URLDecoder.decode(key, "UTF-8"), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                }
            }
            Map<String, String> body = readBody(exchange.getRequestBody());
            Map<String, String> params = new HashMap<>(body);
            params.putAll(query);
            String token = token(exchange.getRequestHeaders().getFirst("Authorization"));
            if (token == null) {
                token = token(query.get("token"));
            }
            if (token == null) {
                token = token(body.get("token"));
            }
            String host = exchange.getRequestHeaders().getFirst("Host");
            synchronized (ShopServer.class) {
                json = GSON.toJson(answer(path, params, token, host));
            }
        } catch (JsonParseException e) {
            json = GSON.toJson(fail(400, "请求格式错误"));
        } catch (RuntimeException e) {
            json = GSON.toJson(fail(500, "服务器内部错误"));
        }
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject answer(String path, Map<String, String> p, String token, String host) {
        String mobile = token == null ? null : sTokens.get(token);
        JsonObject user = mobile == null ? null : sUsers.get(mobile);
        if (user == null && USER_PATHS.contains(path)) {
            return fail(401, "请先登录");
        }
        switch (path) {
            case "/api/tobao/getAppPlate": {
                JsonElement types = sSeed.getAsJsonObject("plates").get(get(p, "plate"));
                return types == null ? fail(400, "没有这个板块") : ok(types);
            }
            case "/api/tobao/getGoodsList":
                return ok(listData(page(goodsList(p), p, "pageNum")));
            case "/api/tobao/banner":
                return ok(listData(sSeed.getAsJsonArray("banners")));
            case "/api/tobao/getAppHome":
                return ok(sSeed.get("home"));
            case "/api/tobao/search": {
                String text = get(p, "searchText").trim().toLowerCase();
                JsonArray found = new JsonArray();
                for (JsonObject g : sProducts) {
                    if (str(g, "title").toLowerCase().contains(text)) {
                        found.add(g);
                    }
                }
                return ok(page(found, p, "pageNo"));
            }
            case "/api/tobao/getFavList":
                return ok(listData(page(goodsOf(list(sFavourites, mobile)), p, "pageNo")));
            case "/api/tobao/getGoodsHistoryList":
                return ok(listData(page(goodsOf(list(sHistory, mobile)), p, "pageNo")));
            case "/api/tobao/waimaihongbao":
                return ok(listData(sSeed.getAsJsonArray("takeaway")));
            case "/api/tobao/getGoods": {
                JsonObject g = sGoods.get(get(p, "goodsId"));
                if (g == null) {
                    return fail(400, "商品不存在");
                }
                JsonObject detail = g.deepCopy();
                detail.addProperty("numIid", str(g, "itemId"));
                detail.addProperty("catName", str(g, "plate"));
                detail.addProperty("catLeafName", str(g, "category"));
                detail.addProperty("freeShipment", true);
                JsonArray images = new JsonArray();
                images.add(str(g, "pictUrl"));
                detail.add("smallImages", images);
                JsonArray data = new JsonArray();
                data.add(detail);
                return ok(data);
            }
            case "/api/tobao/getCoupon": {
                JsonObject g = sGoods.get(get(p, "goodsId"));
                if (g == null) {
                    return fail(400, "商品不存在");
                }
                JsonObject coupon = new JsonObject();
                coupon.addProperty("couponInfo", str(g, "couponInfo"));
                return ok(coupon);
            }
            case "/api/tobao/getFav":
                return ok(new JsonPrimitive(list(sFavourites, mobile).contains(get(p, "goodsId"))));
            case "/api/tobao/sevaFav":
                return save(list(sFavourites, mobile), p);
            case "/api/tobao/sevaGoodsHistory":
                return save(list(sHistory, mobile), p);
            case "/api/tiezi/list": {
                JsonArray posts = new JsonArray();
                for (JsonObject post : sPosts) {
                    posts.add(post);
                }
                return ok(listData(page(posts, p, "pageNum")));
            }
            case "/api/tiezi/publishRobot": {
                String content = get(p, "content").trim();
                if (content.isEmpty()) {
                    return fail(400, "内容不能为空");
                }
                JsonObject post = new JsonObject();
                post.addProperty("userHead", str(user, "avatar"));
                post.addProperty("userNickname", str(user, "name"));
                post.addProperty("postTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                post.addProperty("content", content);
                post.addProperty("enclosure", get(p, "url"));
                sPosts.addFirst(post);
                return ok(post);
            }
            case "/api/user/login": {
                JsonObject u = sUsers.get(get(p, "mobile"));
                if (u == null || !str(u, "password").equals(get(p, "password"))) {
                    return fail(400, "手机号或密码错误");
                }
                String fresh = UUID.randomUUID().toString().replace("-", "");
                sTokens.put(fresh, str(u, "mobile"));
                return ok(userData(u, fresh));
            }
            case "/api/user/register": {
                String name = get(p, "userName").trim();
                String phone = get(p, "mobile").trim();
                String password = get(p, "password");
                if (name.isEmpty() || phone.isEmpty() || password.isEmpty()) {
                    return fail(400, "请填写完整的注册信息");
                }
                if (!password.equals(get(p, "confirmPassword"))) {
                    return fail(400, "两次输入的密码不一致");
                }
                if (sUsers.containsKey(phone)) {
                    return fail(400, "该手机号已注册");
                }
                JsonObject u = new JsonObject();
                u.addProperty("mobile", phone);
                u.addProperty("password", password);
                u.addProperty("name", name);
                u.addProperty("avatar", "https://img.example/avatar/0.png");
                sUsers.put(phone, u);
                return ok(userData(u, null));
            }
            case "/api/user/editUser": {
                String name = p.get("userName");
                if (name != null && name.trim().isEmpty()) {
                    return fail(400, "昵称不能为空");
                }
                boolean changePass = p.containsKey("oldPwd") || p.containsKey("newPwd") || p.containsKey("newPwdConfirm");
                if (changePass) {
                    if (!str(user, "password").equals(get(p, "oldPwd"))) {
                        return fail(400, "原密码错误");
                    }
                    if (get(p, "newPwd").isEmpty()) {
                        return fail(400, "新密码不能为空");
                    }
                    if (!get(p, "newPwd").equals(get(p, "newPwdConfirm"))) {
                        return fail(400, "两次输入的新密码不一致");
                    }
                    user.addProperty("password", get(p, "newPwd"));
                }
                if (name != null) {
                    user.addProperty("name", name.trim());
                }
                return ok(userData(user, token));
            }
            case "/api/user/deleteMe":
                sUsers.remove(mobile);
                sTokens.values().removeIf(mobile::equals);
                sFavourites.remove(mobile);
                sHistory.remove(mobile);
                return ok(null);
            case "/api/version/check": {
                JsonObject seed = sSeed.getAsJsonObject("version");
                int code = Integer.getInteger(VERSION_CODE, seed.get("code").getAsInt());
                JsonObject data = new JsonObject();
                if (code > toInt(get(p, "versionSerialNumber"), 0)) {
                    JsonObject version = new JsonObject();
                    version.addProperty("version", System.getProperty(VERSION_NAME, str(seed, "version")));
                    version.addProperty("required", Boolean.parseBoolean(
                            System.getProperty(VERSION_REQUIRED, str(seed, "required"))));
                    version.addProperty("comment", str(seed, "comment"));
                    version.addProperty("downloadUrl", "http://" + host + "/download/ningshao.apk");
                    data.add("version", version);
                }
                return ok(data);
            }
            default:
                return fail(404, "接口不存在");
        }
    }

    /** getGoodsList：带 lon/lat 的是好评红包请求，否则按板块/首页分类(name1)和类别/参数(name2)筛选 */
    private static JsonArray goodsList(Map<String, String> p) {
        String name1 = get(p, "name1");
        String name2 = get(p, "name2");
        JsonArray out = new JsonArray();
        if (p.containsKey("lon") || p.containsKey("lat")) {
            for (JsonObject g : sPraise) {
                if (name1.equals(str(g, "plate"))) {
                    out.add(g);
                }
            }
            return out;
        }
        boolean sales = "销量".equals(name2);
        boolean price = "价格".equals(name2);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : sProducts) {
            boolean inName1 = name1.equals(str(g, "plate")) || name1.equals(str(g, "tab"));
            if (inName1 && (ALL.equals(name2) || sales || price || name2.equals(str(g, "category")))) {
                found.add(g);
            }
        }
        if (sales) {
            found.sort((a, b) -> Integer.compare(b.get("volume").getAsInt(), a.get("volume").getAsInt()));
        } else if (price) {
            found.sort((a, b) -> Double.compare(Double.parseDouble(str(a, "zkFinalPrice")),
                    Double.parseDouble(str(b, "zkFinalPrice"))));
        }
        for (JsonObject g : found) {
            out.add(g);
        }
        return out;
    }

    /** sevaFav / sevaGoodsHistory：type 1 加到最前（不重复），type 2 删除 */
    private static JsonObject save(LinkedList<String> ids, Map<String, String> p) {
        String id = get(p, "goodsIds");
        if (!sGoods.containsKey(id)) {
            return fail(400, "商品不存在");
        }
        String type = get(p, "type");
        if (!"1".equals(type) && !"2".equals(type)) {
            return fail(400, "操作类型错误");
        }
        ids.remove(id);
        if ("1".equals(type)) {
            ids.addFirst(id);
        }
        return ok(null);
    }

    private static LinkedList<String> list(Map<String, LinkedList<String>> lists, String mobile) {
        LinkedList<String> ids = lists.get(mobile);
        if (ids == null) {
            ids = new LinkedList<>();
            lists.put(mobile, ids);
        }
        return ids;
    }

    private static JsonArray goodsOf(List<String> ids) {
        JsonArray out = new JsonArray();
        for (String id : ids) {
            if (sGoods.containsKey(id)) {
                out.add(sGoods.get(id));
            }
        }
        return out;
    }

    private static JsonArray page(JsonArray items, Map<String, String> p, String pageKey) {
        int num = Math.max(1, toInt(get(p, pageKey), 1));
        int size = Math.max(1, toInt(get(p, "pageSize"), 100));
        JsonArray out = new JsonArray();
        for (int i = (num - 1) * size; i < items.size() && i < num * size; i++) {
            out.add(items.get(i));
        }
        return out;
    }

    private static JsonObject listData(JsonArray list) {
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    private static JsonObject userData(JsonObject user, String token) {
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.addProperty("name", str(user, "name"));
        data.addProperty("mobile", str(user, "mobile"));
        data.addProperty("avatar", str(user, "avatar"));
        return data;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject result = fail(200, "ok");
        result.addProperty("ok", true);
        result.add("data", data);
        return result;
    }

    private static JsonObject fail(int code, String message) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("message", message);
        result.addProperty("ok", false);
        return result;
    }

    /** 去掉开头的 "Bearer "；空串和 "null" 当作未登录 */
    private static String token(String value) {
        if (value == null) {
            return null;
        }
        String t = value.startsWith("Bearer ") ? value.substring(7).trim() : value.trim();
        return t.isEmpty() || "null".equals(t) ? null : t;
    }

    /** 请求体是扁平的 JSON 对象，值一律按字符串取 */
    private static Map<String, String> readBody(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        Map<String, String> body = new HashMap<>();
        String text = new String(bytes.toByteArray(), StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : GSON.fromJson(text, JsonObject.class).entrySet()) {
                if (e.getValue().isJsonPrimitive()) {
                    body.put(e.getKey(), e.getValue().getAsString());
                }
            }
        }
        return body;
    }

    private static String get(Map<String, String> p, String key) {
        String value = p.get(key);
        return value == null ? "" : value;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int toInt(String value, int fallback) {
        try {
            return (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
