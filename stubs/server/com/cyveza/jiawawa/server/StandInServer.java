package com.cyveza.jiawawa.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * A plain stand-in of the app's server, of WeChat's two sign-in endpoints (sns/oauth2/access_token,
 * sns/userinfo) and of the game websocket, in one process on localhost, on okhttp's MockWebServer.
 * It is no copy of any real server: it answers every path of ApiService with the
 * {code, info, data} envelope from an in-memory state seeded from seed.json beside this file, and
 * changes that state as the calls ask. A wrong or missing token answers code 403. The websocket (path
 * "ws") keeps each connection's room, answers gameInit and catches, and pushes userList, each new
 * chat line as a talkList, userWait and broadcast. Its plain rules: a game costs the doll's coins; a
 * catch wins when it is a go2 or the room's every third catch; the prize wheel draws by the seed's
 * chances; a user invites each phone by SMS once, with a text, up to the seed's smsDayLimit a day.
 * Images are one blank PNG, web pages one line of HTML.
 * Run alone with main (prints its URLs), or in-process with start().
 */
public class StandInServer extends Dispatcher {

    static final Gson GSON = new Gson();
    static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    final MockWebServer server = new MockWebServer();
    JsonObject seed;
    String base;
    final Map<String, User> users = new LinkedHashMap<>();      // by user id
    final Map<String, String> tokens = new HashMap<>();         // app token -> user id
    final Map<String, Room> rooms = new LinkedHashMap<>();
    final Map<WebSocket, Conn> conns = new LinkedHashMap<>();
    final List<JsonObject> shows = new ArrayList<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, String> lotteryOf = new HashMap<>();      // won game token -> user id, until drawn
    int nextId = 1;

    static class User {
        JsonObject json;            // UserEntity's fields
        String unionid, boundTo, signDate = "", adDate = "";
        int signDays, adsToday, invites;
        final List<JsonObject> dolls = new ArrayList<>(), coins = new ArrayList<>(), games = new ArrayList<>(), pays = new ArrayList<>();
        final Set<String> claimedSids = new HashSet<>();
        final Map<String, String> smsTo = new HashMap<>(); // invited phone -> day
        JsonObject address = new JsonObject();
    }

    static class Room {
        JsonObject json, doll;
        final List<String> queue = new ArrayList<>();
        final List<JsonObject> talk = new ArrayList<>(), grabs = new ArrayList<>();
        String player, gameToken;
        int catches;
    }

    static class Conn {
        int fd;
        String userId, roomCode = "", avatar, nickname;
    }

    /** Starts the stand-in on a free localhost port and loads its seed data. */
    public static StandInServer start() throws IOException {
        java.util.logging.Logger.getLogger(MockWebServer.class.getName()).setLevel(java.util.logging.Level.WARNING);
        StandInServer s = new StandInServer();
        s.server.setDispatcher(s);
        s.server.start();
        s.base = s.server.url("/").toString();
        String path = System.getProperty("jiawawa.seed", "stubs/server/com/cyveza/jiawawa/server/seed.json");
        s.load(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
        return s;
    }

    static StandInServer shared;

    /**
     * The one stand-in of this JVM (its class loader), started on first use, with the app's
     * ServerConfig properties pointed at it; the app's clients keep their first addresses.
     */
    public static synchronized StandInServer shared() throws IOException {
        if (shared == null) {
            shared = start();
            shared.setAppProperties();
        }
        return shared;
    }

    public synchronized int connectionCount() {
        return conns.size();
    }

    public String apiUrl() {
        return base;
    }

    public String wxApiUrl() {
        return base + "wx/";
    }

    public String wsUrl() {
        return "ws://" + server.getHostName() + ":" + server.getPort() + "/ws";
    }

    /** Points the app's ServerConfig at this stand-in; set before ServerConfig is first read. */
    public void setAppProperties() {
        System.setProperty("jiawawa.api.url", apiUrl());
        System.setProperty("jiawawa.wxapi.url", wxApiUrl());
        System.setProperty("jiawawa.ws.url", wsUrl());
    }

    /** Closes every websocket, as a server restart would. */
    public synchronized void drop() {
        for (WebSocket ws : new ArrayList<>(conns.keySet())) ws.close(1001, "restart");
    }

    /** Publishes a version of the app: its code and whether it must be installed. */
    public synchronized void setVersion(int code, int mustUpdate) {
        seed.getAsJsonObject("version").addProperty("code", code);
        seed.getAsJsonObject("version").addProperty("must_update", mustUpdate);
    }

    /** Another phone's player, signed in with WeChat code CODE: action "queue" or "cancel" in a room. */
    public synchronized String otherPlayer(String code, String action, String roomId) {
        Map<String, String> f = new HashMap<>();
        f.put("unionid", "u_" + code);
        f.put("nickname", "玩家" + code);
        f.put("headimgurl", base + "img/avatar_" + code + ".png");
        String token = str((JsonObject) api("appv1/login/login", f, null), "appToken");
        f.put("roomId", roomId);
        return GSON.toJson(api("appv1/game/" + action, f, users.get(tokens.get(token))));
    }

    public static void main(String[] args) throws Exception {
        StandInServer s = start();
        System.out.println("api " + s.apiUrl() + "\nwxapi " + s.wxApiUrl() + "\nws " + s.wsUrl());
        Thread.currentThread().join();
    }

    void load(String text) {
        seed = new JsonParser().parse(text.replace("{base}", base).replace("{host}", server.getHostName())).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("rooms")) {
            Room r = new Room();
            r.json = e.getAsJsonObject();
            r.doll = doll(str(r.json, "goods"));
            rooms.put(str(r.json, "id"), r);
        }
    }

