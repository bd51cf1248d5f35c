// Stand-in for the app's own HTTP server, written from this app's callers: a MockWebServer on loopback with in-memory state.
package com.tordemex.cld.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stand-in for the app's own HTTP server (the ServiceHelper endpoints under /appIndex and /AppIndex, the picture
 * upload under /Index and the few web pages it serves), which can't be had here. It runs on a loopback port through
 * okhttp3 MockWebServer, routes by the last path segment, keeps all state in memory (one store, below) and loads the
 * reference data the server owns from stub-server-data.json (test classpath root). It also stands in for the phone:
 * every SMS code it sends is printed and can be read back with {@link #lastSmsCode(String)}.
 */
public class StubServer extends Dispatcher {

    private static StubServer instance;
    private static final java.util.logging.Logger QUIET = java.util.logging.Logger.getLogger(MockWebServer.class.getName());

    /** Starts the server once per JVM and points cld.server / cld.upload.server at it. */
    public static synchronized StubServer start() {
        if (instance != null) return instance;
        try {
            QUIET.setLevel(java.util.logging.Level.WARNING);
            StubServer s = new StubServer();
            s.server.setDispatcher(s);
            s.server.start(InetAddress.getByName("127.0.0.1"), 0);
            s.base = "http://127.0.0.1:" + s.server.getPort();
            s.load();
            System.setProperty("cld.server", s.base);
            System.setProperty("cld.upload.server", s.base);
            System.out.println("StubServer: app server stand-in at " + s.base);
            instance = s;
            return s;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String baseUrl() { return base; }

    /** The last SMS code sent to this phone number (null if none). */
    public synchronized String lastSmsCode(String phone) { return sms.get(phone); }

    /** One received request: HTTP method, last path segment (as sent), full path, form/multipart/query params. */
    public static class Req {
        public final String method, endpoint, path;
        public final Map<String, String> params;
        Req(String m, String e, String p, Map<String, String> ps) { method = m; endpoint = e; path = p; params = ps; }
        public String toString() { return method + " " + path + " " + params; }
    }

    public synchronized List<Req> requests() { return new ArrayList<>(requests); }

    /** Requests to one endpoint (last path segment, case-insensitive), oldest first. */
    public synchronized List<Req> requests(String endpoint) {
        List<Req> l = new ArrayList<>();
        for (Req r : requests) if (r.endpoint.equalsIgnoreCase(endpoint)) l.add(r);
        return l;
    }

    public synchronized Req lastRequest(String endpoint) {
        List<Req> l = requests(endpoint);
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    public synchronized void clearRequests() { requests.clear(); }

    /** The feedback kept (UserId, Content, Time), oldest first. */
    public synchronized List<JsonObject> feedback() { return new ArrayList<>(feedback); }

    /** Publishes a new Android version; its install package (these bytes) is served at the version's Downlink. */
    public synchronized void setAppVersion(String version, byte[] apk) {
        JsonObject v = data.getAsJsonObject("version");
        v.addProperty("Version", version);
        v.addProperty("Downlink", base + "/upload/cld-" + version + ".apk");
        files.put("cld-" + version + ".apk", apk);
    }

    /** The stored user with this phone (Phone, Password, Name, GoldNum, ...), or null. */
    public synchronized JsonObject userByPhone(String phone) {
        for (JsonObject u : users.values()) if (phone.equals(s(u, "Phone"))) return u.deepCopy();
        return null;
    }

    // ---------------------------------------------------------------- store

    private final MockWebServer server = new MockWebServer();
    private String base;
    private final List<Req> requests = new ArrayList<>();
    private JsonObject data;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();      // SignText -> UserId
    private final Map<String, String> sms = new HashMap<>();           // phone -> last code
    private final Map<String, Long> smsAt = new HashMap<>();
    private final Map<String, JsonObject> circles = new LinkedHashMap<>(); // Kind 1 interest, 2 club, 3 city, 4 car
    private final List<JsonObject> topics = new ArrayList<>();        // posts (str_from 1/2), says (3); activities, votes
    private final List<JsonObject> drafts = new ArrayList<>(), comments = new ArrayList<>(), letters = new ArrayList<>(),
            messages = new ArrayList<>(), audits = new ArrayList<>(), rewards = new ArrayList<>(), ledger = new ArrayList<>(),
            applies = new ArrayList<>(), reports = new ArrayList<>(), feedback = new ArrayList<>(), orders = new ArrayList<>(), cart = new ArrayList<>();
    private final Map<String, JsonObject> images = new HashMap<>();     // ServerId -> {FileName, bytes key}
    private final Map<String, byte[]> files = new HashMap<>();          // served file name -> bytes
    /** Relations as "kind|a|b": like, clike, col, fol, black, circle, interest, member, manager, vote, coupon, seen. */
    private final Set<String> rel = new HashSet<>();
    private final Map<String, Long> feedSeen = new HashMap<>();         // UserId -> seq of the newest feed item seen
    private long seq = 10000;
    private final Random random = new Random();
    private final Gson gson = new Gson();

    private void load() throws Exception {
        InputStream in = StubServer.class.getResourceAsStream("/stub-server-data.json");
        Reader r = new InputStreamReader(in, StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] buf = new char[8192];
        for (int n; (n = r.read(buf)) > 0; ) sb.append(buf, 0, n);
        data = new JsonParser().parse(sb.toString().replace("{base}", base)).getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("users")) { JsonObject u = e.getAsJsonObject(); users.put(s(u, "UserId"), u); }
        for (JsonElement e : data.getAsJsonArray("circles")) { JsonObject c = e.getAsJsonObject(); circles.put(s(c, "Id"), c); }
        for (JsonElement b : data.getAsJsonArray("brands"))      // car circles: one per series
            for (JsonElement e : b.getAsJsonObject().getAsJsonArray("BrandList")) {
                JsonObject x = e.getAsJsonObject();
                circles.put(s(x, "TwoBrandId"), o("Id", s(x, "TwoBrandId"), "Kind", "4", "Name", s(x, "TwoBrandName"), "Pic", s(x, "TwoBrandImg"), "Brief", s(x, "BrandName") + s(x, "TwoBrandName") + "车友圈"));
            }
        for (JsonElement p : data.getAsJsonArray("cities"))      // city circles: one per city
            for (JsonElement e : p.getAsJsonObject().getAsJsonArray("BrandList")) {
                JsonObject x = e.getAsJsonObject();
                circles.put(s(x, "TwoBrandId"), o("Id", s(x, "TwoBrandId"), "Kind", "3", "Name", s(x, "TwoBrandName"), "Pic", s(x, "TwoBrandImg"), "Brief", s(x, "TwoBrandName") + "同城实况"));
            }
        for (JsonObject c : circles.values()) {
            if (!c.has("Sort")) c.addProperty("Sort", "0");
            if (!"2".equals(s(c, "Kind"))) continue;
            c.addProperty("Status", "1");
            rel.add("member|" + s(c, "Id") + "|" + s(c, "UserId"));
            for (JsonElement m : arr(c, "Members")) rel.add("member|" + s(c, "Id") + "|" + m.getAsString());
            for (JsonElement m : arr(c, "Managers")) rel.add("manager|" + s(c, "Id") + "|" + m.getAsString());
        }
        for (JsonElement e : data.getAsJsonArray("topics")) {
            JsonObject t = e.getAsJsonObject();
            t.addProperty("_seq", Long.parseLong(s(t, "Id")));
            if (!t.has("ReleaseTime")) t.addProperty("ReleaseTime", now());
            topics.add(t);
        }
        for (JsonElement e : data.getAsJsonArray("follows")) { String[] f = e.getAsString().split(">"); rel.add("fol|" + f[0] + "|" + f[1]); }
    }

    // ---------------------------------------------------------------- transport

    private static class Fail extends RuntimeException {
        final String code;
        Fail(String code, String msg) { super(msg); this.code = code; }
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest rq) {
        String path = rq.getPath() == null ? "/" : rq.getPath();
        String clean = path.contains("?") ? path.substring(0, path.indexOf('?')) : path;
        List<String> segs = new ArrayList<>();
        for (String x : clean.split("/")) { x = dec(x).trim(); if (!x.isEmpty()) segs.add(x); }
        String last = segs.isEmpty() ? "" : segs.get(segs.size() - 1);
        Map<String, String> p = new LinkedHashMap<>();
        Map<String, byte[]> up = new LinkedHashMap<>();
        try {
            if (rq.getRequestUrl() != null)
                for (String n : rq.getRequestUrl().queryParameterNames()) p.put(n, rq.getRequestUrl().queryParameter(n));
            readBody(rq, p, up);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requests.add(new Req(rq.getMethod(), last, path, Collections.unmodifiableMap(new LinkedHashMap<>(p))));
        String first = segs.isEmpty() ? "" : segs.get(0).toLowerCase(Locale.ROOT);
        if ((first.equals("upload") || first.equals("img")) && segs.size() > 1) {
            String size1 = last.substring(0, last.length() - 1) + "1";   // a picture's other sizes are the stored one
            byte[] b = files.containsKey(last) ? files.get(last) : files.containsKey(size1) ? files.get(size1) : PNG;
            return new MockResponse().setHeader("Content-Type", last.endsWith(".mp4") ? "video/mp4" : "image/png").setBody(new Buffer().write(b));
        }
        if (first.equals("shop")) return shop(rq.getMethod(), last.toLowerCase(Locale.ROOT), p);
        if ("GET".equals(rq.getMethod())) return page(last, p);
        try {
            JsonElement d = route(last.toLowerCase(Locale.ROOT), p, up);
            if (d == null) return page(last, p);
            return json(env("1", "", d));
        } catch (Envelope x) {
            return json(x.env);
        } catch (Fail f) {
            return json(env(f.code, f.getMessage(), new JsonPrimitive("")));
        } catch (RuntimeException e) {
            e.printStackTrace();
            return json(env("0", "系统错误", new JsonPrimitive("")));
        }
    }

    private MockResponse json(JsonObject o) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(o.toString());
    }

    private JsonObject env(String code, String msg, JsonElement d) {
        JsonObject o = new JsonObject();
        o.addProperty("Code", code);
        o.addProperty("Msg", msg);
        o.add("Data", d);
        return o;
    }

    /**
     * The exchange mall's plain pages, on this stand-in's own paths (the first commit names none): the goods (Index), one
     * item with its forms (Item), and the user's orders (Order, paid in gold) and cart (Car), which a form's POST adds to.
     */
    private MockResponse shop(String method, String name, Map<String, String> p) {
        String u = str(p, "UserId"), q = "?UserId=" + u + "&Id=";
        JsonObject item = null, user = users.get(u);
        for (JsonElement x : data.getAsJsonArray("goods")) if (s(x.getAsJsonObject(), "Id").equals(str(p, "Id"))) item = x.getAsJsonObject();
        StringBuilder b = new StringBuilder();
        if (name.equals("index")) {
            for (JsonElement x : data.getAsJsonArray("goods")) {
                JsonObject g = x.getAsJsonObject();
                b.append("<p><a href=\"javascript:android.postMessage('1:").append(base).append("/Shop/Item").append(q).append(s(g, "Id")).append("')\">")
                        .append(esc(s(g, "Name"))).append("</a> ").append(s(g, "Gold")).append("金币</p>");
            }
            return html("兑换商城", b.toString());
        }
        if (name.equals("item")) return item == null ? html("商品", "商品不存在") : html(s(item, "Name"), "<p>" + s(item, "Gold") + "金币</p>"
                + "<form method=\"post\" action=\"/Shop/Car" + q + s(item, "Id") + "\"><button type=\"submit\">加入购物车</button></form>"
                + "<form method=\"post\" action=\"/Shop/Order" + q + s(item, "Id") + "\"><button type=\"submit\">兑换</button></form>");
        boolean order = name.equals("order");
        if (!order && !name.equals("car")) return page(name, p);
        String note = "";
        if ("POST".equals(method) && item != null && user != null) {
            if (order && i(user, "GoldNum") < i(item, "Gold")) note = "<p>金币不足</p>";
            else {
                if (order) {
                    user.addProperty("GoldNum", i(user, "GoldNum") - i(item, "Gold"));
                    ledger.add(o("UserId", u, "Name", s(item, "Name"), "TypeName", "兑换商品", "Gold", "-" + s(item, "Gold"), "Integral", "0", "DateTime", now()));
                }
                (order ? orders : cart).add(o("UserId", u, "Name", s(item, "Name"), "Gold", s(item, "Gold"), "Time", now()));
            }
        }
        for (JsonObject x : order ? orders : cart)
            if (s(x, "UserId").equals(u)) b.append("<p>").append(esc(s(x, "Name"))).append(" ").append(s(x, "Gold")).append("金币 ").append(s(x, "Time")).append("</p>");
        return html(order ? "我的订单" : "购物车", note + (b.length() == 0 ? "暂无" : b.toString()));
    }

    /** The web pages the app server serves (agreement, rules, activity form, help pages). */
    private MockResponse page(String name, Map<String, String> p) {
        JsonObject pages = data.getAsJsonObject("pages");
        String key = name.toLowerCase(Locale.ROOT);
        if (key.equals("help") && p.containsKey("n")) {
            JsonObject h = data.getAsJsonArray("help").get(Integer.parseInt(p.get("n"))).getAsJsonObject();
            return html(s(h, "Name"), s(h, "Text"));
        }
        String body = pages.has(key) ? pages.get(key).getAsString() : "";
        if (key.equals("foreign_speakgoldrule")) body = s(data, "goldRule");
        if (key.equals("foreign_speakintegralrule")) body = s(data, "integralRule");
        return html(name, body.isEmpty() ? name : body);
    }

    private MockResponse html(String title, String body) {
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h3>"
                        + esc(title) + "</h3><div>" + body + "</div></body></html>");
    }

    private void readBody(RecordedRequest rq, Map<String, String> p, Map<String, byte[]> up) throws Exception {
        String ct = rq.getHeader("Content-Type");
        byte[] body = rq.getBody().readByteArray();
        if (ct == null || body.length == 0) return;
        if (ct.startsWith("multipart/")) {
            String boundary = ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "").trim();
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0) continue;
                String head = part.substring(0, h);
                String val = part.substring(h + 4);
                if (val.endsWith("\r\n")) val = val.substring(0, val.length() - 2);
                java.util.regex.Matcher n = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!n.find()) continue;
                byte[] raw = val.getBytes(StandardCharsets.ISO_8859_1);
                if (head.contains("filename=")) up.put(n.group(1), raw);
                else p.put(n.group(1), new String(raw, StandardCharsets.UTF_8));
            }
        } else {
            for (String kv : new String(body, StandardCharsets.UTF_8).split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                p.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
            }
        }
    }

    private static String dec(String s) {
        try { return URLDecoder.decode(s, "UTF-8"); } catch (Exception e) { return s; }
    }

    // ---------------------------------------------------------------- routes

    private JsonElement route(String e, Map<String, String> p, Map<String, byte[]> up) {
        boolean open = Arrays.asList("loginapi", "foreign_register", "foreign_sendsms", "foreign_forgetpassword", "findunionid",
                "bindwechatphone", "bindwechat", "appuploadpic").contains(e);
        final String me = open || p.get("SignText") == null ? null : need(p.get("UserId") != null && p.get("UserId").equals(sessions.get(p.get("SignText"))) ? p.get("UserId") : null);
        switch (e) {
            // ------------------------------------------------ accounts
            case "loginapi": return login(p);
            case "findunionid": {
                JsonObject u = find(users.values(), x -> !str(p, "unionid").isEmpty() && str(p, "unionid").equals(s(x, "unionid")));
                if (u == null) return o("LoginStatue", false, "Statue", "0", "StatueCode", "0");
                return session(u);
            }
            case "bindwechatphone": {
                String ph = str(p, "Phone");
                JsonObject u = userByPhone0(ph);
                if (u != null && !s(u, "unionid").isEmpty()) return st(false, "2");
                if (!sendSms(ph)) return st(false, "3");
                JsonObject r = st(true, "1");
                r.addProperty("IsExistPhone", u != null);
                return r;
            }
            case "bindwechat": {
                String ph = str(p, "Phone");
                if (!checkSms(ph, p.get("Verification"))) return o("LoginStatue", false, "Statue", "0", "StatueCode", "3");
                JsonObject u = userByPhone0(ph);
                if (u == null) {
                    if ("2".equals(p.get("BindType"))) return o("LoginStatue", false, "Statue", "0", "StatueCode", "2");
                    u = newUser(ph, str(p, "Password"));
                    if (!str(p, "nickname").isEmpty()) u.addProperty("Name", p.get("nickname"));
                    if (!str(p, "headimgurl").isEmpty()) u.addProperty("Pic", p.get("headimgurl"));
                }
                u.addProperty("unionid", str(p, "unionid"));
                sms.remove(ph);
                return session(u);
            }
            case "foreign_sendsms": {
                String ph = str(p, "Account");
                boolean known = userByPhone0(ph) != null;
                if ("2".equals(p.get("Type")) ? !known : known) return st(false, "2");
                return sendSms(ph) ? st(true, "1") : st(false, "3");
            }
            case "foreign_register": {
                String ph = str(p, "Account");
                if (!checkSms(ph, p.get("Verification"))) return st(false, "3");
                if (userByPhone0(ph) != null) return st(false, "2");
                if (str(p, "Password").isEmpty() || !str(p, "Password").equals(p.get("PasswordS"))) return st(false, "4");
                newUser(ph, p.get("Password"));
                sms.remove(ph);
                return st(true, "1");
            }
            case "foreign_forgetpassword": {
                String ph = str(p, "Account");
                JsonObject u = userByPhone0(ph);
                if (!checkSms(ph, p.get("Verification"))) return st(false, "3");
                if (u == null) return st(false, "2");
                if (str(p, "Password").isEmpty() || !str(p, "Password").equals(p.get("PasswordS"))) return st(false, "4");
                u.addProperty("Password", p.get("Password"));
                sms.remove(ph);
                return st(true, "1");
            }
            case "foreign_userforgetpassword": {
                JsonObject u = users.get(need(me));
                if (!s(u, "Password").equals(p.get("Current"))) return st(false, "2");
                if (str(p, "Password").isEmpty() || !str(p, "Password").equals(p.get("PasswordS"))) return st(false, "3");
                u.addProperty("Password", p.get("Password"));
                return st(true, "1");
            }
            case "personal_usercoredate": return mine(need(me));
            case "foreign_modifyinformation": {
                JsonObject u = users.get(need(me));
                if (p.get("Name") != null && p.get("Name").trim().isEmpty()) return st(false, "2");   // a nickname is required
                if (!str(p, "Pic").isEmpty()) u.addProperty("Pic", images.containsKey(p.get("Pic")) ? s(images.get(p.get("Pic")), "FileName") : p.get("Pic"));
                for (String[] k : new String[][]{{"Name", "Name"}, {"Birthday", "Birthday"}, {"Sex", "Sex"}, {"City", "City"}, {"Autograph", "Signature"}, {"Id", "CityId"}})
                    if (p.get(k[0]) != null) u.addProperty(k[1], p.get(k[0]));
                return st(true, "1");
            }
            case "appuploadpic": case "sendsayvideo": {
                if (up.isEmpty()) return st(false, "2");
                JsonObject img = null;
                for (Map.Entry<String, byte[]> f : up.entrySet()) {
                    String id = id();
                    String name = id + (e.equals("sendsayvideo") ? ".mp4" : "_1");   // a picture's last character is its size: the app asks "_5" for the large one
                    files.put(name, f.getValue());
                    img = o("ServerId", id, "FileName", base + "/upload/" + name, "sort", str(p, "sort"), "SizeType", str(p, "PicType"), "DownStatue", true);
                    images.put(id, img);
                }
                if (e.equals("sendsayvideo")) return publishSay(need(me), p, img);
                return img;
            }

            // ------------------------------------------------ users, follows, blacklist, reports
            case "foreign_user": {
                JsonObject u = user(str(p, "FUserId"));
                JsonObject r = o("Id", s(u, "UserId"), "Name", s(u, "Name"), "Pic", s(u, "Pic"), "Level", s(u, "Level"), "Signature", s(u, "Signature"),
                        "IsRedNet", b(u, "IsRedNet"), "IfBlack", me != null && rel.contains("black|" + me + "|" + s(u, "UserId")));
                counts(r, s(u, "UserId"), me);
                return r;
            }
            case "foreign_userdata": {
                JsonObject u = user(str(p, "FUserId"));
                JsonObject r = profile(u);
                counts(r, s(u, "UserId"), me);
                return r;
            }
            case "foreign_contentlist": {
                String f = str(p, "FUserId"), id = str(p, "Id");
                return rows(page(filter(t -> s(t, "UserId").equals(f) && (id.equals("3") ? isSay(t) : !isSay(t) && (!id.equals("2") || b(t, "IsCream")))), p), me);
            }
            case "foreign_playrecord": {
                String f = str(p, "FUserId");
                int[] g = new int[4];
                for (JsonObject r : rewards) if (s(r, "ToId").equals(f)) g[Math.min(3, Math.max(0, i(r, "ItemId") - 1))]++;
                return o("One", "" + g[0], "Two", "" + g[1], "Tree", "" + g[2], "Four", "" + g[3]);
            }
            case "personal_addmyfollow_api": {
                String a = str(p, "AttentionId");
                if (a.equals(need(me))) throw new Fail("2", "IsUser");
                if (!users.containsKey(a)) return st(false, "2");
                if (!rel.add("fol|" + me + "|" + a)) return st(false, "2");
                return st(true, "1");
            }
            case "personal_delectmyfollow_api": return st(rel.remove("fol|" + need(me) + "|" + str(p, "AttentionId")), "1");
            case "personal_myuserfollowapi": return st(true, followState(need(me), str(p, "FUserId")));
            case "foreign_userattention": case "foreign_userfollow": {
                String f = str(p, "FUserId").isEmpty() ? need(me) : p.get("FUserId");
                List<JsonElement> l = new ArrayList<>();
                for (JsonObject u : users.values())
                    if (e.equals("foreign_userattention") ? rel.contains("fol|" + f + "|" + s(u, "UserId")) : rel.contains("fol|" + s(u, "UserId") + "|" + f))
                        l.add(fan(u, me));
                return page(l, p);
            }
            case "foreign_addblacklist": {
                String f = str(p, "FUserId");
                if (!users.containsKey(f) || f.equals(need(me))) return st(false, "2");
                return st(rel.add("black|" + me + "|" + f), "1");
            }
            case "personal_blacklistlist": {
                String u0 = need(me);
                List<JsonElement> l = new ArrayList<>();
                for (JsonObject u : users.values())
                    if (rel.contains("black|" + u0 + "|" + s(u, "UserId"))) l.add(o("UserId", s(u, "UserId"), "UserName", s(u, "Name"), "UserPic", s(u, "Pic")));
                return page(l, p);
            }
            case "personal_delectblacklist": return st(rel.remove("black|" + need(me) + "|" + str(p, "BlacklistId")), "1");
            case "foreign_report_api":
                reports.add(o("UserId", need(me), "ObjetId", str(p, "ObjetId"), "Type", str(p, "Type"), "RType", str(p, "RType"),
                        "ReportWhy", str(p, "ReportWhy"), "ReportContent", str(p, "ReportContent"), "Time", now()));
                return st(true, "1");
            case "foreign_feedback":
                if (str(p, "Content").trim().isEmpty()) return st(false, "2");
                feedback.add(o("UserId", me == null ? "" : me, "Content", p.get("Content"), "Time", now()));
                return st(true, "1");

            // ------------------------------------------------ letters, system messages, audits
            case "personal_usercontacted": {
                String u0 = need(me);
                Map<String, JsonObject> last = new LinkedHashMap<>();
                for (int i = letters.size() - 1; i >= 0; i--) {
                    JsonObject l = letters.get(i);
                    String other = s(l, "SendId").equals(u0) ? s(l, "ReceiveId") : s(l, "ReceiveId").equals(u0) ? s(l, "SendId") : null;
                    if (other != null && !last.containsKey(other)) last.put(other, l);
                }
                List<JsonElement> l = new ArrayList<>();
                for (Map.Entry<String, JsonObject> x : last.entrySet()) {
                    JsonObject v = letter(x.getValue(), x.getKey());
                    v.addProperty("Id", x.getKey());
                    l.add(v);
                }
                return page(l, p);
            }
            case "personal_withuserprivate": {
                String u0 = need(me), f = str(p, "FUserId");
                List<JsonElement> l = new ArrayList<>();
                for (int i = letters.size() - 1; i >= 0; i--) {
                    JsonObject x = letters.get(i);
                    if (s(x, "SendId").equals(u0) && s(x, "ReceiveId").equals(f) || s(x, "SendId").equals(f) && s(x, "ReceiveId").equals(u0)) {
                        if (s(x, "ReceiveId").equals(u0)) x.addProperty("Read", true);
                        l.add(letter(x, s(x, "SendId")));
                    }
                }
                JsonObject env = env("1", s(user(f), "Name"), page(l, p));
                throw new Envelope(env);
            }
            case "foreign_aprivateletter": {
                String u0 = need(me), f = str(p, "FUserId");
                if (!users.containsKey(f) || str(p, "PrivateLetter").trim().isEmpty()) return st(false, "2");
                if (rel.contains("black|" + f + "|" + u0) || rel.contains("black|" + u0 + "|" + f)) throw new Fail("2", "对方在黑名单中，无法私信");
                letters.add(o("Id", id(), "SendId", u0, "ReceiveId", f, "PrivateLetter", p.get("PrivateLetter"), "Time", now(), "Type", "1", "Read", false));
                return st(true, "1");
            }
            case "foreign_messagelist": {
                String u0 = need(me);
                List<JsonElement> l = new ArrayList<>();
                for (int i = messages.size() - 1; i >= 0; i--)
                    if (s(messages.get(i), "UserId").equals(u0)) l.add(pick(messages.get(i), "Id", "Name", "Time"));
                return page(l, p);
            }
            case "foreign_messagedetails": {
                JsonObject m = find(messages, x -> s(x, "Id").equals(str(p, "Id")) && s(x, "UserId").equals(need(me)));
                if (m == null) throw new Fail("2", "消息不存在");
                m.addProperty("Read", true);
                JsonObject r = profile(users.get(s(m, "FromId").isEmpty() ? me : s(m, "FromId")));
                r.add("UserId", m.get("FromId"));
                r.addProperty("UserName", s(r, "Name"));
                r.addProperty("UserPic", s(r, "Pic"));
                r.addProperty("Id", s(m, "Id"));
                r.addProperty("Content", s(m, "Content"));
                r.addProperty("Time", s(m, "Time"));
                r.addProperty("Result", "");
                counts(r, s(m, "FromId"), me);
                return r;
            }
            case "foreign_reviewedlist": {
                String u0 = need(me);
                List<JsonElement> l = new ArrayList<>();
                for (int i = audits.size() - 1; i >= 0; i--) if (canDecide(u0, audits.get(i))) l.add(audit(audits.get(i)));
                return page(l, p);
            }
            case "foreign_veritymessagedetails": {
                JsonObject a = find(audits, x -> s(x, "Id").equals(str(p, "Id")) && canDecide(need(me), x));
                if (a == null) throw new Fail("2", "审核不存在");
                JsonObject r = audit(a);
                JsonObject u = users.get(s(a, "ApplicantId"));
                r.addProperty("UserId", s(u, "UserId"));
                r.addProperty("Content", s(a, "Content"));
                r.addProperty("Time", s(a, "SubmitTime"));
                r.addProperty("Signature", s(u, "Signature"));
                counts(r, s(u, "UserId"), me);
                return r;
            }
            case "foreign_messageoperation": {
                String u0 = need(me);
                JsonObject a = find(audits, x -> s(x, "Id").equals(str(p, "Id")) && canDecide(u0, x));
                if (a == null || !"0".equals(s(a, "Result"))) return st(false, "2");
                boolean yes = "1".equals(p.get("Operation"));
                a.addProperty("AuditState", "2");
                a.addProperty("Result", yes ? "1" : "2");
                a.addProperty("AuditTime", now());
                JsonObject c = circles.get(s(a, "ClubId"));
                if (yes && "join".equals(s(a, "Kind"))) rel.add("member|" + s(c, "Id") + "|" + s(a, "ApplicantId"));
                if ("create".equals(s(a, "Kind"))) c.addProperty("Status", yes ? "1" : "2");
                message(s(a, "ApplicantId"), u0, "审核结果", "您" + ("join".equals(s(a, "Kind")) ? "加入" : "创建") + "车友会" + s(c, "Name") + (yes ? "已通过审核" : "未通过审核"));
                return st(true, "1");
            }

            // ------------------------------------------------ feeds, lists, search, ranking
            case "home_content": {
                String id = str(p, "id").isEmpty() ? "0" : p.get("id");
                List<JsonObject> l = filter(t -> !isSay(t) && (id.equals("0") ? b(t, "IsHomePage") || b(t, "IsCream") : id.equals(s(t, "HomeType"))));
                JsonObject r = o("ClassName", id.equals("0") ? "推荐" : "", "TypeId", id);
                r.add("CarouselList", pageNo(p) == 1 ? banners("home") : new JsonArray());
                r.add("PostList", rows(page(l, p), me));
                r.add("SensationList", sensations(3));
                return r;
            }
            case "foreign_saytableapi": return talks(page(filter(this::isSay), p), me);
            case "foreign_saypiclistapi": return banners("say");
            case "getattioninfo": {
                String u0 = need(me);
                boolean says = "2".equals(p.get("Id"));
                List<JsonObject> l = filter(t -> rel.contains("fol|" + u0 + "|" + s(t, "UserId")) && isSay(t) == says);
                boolean fresh = newFeed(u0) > 0;
                if (!l.isEmpty()) feedSeen.put(u0, Math.max(feedSeen.containsKey(u0) ? feedSeen.get(u0) : 0, l.get(0).get("_seq").getAsLong()));
                JsonObject r = o("NewAttentionDynamics", fresh);
                r.add("PostList", says ? new JsonArray() : rows(page(l, p), me));
                r.add("SaySayList", says ? talks(page(l, p), me) : new JsonArray());
                return r;
            }
            case "playrim_type": return data.get("playTypes");
            case "playrim_navigation": case "getinterestmanage": {
                JsonArray a = new JsonArray();
                if (e.equals("playrim_navigation")) a.add(o("Id", "1", "Name", "全部", "Sort", "0", "IfMust", true, "IsFollow", false));
                for (JsonObject c : kind("1")) {
                    JsonObject x = o("Id", s(c, "Id"), "Name", s(c, "Name"), "Sort", s(c, "Sort"), "IfMust", b(c, "IfMust"),
                            "IsFollow", me != null && rel.contains("interest|" + me + "|" + s(c, "Id")));
                    a.add(x);
                }
                return a;
            }
            case "interestsetting": {
                String k = "interest|" + need(me) + "|" + str(p, "InterestId");
                JsonObject c = circles.get(str(p, "InterestId"));
                if (c == null || !"1".equals(s(c, "Kind"))) return st(false, "2");
                return st("1".equals(p.get("OperationType")) ? rel.add(k) : rel.remove(k), "1");
            }
            case "playrim_content": {
                String dh = str(p, "DhId"), ty = str(p, "TypeId");
                List<JsonObject> l = filter(t -> !isSay(t) && (ty.isEmpty() || ty.equals("1") || has(t, "Ids", ty)) && (!dh.equals("2") || b(t, "IsCream")));
                if (dh.equals("3")) l.sort(Comparator.comparingInt(this::hot).reversed());
                JsonObject c = circles.get(ty);
                JsonObject r = o("ClassName", c == null ? "全部" : s(c, "Name"), "TypeId", ty);
                r.add("CarouselList", pageNo(p) == 1 ? banners("play") : new JsonArray());
                r.add("PostList", rows(page(l, p), me));
                return r;
            }
            case "playrim_carsquare": {
                String k = str(p, "LId").equals("2") ? "4" : str(p, "LId").equals("3") ? "3" : "2";
                List<JsonElement> l = new ArrayList<>();
                for (JsonObject c : kind(k))      // my clubs (LId 1) / the circles I follow (LId 2, 3)
                    if (me != null && rel.contains(k.equals("2") ? "member|" + s(c, "Id") + "|" + me : "circle|" + me + "|" + s(c, "Id"))) l.add(square(c, me));
                p.put("PageSize", "5");                  // the square pages by 5
                return page(l, p);
            }
            case "carcircle_index": case "citycircle_index": {
                String f = e.startsWith("car") ? "CarClub" : "CityClub";
                JsonObject r = new JsonObject();
                r.add("PicList", banners(e.startsWith("car") ? "car" : "city"));
                r.add("PostList", rows(page(filter(t -> !s(t, f).isEmpty()), p), me));
                return r;
            }
            case "foreign_searchapi": {
                String q = str(p, "Title").trim().toLowerCase(Locale.ROOT), ty = str(p, "SearchType");
                JsonObject r = new JsonObject();
                r.add("TopicList", new JsonArray());
                r.add("SaySayList", new JsonArray());
                r.add("UserList", new JsonArray());
                if (ty.equals("3")) {
                    List<JsonElement> l = new ArrayList<>();
                    for (JsonObject u : users.values())
                        if (!q.isEmpty() && s(u, "Name").toLowerCase(Locale.ROOT).contains(q)) {
                            JsonObject x = fan(u, me);
                            x.addProperty("Id", s(u, "UserId"));
                            x.addProperty("IsRedNet", b(u, "IsRedNet"));
                            x.addProperty("PersonalizedSignature", s(u, "Signature"));
                            l.add(x);
                        }
                    r.add("UserList", page(l, p));
                } else {
                    boolean says = ty.equals("2");
                    r.add(says ? "SaySayList" : "TopicList", rows(page(filter(t -> isSay(t) == says && !q.isEmpty()
                            && (s(t, "Title") + " " + text(t)).toLowerCase(Locale.ROOT).contains(q)), p), me));
                }
                return r;
            }
            case "foreign_hotwordlistapi": {
                JsonArray a = new JsonArray();
                for (JsonElement w : data.getAsJsonArray("hotWords")) a.add(o("Name", w.getAsString()));
                return a;
            }
            case "ranking_index": {
                long days = "2".equals(p.get("TimeTypeId")) ? 7 : "3".equals(p.get("TimeTypeId")) ? 30 : "4".equals(p.get("TimeTypeId")) ? 36500 : 1;
                long from = System.currentTimeMillis() - days * 86400000L;
                List<JsonObject> l = filter(t -> !isSay(t) && time(s(t, "ReleaseTime")) >= from);
                l.sort(Comparator.comparingInt(this::hot).reversed());
                JsonObject r = o("TypeName", "排行榜", "TypeId", str(p, "TypeId"));
                r.add("SensationList", sensations(10));
                r.add("PostList", rows(page(l, p), me));
                return r;
            }

            // ------------------------------------------------ topic detail and interactions
            case "foreign_topicdescapi": {
                JsonObject t = topic(str(p, "TopicId"));
                t.addProperty("BrowseNum", i(t, "BrowseNum") + 1);
                return article(t, me);
            }
            case "sharedesc": {
                JsonObject t = topic(str(p, "Id"));
                return o("ShareTitle", s(t, "Title").isEmpty() ? text(t) : s(t, "Title"), "ShareDesc", text(t), "SharePic", s(t, "MainImg1"),
                        "ShareLink", base + "/TopicAPI/ShareTopicDesc?TopicId=" + s(t, "Id"));
            }
            case "personal_reviewlistapi": {
                JsonObject t = topic(str(p, "TopicId"));
                String ty = str(p, "Type");
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject c : comments) if (s(c, "TopicId").equals(s(t, "Id")) && (!ty.equals("2") || s(c, "UserId").equals(s(t, "UserId")))) l.add(c);
                if (ty.equals("0")) Collections.reverse(l);
                List<JsonElement> out = new ArrayList<>();
                for (JsonObject c : l) out.add(review(c, t, me, false));
                return page(out, p);
            }
            case "personal_iftopiclike": return st(rel.contains("like|" + need(me) + "|" + str(p, "TopicId")), "1");
            case "personal_topiclike": {
                JsonObject t = topic(str(p, "TopicId"));
                return st(rel.add("like|" + need(me) + "|" + s(t, "Id")), "1");
            }
            case "personal_reviewlikeapi": {
                JsonObject c = find(comments, x -> s(x, "Id").equals(str(p, "CommentId")));
                if (c == null) return st(false, "2");
                String k = "clike|" + need(me) + "|" + s(c, "Id");
                return st(rel.add(k) || rel.remove(k), "1");
            }
            case "personal_topicremarkapi": {
                String u0 = need(me);
                JsonObject t = topic(str(p, "TopicId"));
                if (str(p, "Content").trim().isEmpty()) return st(false, "2");
                JsonObject parent = str(p, "CommentId").isEmpty() ? null : find(comments, x -> s(x, "Id").equals(p.get("CommentId")));
                int floor = 0;
                for (JsonObject c : comments) if (s(c, "TopicId").equals(s(t, "Id"))) floor = Math.max(floor, i(c, "Floor"));
                comments.add(o("Id", id(), "TopicId", s(t, "Id"), "UserId", u0, "Contents", p.get("Content"), "Floor", "" + (floor + 1),
                        "ReviewTime", now(), "ParentId", parent == null ? "" : s(parent, "Id"), "str_from", str(p, "str_from"), "Read", false));
                award(u0, "comment");
                return st(true, "1");
            }
            case "delcomment": {
                String u0 = need(me);
                JsonObject c = find(comments, x -> s(x, "Id").equals(str(p, "Id")));
                if (c == null || !(s(c, "UserId").equals(u0) || s(topic(s(c, "TopicId")), "UserId").equals(u0))) return st(false, "2");
                comments.remove(c);
                return st(true, "1");
            }
            case "personal_myusercollect_api": return st(true, rel.contains("col|" + need(me) + "|" + str(p, "Id")) ? "1" : "0");
            case "personal_addmycollect_api": {
                JsonObject t = topic(str(p, "TopicId"));
                return st(rel.add("col|" + need(me) + "|" + s(t, "Id")), "1");
            }
            case "personal_delectmycollect_api": {
                String tid = str(p, "TopicId").isEmpty() ? str(p, "PostId") : p.get("TopicId");
                return st(rel.remove("col|" + need(me) + "|" + tid), "1");
            }
            case "foreign_officialvoteapi": {
                String u0 = need(me);
                JsonObject t = topic(str(p, "TopicId"));
                if (voted(u0, t) || str(p, "VoteChoiceId").isEmpty()) return st(false, "2");
                for (String opt : str(p, "VoteChoiceId").split(",")) if (!opt.trim().isEmpty()) rel.add("vote|" + u0 + "|" + s(t, "Id") + "|" + opt.trim());
                return st(true, "1");
            }
            case "personal_topicpayapi": {
                String u0 = need(me);
                JsonObject t = topic(str(p, "TopicId"));
                JsonObject item = null;
                for (JsonElement x : data.getAsJsonArray("rewardItems")) if (s(x.getAsJsonObject(), "ItemId").equals(str(p, "ItemId"))) item = x.getAsJsonObject();
                if (item == null) return st(false, "2");
                if (s(t, "UserId").equals(u0)) throw new Fail("2", "不能打赏自己");
                int money = i(item, "Money");
                JsonObject payer = users.get(u0), author = users.get(s(t, "UserId"));
                if (i(payer, "GoldNum") < money) throw new Fail("2", "金币不足");
                payer.addProperty("GoldNum", i(payer, "GoldNum") - money);
                author.addProperty("GoldNum", i(author, "GoldNum") + money);
                rewards.add(o("Id", id(), "FromId", u0, "ToId", s(author, "UserId"), "TopicId", s(t, "Id"), "ItemId", s(item, "ItemId"), "Gold", "" + money, "Time", now()));
                ledger.add(o("UserId", u0, "Name", s(t, "Title").isEmpty() ? text(t) : s(t, "Title"), "TypeName", "打赏" + s(item, "Name"), "Gold", "-" + money, "Integral", "0", "DateTime", now()));
                ledger.add(o("UserId", s(author, "UserId"), "Name", s(t, "Title").isEmpty() ? text(t) : s(t, "Title"), "TypeName", "收到打赏" + s(item, "Name"), "Gold", "+" + money, "Integral", "0", "DateTime", now()));
                return st(true, "1");
            }
            case "personal_deletetopicapi": {
                JsonObject t = topic(str(p, "Id"));
                if (!s(t, "UserId").equals(need(me))) return st(false, "2");
                topics.remove(t);
                comments.removeIf(c -> s(c, "TopicId").equals(s(t, "Id")));
                return st(true, "1");
            }
            case "setclubtopictoprelation": case "setmarvellous": case "setclubtopicremove": {
                String u0 = need(me);
                JsonObject t = topic(str(p, "TopicId"));
                if (!manages(u0, t)) throw new Fail("2", "您没有权限");
                if (e.equals("setmarvellous")) t.addProperty("IsCream", "1".equals(p.get("MarvellousOption")));
                else if (e.equals("setclubtopicremove")) for (String f : new String[]{"Cheyouhui", "CityClub", "CarClub"}) t.addProperty(f, "");
                else t.addProperty("IsTop", "1".equals(p.get("IsTop")) ? "1" : "0");
                return st(true, "1");
            }
            case "personal_moodtalkpic": return topic(str(p, "Id")).getAsJsonArray("PicPost");

            // ------------------------------------------------ publishing, drafts, my content
            case "sendtopicapi": {
                String u0 = need(me);
                if (str(p, "Title").trim().isEmpty() || str(p, "Content").isEmpty()) return st(false, "2");
                JsonObject t = p.get("TopicId") != null && !p.get("TopicId").isEmpty() ? topic(p.get("TopicId")) : null;
                if (t != null && !s(t, "UserId").equals(u0)) return st(false, "2");
                if (t == null) {
                    t = o("Id", id(), "UserId", u0, "str_from", "1", "IsQuestion", "0", "ReleaseTime", now(), "BrowseNum", 0, "IsTop", "0", "IsCream", false, "OfficialType", "1");
                    t.addProperty("_seq", Long.parseLong(s(t, "Id")));
                    topics.add(0, t);
                    award(u0, "publish");
                } else {
                    t.addProperty("UpdateTime", now());
                    t.addProperty("IsUpdate", 1);
                }
                fill(t, p);
                if (!str(p, "DraftId").isEmpty()) drafts.removeIf(d -> s(d, "Id").equals(p.get("DraftId")));
                JsonObject r = st(true, "1");
                r.addProperty("PostId", s(t, "Id"));
                return r;
            }
            case "sendsayapi": return publishSay(need(me), p, null);
            case "topicmodify": {
                JsonObject t = topic(str(p, "TopicId"));
                if (!s(t, "UserId").equals(need(me))) throw new Fail("2", "您没有权限");
                return editor(t);
            }
            case "personal_modifydraft": {
                JsonObject d = find(drafts, x -> s(x, "Id").equals(str(p, "Id")) && s(x, "UserId").equals(need(me)));
                if (d == null) throw new Fail("2", "草稿不存在");
                return editor(d);
            }
            case "personal_savedraft": {
                String u0 = need(me);
                JsonObject d = str(p, "DraftId").isEmpty() ? null : find(drafts, x -> s(x, "Id").equals(p.get("DraftId")) && s(x, "UserId").equals(u0));
                if (d == null) { d = o("Id", id(), "UserId", u0); drafts.add(0, d); }
                fill(d, p);
                d.addProperty("Time", now());
                return st(true, s(d, "Id"));
            }
            case "personal_draftlist": {
                String u0 = need(me);
                JsonArray a = new JsonArray();
                for (JsonObject d : drafts)
                    if (s(d, "UserId").equals(u0)) {
                        JsonObject x = o("Id", s(d, "Id"), "NamePost", s(d, "Title"), "PicPost", s(d, "MainImg1"));
                        x.add("CircleList", circleList(d, "Ids"));
                        a.add(x);
                    }
                return a;
            }
            case "personal_releasedraft": {
                String u0 = need(me);
                JsonObject d = find(drafts, x -> s(x, "Id").equals(str(p, "Id")) && s(x, "UserId").equals(u0));
                if (d == null || s(d, "Title").trim().isEmpty()) return st(false, "2");
                drafts.remove(d);
                JsonObject t = d.deepCopy();
                t.addProperty("Id", id());
                t.addProperty("_seq", Long.parseLong(s(t, "Id")));
                for (Object[] kv : new Object[][]{{"str_from", "1"}, {"IsQuestion", "0"}, {"ReleaseTime", now()}, {"IsTop", "0"}, {"OfficialType", "1"}})
                    t.addProperty((String) kv[0], (String) kv[1]);
                t.addProperty("IsCream", false);
                t.addProperty("BrowseNum", 0);
                topics.add(0, t);
                award(u0, "publish");
                JsonObject r = st(true, "1");
                r.addProperty("PostId", s(t, "Id"));
                return r;
            }
            case "personal_delectdraft": return st(drafts.removeIf(x -> s(x, "Id").equals(str(p, "Id")) && s(x, "UserId").equals(need(me))), "1");
            case "searchmyinteresting": {
                String u0 = need(me);
                JsonObject r = new JsonObject();
                String[][] ks = {{"InterestCirele", "1", "interest"}, {"cheyouhuiCirele", "2", "member"}, {"CarCirele", "4", "circle"}, {"CityCirele", "3", "circle"}};
                for (String[] k : ks) {
                    JsonArray a = new JsonArray();
                    for (JsonObject c : kind(k[1])) {
                        String id = s(c, "Id");
                        boolean mine = k[2].equals("member") ? rel.contains("member|" + id + "|" + u0) : rel.contains(k[2] + "|" + u0 + "|" + id) || (k[1].equals("1") && b(c, "IfMust"));
                        if (mine) a.add(o("CireleId", id, "CireName", s(c, "Name"), "CireleType", k[1]));
                    }
                    r.add(k[0], a);
                }
                r.add("AllCarCirele", grouped(data.getAsJsonArray("brands"), "4", true));
                r.add("AllCityCirele", grouped(data.getAsJsonArray("cities"), "3", true));
                return r;
            }
            case "personal_postdynamic": case "personal_saydynamic": {
                String u0 = need(me);
                boolean says = e.equals("personal_saydynamic");   // 关注动态: what the people I follow posted
                List<JsonObject> l = filter(t -> rel.contains("fol|" + u0 + "|" + s(t, "UserId")) && isSay(t) == says);
                if (!l.isEmpty()) feedSeen.put(u0, Math.max(feedSeen.containsKey(u0) ? feedSeen.get(u0) : 0, l.get(0).get("_seq").getAsLong()));
                return rows(page(l, p), me);
            }
            case "personal_postcollection": case "personal_saycollection": {
                String u0 = need(me);
                boolean says = e.equals("personal_saycollection");
                return rows(page(filter(t -> rel.contains("col|" + u0 + "|" + s(t, "Id")) && isSay(t) == says), p), me);
            }
            case "personal_receivedcomment": case "personal_issuecomment": {
                String u0 = need(me);
                boolean recv = e.equals("personal_receivedcomment");
                List<JsonElement> l = new ArrayList<>();
                for (int i = comments.size() - 1; i >= 0; i--) {
                    JsonObject c = comments.get(i);
                    if (recv ? received(u0, c) : s(c, "UserId").equals(u0)) {
                        if (recv) c.addProperty("Read", true);
                        l.add(myComment(c, me));
                    }
                }
                return page(l, p);
            }
            case "personal_usercorecontentlist": {
                String u0 = need(me), ty = str(p, "Type"), q = str(p, "SearchContent").toLowerCase(Locale.ROOT);
                Predicate<JsonObject> m = t -> s(t, "UserId").equals(u0) && (q.isEmpty() || (s(t, "Title") + text(t)).toLowerCase(Locale.ROOT).contains(q));
                JsonObject r = new JsonObject();
                if (ty.equals("3")) {
                    JsonArray a = new JsonArray();
                    for (JsonElement x : page(filter(t -> m.test(t) && isSay(t)), p)) {
                        JsonObject t = x.getAsJsonObject(), row = row(t, me);
                        a.add(o("Id", s(t, "Id"), "NamePost", s(row, "NamePost"), "PicPost", row.get("PicPost"), "ImgType", s(row, "ImgType"),
                                "DatePost", s(row, "DatePost"), "PicNum", "" + t.getAsJsonArray("PicPost").size()));
                    }
                    r.add("SayList", a);
                } else if (ty.equals("6") || ty.equals("7")) {
                    r.add(ty.equals("6") ? "ReceivedList" : "IssueList", rewardList(u0, ty.equals("6"), p));
                } else {
                    r.add("OrdinaryList", rows(page(filter(t -> m.test(t) && !isSay(t)), p), me));
                    r.add("EssenceList", rows(page(filter(t -> m.test(t) && !isSay(t) && b(t, "IsCream")), p), me));
                }
                return r;
            }
            case "personal_participatingtopics": case "personal_officialtopicapi": {
                String u0 = e.equals("personal_officialtopicapi") ? null : need(me);
                List<JsonElement> l = new ArrayList<>();
                for (JsonElement x : page(filter(t -> u0 == null ? i(t, "Isofficial") == 1 : commented(u0, t)), p)) {
                    JsonObject t = x.getAsJsonObject();
                    JsonObject v = o("Id", s(t, "Id"), "MainImg1", s(t, "MainImg1"), "ReleaseTime", s(t, "ReleaseTime"), "RemarkNum", "" + remarks(t), "Title", s(t, "Title"));
                    l.add(v);
                }
                return arr(l);
            }
            case "personal_saylist": return rows(page(filter(t -> isSay(t) && b(t, "IsCream")), p), me);

            // ------------------------------------------------ circles, clubs, activities
            case "carcircle_topcontent": case "citycircle_topcontent": case "carcircle_content": case "citycircle_content": {
                JsonObject c = circles.get(str(p, "TwoBrandId").isEmpty() ? str(p, "Id") : p.get("TwoBrandId"));
                if (c == null) throw new Fail("2", "圈子不存在");
                String f = "3".equals(s(c, "Kind")) ? "CityClub" : "4".equals(s(c, "Kind")) ? "CarClub" : "2".equals(s(c, "Kind")) ? "Cheyouhui" : "Ids";
                List<JsonObject> l = filter(t -> has(t, f, s(c, "Id")));
                String sort = str(p, "SortType");
                if (sort.equals("2")) l.removeIf(t -> !b(t, "IsCream"));
                if (sort.equals("3")) l.sort(Comparator.comparingInt(this::hot).reversed());
                int followers = 0;
                for (String k : rel) if (k.startsWith("circle|") && k.endsWith("|" + s(c, "Id"))) followers++;
                JsonObject r = o("CarCircleId", s(c, "Id"), "CarCircleName", s(c, "Name"), "CarCircPic", s(c, "Pic"), "AttentionNum", "" + (i(c, "FollowNum") + followers),
                        "IfFollow", me != null && rel.contains("circle|" + me + "|" + s(c, "Id")) ? "1" : "0", "ClubLevel", me != null && isAdmin(me) ? "3" : "1", "SortType", sort,
                        "ShareTitle", s(c, "Name"), "ShareDesc", s(c, "Brief"), "SharePic", s(c, "Pic"), "ShareLink", base + "/page/circle?Id=" + s(c, "Id"));
                r.add("PicList", banners(f.equals("CityClub") ? "city" : "car"));
                r.add("AdminiList", admins(c, "ManagerName"));
                r.add("StickList", sticks(l));
                r.add("PostList", e.endsWith("content") && !e.endsWith("topcontent") ? rows(page(l, p), me) : new JsonArray());
                return r;
            }
            case "concernapi": {
                JsonObject c = circles.get(str(p, "CarId"));
                if (c == null) return st(false, "2");
                String k = "circle|" + need(me) + "|" + s(c, "Id");
                return st("1".equals(p.get("ConcernType")) ? rel.remove(k) : rel.add(k), "1");
            }
            case "carcircle_activity": case "citycircle_activity": case "getactivityapi": {
                String club = str(p, "ClubId"), f = e.startsWith("car") ? "CarClub" : "CityClub";
                List<JsonObject> l = filter(t -> b(t, "IsActivity") && (e.equals("getactivityapi") ? has(t, "Cheyouhui", club) : !s(t, f).isEmpty()));
                List<JsonElement> out = new ArrayList<>();
                for (JsonElement x : page(l, p)) {
                    JsonObject t = x.getAsJsonObject();
                    if (e.equals("getactivityapi")) {
                        JsonObject a = new JsonObject();
                        for (Map.Entry<String, JsonElement> kv : article(t, me).entrySet()) if (kv.getValue().isJsonPrimitive()) a.add(kv.getKey(), kv.getValue());
                        out.add(a);
                    } else
                        out.add(o("Id", s(t, "Id"), "Name", s(t, "Title"), "Pic", s(t, "MainImg1"), "Start", day(s(t, "Start")), "End", day(s(t, "End")),
                                "Promoter", s(users.get(s(t, "UserId")), "Name"), "Type", s(t, "ActType"), "BrowsePost", s(t, "BrowseNum"), "ReplyPost", "" + remarks(t)));
                }
                return arr(out);
            }
            case "activityapplyapi": {
                String u0 = need(me);
                JsonObject t = topic(str(p, "ActivityId"));
                if (str(p, "Name").trim().isEmpty() || str(p, "Phone").trim().isEmpty() || applied(u0, t)) return st(false, "2");
                applies.add(o("ActivityId", s(t, "Id"), "UserId", u0, "Name", p.get("Name"), "Phone", p.get("Phone"), "BigNum", str(p, "BigNum"),
                        "BoyNum", str(p, "BoyNum"), "Message", str(p, "Message"), "Time", now()));
                return st(true, "1");
            }
            case "riders_index": {
                JsonObject r = new JsonObject();
                r.add("PicList", banners("riders"));
                List<JsonElement> l = new ArrayList<>();
                for (JsonObject c : kind("2")) {   // club rows (CarFriendAdapter) show Number as 会员 and Type as 车系
                    JsonObject x = square(c, me);
                    x.addProperty("Number", "" + members(s(c, "Id")).size());
                    x.addProperty("Type", circleName(s(c, "Car")));
                    l.add(x);
                }
                r.add("RidersList", page(l, p));
                return r;
            }
            case "club_detailsapi": {
                JsonObject c = club(str(p, "ClubId"));
                String id = s(c, "Id");
                boolean join = me != null && rel.contains("member|" + id + "|" + me);
                String level = me == null ? "0" : s(c, "UserId").equals(me) ? "3" : rel.contains("manager|" + id + "|" + me) ? "2" : join ? "1" : "0";
                List<JsonObject> l = filter(t -> has(t, "Cheyouhui", id));
                JsonObject r = o("ClubId", id, "ClubName", s(c, "Name"), "PicLink", s(c, "Pic"), "CarRanking", rank(c, "Car"), "CityRanking", rank(c, "Region"),
                        "MemberNum", "" + members(id).size(), "Level", s(c, "Level").isEmpty() ? "1" : s(c, "Level"), "IsAdmin", level.equals("2") || level.equals("3") ? "1" : "0",
                        "Notice", s(c, "Notice"), "NoticeId", id, "IfJoin", join, "ClubLevel", level,
                        "ShareTitle", s(c, "Name"), "ShareDesc", s(c, "Brief"), "SharePic", s(c, "Pic"), "ShareLink", base + "/page/club?Id=" + id);
                r.add("CarouselList", banners("riders"));
                r.add("StickList", sticks(l));
                List<JsonElement> top = new ArrayList<>();
                for (JsonObject t : l) if ("1".equals(s(t, "IsTop"))) top.add(article(t, me));
                r.add("TopTopic", arr(top));
                return r;
            }
            case "gettopicapi": {
                String id = s(club(str(p, "ClubId")), "Id"), sort = str(p, "Type");
                List<JsonObject> l = filter(t -> has(t, "Cheyouhui", id) && (!sort.equals("2") || b(t, "IsCream")));
                if (sort.equals("3")) l.sort(Comparator.comparingInt(this::hot).reversed());
                List<JsonElement> out = new ArrayList<>();
                for (JsonElement x : page(l, p)) out.add(article(x.getAsJsonObject(), me));
                return arr(out);
            }
            case "activitytopicapi": {
                String u0 = need(me);
                JsonObject c = club(str(p, "CarId"));
                if (!rel.contains("member|" + s(c, "Id") + "|" + u0) || str(p, "Title").trim().length() < 6) return st(false, "2");
                JsonObject t = o("Id", id(), "UserId", u0, "str_from", "1", "IsQuestion", "1", "Title", p.get("Title"), "Contens", esc(p.get("Title")),
                        "ReleaseTime", now(), "BrowseNum", 0, "IsTop", "0", "IsCream", false, "OfficialType", "1", "Cheyouhui", s(c, "Id"));
                t.addProperty("_seq", Long.parseLong(s(t, "Id")));
                t.add("PicPost", new JsonArray());
                topics.add(0, t);
                JsonObject r = st(true, "1");
                r.addProperty("PostId", s(t, "Id"));
                return r;
            }
            case "joinentryapi": {
                String u0 = need(me);
                JsonObject c = club(str(p, "CarId"));
                if (rel.contains("member|" + s(c, "Id") + "|" + u0) || find(audits, a -> s(a, "ApplicantId").equals(u0) && s(a, "ClubId").equals(s(c, "Id")) && "0".equals(s(a, "Result"))) != null)
                    return st(false, "2");
                StringBuilder sb = new StringBuilder("申请加入" + s(c, "Name"));
                for (String k : new String[]{"Sex", "AddressId", "Tel", "CarLine"}) if (!str(p, k).isEmpty()) sb.append("\n").append(k).append(": ").append(p.get(k));
                audits.add(o("Id", id(), "Kind", "join", "ClubId", s(c, "Id"), "ApplicantId", u0, "AuditName", s(c, "Name").replaceFirst("车友会$", ""), "AuditState", "1",
                        "Result", "0", "SubmitTime", now(), "AuditTime", "", "Type", "1", "Content", sb.toString()));
                return st(true, "1");
            }
            case "entryapi": {
                String u0 = need(me);
                if (str(p, "Name").trim().isEmpty() || str(p, "Car").isEmpty() || str(p, "Region").isEmpty()) return st(false, "2");
                for (JsonObject c : circles.values()) if ("2".equals(s(c, "Kind")) && s(c, "Name").equals(p.get("Name").trim())) return st(false, "3");
                String id = id();
                JsonObject c = o("Id", id, "Kind", "2", "Name", p.get("Name").trim(), "Pic", s(data, "defaultClubPic"), "Brief", str(p, "Type"), "Car", p.get("Car"),
                        "Region", p.get("Region"), "UserId", u0, "Status", "0", "Sort", "0", "Notice", "");
                circles.put(id, c);
                rel.add("member|" + id + "|" + u0);
                audits.add(o("Id", id(), "Kind", "create", "ClubId", id, "ApplicantId", u0, "AuditName", s(c, "Name"), "AuditState", "1",
                        "Result", "0", "SubmitTime", now(), "AuditTime", "", "Type", "2", "Content", "车系 " + circleName(p.get("Car")) + "，地区 " + circleName(p.get("Region"))));
                return st(true, "1");
            }
            case "clubcontent_list": {
                String city = str(p, "CityId"), car = str(p, "CarLineId");
                List<JsonElement> l = new ArrayList<>();
                for (JsonObject c : kind("2"))
                    if ((city.isEmpty() || city.equals(s(c, "Region"))) && (car.isEmpty() || car.equals(s(c, "Car"))))
                        l.add(o("Id", s(c, "Id"), "Name", s(c, "Name"), "Pic", s(c, "Pic"), "Type", circleName(s(c, "Car")), "Number", "" + members(s(c, "Id")).size()));
                return page(l, p);
            }
            case "riders_getmemberapitwo": {
                JsonObject c = club(str(p, "ClubId"));
                String q = str(p, "Name");
                List<JsonElement> l = new ArrayList<>();
                for (String u : members(s(c, "Id"))) {
                    JsonObject x = users.get(u);
                    if (!q.isEmpty() && !s(x, "Name").contains(q)) continue;
                    l.add(o("Id", u, "UserLogo", s(x, "Pic"), "UserName", s(x, "Name"), "UserIntegral", s(x, "IntegralNum"),
                            "UserPermission", s(c, "UserId").equals(u) ? "3" : rel.contains("manager|" + s(c, "Id") + "|" + u) ? "2" : "1"));
                }
                return page(l, p);
            }
            case "setclubmanager": case "cancelclubmanager": case "deleteclubmember": {
                String u0 = need(me);
                JsonObject c = club(str(p, "ClubId"));
                String id = s(c, "Id");
                boolean owner = s(c, "UserId").equals(u0);
                if (!owner && !(e.equals("deleteclubmember") && rel.contains("manager|" + id + "|" + u0))) throw new Fail("2", "您没有权限");
                for (String u : str(p, "UserIds").split(",")) {
                    u = u.trim();
                    if (u.isEmpty() || u.equals(s(c, "UserId")) || !rel.contains("member|" + id + "|" + u)) continue;
                    if (e.equals("setclubmanager")) rel.add("manager|" + id + "|" + u);
                    else rel.remove("manager|" + id + "|" + u);
                    if (e.equals("deleteclubmember")) rel.remove("member|" + id + "|" + u);
                }
                return st(true, "1");
            }
            case "riders_seenoticeapi": {
                JsonObject c = club(str(p, "ClubId"));
                return o("ClubId", s(c, "Id"), "ClubLevel", me == null ? "0" : s(c, "UserId").equals(me) ? "3" : rel.contains("manager|" + s(c, "Id") + "|" + me) ? "2" : "1",
                        "NoteContent", s(c, "Notice"));
            }
            case "releasebulletinapi": {
                String u0 = need(me);
                JsonObject c = club(str(p, "ActivityId"));
                if (!s(c, "UserId").equals(u0) && !rel.contains("manager|" + s(c, "Id") + "|" + u0)) return st(false, "2");
                c.addProperty("Notice", str(p, "Contents"));
                return st(true, "1");
            }
            case "getquestionlistapi": return data.get("questions");
            case "sendactivity": {   // the 发活动 web form posted back to its own URL (Type 1 club, 2 city circle, 3 car circle; CarId, UserId)
                String u0 = str(p, "UserId"), f = "1".equals(p.get("Type")) ? "Cheyouhui" : "2".equals(p.get("Type")) ? "CityClub" : "CarClub";
                JsonObject c = f.equals("Cheyouhui") ? club(str(p, "CarId")) : circles.get(str(p, "CarId"));
                if (c == null || !users.containsKey(u0) || str(p, "Name").trim().isEmpty()) return st(false, "2");
                if (f.equals("Cheyouhui") && !s(c, "UserId").equals(u0) && !rel.contains("manager|" + s(c, "Id") + "|" + u0)) return st(false, "2");
                JsonObject t = o("Id", id(), "UserId", u0, "str_from", "1", "IsQuestion", "0", "Title", p.get("Name").trim(), "Contens", esc(p.get("Name").trim()),
                        "IsActivity", true, "ActType", str(p, "ActType"), "Start", str(p, "Start"), "End", str(p, "End"), "ReleaseTime", now(), "BrowseNum", 0,
                        "IsTop", "0", "IsCream", false, "OfficialType", "1", f, s(c, "Id"));
                t.addProperty("_seq", Long.parseLong(s(t, "Id")));
                t.add("PicPost", new JsonArray());
                topics.add(0, t);
                return st(true, "1");
            }

            // ------------------------------------------------ pickers, coupons, gold, membership, misc
            case "clubcar_type": return data.get("brands");
            case "clubcity_type": return data.get("cities");
            case "ios_clubcar_type": case "ios_clubcar_type2": return grouped(data.getAsJsonArray("brands"), null, false);
            case "ios_clubcity_type": case "ios_clubcity_type3": return grouped(data.getAsJsonArray("cities"), null, false);
            case "ios_clubcity_type2": return grouped(data.getAsJsonArray("cities"), "3", false);
            case "personal_couponlist": {
                String u0 = need(me), ty = str(p, "Type");
                String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
                List<JsonElement> l = new ArrayList<>();
                for (JsonElement x : data.getAsJsonArray("coupons")) {
                    JsonObject c = x.getAsJsonObject();
                    boolean used = rel.contains("coupon|" + u0 + "|" + s(c, "Id")), expired = s(c, "EndDate").compareTo(today) < 0;
                    String state = used ? "2" : expired ? "3" : "1";   // the app's 1 未使用 / 2 已使用 / 3 已过期; asked Type is state + 1
                    if (ty.isEmpty() || ty.equals("1") || ty.equals("" + (Integer.parseInt(state) + 1))) l.add(o("Id", s(c, "Id"), "Name", s(c, "Name"), "Details", s(c, "Details"),
                            "StartDate", s(c, "StartDate"), "EndDate", s(c, "EndDate"), "Type", state));
                }
                return page(l, p);
            }
            case "personal_coupondetails": {
                for (JsonElement x : data.getAsJsonArray("coupons")) if (s(x.getAsJsonObject(), "Id").equals(str(p, "Id"))) {
                    JsonObject c = x.getAsJsonObject().deepCopy();
                    String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
                    c.addProperty("Type", me != null && rel.contains("coupon|" + me + "|" + s(c, "Id")) ? "2" : s(c, "EndDate").compareTo(today) < 0 ? "3" : "1");
                    c.addProperty("Details", s(c, "ViewMore"));   // the detail page's 更多 opens Details as a web page
                    return c;
                }
                throw new Fail("2", "优惠券不存在");
            }
            case "foreign_clipcoupons": {
                String u0 = need(me);
                for (JsonElement x : data.getAsJsonArray("coupons"))
                    if (s(x.getAsJsonObject(), "Id").equals(str(p, "Id"))) {
                        boolean added = rel.add("coupon|" + u0 + "|" + p.get("Id"));
                        return st(added, added ? "1" : "2");
                    }
                return st(false, "2");
            }
            case "personal_goldrule": case "personal_integralrule": {
                String u0 = need(me);
                JsonObject u = users.get(u0);
                boolean gold = e.equals("personal_goldrule");
                List<JsonElement> l = new ArrayList<>();
                for (int i = ledger.size() - 1; i >= 0; i--) {
                    JsonObject x = ledger.get(i);
                    if (s(x, "UserId").equals(u0) && !(gold ? s(x, "Gold") : s(x, "Integral")).matches("[+-]?0")) l.add(x);
                }
                JsonObject r = o("TotalGold", s(u, "GoldNum"), "GoldRule", base + "/appIndex/Foreign_SpeakGoldRule", "TotalIntegral", s(u, "IntegralNum"),
                        "IntegralRule", base + "/appIndex/Foreign_SpeakIntegralRule");
                r.add("DataList", page(l, p));
                return r;
            }
            case "personal_membership": {
                JsonObject m = data.getAsJsonObject("membership").deepCopy();
                int n = 0;
                String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
                for (JsonElement x : data.getAsJsonArray("coupons"))
                    if (s(x.getAsJsonObject(), "EndDate").compareTo(today) >= 0 && !rel.contains("coupon|" + need(me) + "|" + s(x.getAsJsonObject(), "Id"))) n++;
                m.addProperty("CouponNum", "" + n);
                m.addProperty("Id", need(me));   // the card number is its user's
                return m;
            }
            case "personal_membershipdetails": return new JsonPrimitive(base + "/user_Manage/monthlycenter");
            case "foreign_helplist": {
                JsonArray a = new JsonArray();
                JsonArray h = data.getAsJsonArray("help");
                for (int i = 0; i < h.size(); i++) a.add(o("Name", s(h.get(i).getAsJsonObject(), "Name"), "Piclinking", base + "/page/help?n=" + i));
                return a;
            }
            case "getappedition": {
                JsonObject r = new JsonObject();
                r.add("AndroidApp", data.get("version"));
                return r;
            }
            default:
                return null;   // a web page (GET) or an unknown path: answered as HTML
        }
    }

    /** Thrown to answer a full envelope built by the handler (used where Msg carries data). */
    private static class Envelope extends RuntimeException {
        final JsonObject env;
        Envelope(JsonObject env) { super(null, null, false, false); this.env = env; }
    }

    // ---------------------------------------------------------------- accounts

    private JsonElement login(Map<String, String> p) {
        String ph = str(p, "Phone"), pw = str(p, "Pwd");
        if (ph.isEmpty() || pw.isEmpty()) return o("LoginStatue", false, "StatueCode", "-1", "Statue", "0");
        JsonObject u = userByPhone0(ph);
        if (u == null) return o("LoginStatue", false, "StatueCode", "-2", "Statue", "0");
        if (!s(u, "Password").equals(pw)) return o("LoginStatue", false, "StatueCode", "-3", "Statue", "0");
        if (!str(p, "unionid").isEmpty()) u.addProperty("unionid", p.get("unionid"));
        return session(u);
    }

    private JsonObject session(JsonObject u) {
        String sign = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sign, s(u, "UserId"));
        long exp = System.currentTimeMillis() + 30L * 86400000L;
        return o("LoginStatue", true, "LoginTime", now(), "UserId", s(u, "UserId"), "Phone", s(u, "Phone"), "StatueCode", "1", "Statue", "1",
                "UserLogo", s(u, "Pic"), "UserName", s(u, "Name"), "SignText", sign, "ExpireTime", fmt(exp), "ExpireTime2", "" + exp);
    }

    private JsonObject newUser(String phone, String pw) {
        String id = id();
        JsonObject u = o("UserId", id, "Phone", phone, "Password", pw, "Name", "车友" + phone.substring(Math.max(0, phone.length() - 4)), "Pic", s(data, "defaultUserPic"),
                "Sex", "", "Birthday", "", "City", "", "CityId", "", "Signature", "", "Level", "1", "IntegralNum", 0, "GoldNum", 0, "IsRedNet", false,
                "Register", now(), "unionid", "");
        users.put(id, u);
        award(id, "register");
        message(id, "", "欢迎加入", "欢迎您注册成为车友，快去发布第一篇帖子吧。");
        return u;
    }

    private JsonObject userByPhone0(String phone) {
        return phone.isEmpty() ? null : find(users.values(), u -> phone.equals(s(u, "Phone")));
    }

    private boolean sendSms(String phone) {
        if (phone.isEmpty()) return false;
        Long at = smsAt.get(phone);
        if (at != null && sms.containsKey(phone) && System.currentTimeMillis() - at < 60000) return false;   // 60 s between codes while the last one is unused
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        sms.put(phone, code);
        smsAt.put(phone, System.currentTimeMillis());
        System.out.println("StubServer SMS to " + phone + ": 您的验证码是 " + code);
        return true;
    }

    private boolean checkSms(String phone, String code) {
        return code != null && !phone.isEmpty() && code.trim().equals(sms.get(phone));
    }

    private String need(String me) {
        if (me == null) throw new Fail("1", "NoLogin");
        return me;
    }

    private void award(String uid, String what) {
        JsonObject r = data.getAsJsonObject("pointRules").getAsJsonObject(what), u = users.get(uid);
        if (r == null || u == null) return;
        u.addProperty("GoldNum", i(u, "GoldNum") + i(r, "Gold"));
        u.addProperty("IntegralNum", i(u, "IntegralNum") + i(r, "Integral"));
        ledger.add(o("UserId", uid, "Name", s(r, "Name"), "TypeName", s(r, "Name"), "Gold", "+" + i(r, "Gold"), "Integral", "+" + i(r, "Integral"), "DateTime", now()));
    }

    private void message(String to, String from, String title, String content) {
        messages.add(o("Id", id(), "UserId", to, "FromId", from, "Name", title, "Content", content, "Time", now(), "Read", false));
    }

    // ---------------------------------------------------------------- views

    private JsonObject user(String id) {
        JsonObject u = users.get(id);
        if (u == null) throw new Fail("2", "用户不存在");
        return u;
    }

    private JsonObject profile(JsonObject u) {
        return o("Id", s(u, "UserId"), "Name", s(u, "Name"), "Pic", s(u, "Pic"), "Level", s(u, "Level"), "Sax", s(u, "Sex"), "Sex", s(u, "Sex"),
                "Birthday", s(u, "Birthday"), "DateOfBirth", s(u, "Birthday"), "City", s(u, "City"), "Location", s(u, "City"), "Register", s(u, "Register"),
                "IntegralNum", s(u, "IntegralNum"), "GoldNum", s(u, "GoldNum"), "Signature", s(u, "Signature"), "IsRedNet", b(u, "IsRedNet"));
    }

    private void counts(JsonObject r, String uid, String me) {
        int following = 0, fans = 0;
        for (String k : rel) {
            if (k.startsWith("fol|" + uid + "|")) following++;
            if (k.startsWith("fol|") && k.endsWith("|" + uid)) fans++;
        }
        r.addProperty("FollowNum", "" + following);
        r.addProperty("MemberNum", "" + fans);
        r.addProperty("WorksNum", "" + filter(t -> s(t, "UserId").equals(uid)).size());
        r.addProperty("FollowState", me == null ? "1" : followState(me, uid));
    }

    private String followState(String me, String other) {
        boolean a = rel.contains("fol|" + me + "|" + other), b = rel.contains("fol|" + other + "|" + me);
        return a && b ? "3" : a ? "2" : "1";
    }

    private JsonObject mine(String uid) {
        JsonObject r = profile(users.get(uid));
        counts(r, uid, null);
        r.remove("FollowState");
        int nc = 0, nl = 0, ns = 0;
        for (JsonObject c : comments) if (received(uid, c) && !b(c, "Read")) nc++;
        for (JsonObject l : letters) if (s(l, "ReceiveId").equals(uid) && !b(l, "Read")) nl++;
        for (JsonObject m : messages) if (s(m, "UserId").equals(uid) && !b(m, "Read")) ns++;
        for (JsonObject a : audits) if (canDecide(uid, a) && "0".equals(s(a, "Result"))) ns++;
        int nf = newFeed(uid);
        r.addProperty("NewComments", nc > 0);
        r.addProperty("NewCommentsNum", "" + nc);
        r.addProperty("NewMessage", nl > 0);
        r.addProperty("NewMessageNum", "" + nl);
        r.addProperty("NewSystemMessage", ns > 0);
        r.addProperty("NewSystemMessageNum", "" + ns);
        r.addProperty("NewAttentionDynamics", nf > 0);
        r.addProperty("NewAttentionDynamicsNum", "" + nf);
        return r;
    }

    private int newFeed(String uid) {
        long seen = feedSeen.containsKey(uid) ? feedSeen.get(uid) : 0;
        int n = 0;
        for (JsonObject t : topics) if (rel.contains("fol|" + uid + "|" + s(t, "UserId")) && t.get("_seq").getAsLong() > seen) n++;
        return n;
    }

    private JsonObject fan(JsonObject u, String me) {
        JsonObject x = o("UserId", s(u, "UserId"), "UserName", s(u, "Name"), "UserPic", s(u, "Pic"));
        counts(x, s(u, "UserId"), me);
        return x;
    }

    private JsonObject letter(JsonObject l, String other) {
        JsonObject u = users.get(other);
        return o("Id", s(l, "Id"), "SendId", s(l, "SendId"), "ReceiveId", s(l, "ReceiveId"), "UserName", s(u, "Name"), "UserPic", s(u, "Pic"),
                "Time", s(l, "Time"), "PrivateLetter", s(l, "PrivateLetter"), "Type", s(l, "Type"));
    }

    private boolean canDecide(String uid, JsonObject a) {
        if ("create".equals(s(a, "Kind"))) return isAdmin(uid);
        JsonObject c = circles.get(s(a, "ClubId"));
        return c != null && (s(c, "UserId").equals(uid) || rel.contains("manager|" + s(c, "Id") + "|" + uid));
    }

    private boolean isAdmin(String uid) { return uid.equals(s(data, "adminUserId")); }

    private JsonObject audit(JsonObject a) {
        JsonObject u = users.get(s(a, "ApplicantId"));
        return o("Id", s(a, "Id"), "UserName", s(u, "Name"), "UserPic", s(u, "Pic"), "AuditName", s(a, "AuditName"), "AuditState", s(a, "AuditState"),
                "Result", s(a, "Result"), "SubmitTime", s(a, "SubmitTime"), "AuditTime", s(a, "AuditTime"), "Type", s(a, "Type"));
    }

    private boolean isSay(JsonObject t) { return "3".equals(s(t, "str_from")); }

    private JsonObject topic(String id) {
        JsonObject t = find(topics, x -> s(x, "Id").equals(id));
        if (t == null) throw new Fail("2", "该帖子已被删除");
        return t;
    }

    private List<JsonObject> filter(Predicate<JsonObject> f) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject t : topics) if (f.test(t)) l.add(t);
        l.sort((a, b) -> Long.compare(b.get("_seq").getAsLong(), a.get("_seq").getAsLong()));
        return l;
    }

    private int remarks(JsonObject t) {
        int n = 0;
        for (JsonObject c : comments) if (s(c, "TopicId").equals(s(t, "Id"))) n++;
        return n;
    }

    private int count(String prefix, String suffix) {
        int n = 0;
        for (String k : rel) if (k.startsWith(prefix) && k.endsWith(suffix)) n++;
        return n;
    }

    private int likes(JsonObject t) { return i(t, "LikeNum") + count("like|", "|" + s(t, "Id")); }

    private int hot(JsonObject t) { return i(t, "BrowseNum") + 3 * likes(t) + 5 * remarks(t); }

    private boolean commented(String uid, JsonObject t) {
        for (JsonObject c : comments) if (s(c, "TopicId").equals(s(t, "Id")) && s(c, "UserId").equals(uid)) return true;
        return false;
    }

    private boolean voted(String uid, JsonObject t) {
        for (String k : rel) if (k.startsWith("vote|" + uid + "|" + s(t, "Id") + "|")) return true;
        return false;
    }

    private boolean applied(String uid, JsonObject t) {
        return find(applies, a -> s(a, "UserId").equals(uid) && s(a, "ActivityId").equals(s(t, "Id"))) != null;
    }

    private boolean received(String uid, JsonObject c) {
        if (s(c, "UserId").equals(uid)) return false;
        JsonObject t = find(topics, x -> s(x, "Id").equals(s(c, "TopicId")));
        JsonObject parent = find(comments, x -> s(x, "Id").equals(s(c, "ParentId")));
        return t != null && s(t, "UserId").equals(uid) || parent != null && s(parent, "UserId").equals(uid);
    }

    /** Managers may top, mark essence and move: owners/managers of a club the topic is in, or the site admin. */
    private boolean manages(String uid, JsonObject t) {
        if (isAdmin(uid)) return true;
        for (String c : s(t, "Cheyouhui").split(",")) {
            JsonObject x = circles.get(c.trim());
            if (x != null && (s(x, "UserId").equals(uid) || rel.contains("manager|" + s(x, "Id") + "|" + uid))) return true;
        }
        return false;
    }

    private String text(JsonObject t) {
        return s(t, "Contens").replaceAll("<[^>]*>", "").trim();
    }

    private JsonArray pics(JsonObject t) {
        return t.has("PicPost") ? t.getAsJsonArray("PicPost") : new JsonArray();
    }

    private String pubTime(JsonObject t) {
        return s(t, "UpdateTime").isEmpty() ? s(t, "ReleaseTime") : s(t, "UpdateTime");
    }

    /** One list row for every list bean (PostList, CollectPostObj, CollectSayObj, SearchObj): extra keys are ignored by Gson. */
    private JsonObject row(JsonObject t, String me) {
        JsonObject u = users.get(s(t, "UserId"));
        JsonArray pp = pics(t);
        String name = s(t, "Title").isEmpty() ? text(t) : s(t, "Title");
        JsonObject r = o("Id", s(t, "Id"), "PostId", s(t, "Id"), "NamePost", name, "ImgType", b(t, "IsVideo") ? "3" : pp.size() == 0 ? "0" : pp.size() < 3 ? "1" : "2",
                "DatePost", s(t, "ReleaseTime"), "UserPost", s(u, "Name"), "UserId", s(t, "UserId"), "UserName", s(u, "Name"), "UserPic", s(u, "Pic"),
                "BrowsePost", s(t, "BrowseNum"), "ReplyPost", "" + remarks(t), "RewardPost", "" + likes(t), "CollectionPost", "" + count("col|", "|" + s(t, "Id")),
                "IfEssence", b(t, "IsCream"), "IsCream", b(t, "IsCream"), "isVideo", b(t, "IsVideo") ? "1" : "0", "IfSomething", isSay(t) ? "2" : "1",
                "IsRedNet", b(u, "IsRedNet"), "str_from", s(t, "str_from"));
        r.add("PicPost", pp);
        r.add("CircleList", circleList(t, "Ids"));
        JsonArray cl = new JsonArray(), rl = new JsonArray();
        for (JsonObject c : comments)
            if (s(c, "TopicId").equals(s(t, "Id")) && cl.size() < 3) {
                JsonObject cu = users.get(s(c, "UserId"));
                cl.add(o("Id", s(c, "Id"), "UserId", s(c, "UserId"), "UserName", s(cu, "Name"), "ReviewCon", s(c, "Contents"),
                        "PointPraise", "" + count("clike|", "|" + s(c, "Id")), "IfPraise", me != null && rel.contains("clike|" + me + "|" + s(c, "Id"))));
                rl.add(review(c, t, me, false));
            }
        r.add("CommentList", cl);
        r.add("ReviewList", rl);
        return r;
    }

    private JsonArray rows(JsonArray page, String me) {
        JsonArray a = new JsonArray();
        for (JsonElement x : page) a.add(row(x.getAsJsonObject(), me));
        return a;
    }

    private JsonArray talks(JsonArray page, String me) {
        JsonArray a = new JsonArray();
        for (JsonElement x : page) a.add(article(x.getAsJsonObject(), me));
        return a;
    }

    /** ArticleObject (detail) and AllTalkListObject (say lists). */
    private JsonObject article(JsonObject t, String me) {
        String id = s(t, "Id"), au = s(t, "UserId");
        JsonObject u = users.get(au);
        JsonArray names = new JsonArray();
        for (JsonElement c : circleList(t, "Ids")) names.add(s(c.getAsJsonObject(), "TypeName"));
        String first = names.size() > 0 ? names.get(0).getAsString() : "";
        int gold = 0, pays = 0;
        Map<String, Integer> tippers = new LinkedHashMap<>();
        for (JsonObject r : rewards)
            if (s(r, "TopicId").equals(id)) {
                gold += i(r, "Gold");
                pays++;
                tippers.merge(s(r, "FromId"), i(r, "Gold"), Integer::sum);
            }
        boolean isVote = "2".equals(s(t, "OfficialType")) || "3".equals(s(t, "OfficialType"));
        int voters = 0;
        Set<String> vs = new HashSet<>();
        for (String k : rel) if (k.startsWith("vote|") && k.split("\\|")[2].equals(id)) vs.add(k.split("\\|")[1]);
        voters = vs.size();
        int applyNum = 0;
        for (JsonObject a : applies) if (s(a, "ActivityId").equals(id)) applyNum++;
        boolean mgr = me != null && manages(me, t);
        JsonObject r = o("Id", id, "Title", s(t, "Title"), "Contens", s(t, "Contens"), "ContensLink", s(t, "ContensLink").isEmpty() ? base + "/TopicAPI/ShareTopicDesc?TopicId=" + id : s(t, "ContensLink"),
                "str_from", s(t, "str_from"), "IfSomething", isSay(t) ? "2" : "1", "TopicType", b(t, "IsActivity") ? "2" : "1", "IsQuestion", s(t, "IsQuestion").isEmpty() ? "0" : s(t, "IsQuestion"),
                "UserId", au, "UserName", s(u, "Name"), "UserLogo", s(u, "Pic"), "ReleaseTime", s(t, "ReleaseTime"), "UpdateTime", pubTime(t), "IsUpdate", s(t, "IsUpdate").isEmpty() ? "0" : s(t, "IsUpdate"),
                "ShowNum", s(t, "BrowseNum"), "BrowseNum", s(t, "BrowseNum"), "RemarkNum", "" + remarks(t), "LikeNum", "" + likes(t),
                "IfLike", me != null && rel.contains("like|" + me + "|" + id), "GoldNum", "" + gold, "ExceptionalNum", "" + pays, "PayNum", "" + pays,
                "CollectionNum", "" + count("col|", "|" + id), "SayNum", "" + filter(x -> s(x, "UserId").equals(au) && isSay(x)).size(),
                "FansNum", "" + count("fol|", "|" + au), "Ranking", "", "LikeOrExceptionalNum", "" + (likes(t) + pays),
                "IsCream", b(t, "IsCream"), "IsMarvellous", b(t, "IsCream"), "IsCanMarvellous", mgr, "IsHomePage", b(t, "IsHomePage"),
                "IsVideo", b(t, "IsVideo"), "videoUrl", s(t, "videoUrl"), "fileId", s(t, "fileId"), "IsMe", au.equals(me),
                "IsFocus", me != null && rel.contains("fol|" + me + "|" + au), "IsClubManager", mgr ? "1" : "0", "IsTop", "1".equals(s(t, "IsTop")) ? "1" : "0",
                "IfRed", b(u, "IsRedNet") ? "2" : "1", "EndLogo", s(u, "Pic"), "EndIfRed", b(u, "IsRedNet") ? "2" : "1",
                "Isofficial", s(t, "Isofficial").isEmpty() ? "0" : s(t, "Isofficial"), "IsAuthorized", "1", "Typename", first, "TypeName", first,
                "InterestList", String.join(",", gson.fromJson(names, String[].class)), "MainImg1", s(t, "MainImg1"), "JsonContent", s(t, "JsonContent"),
                "OfficialType", s(t, "OfficialType").isEmpty() ? "1" : s(t, "OfficialType"),
                "IsApply", me != null && (isVote ? voted(me, t) : applied(me, t)) ? "1" : "0", "ApplyNum", "" + (isVote ? voters : applyNum),
                "ListTop", "1".equals(s(t, "IsTop")), "Start", s(t, "Start"), "End", s(t, "End"));
        r.add("PicPost", pics(t));
        JsonArray cp = new JsonArray();
        for (JsonElement x : pics(t)) cp.add(s(x.getAsJsonObject(), "Pic"));
        r.add("contensPics", cp);
        JsonArray opts = new JsonArray();
        for (JsonElement x : arr(t, "Options")) {
            JsonObject op = x.getAsJsonObject();
            String oid = s(op, "Id");
            opts.add(o("Id", oid, "Name", s(op, "Name"), "Sort", s(op, "Sort"), "VoteNum", "" + count("vote|", "|" + id + "|" + oid),
                    "Votes", me != null && rel.contains("vote|" + me + "|" + id + "|" + oid) ? "1" : "0"));
        }
        r.add("Options", opts);
        JsonArray items = new JsonArray();
        for (JsonElement x : data.getAsJsonArray("rewardItems")) {
            JsonObject it = x.getAsJsonObject().deepCopy();
            int n = 0;
            for (JsonObject rw : rewards) if (s(rw, "TopicId").equals(id) && s(rw, "ItemId").equals(s(it, "ItemId"))) n++;
            it.addProperty("PayNum", "" + n);
            items.add(it);
        }
        r.add("ItemDesc", items);
        List<Map.Entry<String, Integer>> tl = new ArrayList<>(tippers.entrySet());
        tl.sort((a, b) -> b.getValue() - a.getValue());
        JsonArray tour = new JsonArray();
        for (int k = 0; k < Math.min(3, tl.size()); k++) {
            JsonObject tu = users.get(tl.get(k).getKey());
            tour.add(o("UserId", s(tu, "UserId"), "IfRed", b(tu, "IsRedNet"), "UserName", s(tu, "Name"), "UserLogo", s(tu, "Pic"), "GoldNum", "" + tl.get(k).getValue(),
                    "FocusNum", "" + count("fol|" + s(tu, "UserId") + "|", ""), "FansNum", "" + count("fol|", "|" + s(tu, "UserId")),
                    "TopicNum", "" + filter(x -> s(x, "UserId").equals(s(tu, "UserId"))).size(), "sort", "" + (k + 1)));
        }
        r.add("TourList", tour);
        r.add("HonorItem", new JsonArray());
        List<JsonObject> hot = new ArrayList<>();
        for (JsonObject c : comments) if (s(c, "TopicId").equals(id) && count("clike|", "|" + s(c, "Id")) > 0) hot.add(c);
        hot.sort((a, b) -> count("clike|", "|" + s(b, "Id")) - count("clike|", "|" + s(a, "Id")));
        JsonArray rl = new JsonArray();
        for (JsonObject c : hot.subList(0, Math.min(3, hot.size()))) rl.add(review(c, t, me, true));
        r.add("ReviewList", rl);
        JsonArray good = new JsonArray();
        for (JsonObject g : filter(x -> s(x, "UserId").equals(au) && !s(x, "Id").equals(id) && !isSay(x)))
            if (good.size() < 3) {
                JsonArray gp = pics(g);
                good.add(o("Id", s(g, "Id"), "IsQuestion", s(g, "IsQuestion"), "Title", s(g, "Title"), "Contens", text(g), "ShowNum", s(g, "BrowseNum"),
                        "MainImg1", s(g, "MainImg1"), "MainImg1Height", "300", "MainImg1Width", "400", "MainImg2", gp.size() > 1 ? s(gp.get(1).getAsJsonObject(), "Pic") : "",
                        "MainImg3", gp.size() > 2 ? s(gp.get(2).getAsJsonObject(), "Pic") : "", "BrowseNum", s(g, "BrowseNum"), "UserName", s(u, "Name"), "UserLogo", s(u, "Pic")));
            }
        r.add("GoodTopic", good);
        return r;
    }

    private JsonObject review(JsonObject c, JsonObject t, String me, boolean hot) {
        JsonObject u = users.get(s(c, "UserId"));
        boolean liked = me != null && rel.contains("clike|" + me + "|" + s(c, "Id"));
        JsonObject r = o("ReviewId", s(c, "Id"), "UserId", s(c, "UserId"), "UserLogo", s(u, "Pic"), "UserNickName", s(u, "Name"), "Floor", s(c, "Floor"),
                "LikeNum", "" + count("clike|", "|" + s(c, "Id")), "Liked", liked, "IfLike", liked, "IsReview", !s(c, "ParentId").isEmpty(), "IfRed", s(c, "UserId").equals(s(t, "UserId")),
                "IfReds", hot, "ReviewTime", s(c, "ReviewTime"), "Contents", s(c, "Contents"));
        JsonObject pr = find(comments, x -> s(x, "Id").equals(s(c, "ParentId")));
        JsonObject pu = pr == null ? null : users.get(s(pr, "UserId"));
        r.addProperty("RId", pr == null ? "" : s(pr, "Id"));
        r.addProperty("RUserId", pr == null ? "" : s(pr, "UserId"));
        r.addProperty("RUserLogo", pu == null ? "" : s(pu, "Pic"));
        r.addProperty("RUserNickName", pu == null ? "" : s(pu, "Name"));
        r.addProperty("RFloor", pr == null ? "" : s(pr, "Floor"));
        r.addProperty("RReviewTime", pr == null ? "" : s(pr, "ReviewTime"));
        r.addProperty("RContents", pr == null ? "" : s(pr, "Contents"));
        return r;
    }

    private JsonObject myComment(JsonObject c, String me) {
        JsonObject t = find(topics, x -> s(x, "Id").equals(s(c, "TopicId")));
        JsonObject u = users.get(s(c, "UserId"));
        JsonObject pr = find(comments, x -> s(x, "Id").equals(s(c, "ParentId")));
        JsonObject pu = pr == null ? null : users.get(s(pr, "UserId"));
        return o("Id", s(c, "Id"), "ReviewId", s(c, "Id"), "PostId", s(c, "TopicId"), "PostName", t == null ? "" : s(t, "Title").isEmpty() ? text(t) : s(t, "Title"),
                "PostContent", t == null ? "" : text(t), "UserId", s(c, "UserId"), "UserName", s(u, "Name"), "UserPic", s(u, "Pic"), "Contents", s(c, "Contents"),
                "Floor", s(c, "Floor"), "LikeNum", "" + count("clike|", "|" + s(c, "Id")), "Time", s(c, "ReviewTime"), "ReviewTimeTwo", s(c, "ReviewTime"),
                "Source", t != null && isSay(t) ? "3" : "1", "IsReview", pr != null, "IfSomething", t != null && isSay(t) ? "2" : "1",
                "CommentaryId", pr == null ? "" : s(pr, "Id"), "CommentaryName", pu == null ? "" : s(pu, "Name"), "CommentaryFloor", pr == null ? "" : s(pr, "Floor"),
                "CommentaryTime", pr == null ? "" : s(pr, "ReviewTime"), "CommentaryContent", pr == null ? "" : s(pr, "Contents"), "CommentaryLogo", pu == null ? "" : s(pu, "Pic"));
    }

    /** "2017-07-01 08:00" as the activity rows show it: "07月01日 08:00". */
    private static String day(String t) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\d{4}-(\\d{2})-(\\d{2})(.*)").matcher(t);
        return m.matches() ? m.group(1) + "月" + m.group(2) + "日" + m.group(3) : t;
    }

    private JsonArray rewardList(String uid, boolean received, Map<String, String> p) {
        int total = 0;
        int[] kinds = new int[4];
        List<JsonElement> rows = new ArrayList<>();
        for (int i = rewards.size() - 1; i >= 0; i--) {
            JsonObject r = rewards.get(i);
            if (!s(r, received ? "ToId" : "FromId").equals(uid)) continue;
            total += i(r, "Gold");
            int k = Math.min(3, Math.max(0, i(r, "ItemId") - 1));
            kinds[k]++;
            JsonObject other = users.get(s(r, received ? "FromId" : "ToId"));
            JsonObject t = find(topics, x -> s(x, "Id").equals(s(r, "TopicId")));
            rows.add(o("Id", s(r, "TopicId"), "UserPic", s(other, "Pic"), "UserName", s(other, "Name"), "Time", s(r, "Time"), "Operation", "" + (k + 2), "Source", t != null && isSay(t) ? "2" : "1",
                    "RewardNum", "1", "GoldNum", s(r, "Gold"), "PostName", t == null ? "" : s(t, "Title"), "PostContent", t == null ? "" : text(t)));
        }
        int likes = 0;
        for (JsonObject t : topics) if (s(t, "UserId").equals(uid)) likes += likes(t);
        JsonObject x = o("TotalGoldNum", "" + total, "TotalFabulousNum", "" + likes, "RewardOne", "" + kinds[0], "RewardTwo", "" + kinds[1],
                "RewardThree", "" + kinds[2], "RewardOneFour", "" + kinds[3]);
        x.add("PlayContent", page(rows, p));
        JsonArray a = new JsonArray();
        a.add(x);
        return a;
    }

    private JsonArray sensations(int n) {
        List<JsonObject> l = new ArrayList<>(users.values());
        l.sort((a, b) -> count("fol|", "|" + s(b, "UserId")) - count("fol|", "|" + s(a, "UserId")));
        JsonArray a = new JsonArray();
        for (JsonObject u : l.subList(0, Math.min(n, l.size()))) {
            String id = s(u, "UserId");
            int gifts = 0;
            for (JsonObject r : rewards) if (s(r, "ToId").equals(id)) gifts++;
            a.add(o("UserId", id, "UserName", s(u, "Name"), "UserPic", s(u, "Pic"), "IfVip", b(u, "IsRedNet") ? "1" : "0", "FansNum", "" + count("fol|", "|" + id),
                    "Signature", s(u, "Signature"), "GiftsNum", "" + gifts, "PostNum", "" + filter(t -> s(t, "UserId").equals(id) && !isSay(t)).size(),
                    "SayNum", "" + filter(t -> s(t, "UserId").equals(id) && isSay(t)).size(), "FansIncreaseNum", "" + count("fol|", "|" + id)));
        }
        return a;
    }

    private JsonArray banners(String k) {
        JsonObject b = data.getAsJsonObject("banners");
        return b.has(k) ? b.getAsJsonArray(k) : new JsonArray();
    }

    private List<JsonObject> kind(String k) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : circles.values()) if (k.equals(s(c, "Kind")) && (!k.equals("2") || "1".equals(s(c, "Status")))) l.add(c);
        l.sort(Comparator.comparingInt(c -> i(c, "Sort")));
        return l;
    }

    private JsonObject club(String id) {
        JsonObject c = circles.get(id);
        if (c == null || !"2".equals(s(c, "Kind"))) throw new Fail("2", "车友会不存在");
        return c;
    }

    private List<String> members(String club) {
        List<String> l = new ArrayList<>();
        for (String u : users.keySet()) if (rel.contains("member|" + club + "|" + u)) l.add(u);
        return l;
    }

    private String rank(JsonObject c, String f) {
        List<JsonObject> same = new ArrayList<>();
        for (JsonObject x : kind("2")) if (s(x, f).equals(s(c, f))) same.add(x);
        same.sort((a, b) -> members(s(b, "Id")).size() - members(s(a, "Id")).size());
        return "" + (same.indexOf(c) + 1);
    }

    private JsonObject square(JsonObject c, String me) {
        String id = s(c, "Id");
        String kindLid = "2".equals(s(c, "Kind")) ? "1" : "4".equals(s(c, "Kind")) ? "2" : "3";
        int followers = count("circle|", "|" + id);
        JsonObject r = o("Id", id, "LId", kindLid, "Name", s(c, "Name"), "Pic", s(c, "Pic"), "Brief", s(c, "Brief"), "ProfileS", s(c, "Brief"),
                "MemberNum", "" + ("2".equals(s(c, "Kind")) ? members(id).size() : i(c, "FollowNum") + followers),
                "Number", "" + filter(t -> has(t, "Cheyouhui", id) || has(t, "CarClub", id) || has(t, "CityClub", id)).size(),
                "FollowNum", "" + (i(c, "FollowNum") + followers), "Type", s(c, "Kind"), "Car", circleName(s(c, "Car")));
        r.add("AdminiList", admins(c, "AdminName"));
        return r;
    }

    private JsonArray admins(JsonObject c, String key) {
        JsonArray a = new JsonArray();
        if (!s(c, "UserId").isEmpty()) a.add(o(key, s(users.get(s(c, "UserId")), "Name")));
        for (String u : users.keySet()) if (rel.contains("manager|" + s(c, "Id") + "|" + u)) a.add(o(key, s(users.get(u), "Name")));
        return a;
    }

    private JsonArray sticks(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject t : l) if ("1".equals(s(t, "IsTop"))) a.add(o("Id", s(t, "Id"), "Title", s(t, "Title"), "NamePost", s(t, "Title"), "Name", s(t, "Title")));
        return a;
    }

    private String circleName(String id) {
        JsonObject c = circles.get(id);
        return c == null ? "" : s(c, "Name");
    }

    private JsonArray circleList(JsonObject t, String field) {
        JsonArray a = new JsonArray();
        for (String id : s(t, field).split(",")) {
            JsonObject c = circles.get(id.trim());
            if (c != null) a.add(o("TypeId", s(c, "Id"), "TypeName", s(c, "Name")));
        }
        return a;
    }

    /** Grouped pickers ([{initial, data:[BrandList]}]); circle kind: second level becomes the circles themselves. */
    private JsonArray grouped(JsonArray tree, String circleKind, boolean interest) {
        TreeMap<String, JsonArray> g = new TreeMap<>();
        for (JsonElement x : tree) {
            JsonObject b = x.getAsJsonObject();
            List<JsonObject> items = new ArrayList<>();
            if (circleKind == null) items.add(b);
            else for (JsonElement y : b.getAsJsonArray("BrandList")) {
                JsonObject s2 = y.getAsJsonObject();
                items.add(o("BrandId", s(s2, "TwoBrandId"), "BrandName", s(s2, "TwoBrandName"), "PinYin", s(s2, "pinYin").isEmpty() ? s(b, "PinYin") : s(s2, "pinYin")));
            }
            for (JsonObject it : items) {
                String ini = s(it, "PinYin").isEmpty() ? "#" : s(it, "PinYin").substring(0, 1).toUpperCase(Locale.ROOT);
                JsonObject v = interest ? o("CireleId", s(it, "BrandId"), "CireName", s(it, "BrandName"), "CireleType", circleKind) : it;
                if (circleKind != null && !interest) v.add("BrandList", new JsonArray());
                g.computeIfAbsent(ini, k -> new JsonArray()).add(v);
            }
        }
        JsonArray a = new JsonArray();
        for (Map.Entry<String, JsonArray> e : g.entrySet()) {
            JsonObject o = o("initial", e.getKey());
            o.add("data", e.getValue());
            a.add(o);
        }
        return a;
    }

    // ---------------------------------------------------------------- publishing

    /** Fills a topic or draft from the editor's params: Title, Content (JSON blocks), Ids, Cheyouhui, CityClub, CarClub, Ifreprint. */
    private void fill(JsonObject t, Map<String, String> p) {
        t.addProperty("Title", str(p, "Title"));
        for (String k : new String[]{"Ids", "Cheyouhui", "CityClub", "CarClub", "Ifreprint"}) t.addProperty(k, str(p, k).replaceAll("^,|,$", ""));
        JsonArray blocks = new JsonArray();
        try {
            if (!str(p, "Content").isEmpty()) blocks = new JsonParser().parse(p.get("Content")).getAsJsonArray();
        } catch (RuntimeException ignored) {
            blocks.add(o("Type", "Text", "Content", p.get("Content"), "TypeId", "0", "Desc", ""));
        }
        StringBuilder html = new StringBuilder();
        JsonArray pp = new JsonArray(), out = new JsonArray();
        for (JsonElement x : blocks) {
            JsonObject b = x.getAsJsonObject().deepCopy();
            String ty = s(b, "Type"), c = s(b, "Content");
            if (ty.equalsIgnoreCase("picture") || ty.equalsIgnoreCase("Video")) {
                String url = images.containsKey(c) ? s(images.get(c), "FileName") : c;
                b.addProperty("PicNet", url);
                if (ty.equalsIgnoreCase("picture")) {
                    pp.add(o("Pic", url, "Piclink", url));
                    html.append("<p><img src=\"").append(url).append("\" width=\"100%\"/></p>");
                    if (!s(b, "Desc").isEmpty()) html.append("<p>").append(esc(s(b, "Desc"))).append("</p>");
                } else {
                    html.append("<p><video src=\"").append(url).append("\" controls></video></p>");
                    t.addProperty("IsVideo", true);
                    t.addProperty("videoUrl", url);
                }
            } else html.append("<p>").append(esc(c).replace("\n", "<br/>")).append("</p>");
            out.add(b);
        }
        t.addProperty("JsonContent", out.toString());
        t.addProperty("Contens", html.toString());
        t.add("PicPost", pp);
        t.addProperty("MainImg1", pp.size() > 0 ? s(pp.get(0).getAsJsonObject(), "Pic") : "");
    }

    /** InvitObjResponse payload of the editor (TopicModify, Personal_ModifyDraft). */
    private JsonObject editor(JsonObject t) {
        JsonObject r = o("Id", s(t, "Id"), "NamePost", s(t, "Title"), "PicPost", s(t, "MainImg1"), "Ifreprint", s(t, "Ifreprint").isEmpty() ? "1" : s(t, "Ifreprint"));
        JsonArray blocks = new JsonArray();
        try {
            blocks = new JsonParser().parse(s(t, "JsonContent").isEmpty() ? "[]" : s(t, "JsonContent")).getAsJsonArray();
        } catch (RuntimeException ignored) {
        }
        r.add("JsonContent", blocks);
        r.add("CircleList", circleList(t, "Ids"));
        r.add("cheyouhui", circleList(t, "Cheyouhui"));
        r.add("Cheyouhui", circleList(t, "Cheyouhui"));
        r.add("CityCircle", circleList(t, "CityClub"));
        r.add("CardCircle", circleList(t, "CarClub"));
        return r;
    }

    /** A say (str_from 3; the app shows its text as Title): SendSayAPI (Content/Title, PicPost or Pics = comma ServerIds or URLs, Ids) or SendSayVideo (multipart video). */
    private JsonObject publishSay(String uid, Map<String, String> p, JsonObject video) {
        String text = str(p, "Content").isEmpty() ? str(p, "Title") : p.get("Content");
        String pics = str(p, "PicPost").isEmpty() ? str(p, "Pics") : p.get("PicPost");
        if (text.trim().isEmpty() && pics.isEmpty() && video == null) return st(false, "2");
        JsonObject t = o("Id", id(), "UserId", uid, "str_from", "3", "IsQuestion", "0", "Title", text, "Contens", text, "ReleaseTime", now(), "BrowseNum", 0,
                "IsTop", "0", "IsCream", false, "OfficialType", "1", "Ids", str(p, "Ids"), "IsVideo", video != null, "videoUrl", video == null ? "" : s(video, "FileName"));
        t.addProperty("_seq", Long.parseLong(s(t, "Id")));
        JsonArray pp = new JsonArray();
        for (String x : pics.split(",")) {
            if (x.trim().isEmpty()) continue;
            String url = images.containsKey(x.trim()) ? s(images.get(x.trim()), "FileName") : x.trim();
            pp.add(o("Pic", url, "Piclink", url));
        }
        if (video != null) pp.add(o("Pic", s(video, "FileName").replace(".mp4", ".png"), "Piclink", s(video, "FileName")));  // the cover the detail page shows for a video
        t.add("PicPost", pp);
        t.addProperty("MainImg1", pp.size() > 0 ? s(pp.get(0).getAsJsonObject(), "Pic") : "");
        topics.add(0, t);
        award(uid, "publish");
        JsonObject r = st(true, "1");
        r.addProperty("PostId", s(t, "Id"));
        return r;
    }

    // ---------------------------------------------------------------- small helpers

    private JsonObject st(boolean ok, String code) {
        return o("Statue", ok, "StatueCode", code, "PostId", "", "IsExistPhone", false);
    }

    private int pageNo(Map<String, String> p) {
        try { return Math.max(1, Integer.parseInt(str(p, "PageIndex"))); } catch (NumberFormatException e) { return 1; }
    }

    /** Paging: PageIndex (1-based) with PageSize/pagesize (default 10), or needPages=n for pages 1..n at once. */
    private <T extends JsonElement> JsonArray page(List<T> all, Map<String, String> p) {
        int size = 10;
        try { size = Integer.parseInt(p.containsKey("PageSize") ? p.get("PageSize") : p.containsKey("pagesize") ? p.get("pagesize") : "10"); } catch (NumberFormatException ignored) { }
        int from, to;
        if (!str(p, "needPages").isEmpty()) {
            from = 0;
            to = size * Math.max(1, Integer.parseInt(p.get("needPages")));
        } else {
            from = (pageNo(p) - 1) * size;
            to = from + size;
        }
        JsonArray a = new JsonArray();
        for (int i = from; i < Math.min(to, all.size()); i++) a.add(all.get(i));
        return a;
    }

    private JsonArray arr(List<JsonElement> l) {
        JsonArray a = new JsonArray();
        for (JsonElement x : l) a.add(x);
        return a;
    }

    private static JsonArray arr(JsonObject o, String k) {
        return o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    private static boolean has(JsonObject t, String field, String id) {
        for (String x : s(t, field).split(",")) if (x.trim().equals(id)) return true;
        return false;
    }

    private static <T> T find(Iterable<T> l, Predicate<T> f) {
        for (T x : l) if (f.test(x)) return x;
        return null;
    }

    private static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.addProperty(k, s(src, k));
        return o;
    }

    private static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else o.addProperty((String) kv[i], v == null ? "" : v.toString());
        }
        return o;
    }

    private static String s(JsonObject o, String k) {
        if (o == null) return "";
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    private static boolean b(JsonObject o, String k) {
        String v = s(o, k);
        return v.equals("true") || v.equals("1");
    }

    private static int i(JsonObject o, String k) {
        try { return Integer.parseInt(s(o, k).replace("+", "")); } catch (NumberFormatException e) { return 0; }
    }

    private static String str(Map<String, String> p, String k) {
        return p.get(k) == null ? "" : p.get(k);
    }

    private String id() { return String.valueOf(++seq); }

    private static String fmt(long t) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(t)); }

    private static String now() { return fmt(System.currentTimeMillis()); }

    private static long time(String s) {
        try { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(s).getTime(); } catch (Exception e) { return 0; }
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
}
