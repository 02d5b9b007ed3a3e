/*
 * Stand-in for the app's back end (the config file host and the API lines): one in-memory HTTP
 * server that answers every path the app calls, from the request and its own state, seeded from
 * seed.json beside this file. Runs and tests reach it through the JVM proxy properties
 * http.proxyHost/http.proxyPort, so it routes by path and reads the Host header for the line.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class StubServer {

    /** The code of a successful answer; failures carry another code and a message. */
    public static final int OK = 200;

    private static final String[] LUCK_NAMES = {"综合运势", "爱情运势", "事业学业", "财富运势"};
    private static final String[] LEVELS = {"低迷", "平淡", "平稳", "顺利", "极佳"};
    private static final String CODE_CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Random random = new Random();

    private final List<String> lines = new ArrayList<>();
    private final Set<String> downHosts = new HashSet<>();
    private final JsonObject seed;
    private final List<JsonObject> signs = new ArrayList<>();

    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> imageCodes = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final List<Article> articles = new ArrayList<>();
    private final List<JsonObject> banners = new ArrayList<>();
    private final List<Comment> comments = new ArrayList<>();
    private final Map<Integer, Set<Integer>> collects = new HashMap<>();
    private final Map<Integer, String> pushSettings = new HashMap<>();
    private final Map<Integer, byte[]> uploads = new HashMap<>();
    private final List<Feedback> feedbacks = new ArrayList<>();
    private int nextId = 1000;

    static class User {
        int id;
        String phone;
        String nickName;
        String sex;
        String sign;
        String authKey;
    }

    static class Article {
        int id;
        String title;
        String description;
        String horoscope;
        int views;
        String time;
        Set<Integer> likes = new HashSet<>();
    }

    static class Comment {
        int id;
        int artId;
        int parent;
        int uid;
        int replyUid;
        String content;
        String time;
        Set<Integer> likes = new HashSet<>();
    }

    static class Feedback {
        int id;
        int uid;
        String type;
        String contact;
        String content;
        List<Integer> pics = new ArrayList<>();
        String time;
    }

    /** One request: its line host, path, query and form fields, files and token. */
    static class Req {
        String method;
        String host;
        String path;
        Map<String, String> params = new HashMap<>();
        List<byte[]> files = new ArrayList<>();
        String token;
        User user;
    }

    /** A finished answer: status, content type and body. */
    static class Reply {
        int status;
        String type;
        byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private StubServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        seed = readSeed();
        for (JsonElement line : seed.getAsJsonArray("lines")) {
            lines.add(line.getAsString());
        }
        for (JsonElement sign : seed.getAsJsonArray("signs")) {
            signs.add(sign.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User user = new User();
            user.id = o.get("id").getAsInt();
            user.phone = o.get("phone").getAsString();
            user.nickName = o.get("nick_name").getAsString();
            user.sex = o.get("sex").getAsString();
            user.sign = o.get("sign").getAsString();
            users.put(user.id, user);
        }
        String now = now();
        for (JsonElement e : seed.getAsJsonArray("articles")) {
            JsonObject o = e.getAsJsonObject();
            Article article = new Article();
            article.id = o.get("id").getAsInt();
            article.title = o.get("title").getAsString();
            article.description = o.get("description").getAsString();
            article.horoscope = o.get("horoscope").getAsString();
            article.views = o.get("views").getAsInt();
            article.time = now;
            articles.add(article);
        }
        for (JsonElement e : seed.getAsJsonArray("banners")) {
            banners.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            JsonObject o = e.getAsJsonObject();
            Comment comment = new Comment();
            comment.id = o.get("id").getAsInt();
            comment.artId = o.get("art_id").getAsInt();
            comment.parent = o.get("parent").getAsInt();
            comment.uid = o.get("uid").getAsInt();
            comment.replyUid = o.get("reply_uid").getAsInt();
            comment.content = o.get("content").getAsString();
            comment.time = now;
            comments.add(comment);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::handle);
        server.start();
    }

    private static JsonObject readSeed() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("seed.json");
        if (in == null) {
            in = new FileInputStream(new File("stubs/server/stub/server/seed.json"));
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** Starts a server on the port (0 picks a free one). */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    // ---- state for tests -------------------------------------------------------------------

    /** The API lines the config file lists, in order. */
    public synchronized List<String> lines() {
        return new ArrayList<>(lines);
    }

    /** Marks a line (a base URL or a host name) down: its requests then fail with 503. */
    public synchronized void setLineDown(String line, boolean down) {
        String host = hostOf(line);
        if (down) {
            downHosts.add(host);
        } else {
            downHosts.remove(host);
        }
    }

    /** The image code shown to a session, or null. */
    public synchronized String imageCode(String sessionId) {
        return imageCodes.get(sessionId);
    }

    /** The SMS code last sent to a phone and not yet used, or null. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Logs the phone's user in (making the user when new) and returns a fresh token. */
    public synchronized String issueToken(String phone) {
        return newToken(userByPhone(phone));
    }

    /** Ends a login: the token is refused from now on. */
    public synchronized void revokeToken(String token) {
        tokens.remove(token);
    }

    /** The profile of a token's user as the info endpoint sends it, or null. */
    public synchronized Map<String, Object> userOf(String token) {
        Integer uid = tokens.get(token);
        return uid == null ? null : userJson(users.get(uid));
    }

    /** The push setting of a token's user (null token: logged out). */
    public synchronized String pushSetting(String token) {
        return push(token == null ? null : tokens.get(token));
    }

    /** Ids of the articles a token's user collected. */
    public synchronized List<Integer> collectedArticles(String token) {
        return new ArrayList<>(collectsOf(tokens.get(token)));
    }

    /** Contents of all comments and replies of an article, oldest first. */
    public synchronized List<String> commentContents(int artId) {
        List<String> list = new ArrayList<>();
        for (Comment c : comments) {
            if (c.artId == artId) {
                list.add(c.content);
            }
        }
        return list;
    }

    /** Every sent feedback as "type|contact|content|picture ids". */
    public synchronized List<String> feedbacks() {
        List<String> list = new ArrayList<>();
        for (Feedback f : feedbacks) {
            list.add(f.type + "|" + f.contact + "|" + f.content + "|" + f.pics);
        }
        return list;
    }

    // ---- dispatch ----------------------------------------------------------------------------

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Req req = parse(exchange);
            synchronized (this) {
                if (downHosts.contains(req.host)) {
                    reply = new Reply(503, "text/plain; charset=utf-8", "line down".getBytes(StandardCharsets.UTF_8));
                } else {
                    Integer uid = req.token == null ? null : tokens.get(req.token);
                    req.user = uid == null ? null : users.get(uid);
                    reply = route(req);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Reply(500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply route(Req req) throws IOException {
        String p = req.path;
        switch (p) {
            case "/nodel/bg.gif":
                return new Reply(200, "image/gif", configGif());
            case "/api/line/check":
                return ok(null);
            case "/api/init":
                return init(req);
            case "/api/horoscope":
                return horoscope(req);
            case "/api/verify/image":
                return imageCodePng(req);
            case "/api/sms/send":
                return sendSms(req);
            case "/api/user/login":
                return login(req);
            case "/api/user/auth_login":
                return authLogin(req);
            case "/api/user/check_token":
                return req.user == null ? fail(401, "登录已失效，请重新登录") : ok(null);
            case "/api/user/info":
                return req.user == null ? needLogin() : ok(userJson(req.user));
            case "/api/user/sex":
                return updateSex(req);
            case "/api/article/list":
                return articleList(req);
            case "/api/article/banners":
                return bannerList(req);
            case "/api/article/detail":
                return articleDetail(req);
            case "/api/article/like":
                return likeArticle(req);
            case "/api/article/collect":
                return collectArticle(req);
            case "/api/collect/list":
                return collectList(req);
            case "/api/comment/list":
                return commentList(req);
            case "/api/comment/post":
                return postComment(req);
            case "/api/comment/delete":
                return deleteComment(req);
            case "/api/comment/like":
                return likeComment(req);
            case "/api/push":
                return pushSetting(req);
            case "/api/divination":
                return divination(req);
            case "/api/upload":
                return upload(req);
            case "/api/feedback":
                return submitFeedback(req);
            case "/api/feedback/list":
                return feedbackList(req);
            case "/page/agreement":
                return page("用户协议", "<p>欢迎使用星座运势。使用本应用即表示您同意本协议。</p>"
                        + "<p>我们只保存登录所需的手机号与昵称，不会向第三方提供。</p>");
            case "/page/share":
                return page("星座运势", "<p>" + seed.getAsJsonObject("share").get("description").getAsString() + "</p>");
            case "/page/divination":
                return divinationPage(req);
        }
        if (p.startsWith("/page/article/")) {
            return articlePage(req, p.substring("/page/article/".length()));
        }
        if (p.startsWith("/upload/")) {
            byte[] data = uploads.get(parseInt(p.substring("/upload/".length())));
            return data == null ? notFound() : new Reply(200, "image/png", data);
        }
        if (p.startsWith("/img/")) {
            return new Reply(200, "image/png", picture(p));
        }
        return notFound();
    }

    // ---- request parsing ---------------------------------------------------------------------

    private Req parse(HttpExchange exchange) throws IOException {
        Req req = new Req();
        req.method = exchange.getRequestMethod();
        req.host = hostOf(exchange.getRequestHeaders().getFirst("Host"));
        req.path = exchange.getRequestURI().getPath();
        req.token = exchange.getRequestHeaders().getFirst("token");
        parseForm(exchange.getRequestURI().getRawQuery(), req.params);
        byte[] body = readAll(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            parseMultipart(body, contentType.substring(contentType.indexOf("boundary=") + 9), req);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), req.params);
        }
        return req;
    }

    private static void parseForm(String text, Map<String, String> params) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req req) {
        if (boundary.startsWith("\"")) {
            boundary = boundary.substring(1, boundary.length() - 1);
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int contentStart = headerEnd + 4;
            int contentEnd = next - 2;
            byte[] content = new byte[Math.max(0, contentEnd - contentStart)];
            System.arraycopy(body, contentStart, content, 0, content.length);
            String name = headerValue(headers, "name");
            if (headerValue(headers, "filename") != null) {
                req.files.add(content);
            } else if (name != null) {
                req.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String headerValue(String headers, String key) {
        String marker = " " + key + "=\"";
        int i = headers.indexOf(marker);
        if (i < 0) {
            marker = ";" + key + "=\"";
            i = headers.indexOf(marker);
        }
        if (i < 0) {
            return null;
        }
        int start = i + marker.length();
        return headers.substring(start, headers.indexOf('"', start));
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String hostOf(String line) {
        String host = line == null ? "" : line;
        if (host.contains("://")) {
            host = host.substring(host.indexOf("://") + 3);
        }
        if (host.contains("/")) {
            host = host.substring(0, host.indexOf('/'));
        }
        if (host.contains(":")) {
            host = host.substring(0, host.indexOf(':'));
        }
        return host.toLowerCase(Locale.ROOT);
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    // ---- answers -----------------------------------------------------------------------------

    private Reply ok(Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", OK);
        body.put("msg", "success");
        body.put("data", data);
        return json(body);
    }

    private Reply fail(int code, String msg) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("msg", msg);
        return json(body);
    }

    private Reply needLogin() {
        return fail(401, "请先登录");
    }

    private Reply json(Object body) {
        return new Reply(200, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private Reply notFound() {
        return new Reply(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
    }

    private static Reply page(String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h2>"
                + title + "</h2>" + body + "</body></html>";
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String base(Req req) {
        return "http://" + req.host;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---- config file, init and pages ---------------------------------------------------------

    /**
     * A 1x1 GIF whose comment extension carries 5B2D3E + hex(Base64(lines joined by "|")) +
     * 3C2D5D; a payload too long for one sub-block goes after the trailer instead.
     */
    private byte[] configGif() throws IOException {
        String encoded = Base64.getEncoder().encodeToString(String.join("|", lines).getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder("5B2D3E");
        for (byte b : encoded.getBytes(StandardCharsets.UTF_8)) {
            hex.append(String.format("%02X", b));
        }
        hex.append("3C2D5D");
        byte[] payload = hex.toString().getBytes(StandardCharsets.US_ASCII);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write("GIF89a".getBytes(StandardCharsets.US_ASCII));
        out.write(new byte[]{1, 0, 1, 0, (byte) 0x80, 0, 0, 0, 0, 0, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF});
        boolean inComment = payload.length <= 255;
        if (inComment) {
            out.write(new byte[]{0x21, (byte) 0xFE, (byte) payload.length});
            out.write(payload);
            out.write(0);
        }
        out.write(new byte[]{0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0, 0x3B});
        if (!inComment) {
            out.write(payload);
        }
        return out.toByteArray();
    }

    private Reply init(Req req) {
        JsonObject share = seed.getAsJsonObject("share");
        Map<String, Object> shareJson = new LinkedHashMap<>();
        shareJson.put("title", share.get("title").getAsString());
        shareJson.put("description", share.get("description").getAsString());
        shareJson.put("url", share.get("url").getAsString());
        shareJson.put("image", base(req) + share.get("image").getAsString());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("agreement", seed.get("agreement").getAsString());
        data.put("share", shareJson);
        return ok(data);
    }

    // ---- horoscope ---------------------------------------------------------------------------

    private Reply horoscope(Req req) {
        String name = req.params.get("name");
        String type = req.params.get("type");
        int index = -1;
        for (int i = 0; i < signs.size(); i++) {
            if (signs.get(i).get("name").getAsString().equals(name)) {
                index = i;
            }
        }
        JsonObject types = seed.getAsJsonObject("types");
        if (index < 0) {
            return fail(400, "没有这个星座");
        }
        if (type == null || !types.has(type)) {
            return fail(400, "没有这个运势类型");
        }
        JsonObject sign = signs.get(index);
        String typeName = types.get(type).getAsString();
        String period = period(type);
        Random r = new Random((name + type + period).hashCode());
        JsonArray colors = seed.getAsJsonArray("colors");

        Map<String, Object> main = new LinkedHashMap<>();
        main.put("name", name);
        main.put("img", base(req) + "/img/sign/" + sign.get("en").getAsString() + ".png");
        main.put("en_name", sign.get("en").getAsString());
        main.put("section", sign.get("section").getAsString());
        main.put("luck_color", colors.get(r.nextInt(colors.size())).getAsString());
        main.put("match_name", signs.get(r.nextInt(signs.size())).get("name").getAsString());
        main.put("luck_num", 1 + r.nextInt(9));
        int[] stars = new int[4];
        for (int i = 0; i < 4; i++) {
            stars[i] = 1 + r.nextInt(5);
        }
        main.put("total_star", stars[0]);
        main.put("love_star", stars[1]);
        main.put("job_star", stars[2]);
        main.put("money_star", stars[3]);
        main.put("time", period);

        List<Map<String, Object>> luck = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("info", name + typeName + LUCK_NAMES[i] + LEVELS[stars[i] - 1] + "（" + stars[i] + "星）。"
                    + advice(sign, i, stars[i]));
            luck.add(item);
        }

        Map<String, Object> trait = new LinkedHashMap<>();
        for (String key : new String[]{"keyword", "ruby", "pt_star", "pt_god", "metal", "xiangzheng", "tezheng", "sentence", "behalf"}) {
            trait.put(key, sign.get(key).getAsString());
        }
        trait.put("trait", name + "属于" + sign.get("element").getAsString() + "星座，" + sign.get("tezheng").getAsString()
                + "，以“" + sign.get("behalf").getAsString() + "”为人生主题。");

        String legend = name + "的象征是" + sign.get("xiangzheng").getAsString() + "。传说" + sign.get("pt_god").getAsString()
                + "将它升上夜空，守护生于" + sign.get("section").getAsString() + "的人们，"
                + "因此" + name + "的人天生带着" + sign.get("tezheng").getAsString().split("、")[0] + "的气质。";

        Map<String, Object> hudong = new LinkedHashMap<>();
        String trine1 = signName(index + 4);
        String trine2 = signName(index + 8);
        hudong.put("study", "向" + signName(index + 5) + "学习耐心与方法");
        hudong.put("appreciate", "欣赏" + signName(index + 3) + "的坚定");
        hudong.put("trust", "可以信任同为" + sign.get("element").getAsString() + "的" + trine1);
        hudong.put("partner", "与" + signName(index + 2) + "合作事半功倍");
        hudong.put("suit_1", trine1);
        hudong.put("suit_2", trine2);
        hudong.put("opposite", signName(index + 6));
        hudong.put("same", trine1 + "、" + trine2);
        hudong.put("control", signName(index + 9));
        hudong.put("notice", "与" + signName(index + 1) + "相处时多一些包容");

        Map<String, Object> data = new LinkedHashMap<>();
        data.put("main", main);
        data.put("luck", luck);
        data.put("trait", trait);
        data.put("legend", legend);
        data.put("hudong", hudong);
        return ok(data);
    }

    private String signName(int index) {
        return signs.get(index % 12).get("name").getAsString();
    }

    private static String advice(JsonObject sign, int part, int star) {
        String keyword = sign.get("tezheng").getAsString().split("、")[0];
        String[] high = {"发挥你" + keyword + "的一面，大胆行动。", "真诚表达心意，感情会更进一步。",
                "适合推进计划，努力会被看见。", "收入稳定，可适当规划投资。"};
        String[] low = {"放慢脚步，先照顾好自己。", "多倾听对方，少一些固执。",
                "细节上多检查，避免返工。", "控制开销，不宜冲动消费。"};
        return star >= 3 ? high[part] : low[part];
    }

    /** The date text of a horoscope type: a day, a week span, a month or a year. */
    private static String period(String type) {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat day = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        switch (type) {
            case "tomorrow":
                c.add(Calendar.DAY_OF_MONTH, 1);
                return day.format(c.getTime());
            case "week":
                SimpleDateFormat md = new SimpleDateFormat("MM月dd日", Locale.CHINA);
                c.setFirstDayOfWeek(Calendar.MONDAY);
                c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                String from = md.format(c.getTime());
                c.add(Calendar.DAY_OF_MONTH, 6);
                return from + "-" + md.format(c.getTime());
            case "month":
                return new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(c.getTime());
            case "year":
                return new SimpleDateFormat("yyyy年", Locale.CHINA).format(c.getTime());
            default:
                return day.format(c.getTime());
        }
    }

    // ---- image code, SMS and login -----------------------------------------------------------

    private Reply imageCodePng(Req req) throws IOException {
        String session = req.params.get("session_id");
        if (session == null || session.isEmpty()) {
            return fail(400, "缺少会话");
        }
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            code.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
        }
        imageCodes.put(session, code.toString());

        BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(240, 240, 250));
        g.fillRect(0, 0, 100, 40);
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(random.nextInt(200), random.nextInt(200), random.nextInt(200)));
            g.drawLine(random.nextInt(100), random.nextInt(40), random.nextInt(100), random.nextInt(40));
        }
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 24));
        for (int i = 0; i < code.length(); i++) {
            g.setColor(new Color(random.nextInt(120), random.nextInt(120), 80 + random.nextInt(120)));
            g.drawString(String.valueOf(code.charAt(i)), 10 + i * 22, 28 + random.nextInt(6) - 3);
        }
        g.dispose();
        return new Reply(200, "image/png", png(image));
    }

    /** The typed image code is used up whatever the outcome; a new SMS code replaces the old. */
    private Reply sendSms(Req req) {
        String phone = req.params.get("phone");
        String typed = req.params.get("verify_code");
        String expected = imageCodes.remove(req.params.get("session_id"));
        if (phone == null || !phone.matches("1\\d{10}")) {
            return fail(400, "请输入正确的手机号");
        }
        if (expected == null || typed == null || !expected.equalsIgnoreCase(typed.trim())) {
            return fail(400, "图形验证码错误");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        // In this stub the SMS code is only printed to standard output together with the phone and
        // the type field, and no text message is sent as a real back end would; tests read the
        // code back through lastSmsCode instead.
        System.out.println("[SMS] to " + phone + " (" + req.params.get("type") + "): 验证码 " + code);
        return ok(null);
    }

    private Reply login(Req req) {
        String phone = req.params.get("phone");
        String code = req.params.get("code");
        if (phone == null || code == null || !code.equals(smsCodes.get(phone))) {
            return fail(400, "短信验证码错误");
        }
        smsCodes.remove(phone);
        return ok(tokenJson(newToken(userByPhone(phone))));
    }

    private Reply authLogin(Req req) {
        String type = req.params.get("auth_type");
        String uid = req.params.get("uid");
        if (type == null || uid == null || uid.isEmpty()) {
            return fail(400, "授权信息不完整");
        }
        String key = type + ":" + uid;
        User user = null;
        for (User u : users.values()) {
            if (key.equals(u.authKey)) {
                user = u;
            }
        }
        if (user == null) {
            user = newUser();
            user.authKey = key;
            user.nickName = req.params.getOrDefault("nick_name", "用户" + user.id);
            user.sex = req.params.getOrDefault("sex", "0");
        }
        return ok(tokenJson(newToken(user)));
    }

    private Reply updateSex(Req req) {
        if (req.user == null) {
            return needLogin();
        }
        String sex = req.params.get("sex");
        if (!"0".equals(sex) && !"1".equals(sex)) {
            return fail(400, "性别不正确");
        }
        req.user.sex = sex;
        return ok(null);
    }

    private User userByPhone(String phone) {
        for (User u : users.values()) {
            if (phone.equals(u.phone)) {
                return u;
            }
        }
        User user = newUser();
        user.phone = phone;
        user.nickName = "用户" + phone.substring(phone.length() - 4);
        user.sex = "0";
        return user;
    }

    private User newUser() {
        User user = new User();
        user.id = nextId++;
        user.sign = "";
        users.put(user.id, user);
        return user;
    }

    private String newToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.id);
        return token;
    }

    private static Map<String, Object> tokenJson(String token) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        return data;
    }

    private Map<String, Object> userJson(User user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", user.id);
        data.put("nick_name", user.nickName);
        data.put("sex", user.sex);
        data.put("sign", user.sign);
        data.put("phone", user.phone == null ? "" : user.phone);
        return data;
    }

    // ---- articles, banners, likes, collections -----------------------------------------------

    private Article article(String id) {
        int artId = parseInt(id == null ? "" : id);
        for (Article a : articles) {
            if (a.id == artId) {
                return a;
            }
        }
        return null;
    }

    private Map<String, Object> articleJson(Req req, Article a) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", a.id);
        data.put("title", a.title);
        data.put("img", base(req) + "/img/article/" + a.id + ".png");
        data.put("description", a.description);
        data.put("horoscope", a.horoscope);
        data.put("views", a.views);
        data.put("time", a.time);
        return data;
    }

    /** Five a page; a sign name keeps that sign's articles and the general ones; none is a failure. */
    private Reply articleList(Req req) {
        int page = Math.max(1, parseInt(req.params.getOrDefault("page", "1")));
        String horoscope = req.params.get("horoscope");
        boolean isSign = false;
        for (JsonObject s : signs) {
            isSign |= s.get("name").getAsString().equals(horoscope);
        }
        List<Map<String, Object>> all = new ArrayList<>();
        for (Article a : articles) {
            if (!isSign || a.horoscope.isEmpty() || a.horoscope.equals(horoscope)) {
                all.add(articleJson(req, a));
            }
        }
        int from = Math.min(all.size(), (page - 1) * 5);
        if (from == all.size()) {
            return fail(404, "没有更多了");
        }
        return ok(new ArrayList<>(all.subList(from, Math.min(all.size(), from + 5))));
    }

    private Reply bannerList(Req req) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject b : banners) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("img", base(req) + "/img/banner/" + b.get("id").getAsInt() + ".png");
            item.put("art_id", b.get("art_id").getAsInt());
            list.add(item);
        }
        return ok(list);
    }

    private Reply articleDetail(Req req) {
        Article a = article(req.params.get("art_id"));
        if (a == null) {
            return fail(404, "文章不存在");
        }
        a.views++;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", a.id);
        data.put("title", a.title);
        data.put("content", a.description);
        data.put("url", base(req) + "/page/article/" + a.id);
        data.put("share_url", base(req) + "/page/article/" + a.id + "?share=1");
        data.put("is_like", req.user != null && a.likes.contains(req.user.id) ? "1" : "0");
        data.put("is_collect", req.user != null && collectsOf(req.user.id).contains(a.id) ? "1" : "0");
        return ok(data);
    }

    private Reply articlePage(Req req, String id) {
        Article a = article(id);
        if (a == null) {
            return notFound();
        }
        return page(escape(a.title), "<p>" + escape(a.description) + "</p><img src=\"" + base(req) + "/img/article/" + a.id
                + ".png\" width=\"300\"/><p>阅读 " + a.views + " · 点赞 " + a.likes.size() + "</p>");
    }

    /** type "1" likes, "-1" takes the like back. */
    private Reply likeArticle(Req req) {
        if (req.user == null) {
            return needLogin();
        }
        Article a = article(req.params.get("art_id"));
        if (a == null) {
            return fail(404, "文章不存在");
        }
        if ("1".equals(req.params.get("type"))) {
            a.likes.add(req.user.id);
        } else {
            a.likes.remove(req.user.id);
        }
        return ok(null);
    }

    /** type "1" collects, "0" removes the collection. */
    private Reply collectArticle(Req req) {
        if (req.user == null) {
            return needLogin();
        }
        Article a = article(req.params.get("art_id"));
        if (a == null) {
            return fail(404, "文章不存在");
        }
        if ("1".equals(req.params.get("type"))) {
            collectsOf(req.user.id).add(a.id);
        } else {
            collectsOf(req.user.id).remove(a.id);
        }
        return ok(null);
    }

    private Set<Integer> collectsOf(Integer uid) {
        if (uid == null) {
            return new LinkedHashSet<>();
        }
        Set<Integer> set = collects.get(uid);
        if (set == null) {
            set = new LinkedHashSet<>();
            collects.put(uid, set);
        }
        return set;
    }

    /** Newest collection first; an empty list is a failure code, as the page shows "none". */
    private Reply collectList(Req req) {
        if (req.user == null) {
            return needLogin();
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Integer id : collectsOf(req.user.id)) {
            list.add(articleJson(req, article("" + id)));
        }
        Collections.reverse(list);
        return list.isEmpty() ? fail(404, "暂无收藏") : ok(list);
    }

    // ---- comments ----------------------------------------------------------------------------

    private Comment comment(String id) {
        int commentId = parseInt(id == null ? "" : id);
        for (Comment c : comments) {
            if (c.id == commentId) {
                return c;
            }
        }
        return null;
    }

    private String nameOf(int uid) {
        User user = users.get(uid);
        return user == null ? "" : user.nickName;
    }

    /** Top-level comments newest first, each with its replies oldest first. */
    private Reply commentList(Req req) {
        Article a = article(req.params.get("art_id"));
        if (a == null) {
            return fail(404, "文章不存在");
        }
        int me = req.user == null ? -1 : req.user.id;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Comment c : comments) {
            if (c.artId != a.id || c.parent != 0) {
                continue;
            }
            List<Map<String, Object>> replies = new ArrayList<>();
            for (Comment r : comments) {
                if (r.parent == c.id) {
                    Map<String, Object> reply = new LinkedHashMap<>();
                    reply.put("id", r.id);
                    reply.put("uid", r.uid);
                    reply.put("name", nameOf(r.uid));
                    reply.put("reply_name", nameOf(r.replyUid));
                    reply.put("content", r.content);
                    reply.put("time", r.time);
                    reply.put("is_mine", r.uid == me ? 1 : 0);
                    replies.add(reply);
                }
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", c.id);
            item.put("uid", c.uid);
            item.put("name", nameOf(c.uid));
            item.put("avatar", base(req) + "/img/avatar/" + c.uid + ".png");
            item.put("content", c.content);
            item.put("time", c.time);
            item.put("like_num", c.likes.size());
            item.put("is_like", c.likes.contains(me) ? 1 : 0);
            item.put("is_mine", c.uid == me ? 1 : 0);
            item.put("reply_list", replies);
            list.add(0, item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("count", list.size());
        data.put("list", list);
        return ok(data);
    }

    /** comment_id "0" or absent makes a top-level comment; a reply to a reply joins its thread. */
    private Reply postComment(Req req) {
        if (req.user == null) {
            return needLogin();
        }
        Article a = article(req.params.get("art_id"));
        String text = req.params.get("comment");
        if (a == null) {
            return fail(404, "文章不存在");
        }
        if (text == null || text.trim().isEmpty()) {
            return fail(400, "请输入评论内容");
        }
        Comment c = new Comment();
        Comment target = comment(req.params.get("comment_id"));
        if (target != null) {
            c.parent = target.parent == 0 ? target.id : target.parent;
            int replyUid = parseInt(req.params.getOrDefault("reply_user", ""));
            c.replyUid = replyUid > 0 ? replyUid : target.uid;
        }
        c.id = nextId++;
        c.artId = a.id;
        c.uid = req.user.id;
        c.content = text.trim();
        c.time = now();
        comments.add(c);
        return ok(null);
    }

    /** Only one's own comment; a top-level one takes its replies along. */
    private Reply deleteComment(Req req) {
        if (req.user == null) {
            return needLogin();
        }
        Comment c = comment(req.params.get("comment_id"));
        if (c == null) {
            return fail(404, "评论不存在");
        }
        if (c.uid != req.user.id) {
            return fail(403, "只能删除自己的评论");
        }
        List<Comment> gone = new ArrayList<>();
        for (Comment other : comments) {
            if (other == c || other.parent == c.id) {
                gone.add(other);
            }
        }
        comments.removeAll(gone);
        return ok(null);
    }

    /** type "1" likes, "0" takes the like back. */
    private Reply likeComment(Req req) {
        if (req.user == null) {
            return needLogin();
        }
        Comment c = comment(req.params.get("comment_id"));
        if (c == null) {
            return fail(404, "评论不存在");
        }
        if ("1".equals(req.params.get("type"))) {
            c.likes.add(req.user.id);
        } else {
            c.likes.remove(req.user.id);
        }
        return ok(null);
    }

    // ---- push, divination, uploads, feedback -------------------------------------------------

    /** "1" has push on, as it is for a new user; "0" has it off. */
    private String push(Integer uid) {
        return pushSettings.getOrDefault(uid == null ? 0 : uid, "1");
    }

    /** GET reads the setting, POST with push stores it; logged out counts as user 0. */
    private Reply pushSetting(Req req) {
        int uid = req.user == null ? 0 : req.user.id;
        if ("POST".equals(req.method)) {
            String push = req.params.get("push");
            if (!"0".equals(push) && !"1".equals(push)) {
                return fail(400, "设置不正确");
            }
            pushSettings.put(uid, push);
            return ok(null);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("push", push(uid));
        return ok(data);
    }

    private Reply divination(Req req) throws IOException {
        String content = req.params.get("content");
        if (content == null || content.trim().isEmpty()) {
            return fail(400, "请输入想占卜的事");
        }
        String url = base(req) + "/page/divination?content=" + java.net.URLEncoder.encode(content, "UTF-8");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("url", url);
        data.put("share_url", url);
        data.put("share_title", "我的占卜结果");
        data.put("share_des", "我占卜了“" + content + "”，结果是：" + divinationResult(content));
        return ok(data);
    }

    private static String divinationResult(String content) {
        String[] results = {"大吉", "中吉", "小吉", "吉", "末吉", "平"};
        return results[Math.abs(content.hashCode() % results.length)];
    }

    private Reply divinationPage(Req req) {
        String content = req.params.getOrDefault("content", "");
        return page("占卜结果", "<p>所问之事：" + escape(content) + "</p><p>结果：" + divinationResult(content) + "</p>");
    }

    private Reply upload(Req req) {
        if (req.files.isEmpty()) {
            return fail(400, "没有图片");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (byte[] file : req.files) {
            int id = nextId++;
            uploads.put(id, file);
            Map<String, Object> pic = new LinkedHashMap<>();
            pic.put("id", id);
            pic.put("img", base(req) + "/upload/" + id);
            list.add(pic);
        }
        return ok(list);
    }

    private Reply submitFeedback(Req req) {
        String content = req.params.get("content");
        String type = req.params.get("type");
        if (type == null || type.isEmpty()) {
            return fail(400, "请选择要反馈的类型");
        }
        if (content == null || content.trim().isEmpty()) {
            return fail(400, "请输入问题描述");
        }
        Feedback f = new Feedback();
        f.id = nextId++;
        f.uid = req.user == null ? 0 : req.user.id;
        f.type = type;
        f.contact = req.params.getOrDefault("contact", "");
        f.content = content.trim();
        for (String id : req.params.getOrDefault("img", "").split(",")) {
            if (uploads.containsKey(parseInt(id))) {
                f.pics.add(parseInt(id));
            }
        }
        f.time = now();
        feedbacks.add(f);
        return ok(null);
    }

    private Reply feedbackList(Req req) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Feedback f : feedbacks) {
            if (req.user == null || f.uid != req.user.id) {
                continue;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", f.id);
            item.put("type", f.type);
            item.put("content", f.content);
            item.put("time", f.time);
            list.add(0, item);
        }
        return ok(list);
    }

    // ---- pictures ----------------------------------------------------------------------------

    /** A picture for any /img/ path: a colored disc with the file's name, the same per path. */
    private static byte[] picture(String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1).replace(".png", "");
        Random r = new Random(path.hashCode());
        BufferedImage image = new BufferedImage(160, 160, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(80 + r.nextInt(150), 80 + r.nextInt(150), 120 + r.nextInt(130)));
        g.fillOval(8, 8, 144, 144);
        g.setColor(Color.WHITE);
        g.setStroke(new BasicStroke(3));
        g.drawOval(16, 16, 128, 128);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 22));
        String text = name.length() > 8 ? name.substring(0, 8) : name;
        g.drawString(text, 80 - g.getFontMetrics().stringWidth(text) / 2, 88);
        g.dispose();
        return png(image);
    }

    private static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