    /** A player of the seed data (each of its WeChat codes) starts with its won dolls and lost games. */
    void seedPlayer(User n) {
        for (JsonElement e : seed.getAsJsonArray("players")) {
            JsonObject p = e.getAsJsonObject();
            if (!p.getAsJsonArray("codes").contains(new JsonPrimitive(n.unionid.substring(2)))) continue;
            for (JsonElement d : p.getAsJsonArray("lost")) addGame(n, doll(d.getAsString()), false);
            for (JsonElement d : p.getAsJsonArray("won")) {
                addGame(n, doll(d.getAsString()), true);
                addDoll(n, doll(d.getAsString()));
            }
        }
    }

    // ---- HTTP ----

    @Override
    public synchronized MockResponse dispatch(RecordedRequest req) {
        String path = req.getRequestUrl().encodedPath().substring(1);
        if (path.equals("ws")) return new MockResponse().withWebSocketUpgrade(new Socket());
        if (path.startsWith("img/")) {
            byte[] b = uploads.containsKey(path) ? uploads.get(path) : PNG;
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(b));
        }
        if (path.startsWith("apk/"))
            return new MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive").setBody(path);
        if (path.startsWith("web/"))
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                    .setBody("<html><body>" + path + "</body></html>");
        Map<String, String> f = form(req);
        if (path.startsWith("wx/")) return json(wechat(path.substring(3), f));
        User u = users.get(tokens.get(String.valueOf(f.get("t"))));
        if (u == null && !path.equals("appv1/login/login") && !path.equals("appv1/app/version")
                && !path.equals("appv1/room/talk-list")) return json(envelope(403, "token invalid", null));
        Object data = api(path, f, u);
        if (data instanceof MockResponse) return (MockResponse) data;
        if (data instanceof String && ((String) data).startsWith("!")) return json(envelope(1, ((String) data).substring(1), null));
        return json(envelope(0, "ok", data));
    }

    JsonObject wechat(String path, Map<String, String> f) {
        // Unlike WeChat's own access_token endpoint, which is on WeChat's host, checks appid,
        // secret and grant_type, and accepts each code only once, this one is under the wx/ path
        // of this server. It reads only code, takes any non-empty code any number of times, and
        // builds the tokens, openid and unionid from the code itself, so the same code always
        // gives the same user.
        if (path.equals("sns/oauth2/access_token")) {
            String code = f.get("code");
            if (code == null || code.isEmpty()) return obj("errcode", 40029, "errmsg", "invalid code");
            return obj("access_token", "at_" + code, "expires_in", 7200, "refresh_token", "rt_" + code,
                    "openid", "o_" + code, "scope", "snsapi_userinfo", "unionid", "u_" + code);
        }
        // Unlike WeChat's sns/userinfo, which checks the access_token, this reads only openid and
        // drops its first two characters to recover the code, so it expects the "o_" + code form
        // given above. It then returns a fixed profile built from that code.
        String code = String.valueOf(f.get("openid")).substring(2);
        return obj("openid", "o_" + code, "nickname", "玩家" + code, "sex", "1", "language", "zh_CN",
                "city", "Shenzhen", "province", "Guangdong", "country", "CN",
                "headimgurl", base + "img/avatar_" + code + ".png", "unionid", "u_" + code);
    }

    Object api(String path, Map<String, String> f, User u) {
        switch (path) {
            // ApiService: login, user, invite, sign-in, ranking, chat and player show
            case "appv1/login/login": {
                User n = null;
                for (User x : users.values()) if (x.unionid.equals(f.get("unionid"))) n = x;
                if (n == null) {
                    n = new User();
                    n.unionid = f.get("unionid");
                    String id = String.valueOf(nextId++);
                    n.json = obj("id", id, "nickname", f.get("nickname"), "avatar", f.get("headimgurl"), "total_coin", "0",
                            "recharge_coin_money", 0, "coupon", obj("week", 0, "month", 0, "vip", 0), "invite_id", "0");
                    users.put(id, n);
                    JsonObject start = seed.getAsJsonObject("startCoins");
                    addCoins(n, start.has(n.unionid) ? start.get(n.unionid).getAsInt() : seed.get("newUserCoin").getAsInt(), "新用户奖励");
                    seedPlayer(n);
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, str(n.json, "id"));
                return obj("appToken", token);
            }
            case "appv1/user/info":
                return obj("appServerApi", base, "userArr", u.json);
            case "appv1/task/save-sms": {
                if (f.get("content") == null || f.get("content").isEmpty()) return "!请填写短信内容";
                if (u.smsTo.containsKey(f.get("mobile"))) return "!已邀请过该号码";
                String today = today();
                int sentToday = 0;
                for (String day : u.smsTo.values()) if (day.equals(today)) sentToday++;
                if (sentToday >= seed.getAsJsonObject("addPar").get("smsDayLimit").getAsInt()) return "!今日短信邀请已达上限";
                u.smsTo.put(f.get("mobile"), today);
                return obj("displayName", "", "phoneNum", f.get("mobile"), "status", 10, "contactId", 0);
            }
            case "appv2/sign/share-reward":
                if (!u.claimedSids.add(f.get("sid"))) return "!已领取";
                addCoins(u, seed.get("shareCoin").getAsInt(), "分享奖励");
                return null;
            case "appv2/user/grab-sort":
            case "appv2/user/pay-sort": {
                List<User> list = new ArrayList<>(users.values());
                boolean grab = path.endsWith("grab-sort");
                list.sort((a, b) -> grab ? b.dolls.size() - a.dolls.size()
                        : Float.compare(b.json.get("recharge_coin_money").getAsFloat(), a.json.get("recharge_coin_money").getAsFloat()));
                JsonArray a = new JsonArray();
                for (User x : list) a.add(obj("id", str(x.json, "id"), "nickname", str(x.json, "nickname"), "avatar", str(x.json, "avatar"),
                        "wawa_num", "" + x.dolls.size(), "recharge_coin_money", "" + x.json.get("recharge_coin_money").getAsFloat()));
                return a;
            }
            case "appv1/invite/bind": {
                User inviter = users.get(f.get("inviteId"));
                if (inviter == null || inviter == u) return "!邀请码无效";
                if (u.boundTo != null) return "!已绑定邀请码";
                u.boundTo = str(inviter.json, "id");
                u.json.addProperty("invite_id", u.boundTo);
                inviter.invites++;
                addCoins(u, seed.get("inviteCoin").getAsInt(), "邀请码奖励");
                addCoins(inviter, seed.get("inviteCoin").getAsInt(), "邀请好友奖励");
                return "ok";
            }
            case "appv1/app/version":
                return seed.get("version");
            case "appv2/user/invite-info":
                return obj("coin_num", u.invites * seed.get("inviteCoin").getAsInt(), "copywriting", seed.get("copywriting").getAsString(),
                        "coupon_num", 0, "invite_num", u.invites);
            case "appv2/user/get-url": {
                JsonObject sh = seed.getAsJsonObject("share");
                String t = "?t=" + f.get("t");
                return obj("new_customer", base + "web/new_customer" + t, "pay", base + "web/pay" + t, "vip", base + "web/vip" + t,
                        "invite", obj("title", str(sh, "title"), "describe", str(sh, "describe"), "url", base + "web/invite?code=" + str(u.json, "id"), "img", str(sh, "img")),
                        "seccuss", obj("title", str(sh, "title"), "describe", str(sh, "describe"), "url", base + "web/win?uid=" + str(u.json, "id"), "img", str(sh, "img")));
            }
            case "appv2/user/copywriting":
                return obj("bind", obj("copywriting", seed.get("copywriting").getAsString()));
            case "appv2/sign/index": {
                if (u.signDate.equals(today())) return obj("sid", 0, "reward_coin", 0, "day_num", u.signDays, "sign", 0, "coin", 0);
                u.signDays = u.signDays % 7 + 1;
                u.signDate = today();
                int coin = seed.getAsJsonObject("signList").get("day" + u.signDays).getAsInt();
                addCoins(u, coin, "签到奖励");
                return obj("sid", nextId++, "reward_coin", seed.get("shareCoin").getAsInt(), "day_num", u.signDays, "sign", 1, "coin", coin);
            }
            case "appv1/room/send-talk": {
                Room r = rooms.get(f.get("roomId"));
                if (r == null) return "!房间不存在";
                r.talk.add(obj("nickname", str(u.json, "nickname"), "content", f.get("content")));
                pushRoom(r, "talkList");
                return "ok";
            }
            case "appv2/sign/check":
                return obj("day_num", u.signDays, "total_coin", coins(u), "is_sign", u.signDate.equals(today()) ? 1 : 0, "sign_list", seed.get("signList"));
            case "appv2/show/submit": {
                JsonArray images = new JsonArray();
                for (String k : new ArrayList<>(f.keySet()))
                    if (k.startsWith("image")) {
                        String p = "img/show/" + uploads.size() + ".png";
                        uploads.put(p, f.get(k).getBytes(StandardCharsets.ISO_8859_1));
                        images.add(obj("small", base + p, "normal", base + p));
                    }
                shows.add(0, obj("avatar", str(u.json, "avatar"), "content", f.get("content"), "userName", str(u.json, "nickname"),
                        "id", "" + nextId++, "ctime", "" + System.currentTimeMillis() / 1000, "top", 0, "praiseNum", 0,
                        "commentNum", 0, "commentList", new JsonArray(), "image", images, "likers", new JsonArray()));
                return null;
            }
            case "appv2/show/index": {
                int page = Integer.parseInt(f.get("page"));
                JsonArray a = new JsonArray();
                for (JsonObject s : page(shows, page, 10)) {
                    JsonObject c = s.deepCopy();
                    c.addProperty("isLike", c.remove("likers").getAsJsonArray().contains(u.json.get("id")));
                    a.add(c);
                }
                return obj("showList", a, "pages", pages(shows.size(), page, 10));
            }
            case "appv2/show/comment":
            case "appv2/show/praise": {
                JsonObject s = null;
                for (JsonObject x : shows) if (str(x, "id").equals(f.get("show_id"))) s = x;
                if (s == null) return "!内容不存在";
                if (path.endsWith("comment")) {
                    s.getAsJsonArray("commentList").add(obj("nickname", str(u.json, "nickname"), "content", f.get("content")));
                    s.addProperty("commentNum", s.getAsJsonArray("commentList").size());
                } else if (!s.getAsJsonArray("likers").contains(u.json.get("id"))) {
                    s.getAsJsonArray("likers").add(u.json.get("id"));
                    s.addProperty("praiseNum", s.getAsJsonArray("likers").size());
                }
                return null;
            }
            // ApiService: rooms, games, dolls, coins, coupons and express
            case "appv1/index/category":
                return seed.get("categories");
            case "appv1/index/banner":
                return seed.get("banners");
            case "appv1/index/popup":
                return seed.get("popup");
            case "appv1/doll/my-list": {
                int page = Integer.parseInt(f.get("page")), size = Integer.parseInt(f.get("pageSize"));
                JsonArray a = new JsonArray();
                for (JsonObject d : page(u.dolls, page, size)) a.add(d);
                return obj("copywriting", seed.get("dollCopywriting").getAsString(), "pages", pages(u.dolls.size(), page, size),
                        "userArr", obj("avatar", str(u.json, "avatar"), "nickname", str(u.json, "nickname"), "id", str(u.json, "id")), "wawaList", a);
            }
            case "appv1/doll/item-list": {
                JsonArray a = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("dolls")) {
                    JsonObject d = e.getAsJsonObject();
                    if (!d.get("category").getAsString().equals(f.get("id"))) continue;
                    int total = 0, inuse = 0;
                    JsonObject queue = obj("status", 0, "queuingNumber", 0, "myQueuingIndex", -1, "otherVip", 0);
                    for (Room r : rooms.values())
                        if (r.doll == d) {
                            total++;
                            if (!r.queue.isEmpty()) inuse++;
                            if (r.queue.contains(str(u.json, "id"))) queue = stat(r, u);
                        }
                    a.add(obj("id", str(d, "id"), "name", str(d, "name"), "image", str(d, "image"), "coin", d.get("coin").getAsInt(),
                            "inuseRoomNumber", inuse, "totalRoomNumber", total, "freeRoomNumber", total - inuse, "roomQueue", queue));
                }
                return a;
            }
            case "appv1/doll/detail": {
                JsonObject d = null;
                for (JsonObject x : u.dolls) if (str(x, "id").equals(f.get("id"))) d = x;
                if (d == null) return "!娃娃不存在";
                JsonObject ex = d.getAsJsonObject("express");
                return obj("copywriting", seed.get("dollCopywriting").getAsString(), "expressArr", obj("status", d.get("expressStatus").getAsInt(),
                        "statusText", str(d, "expressStatusText"), "time", ex == null ? "" : str(ex, "time"), "coin", str(d, "coin"),
                        "express_name", ex == null ? "" : str(ex, "express_name"), "express_code", ex == null ? "" : str(ex, "express_code")),
                        "grabArr", obj("coin", str(d, "coin"), "created_at", str(d, "created_at"), "goodsImage", str(d, "goodsImage"),
                                "goodsName", str(d, "goodsName"), "goods_id", str(d, "goods_id"), "id", str(d, "id"), "status", str(d, "status"), "statusText", str(d, "statusText")));
            }
            case "appv1/room/index": {
                JsonObject d = doll(f.get("roomCode"));
                if (d == null) return "!娃娃不存在";
                JsonArray a = new JsonArray();
                for (Room r : rooms.values()) if (r.doll == d) a.add(roomBean(r, u));
                return obj("goodsArr", goods(d), "roomList", a);
            }
            case "appv1/room/machine": {
                Room r = rooms.get(f.get("roomId"));
                if (r == null) return "!房间不存在";
                JsonObject room = roomBean(r, u);
                return obj("userInfo", obj("id", str(u.json, "id"), "nickname", str(u.json, "nickname"), "avatar", str(u.json, "avatar"), "total_coin", str(u.json, "total_coin")),
                        "roomInfo", obj("id", str(r.json, "id"), "name", str(r.json, "name"), "pic", str(r.json, "pic"), "roomStat", room.get("roomStat")),
                        "goodsInfo", goods(r.doll), "gameInfo", room.get("gameInfo"), "machineInfo", room.get("machineInfo"),
                        "canUse", 1, "isOneVip", 0, "shareUrl", base + "web/room?id=" + str(r.json, "id"));
            }
            case "appv1/room/user-list": {
                Room r = rooms.get(f.get("roomId"));
                return r == null ? "!房间不存在" : userList(r, str(u.json, "id"));
            }
            case "appv1/room/talk-list": {
                Room r = rooms.get(f.get("roomId"));
                return r == null ? "!房间不存在" : talkList(r, r.talk);
            }
            case "appv1/game/queue": {
                Room r = rooms.get(f.get("roomId"));
                if (r == null) return "!房间不存在";
                if (!r.queue.contains(str(u.json, "id"))) r.queue.add(str(u.json, "id"));
                pushRoom(r, "userList");
                return stat(r, u);
            }
            case "appv1/game/cancel": {
                Room r = rooms.get(f.get("roomId"));
                if (r == null) return "!房间不存在";
                leave(r, str(u.json, "id"));
                return stat(r, u);
            }
            case "appv2/user/add-par":
                return seed.get("addPar");
            case "appv2/adv/add-coin": {
                JsonObject par = seed.getAsJsonObject("addPar");
                if (!u.adDate.equals(today())) u.adsToday = 0;
                u.adDate = today();
                if (u.adsToday >= par.get("advDayLimit").getAsInt()) return obj("succeed", 0);
                u.adsToday++;
                addCoins(u, par.get("rewardAmount").getAsInt(), "看视频奖励");
                return obj("succeed", 1);
            }
            case "appv2/grab/lottery": {
                if (!lotteryOf.containsKey(f.get("token"))) return "!没有抽奖机会";
                JsonArray a = seed.getAsJsonArray("lotteries").deepCopy();
                a.get(pick(f.get("token"))).getAsJsonObject().addProperty("selected", 1);
                return a;
            }
            case "appv2/grab/lottery-draw": {
                String token = f.get("token");
                if (!str(u.json, "id").equals(lotteryOf.remove(token))) return "!没有抽奖机会";
                JsonObject l = seed.getAsJsonArray("lotteries").get(pick(token)).getAsJsonObject();
                if (l.get("type").getAsInt() == 1) addCoins(u, l.get("coin").getAsInt(), "抽奖奖励");
                else addDoll(u, doll(str(l, "goodsId")));
                return null;
            }
            case "appv1/grab/list": {
                int page = Integer.parseInt(f.get("page")), size = Integer.parseInt(f.get("pageSize"));
                JsonArray a = new JsonArray();
                for (JsonObject g : page(u.games, page, size)) a.add(g);
                return obj("grabList", a, "pages", pages(u.games.size(), page, size));
            }
            case "appv1/grab/room-list": {
                Room r = rooms.get(f.get("roomId"));
                if (r == null) return "!房间不存在";
                JsonArray a = new JsonArray();
                for (JsonObject g : r.grabs) a.add(g);
                return obj("grabList", a, "pages", pages(r.grabs.size(), 1, Math.max(r.grabs.size(), 1)));
            }
            case "appv1/user/coin-list": {
                int page = Integer.parseInt(f.get("page")), size = Integer.parseInt(f.get("pageSize"));
                JsonArray a = new JsonArray();
                for (JsonObject c : page(u.coins, page, size)) a.add(c);
                return obj("total_coin", str(u.json, "total_coin"), "coninList", a);
            }
            case "appv1/user/pay-list": {
                int page = Integer.parseInt(f.get("page"));
                JsonArray a = new JsonArray();
                for (JsonObject p : page(u.pays, page, 20)) a.add(p);
                return obj("pages", pages(u.pays.size(), page, 20), "payList", a);
            }
            case "appv2/coupon/list":
                return seed.get("coupons");
            case "appv1/express/info": {
                JsonArray a = new JsonArray();
                for (JsonObject d : u.dolls)
                    if (d.get("expressStatus").getAsInt() == 0)
                        a.add(obj("id", str(d, "id"), "coin", str(d, "coin"), "goods_id", str(d, "goods_id"), "sf", d.get("sf").getAsInt(),
                                "goodsName", str(d, "goodsName"), "goodsImage", str(d, "goodsImage")));
                return obj("total_coin", coins(u), "express_coin", seed.get("expressCoin").getAsInt(),
                        "coupon", obj("freeshipping_num", seed.getAsJsonObject("coupons").getAsJsonArray("express").size()),
                        "expressArr", u.address, "listArr", a);
            }
            case "appv1/express/save": {
                List<String> ids = new ArrayList<>();
                for (String k : new String[]{"normalIds", "sfIds"})
                    for (String id : String.valueOf(f.get(k)).split(",")) if (!id.isEmpty() && !id.equals("null")) ids.add(id);
                if (ids.isEmpty()) return "!请选择娃娃";
                int cost = ids.size() < seed.getAsJsonObject("addPar").get("expressLimit").getAsInt() ? seed.get("expressCoin").getAsInt() : 0;
                if (coins(u) < cost) return "!币不足";
                u.address = obj("contact_person", f.get("contact_person"), "tel", f.get("tel"), "province", f.get("province"), "city", f.get("city"),
                        "area", f.get("area"), "address", f.get("address"), "remark", f.get("remark"), "city_code", "");
                if (cost > 0) addCoins(u, -cost, "邮费");
                for (JsonObject d : u.dolls)
                    if (ids.contains(str(d, "id")) && d.get("expressStatus").getAsInt() == 0) {
                        d.addProperty("expressStatus", 1);
                        d.addProperty("expressStatusText", "已发货");
                        d.addProperty("status", "1");
                        d.addProperty("statusText", "已发货");
                        d.add("express", obj("time", today(), "express_name", "顺丰速运", "express_code", "SF" + (100000 + nextId++)));
                    }
                return null;
            }
        }
        return new MockResponse().setResponseCode(404);
    }

    // ---- websocket ----

    class Socket extends WebSocketListener {
        @Override
        public void onOpen(WebSocket ws, Response response) {
            synchronized (StandInServer.this) {
                Conn c = new Conn();
                c.fd = nextId++;
                conns.put(ws, c);
            }
        }

        @Override
        public void onMessage(WebSocket ws, String text) {
            synchronized (StandInServer.this) {
                onFrame(ws, conns.get(ws), new JsonParser().parse(text).getAsJsonObject());
            }
        }

        @Override
        public void onClosing(WebSocket ws, int code, String reason) {
            ws.close(1000, null);
            onFailure(ws, null, null);
        }

        @Override
        public void onFailure(WebSocket ws, Throwable t, Response response) {
            synchronized (StandInServer.this) {
                Conn c = conns.remove(ws);
                if (c != null && c.roomCode.startsWith("room:") && rooms.containsKey(c.roomCode.substring(5)))
                    pushRoom(rooms.get(c.roomCode.substring(5)), "userList");
            }
        }
    }

    void onFrame(WebSocket ws, Conn c, JsonObject pack) {
        JsonObject d = pack.getAsJsonObject("data");
        String action = str(pack, "action");
        if (action.equals("appClientRoom")) {
            String old = c.roomCode;
            c.userId = str(d, "userId");
            c.avatar = str(d, "avatar");
            c.nickname = str(d, "nickname");
            c.roomCode = str(d, "roomCode");
            for (String code : new String[]{old, c.roomCode})
                if (code.startsWith("room:") && rooms.containsKey(code.substring(5))) pushRoom(rooms.get(code.substring(5)), "userList");
            return;
        }
        Room r = rooms.get(str(d, "roomId"));
        User u = users.get(str(d, "userId"));
        if (r == null || u == null) return;
        String userId = str(u.json, "id"), roomId = str(r.json, "id");
        if (action.equals("gameInit")) {
            int cost = r.doll.get("coin").getAsInt();
            boolean turn = !r.queue.isEmpty() && r.queue.get(0).equals(userId) && (r.player == null || r.player.equals(userId));
            JsonObject data = obj("userId", userId, "roomId", roomId, "token", "", "deviceCode", str(r.json, "code"),
                    "timeGameNotify", "10", "timeGameEnd", "30", "timeWaitConnect", "10");
            if (!turn || coins(u) < cost) {
                ws.send(frame("gameInitError", data, 1, turn ? "币不足" : "还没轮到你"));
                if (turn) leave(r, userId);
                return;
            }
            addCoins(u, -cost, "游戏消费 " + str(r.doll, "name"));
            r.player = userId;
            r.gameToken = UUID.randomUUID().toString().replace("-", "");
            data.addProperty("token", r.gameToken);
            ws.send(frame("gameInitOK", data));
            pushRoom(r, "userList");
        } else if (action.equals("gameControl")) {
            String control = str(d, "control");
            if (!control.equals("go") && !control.equals("go2")) return; // moves and stop (a button let go) need no answer
            JsonObject data = obj("control", control, "deviceCode", str(r.json, "code"), "roomId", roomId, "token", str(d, "token"), "userId", userId);
            if (!userId.equals(r.player) || !str(d, "token").equals(r.gameToken)) {
                ws.send(frame("gameError", data, 1, "游戏已结束"));
                return;
            }
            boolean win = control.equals("go2") || ++r.catches % 3 == 0;
            String now = "" + System.currentTimeMillis() / 1000;
            u.games.add(0, obj("coin", str(r.doll, "coin"), "created_at", now, "goodsImage", str(r.doll, "image"), "goodsName", str(r.doll, "name"),
                    "goods_id", str(r.doll, "id"), "id", "" + nextId++, "status", win ? 0 : 1, "statusText", win ? "抓中" : "未抓中"));
            if (win) {
                addDoll(u, r.doll);
                lotteryOf.put(r.gameToken, userId);
                r.grabs.add(0, obj("id", "" + nextId++, "user_id", userId, "nickname", str(u.json, "nickname"), "avatar", str(u.json, "avatar"),
                        "created_at", now, "timeText", new SimpleDateFormat("MM-dd HH:mm").format(new Date())));
            }
            ws.send(frame(win ? "prizeYes" : "prizeNo", data));
            r.gameToken = null;
            leave(r, userId);
            if (win) {
                JsonObject b = obj("type", 1, "message", GSON.toJsonTree(new Object[]{obj("type", 1, "content", str(u.json, "avatar")),
                        obj("type", 0, "content", str(u.json, "nickname") + " 抓中了 " + str(r.doll, "name"))}));
                for (Map.Entry<WebSocket, Conn> e : conns.entrySet())
                    if (e.getValue().roomCode.equals("index") || e.getValue().roomCode.equals("room:" + roomId)) e.getKey().send(frame("broadcast", b));
            }
        }
    }

    /** A paid order of the user with this app token, as the pay platform's notice tells the server: coins and a pay record. */
    public synchronized void paid(String token, int money, int coin) {
        User u = users.get(tokens.get(token));
        addCoins(u, coin, "充值");
        u.pays.add(0, obj("id", "" + nextId++, "user_id", str(u.json, "id"), "money", "" + money, "coin", "" + coin, "channel", "1",
                "channelText", "微信支付", "type", "1", "typeText", "充值", "created_at", "" + System.currentTimeMillis() / 1000));
        u.json.addProperty("recharge_coin_money", u.json.get("recharge_coin_money").getAsFloat() + money);
    }

    /** Takes a user out of a room's queue; when the first place changes, the next user is told to come. */
    void leave(Room r, String userId) {
        boolean wasFirst = !r.queue.isEmpty() && r.queue.get(0).equals(userId);
        r.queue.remove(userId);
        if (userId.equals(r.player)) r.player = null;
        if (wasFirst && !r.queue.isEmpty()) {
            JsonObject data = obj("userId", r.queue.get(0), "roomId", str(r.json, "id"), "waitUser", 10, "contestId", "0");
            for (Map.Entry<WebSocket, Conn> e : conns.entrySet())
                if (r.queue.get(0).equals(e.getValue().userId)) e.getKey().send(frame("userWait", data));
        }
        pushRoom(r, "userList");
    }

    void pushRoom(Room r, String action) {
        for (Map.Entry<WebSocket, Conn> e : conns.entrySet())
            if (e.getValue().roomCode.equals("room:" + str(r.json, "id")))
                e.getKey().send(frame(action, action.equals("talkList") ? talkList(r, r.talk.subList(r.talk.size() - 1, r.talk.size())) : userList(r, e.getValue().userId)));
    }

    String frame(String action, Object data) {
        return frame(action, data, 0, "");
    }

    String frame(String action, Object data, int code, String info) {
        return GSON.toJson(obj("action", action, "from", "appServer", "to", "androidClient", "sendAt", System.currentTimeMillis(),
                "signType", "md5", "sign", "", "code", code, "info", info, "data", data));
    }

    // ---- shapes ----

    JsonObject userList(Room r, String userId) {
        JsonArray list = new JsonArray();
        for (Conn c : conns.values())
            if (c.roomCode.equals("room:" + str(r.json, "id")))
                list.add(obj("fd", c.fd, "roomCode", c.roomCode, "userId", c.userId, "avatar", c.avatar, "nickname", c.nickname));
        User p = r.player == null ? null : users.get(r.player);
        return obj("roomId", str(r.json, "id"), "roomStat", stat(r, users.get(userId)), "userId", userId, "userCount", list.size(),
                "inuseUser", p == null ? null : obj("id", Integer.parseInt(r.player), "nickname", str(p.json, "nickname"), "avatar", str(p.json, "avatar")),
                "userList", list);
    }

    JsonObject talkList(Room r, List<JsonObject> lines) {
        return obj("roomId", str(r.json, "id"), "talkList", GSON.toJsonTree(lines));
    }

    JsonObject stat(Room r, User u) {
        return obj("status", r.queue.isEmpty() ? 0 : 1, "queuingNumber", r.queue.size(),
                "myQueuingIndex", u == null ? -1 : r.queue.indexOf(str(u.json, "id")), "otherVip", 0);
    }

    JsonObject roomBean(Room r, User u) {
        JsonObject stat = stat(r, u);
        stat.remove("otherVip");
        return obj("id", str(r.json, "id"), "name", str(r.json, "name"), "pic", str(r.json, "pic"), "roomStat", stat,
                "gameInfo", obj("id", str(r.json, "id"), "game_start", "", "game_end", "30", "wait_user", "10", "wait_connect", "10"),
                "machineInfo", obj("id", str(r.json, "id"), "code", str(r.json, "code"), "name", str(r.json, "name"), "pic", str(r.json, "pic"),
                        "snapshot", str(r.json, "pic"), "machineStat", stat, "camera", r.json.get("camera")));
    }

    JsonObject goods(JsonObject d) {
        JsonArray images = new JsonArray();
        images.add(str(d, "image"));
        return obj("id", str(d, "id"), "name", str(d, "name"), "image", str(d, "image"), "coin", str(d, "coin"), "sort", str(d, "sort"),
                "images", images, "poster", str(d, "poster"));
    }

    JsonObject doll(String id) {
        for (JsonElement e : seed.getAsJsonArray("dolls")) if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    void addDoll(User u, JsonObject d) {
        u.dolls.add(0, obj("id", "" + nextId++, "goods_id", str(d, "id"), "goodsName", str(d, "name"), "goodsImage", str(d, "image"),
                "coin", str(d, "coin"), "status", "0", "statusText", "寄存中", "created_at", "" + System.currentTimeMillis() / 1000,
                "expressStatus", 0, "expressStatusText", "未发货", "sf", 0));
    }

    void addGame(User u, JsonObject d, boolean win) {
        u.games.add(0, obj("coin", str(d, "coin"), "created_at", "" + System.currentTimeMillis() / 1000, "goodsImage", str(d, "image"), "goodsName", str(d, "name"),
                "goods_id", str(d, "id"), "id", "" + nextId++, "status", win ? 0 : 1, "statusText", win ? "抓中" : "未抓中"));
    }

    void addCoins(User u, int n, String info) {
        u.json.addProperty("total_coin", "" + (coins(u) + n));
        u.coins.add(0, obj("id", "" + nextId++, "coin", n, "info", info, "created_at", "" + System.currentTimeMillis() / 1000));
    }

    /** The prize a won game's token draws, by the lotteries' chance weights. */
    int pick(String token) {
        JsonArray lotteries = seed.getAsJsonArray("lotteries");
        int total = 0;
        for (JsonElement l : lotteries) total += l.getAsJsonObject().get("chance").getAsInt();
        int draw = Math.floorMod(token.hashCode(), total);
        for (int i = 0; ; i++) {
            draw -= lotteries.get(i).getAsJsonObject().get("chance").getAsInt();
            if (draw < 0) return i;
        }
    }

    static int coins(User u) {
        return Integer.parseInt(str(u.json, "total_coin"));
    }

    static List<JsonObject> page(List<JsonObject> all, int page, int size) {
        return all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size));
    }

    static JsonObject pages(int total, int page, int size) {
        return obj("currentPage", page, "PageCount", (total + size - 1) / size, "pageParam", "page", "pageSize", size,
                "pageSizeParam", "pageSize", "totalCount", total);
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonObject envelope(int code, String info, Object data) {
        return obj("code", code, "info", info, "data", data);
    }

    static MockResponse json(JsonObject o) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(GSON.toJson(o));
    }

    /** Query, form and multipart fields; a multipart file's bytes are kept as an ISO-8859-1 string. */
    static Map<String, String> form(RecordedRequest req) {
        Map<String, String> f = new HashMap<>();
        for (String n : req.getRequestUrl().queryParameterNames()) f.put(n, req.getRequestUrl().queryParameter(n));
        String type = String.valueOf(req.getHeader("Content-Type"));
        byte[] body = req.getBody().readByteArray();
        try {
            if (type.startsWith("application/x-www-form-urlencoded")) {
                for (String p : new String(body, StandardCharsets.UTF_8).split("&"))
                    if (p.contains("=")) f.put(URLDecoder.decode(p.substring(0, p.indexOf('=')), "UTF-8"), URLDecoder.decode(p.substring(p.indexOf('=') + 1), "UTF-8"));
            } else if (type.startsWith("multipart/")) {
                String all = new String(body, StandardCharsets.ISO_8859_1);
                for (String part : all.split("--" + type.substring(type.indexOf("boundary=") + 9))) {
                    int head = part.indexOf("\r\n\r\n"), name = part.indexOf("name=\"");
                    if (head < 0 || name < 0 || name > head) continue;
                    String value = part.substring(head + 4, part.length() - 2);
                    boolean file = part.substring(0, head).contains("filename=");
                    f.put(part.substring(name + 6, part.indexOf('"', name + 6)),
                            file ? value : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return f;
    }
}
