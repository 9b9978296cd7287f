// Stand-in for the campus backend (http://campus-server.example:8080), which cannot be had here.
// Test-only: it answers every path of app/config/ApiUrls.java with the JSON shapes the app's models
// read, from its own in-memory data (per instance). The app never ships it.
package campusserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * Start with {@link #start(int)} (tests) or {@link #main(String[])} (port from -Dcampus.port, default
 * 8080). Each captcha is logged as "captcha UUID = CODE" and readable through {@link #captchaFor}.
 */
public final class CampusServer {
    static { System.setProperty("java.awt.headless", "true"); }

    /** The key app/image/DesEncryptor.java encrypts passwords with (DES uses its first 8 bytes). */
    static final String DES_KEY = "YOUR_DES_KEY";
    private static final Set<CampusServer> RUNNING = ConcurrentHashMap.newKeySet();
    private static volatile String version = "1.0";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final long CAPTCHA_TTL_MS = 5 * 60_000;

    // ---- static accessors for tests ----

    /** The version versionByTypeUrl answers; the app asks to update when it differs from its own. */
    public static void setVersion(String v) { version = v; }
    public static String getVersion() { return version; }

    /** The code of a pending captcha in any running instance (without using it up), or null. */
    public static String captchaFor(String uuid) {
        for (CampusServer s : RUNNING) { String c = s.captcha(uuid); if (c != null) return c; }
        return null;
    }

    /** Encrypts like the app's DesEncryptor.encryptToBase64 (DES/ECB/PKCS5, base64). */
    public static String encryptPassword(String plain) { return Base64.getEncoder().encodeToString(des(Cipher.ENCRYPT_MODE, plain.getBytes(StandardCharsets.UTF_8))); }

    static String decryptPassword(String b64) { return new String(des(Cipher.DECRYPT_MODE, Base64.getMimeDecoder().decode(b64.trim())), StandardCharsets.UTF_8); }

    private static byte[] des(int mode, byte[] data) {
        try {
            Cipher c = Cipher.getInstance("DES");
            c.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(DES_KEY.getBytes())));
            return c.doFinal(data);
        } catch (Exception e) { throw new IllegalArgumentException("bad DES data", e); }
    }

    public static CampusServer start(int port) {
        try { return new CampusServer(port); } catch (IOException e) { throw new IllegalStateException(e); }
    }

    public static void main(String[] args) throws Exception {
        if (System.getProperty("campus.version") != null) setVersion(System.getProperty("campus.version"));
        CampusServer s = start(Integer.getInteger("campus.port", 8080));
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("campus stand-in listening on " + s.baseUrl());
        new CountDownLatch(1).await();
    }

    // ---- per-instance state ----

    static final class User {
        final String account, sf; String password; boolean entered; final JSONObject info;
        User(String account, String password, String sf, JSONObject info) { this.account = account; this.password = password; this.sf = sf; this.info = info; }
        String name() { return info.getString("userName"); }
    }
    static final class Service {
        final String id, type, name, py, desc; int usecount;
        Service(String id, String type, String name, String py, String desc, int usecount) { this.id = id; this.type = type; this.name = name; this.py = py; this.desc = desc; this.usecount = usecount; }
    }
    record Captcha(String code, long expires) {}
    record Upload(String name, String type, byte[] bytes) {}
    record Raw(int status, String type, byte[] body) {}
    interface Handler { Object handle(Req r) throws Exception; }
    record Route(String method, boolean auth, Handler h) {}

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final SecureRandom rnd = new SecureRandom();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Captcha> captchas = new ConcurrentHashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final List<Service> services = new ArrayList<>();
    private final Map<String, Map<String, Integer>> usage = new HashMap<>(); // account -> serviceId -> count
    private final List<JSONObject> banners = new ArrayList<>(), notices = new ArrayList<>(), articles = new ArrayList<>(), feedback = new ArrayList<>();
    private final Map<String, List<JSONObject>> messages = new HashMap<>(); // account -> received messages
    private final List<JSONObject> colleges = new ArrayList<>(), majors = new ArrayList<>(), classes = new ArrayList<>(), teachers = new ArrayList<>();
    private final Map<Integer, Upload> files = new HashMap<>();
    private final Map<String, Integer> hits = new ConcurrentHashMap<>(); // path -> requests received
    private int nextId = 1000;

    private CampusServer(int port) throws IOException {
        seed();
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(pool);
        http.start();
        RUNNING.add(this);
    }

    public void stop() { RUNNING.remove(this); http.stop(0); pool.shutdownNow(); }
    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port(); }
    /** Pending captcha code for uuid (not used up), or null. */
    public String captcha(String uuid) { Captcha c = uuid == null ? null : captchas.get(uuid); return c == null ? null : c.code; }
    public synchronized String passwordOf(String account) { User u = users.get(account); return u == null ? null : u.password; }
    /** Issues a token for account without the login screen, for tests. */
    public synchronized String issueToken(String account) { if (!users.containsKey(account)) throw new IllegalArgumentException(account); String t = UUID.randomUUID().toString(); tokens.put(t, account); return t; }
    /** Every stored feedback record (from the login-page form and the signed-in form), oldest first. */
    public synchronized List<JSONObject> feedback() { return feedback.stream().map(JSONObject::clone).collect(Collectors.toList()); }
    /** How many requests have come for path (e.g. "/pc_api/no_auth/notice/list"). */
    public int hits(String path) { return hits.getOrDefault(path, 0); }
    /** The received messages of account as stored (copies), in seeded order (newest first). */
    public synchronized List<JSONObject> messagesOf(String account) { return messages.getOrDefault(account, List.of()).stream().map(JSONObject::clone).collect(Collectors.toList()); }

    // ---- HTTP plumbing ----

    /** One request: its params (query, then JSON / form / multipart body), uploaded files, signed-in account. */
    final class Req {
        final HttpExchange ex; final Map<String, String> params = new LinkedHashMap<>(); final Map<String, Upload> uploads = new HashMap<>(); String account;
        Req(HttpExchange ex) { this.ex = ex; }
        String p(String k) { String v = params.get(k); return v == null ? null : v.trim(); }
        String need(String k, String what) { String v = p(k); if (v == null || v.isEmpty()) throw new Refusal(500, what); return v; }
        int num(String k, int dflt) { try { return Integer.parseInt(p(k)); } catch (Exception e) { return dflt; } }
        /** Base of the URLs handed back, from the Host the client used (e.g. campus-server.example:8080). */
        String base() { String h = ex.getRequestHeaders().getFirst("Host"); return "http://" + (h == null ? "127.0.0.1:" + port() : h); }
        User user() { return users.get(account); }
    }

    static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        Refusal(int code, String msg) { super(msg); this.code = code; }
    }

    private void on(String method, String path, boolean auth, Handler h) { routes.put(path, new Route(method, auth, h)); }

    private void exchange(HttpExchange ex) {
        try {
            Object out;
            Req r = new Req(ex);
            Route route = routes.get(ex.getRequestURI().getPath());
            hits.merge(ex.getRequestURI().getPath(), 1, Integer::sum);
            try {
                parseParams(r);
                if (route == null) out = new Raw(404, "application/json;charset=UTF-8", fail(404, "接口不存在: " + ex.getRequestURI().getPath()).toJSONString().getBytes(StandardCharsets.UTF_8));
                else if (!route.method.equals("*") && !route.method.equalsIgnoreCase(ex.getRequestMethod())) out = fail(405, "请求方式 '" + ex.getRequestMethod() + "' 不支持");
                else synchronized (this) {
                    if (route.auth) {
                        String h = ex.getRequestHeaders().getFirst("Authorization");
                        String token = h == null ? "" : h.replaceFirst("(?i)^Bearer\\s*", "").trim();
                        r.account = tokens.get(token);
                        if (r.account == null || !users.containsKey(r.account)) throw new Refusal(401, "认证失败，无法访问系统资源");
                    }
                    out = route.h.handle(r);
                }
            } catch (Refusal e) {
                out = fail(e.code, e.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                out = fail(500, "服务器错误: " + e);
            }
            Raw raw = out instanceof Raw x ? x : new Raw(200, "application/json;charset=UTF-8", JSON.toJSONString(out).getBytes(StandardCharsets.UTF_8));
            ex.getResponseHeaders().set("Content-Type", raw.type);
            ex.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(raw.body); }
        } catch (IOException e) {
            System.err.println("campus stand-in: " + e);
        } finally {
            ex.close();
        }
    }

    private static void parseQuery(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            into.putIfAbsent(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static void parseParams(Req r) throws IOException {
        parseQuery(r.ex.getRequestURI().getRawQuery(), r.params);
        byte[] body;
        try (InputStream in = r.ex.getRequestBody()) { body = in.readAllBytes(); }
        if (body.length == 0) return;
        String type = Optional.ofNullable(r.ex.getRequestHeaders().getFirst("Content-Type")).orElse("").toLowerCase(Locale.ROOT);
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.startsWith("multipart/")) parseMultipart(r, body, type);
        else if (type.contains("json") || text.trim().startsWith("{")) {
            JSONObject o = JSON.parseObject(text);
            if (o != null) o.forEach((k, v) -> r.params.put(k, v == null ? null : String.valueOf(v)));
        } else parseQuery(text, r.params);
    }

    private static void parseMultipart(Req r, byte[] body, String type) {
        String raw = r.ex.getRequestHeaders().getFirst("Content-Type");
        String boundary = raw.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 2 > body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = headerAttr(head, "name"), file = headerAttr(head, "filename");
            String ctype = head.lines().filter(l -> l.toLowerCase(Locale.ROOT).startsWith("content-type:")).map(l -> l.substring(13).trim()).findFirst().orElse("application/octet-stream");
            if (name != null) {
                if (file != null) r.uploads.put(name, new Upload(file, ctype, content));
                else r.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String headerAttr(String head, String attr) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + attr + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static JSONObject o(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }
    static JSONObject ok(Object data) { return o("code", 200, "msg", "操作成功", "data", data); }
    static JSONObject ok() { return o("code", 200, "msg", "操作成功"); }
    static JSONObject fail(int code, String msg) { return o("code", code, "msg", msg); }
    static Raw html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>"
                + title + "</title></head><body><h2>" + title + "</h2>" + body + "</body></html>";
        return new Raw(200, "text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
    }
    static String now() { return LocalDateTime.now().format(TIME); }

    /** Pages a list by pageNum/pageSize (default size 10) when pageNum is given; total is the full count. */
    static JSONObject page(List<?> all, Req r) {
        List<?> rows = all;
        if (r.p("pageNum") != null && !r.p("pageNum").isEmpty()) {
            int num = Math.max(1, r.num("pageNum", 1)), size = r.num("pageSize", 10);
            if (size <= 0) size = 10;
            long from = (long) (num - 1) * size;
            rows = from >= all.size() ? List.of() : all.subList((int) from, (int) Math.min(all.size(), from + size));
        }
        return o("code", 200, "msg", "查询成功", "total", all.size(), "data", new ArrayList<>(rows));
    }

    private JSONObject find(List<JSONObject> list, String key, String id) {
        return list.stream().filter(x -> String.valueOf(x.get(key)).equals(id)).findFirst().orElse(null);
    }

    // ---- captcha ----

    private JSONObject newCaptcha() {
        captchas.values().removeIf(c -> c.expires < System.currentTimeMillis());
        String code = String.format("%04d", rnd.nextInt(10000));
        String uuid = UUID.randomUUID().toString().replace("-", "");
        captchas.put(uuid, new Captcha(code, System.currentTimeMillis() + CAPTCHA_TTL_MS));
        System.out.println("captcha " + uuid + " = " + code);
        System.out.flush();
        // Plain base64 without a data: prefix: the app passes img straight to EncodeUtils.base64Decode.
        return o("code", 200, "msg", "操作成功", "captchaOnOff", true, "uuid", uuid,
                "img", Base64.getEncoder().encodeToString(CampusAssets.captchaPng(code)));
    }

    /** Checks and uses up the captcha (right or wrong, it is gone afterwards). */
    private void useCaptcha(Req r) {
        String uuid = r.p("uuid"), code = r.p("code");
        Captcha c = uuid == null ? null : captchas.remove(uuid);
        if (c == null || c.expires < System.currentTimeMillis()) throw new Refusal(500, "验证码已失效");
        if (code == null || !c.code.equalsIgnoreCase(code)) throw new Refusal(500, "验证码错误");
    }

    // ---- routes: every path of ApiUrls ----

    private void routes() {
        on("GET", "/pc_api/no_auth/ex_validate_code/getCaptcha", false, r -> newCaptcha());
        on("POST", "/auth/loginapi", false, this::login);
        on("POST", "/auth/forgetPwd", false, this::forgetPwd);
        on("POST", "/e-campus-system/userfeedback/feedback", false, r -> addFeedback(r, null));
        on("POST", "/e-campus-system/user/resetPwd2", true, this::resetPwd);
        on("GET", "/app_api/no_auth/api/getVersionByType", false, r -> ok(o("type", r.p("type") == null ? "1" : r.p("type"),
                "version", version, "apk", r.base() + "/download/app.apk", "upTitle", "发现新版本 " + version,
                "upContent", "1. 修复已知问题\n2. 优化使用体验")));

        on("GET", "/app_api/auth/page_home/getBannerList", true, r -> ok(banners.stream().map(b -> withBase(b, r)).collect(Collectors.toList())));
        on("GET", "/app_api/auth/page_home/getArticleList", true, r -> page(articles.stream()
                .filter(a -> blank(r.p("type_name")) || a.getString("type_name").equals(r.p("type_name")))
                .map(a -> { JSONObject x = withBase(a, r); x.remove("content"); return x; }).collect(Collectors.toList()), r));
        on("GET", "/app_api/auth/page_home/getArticleById", true, r -> {
            JSONObject a = find(articles, "id", r.need("id", "缺少文章id"));
            if (a == null) throw new Refusal(500, "文章不存在");
            a.put("hitcount", a.getIntValue("hitcount") + 1);
            return ok(withBase(a, r));
        });
        on("GET", "/pc_api/no_auth/notice/list", true, r -> page(notices.stream()
                .map(n -> { JSONObject x = withBase(n, r); x.remove("notice_content"); return x; }).collect(Collectors.toList()), r));
        on("GET", "/pc_api/no_auth/notice/byId", true, r -> {
            JSONObject n = find(notices, "notice_id", r.need("id", "缺少公告id"));
            if (n == null) throw new Refusal(500, "公告不存在");
            return ok(withBase(n, r));
        });

        on("GET", "/app_api/auth/service_center/getListByUseCountList", true, r -> page(services.stream()
                .filter(s -> matches(s, r.p("serviceName")))
                .sorted(Comparator.comparingInt((Service s) -> -s.usecount))
                .map(s -> serviceJson(s, r, s.usecount)).collect(Collectors.toList()), r));
        on("GET", "/pc_api/auth/getFrequentlyUseSerByUserID", true, r -> {
            Map<String, Integer> mine = usage.getOrDefault(r.account, Map.of());
            return page(mine.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                    .map(e -> service(e.getKey())).filter(s -> s != null && matches(s, r.p("serviceName")))
                    .map(s -> serviceJson(s, r, mine.get(s.id))).collect(Collectors.toList()), r);
        });
        on("GET", "/app_api/auth/service_center/openService", true, r -> openService(r, false));
        on("GET", "/app_api/auth/personal_center/openService", true, r -> openService(r, true));
        on("*", "/app_api/auth/service_center/getServiceById", true, r -> {
            Service s = service(r.need("id", "缺少服务id"));
            if (s == null) throw new Refusal(500, "服务不存在");
            return ok(withBase(o("id", s.id, "serviceId", s.id, "serviceName", s.name, "serviceType", s.type,
                    "serviceDescription", s.desc, "service_description", s.desc, "usecount", String.valueOf(s.usecount)), r));
        });

        on("GET", "/app_api/auth/personal_center/getAppGlobalConfigList", true, r -> ok(List.of(o("id", 1,
                "appAboutUs", CampusAssets.ABOUT.replace("{version}", version), "appPrivacyPolicy", CampusAssets.PRIVACY))));
        on("POST", "/app_api/auth/personal_center/addFeedback", true, r -> addFeedback(r, r.account));
        on("GET", "/app_api/auth/personal_center/getUserFeedbackList", true, r -> page(feedback.stream()
                .filter(f -> r.account.equals(f.getString("feedBackUserId")))
                .sorted(Comparator.comparingInt((JSONObject f) -> -f.getIntValue("id"))).collect(Collectors.toList()), r));
        on("POST", "/file/upload", true, this::upload);

        on("*", "/app-message-center/auth/messagecenter/getReceiveList", true, r -> page(messages.getOrDefault(r.account, List.of()).stream()
                .filter(m -> blank(r.p("sender_isread")) || m.getString("sender_isread").equals(r.p("sender_isread")))
                .sorted(Comparator.comparing((JSONObject m) -> m.getString("sender_time")).reversed()).collect(Collectors.toList()), r));
        on("*", "/app-message-center/auth/messagecenter/update", true, r -> {
            JSONObject m = find(messages.getOrDefault(r.account, List.of()), "id", r.need("id", "缺少消息id"));
            if (m == null) throw new Refusal(500, "消息不存在");
            m.put("sender_isread", blank(r.p("sender_isread")) ? "2" : r.p("sender_isread"));
            return ok();
        });

        on("GET", "/system/UserInfoForm/getCurrentUserInfo", true, r -> ok(r.user().info.clone()));
        on("GET", "/app_api/auth/base_user_info/getUserInfo", true, r -> ok(List.of(baseUserInfo(r.user()))));
        on("GET", "/system/UserInfoForm/select", true, r -> ok(o("userId", r.account, "flag", r.user().entered || "T".equals(r.user().sf))));
        on("POST", "/system/UserInfoForm/enter", true, this::enterUserInfo);
        on("GET", "/system/UserInfoForm/getSchoolInfoBydeptId", true, this::schoolInfo);

        // Pages and files the answers above point at (no token: web views and image loaders send none).
        on("GET", "/page/service", false, r -> {
            Service s = service(r.p("id"));
            if (s == null) return html("服务不存在", "<p>没有这个服务。</p>");
            return html(s.name, "<p>" + s.desc.replace("{base}", r.base()) + "</p><p>服务编号 " + s.id + ("1".equals(r.p("personal")) ? "（个人中心）" : "") + "，本页由校园服务平台提供。</p>");
        });
        on("GET", "/page/article", false, r -> {
            JSONObject a = find(articles, "id", String.valueOf(r.p("id")));
            return a == null ? html("文章不存在", "") : html(a.getString("title"), withBase(a, r).getString("content"));
        });
        on("GET", "/page/notice", false, r -> {
            JSONObject n = find(notices, "notice_id", String.valueOf(r.p("id")));
            return n == null ? html("公告不存在", "") : html(n.getString("notice_title"), withBase(n, r).getString("notice_content"));
        });
        on("GET", "/img/placeholder", false, r -> new Raw(200, "image/png",
                CampusAssets.placeholderPng(r.num("w", 320), r.num("h", 160), r.p("text") == null ? "" : r.p("text"))));
        on("GET", "/files/get", false, r -> {
            Upload u = files.get(r.num("id", -1));
            return u == null ? new Raw(404, "text/plain", "not found".getBytes()) : new Raw(200, u.type, u.bytes);
        });
        on("GET", "/download/app.apk", false, r -> new Raw(200, "application/vnd.android.package-archive",
                ("stand-in apk for version " + version).getBytes(StandardCharsets.UTF_8)));
    }

    private static boolean blank(String s) { return s == null || s.isEmpty(); }

    private static boolean matches(Service s, String q) {
        return blank(q) || s.name.contains(q) || s.py.contains(q.toLowerCase(Locale.ROOT));
    }

    /** Copies a record, filling "{base}" in its strings with the URL base the client used. */
    private static JSONObject withBase(JSONObject src, Req r) {
        JSONObject x = new JSONObject(true);
        src.forEach((k, v) -> x.put(k, v instanceof String s ? s.replace("{base}", r.base()) : v));
        return x;
    }

    private Service service(String id) { return services.stream().filter(s -> s.id.equals(id)).findFirst().orElse(null); }

    private JSONObject serviceJson(Service s, Req r, int count) {
        return withBase(o("id", s.id, "serviceId", s.id, "serviceName", s.name, "serviceType", s.type, "usecount", String.valueOf(count),
                "clickCount", String.valueOf(count), "py", s.py, "senceType", "1",
                "iconSet", r.base() + "/img/placeholder?w=96&h=96&text=" + s.id, "service_description", s.desc), r);
    }

    private JSONObject openService(Req r, boolean personal) {
        Service s = service(r.need("id", "缺少服务id"));
        if (s == null) throw new Refusal(500, "服务不存在");
        s.usecount++;
        usage.computeIfAbsent(r.account, k -> new LinkedHashMap<>()).merge(s.id, 1, Integer::sum);
        return ok(o("id", s.id, "serviceName", s.name,
                "returnUrl", r.base() + "/page/service?id=" + s.id + (personal ? "&personal=1" : "")));
    }

    // ---- accounts ----

    private JSONObject login(Req r) {
        String account = r.need("username", "请输入账号");
        String cipher = r.need("password", "请输入密码");
        useCaptcha(r);
        User u = users.get(account);
        String plain;
        try { plain = decryptPassword(cipher); } catch (Exception e) { plain = null; }
        if (u == null || plain == null || !plain.equals(u.password)) throw new Refusal(500, "用户不存在/密码错误");
        String token = UUID.randomUUID().toString();
        tokens.put(token, account);
        return ok(o("access_token", token, "expires_in", 720, "username", account, "userSf", u.sf));
    }

    private JSONObject forgetPwd(Req r) {
        String account = r.need("username", "请输入账号");
        String name = r.need("nickName", "请输入姓名"), idCard = r.need("idCardNo", "请输入身份证号");
        useCaptcha(r);
        User u = users.get(account);
        if (u == null) throw new Refusal(500, "账号不存在");
        if (!name.equals(u.name()) || !idCard.equalsIgnoreCase(u.info.getString("idCardNo"))) throw new Refusal(500, "姓名或证件号码与账号不符");
        String letters = "abcdefghjkmnpqrstuvwxyz", digits = "23456789", all = letters + digits;
        StringBuilder pw = new StringBuilder().append(letters.charAt(rnd.nextInt(letters.length()))).append(digits.charAt(rnd.nextInt(digits.length())));
        while (pw.length() < 8) pw.append(all.charAt(rnd.nextInt(all.length())));
        u.password = pw.toString();
        return o("code", 200, "msg", "密码已重置", "data", u.password);
    }

    private JSONObject resetPwd(Req r) {
        String oldPw = r.need("oldPassword", "请输入旧密码"), newPw = r.need("newPassword", "请输入新密码");
        User u = r.user();
        if (!oldPw.equals(u.password)) throw new Refusal(500, "修改密码失败，旧密码错误");
        if (newPw.equals(oldPw)) throw new Refusal(500, "新密码不能与旧密码相同");
        if (newPw.length() < 8 || !newPw.chars().anyMatch(Character::isDigit) || !newPw.chars().anyMatch(Character::isLetter))
            throw new Refusal(500, "密码至少由长度8位字母数字组成");
        u.password = newPw;
        return o("code", 200, "msg", "修改成功");
    }

    private JSONObject baseUserInfo(User u) {
        JSONObject i = u.info;
        boolean t = "T".equals(u.sf);
        return o("id", u.account, "userId", u.account, "userName", i.get("userName"), "userSf", u.sf, "userPhone", i.get("phonenumber"),
                "userEmail", i.get("email"), "userDept", i.get("deptName"), "deptId", i.get("deptId"), "userImg", i.get("avatar"),
                "userMajor", i.get("majorName"), "userClass", i.get("className"), "userIdentity", i.get("idCardNo"),
                "teacherId", t ? u.account : null, "studentId", t ? null : u.account, "userState", "0", "userUniversity", "数字化示范学院");
    }

    private JSONObject enterUserInfo(Req r) {
        User u = r.user();
        String name = r.need("userName", "请输入姓名"), phone = r.need("phonenumber", "请输入手机号"), idCard = r.need("idCardNo", "请输入身份证号");
        String sex = r.need("sex", "请选择性别"), userType = r.need("userType", "请选择学生类型");
        if (!phone.matches("^1[0-9]{10}$")) throw new Refusal(500, "请输入合法的手机号");
        if (!r.account.equals(Optional.ofNullable(r.p("userId")).filter(s -> !s.isEmpty()).orElse(r.account))) throw new Refusal(500, "只能补录本人信息");
        JSONObject dept = find(colleges, "deptId", r.need("deptId", "请选学院"));
        if (dept == null || !userType.equals(dept.getString("userType"))) throw new Refusal(500, "学院不存在");
        JSONObject major = find(majors, "majorId", r.need("majorId", "请选专业"));
        if (major == null || !major.getString("deptId").equals(dept.getString("deptId"))) throw new Refusal(500, "专业不属于该学院");
        JSONObject cls = find(classes, "classId", r.need("classId", "请选班级"));
        if (cls == null || !cls.getString("majorId").equals(major.getString("majorId"))) throw new Refusal(500, "班级不属于该专业");
        JSONObject teacher = find(teachers, "teacherId", r.need("teacherId", "请选老师"));
        if (teacher == null || !teacher.getJSONArray("classIds").contains(cls.getString("classId"))) throw new Refusal(500, "该老师不带这个班级");
        u.info.fluentPut("userName", name).fluentPut("phonenumber", phone).fluentPut("idCardNo", idCard).fluentPut("sex", sex)
                .fluentPut("userType", userType).fluentPut("deptId", dept.get("deptId")).fluentPut("deptName", dept.get("deptName"))
                .fluentPut("majorId", major.get("majorId")).fluentPut("majorName", major.get("majorName"))
                .fluentPut("classId", cls.get("classId")).fluentPut("className", cls.get("className"))
                .fluentPut("teacherId", teacher.get("teacherId")).fluentPut("teacherName", teacher.get("teacherName"));
        u.entered = true;
        return o("code", 200, "msg", "信息补录成功");
    }

    /** Colleges by userType, majors by deptId, classes by majorId, teachers by classId: whichever one is given. */
    private JSONObject schoolInfo(Req r) {
        if (!blank(r.p("classId"))) return ok(teachers.stream().filter(t -> t.getJSONArray("classIds").contains(r.p("classId")))
                .map(t -> o("teacherId", t.get("teacherId"), "teacherName", t.get("teacherName"))).collect(Collectors.toList()));
        if (!blank(r.p("majorId"))) return ok(pick(classes, "majorId", r.p("majorId"), "classId", "className"));
        if (!blank(r.p("deptId"))) return ok(pick(majors, "deptId", r.p("deptId"), "majorId", "majorName"));
        if (!blank(r.p("userType"))) return ok(pick(colleges, "userType", r.p("userType"), "deptId", "deptName"));
        throw new Refusal(500, "请指定 userType、deptId、majorId 或 classId");
    }

    private static List<JSONObject> pick(List<JSONObject> list, String key, String value, String idKey, String nameKey) {
        return list.stream().filter(x -> value.equals(x.getString(key)))
                .map(x -> o(idKey, x.get(idKey), nameKey, x.get(nameKey), key, value)).collect(Collectors.toList());
    }

    // ---- feedback and upload ----

    private JSONObject addFeedback(Req r, String account) {
        String content = r.need("feedBackContent", "请输入反馈内容");
        String title = account == null ? "登录问题反馈" : r.need("feedBackTitle", "请输入标题");
        String source = Optional.ofNullable(r.p("fendBackSource")).orElse(r.p("feedBackSource"));
        JSONObject f = o("id", ++nextId, "feedBackTitle", title, "feedBackContent", content,
                "feedBackFileUrl", Optional.ofNullable(r.p("feedBackFileUrl")).orElse(""), "feedBackTime", now(),
                "feedBackUserId", account, "fendBackSource", source, "processState", "0", "processResult", null,
                "processTime", null, "processUserId", null);
        feedback.add(f);
        return o("code", 200, "msg", "反馈成功");
    }

    private JSONObject upload(Req r) {
        Upload u = r.uploads.get("file");
        if (u == null && !r.uploads.isEmpty()) u = r.uploads.values().iterator().next();
        if (u == null || u.bytes.length == 0) throw new Refusal(500, "上传文件不能为空");
        int id = ++nextId;
        files.put(id, u);
        String url = r.base() + "/files/get?id=" + id;
        return o("code", 200, "msg", "上传成功", "url", url, "fileName", u.name, "data", o("url", url, "name", u.name, "fileName", u.name));
    }

    // ---- seed data ----

    private void seed() {
        JSONObject stu = o("userId", "20210001", "userName", "张三", "phonenumber", "13800000001", "email", "zhangsan@campus.example",
                "sex", "0", "idCardNo", "110101200301011234", "userType", "4", "avatar", "",
                "deptId", "101", "deptName", "信息工程学院", "majorId", "1011", "majorName", "软件技术",
                "classId", "10111", "className", "软件2101班", "teacherId", "T1001", "teacherName", "李明");
        JSONObject tea = o("userId", "T1001", "userName", "李明", "phonenumber", "13900000002", "email", "liming@campus.example",
                "sex", "0", "idCardNo", "110101198001011111", "userType", "T", "avatar", "", "deptId", "101", "deptName", "信息工程学院");
        users.put("20210001", new User("20210001", "Stu12345", "S", stu));
        users.put("T1001", new User("T1001", "Tea12345", "T", tea));

        Object[][] school = CampusAssets.SCHOOL;
        for (Object[] c : school) {
            String kind = (String) c[0];
            switch (kind) {
                case "college" -> colleges.add(o("deptId", c[1], "deptName", c[2], "userType", c[3]));
                case "major" -> majors.add(o("majorId", c[1], "majorName", c[2], "deptId", c[3]));
                case "class" -> classes.add(o("classId", c[1], "className", c[2], "majorId", c[3]));
                default -> teachers.add(o("teacherId", c[1], "teacherName", c[2], "classIds", new com.alibaba.fastjson.JSONArray(new ArrayList<Object>(Arrays.asList(((String) c[3]).split(","))))));
            }
        }

        for (String[] s : CampusAssets.SERVICES) services.add(new Service(s[0], s[1], s[2], s[3], s[4], Integer.parseInt(s[5])));
        usage.put("20210001", new LinkedHashMap<>(Map.of("101", 5, "201", 3, "601", 2)));
        usage.put("T1001", new LinkedHashMap<>(Map.of("401", 4, "501", 2)));

        for (int i = 1; i <= 4; i++)
            banners.add(o("id", i, "bannerTitle", "校园风采 " + i, "bannerUrl", "{base}/img/placeholder?w=750&h=320&text=Banner%20" + i, "sort", i));

        LocalDateTime t0 = LocalDateTime.of(2024, 6, 30, 9, 0);
        for (int i = 1; i <= 23; i++) {
            String time = t0.minusDays(i).format(TIME);
            notices.add(o("notice_id", i, "notice_title", "关于" + CampusAssets.topic(i) + "的通知（第" + i + "号）",
                    "notice_type", i % 3 == 0 ? "公告" : "通知", "create_time", time, "imgurl", "{base}/img/placeholder?w=240&h=160&text=N" + i,
                    "notice_content", "<p>各位师生：</p><p>现将" + CampusAssets.topic(i) + "有关事项通知如下，请相互转告。</p>"
                            + "<p><img src=\"{base}/img/placeholder?w=600&h=300&text=Notice%20" + i + "\"></p><p>教务处 " + time.substring(0, 10) + "</p>"));
        }
        for (int i = 1; i <= 26; i++) {
            String type = i <= 23 ? "新闻资讯" : "学术讲座";
            articles.add(o("id", String.valueOf(i), "type_name", type, "title", (i <= 23 ? "校园新闻：" : "讲座预告：") + CampusAssets.topic(i) + " " + i,
                    "subtitle", i % 2 == 0 ? "党委宣传部" : "", "publishtime", t0.minusDays(i).format(TIME).substring(0, 10), "hitcount", 30 + i * 7,
                    "imgurl", "{base}/img/placeholder?w=240&h=160&text=A" + i, "linkurl", "{base}/page/article?id=" + i,
                    "content", "<p>" + CampusAssets.topic(i) + "活动顺利举行，全校师生积极参与。</p><p><img src=\"{base}/img/placeholder?w=600&h=300&text=Article%20" + i + "\"></p>"));
        }
        for (String acc : users.keySet()) {
            List<JSONObject> list = new ArrayList<>();
            for (int i = 1; i <= 13; i++)
                list.add(o("id", ++nextId, "sender_title", (i % 2 == 0 ? "系统消息 " : "待办提醒 ") + i, "sender_content", "您好，" + users.get(acc).name()
                                + "：" + CampusAssets.topic(i) + "相关事项请及时查看。", "sender_time", t0.minusHours(i * 5L).format(TIME),
                        "sender_type", i % 2 == 0 ? "系统通知" : "待办事项", "sender_isread", i > 10 ? "2" : "1"));
            messages.put(acc, list);
        }
    }
}
