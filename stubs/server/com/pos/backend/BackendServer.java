/*
 * Stand-in for the app's backend: a small JDK HTTP server on 127.0.0.1.
 * The app POSTs a flat JSON object to /Ctl/method and reads {"status","expire","message","data"}.
 * Endpoints are small handlers registered by name (see the *Api classes); GET serves uploaded files,
 * placeholder images, web pages and the update file (Pages). State lives in a Store seeded from
 * stubs/server/seed.json (system property "pos.seed" overrides the path).
 */
package com.pos.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {

    /** The seeded user whose team, terminals, merchants and transactions exist. */
    public static final String SEED_PHONE = "13800000000", SEED_PASSWORD = "123456";

    /** A thrown refusal: answered as status 0 with this message. */
    public static class Fail extends Exception {
        private static final long serialVersionUID = 1L;

        public Fail(String message) {
            super(message);
        }
    }

    /** An endpoint. The returned object becomes "data" (Gson tree); a JsonObject passes as is. */
    public interface Handler {
        Object run(Req r) throws Fail;
    }

    /** One SMS written to the outbox instead of being sent. */
    public static class Sms {
        public final String phone, code, text;
        public final int type;
        public final long at;

        Sms(String phone, int type, String code, String text, long at) {
            this.phone = phone;
            this.type = type;
            this.code = code;
            this.text = text;
            this.at = at;
        }

        @Override
        public String toString() {
            return phone + " [" + type + "] " + text;
        }
    }

    static class Session {
        final int userId;
        long issued;

        Session(int userId, long issued) {
            this.userId = userId;
            this.issued = issued;
        }
    }

    /** A request: its JSON fields (or multipart parts), and the signed-in user when the endpoint needs one. */
    public class Req {
        public final JsonObject body;
        public final Map<String, byte[]> parts;
        public final Map<String, String> fileNames;
        public Store.User user;

        Req(JsonObject body, Map<String, byte[]> parts, Map<String, String> fileNames) {
            this.body = body;
            this.parts = parts;
            this.fileNames = fileNames;
        }

        /** Trimmed text of a field ("" when missing or null); numbers come back as text. */
        public String s(String k) {
            JsonElement e = body.get(k);
            if (e == null || e.isJsonNull()) return "";
            String v = e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
            return "null".equals(v) ? "" : v;
        }

        /** A non-empty field, or a refusal with the message. */
        public String need(String k, String msg) throws Fail {
            String v = s(k);
            if (v.isEmpty()) throw new Fail(msg);
            return v;
        }

        public int i(String k, int def) {
            try {
                return (int) Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public int page() {
            return Math.max(1, i("page", 1));
        }

        public BackendServer srv() {
            return BackendServer.this;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, Boolean> needsUser = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Object[]> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final String seedPath;
    private HttpServer http;
    private ExecutorService pool;
    Store store;

    // ---- settings (tests may change them) ----
    /** How long a token answers requests. */
    public volatile long tokenLifetimeMs = 7 * Store.DAY;
    /** After expiry, how long Tools/refresh_token still renews it; later → expire -1. */
    public volatile long refreshWindowMs = 30 * Store.DAY;
    /** How long an SMS code stays valid. */
    public volatile long smsValidityMs = 5 * 60 * 1000L;
    public volatile int pageSize = 10;
    /** Added to the clock (tests may move time forward instead of sleeping). */
    public volatile long clockOffsetMs = 0;

    /** SMS "sent": every code lands here and in the log. */
    public final List<Sms> outbox = Collections.synchronizedList(new ArrayList<Sms>());
    /** Every request handled: "Ctl/method {fields}"; a GET asking for a byte range: "GET path bytes=N-". */
    public final List<String> requestLog = Collections.synchronizedList(new ArrayList<String>());

    public BackendServer() {
        this(System.getProperty("pos.seed", "stubs/server/seed.json"));
    }

    public BackendServer(String seedPath) {
        this.seedPath = seedPath;
        reset();
        AccountApi.register(this);
        HomeApi.register(this);
        WalletApi.register(this);
        ShopApi.register(this);
        AllyApi.register(this);
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port). */
    public static BackendServer start(int port) {
        BackendServer s = new BackendServer();
        s.listen(port);
        return s;
    }

    public synchronized void listen(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        http.start();
        log("listening on " + host());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value the app's system property pos.host takes. */
    public String host() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
        http = null;
    }

    /** Drops all stored state and reloads the seed. */
    public synchronized void reset() {
        try {
            store = Store.load(seedPath, now());
        } catch (IOException e) {
            throw new UncheckedIOException("seed file " + seedPath, e);
        }
        sessions.clear();
        codes.clear();
        outbox.clear();
    }

    public Store store() {
        return store;
    }

    /** The server's clock (java.time, so a host that fakes System time in app classes does not move it). */
    public long now() {
        return java.time.Instant.now().toEpochMilli() + clockOffsetMs;
    }

    // ---- test helpers ----
    /** The newest code sent to phone for type (1 register, 2 login, 3 forget, 4 change mobile, 5 settlement), or null. */
    public String lastCode(String phone, int type) {
        synchronized (outbox) {
            for (int i = outbox.size() - 1; i >= 0; i--) {
                Sms m = outbox.get(i);
                if (m.phone.equals(phone) && m.type == type) return m.code;
            }
        }
        return null;
    }

    public synchronized Store.User user(String mobile) {
        return store.userByMobile(mobile);
    }

    /** Signs the user in without the app and returns a fresh token. */
    public synchronized String login(String mobile) {
        return issueToken(store.userByMobile(mobile));
    }

    /** Makes a token look older by ms (e.g. tokenLifetimeMs + 1 to have it expired). */
    public synchronized void ageToken(String token, long ms) {
        Session s = sessions.get(token);
        if (s != null) s.issued -= ms;
    }

    public synchronized boolean tokenValid(String token) {
        Session s = sessions.get(token);
        return s != null && now() < s.issued + tokenLifetimeMs;
    }

    /** Reviews the latest certification of the user: 1 passes, 2 refuses. */
    public synchronized void review(String mobile, int status) {
        Store.User u = store.userByMobile(mobile);
        Store.Cert c = u == null ? null : store.cert(u.id);
        if (c != null) WalletApi.decide(this, u, c, status);
    }

    public synchronized double balance(String mobile) {
        return store.balance(store.userByMobile(mobile).id);
    }

    /** Records a card payment on a terminal (dated now), as the payment network would. */
    public synchronized void addTransaction(String sn, double amount) {
        Store.Txn t = new Store.Txn();
        t.id = store.newId();
        t.sn = sn;
        t.amount = amount;
        t.at = now();
        store.transactions.add(t);
    }

    /** Publishes a newer app version (the update check then offers it); the file is the newest row's unless given. */
    public synchronized void publishVersion(String version, String notes, int forceUpdate, String file) {
        Store.Row newest = HomeApi.newestVersion(this);
        Store.Row v = new Store.Row();
        v.version = version;
        v.content = notes;
        v.force_update = forceUpdate;
        v.file = file != null ? file : newest == null ? null : newest.file;
        store.versions.add(v);
    }

    /** The payment provider's notice that an order was paid. */
    public synchronized boolean markPaid(String orderSn) {
        return ShopApi.pay(this, orderSn);
    }

    /** The warehouse's notice that a paid order was shipped. */
    public synchronized boolean ship(String orderSn) {
        for (Store.Order o : store.orders)
            if (o.order_sn.equals(orderSn) && o.state == 2) {
                o.state = 3;
                o.shipped = now();
                return true;
            }
        return false;
    }

    // ---- registration ----
    /** Registers an endpoint; user = true when it needs a signed-in token. */
    public void on(String method, boolean user, Handler h) {
        handlers.put(method, h);
        needsUser.put(method, user);
    }

    // ---- sessions ----
    String issueToken(Store.User u) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder t = new StringBuilder();
        for (byte x : b) t.append(String.format("%02x", x));
        sessions.put(t.toString(), new Session(u.id, now()));
        return t.toString();
    }

    /** Ends every session of the user (password or phone changed). */
    void endSessions(int userId) {
        sessions.values().removeIf(s -> s.userId == userId);
    }

    void endSession(String token) {
        sessions.remove(token);
    }

    /** Tools/refresh_token: a known token within the refresh window gets a new one; else expire -1. */
    private JsonObject refresh(String token) {
        Session s = sessions.get(token);
        if (s == null || now() >= s.issued + tokenLifetimeMs + refreshWindowMs) {
            if (s != null) sessions.remove(token);
            return envelope(0, -1, "登录已失效，请重新登录", null);
        }
        sessions.remove(token);
        Store.User u = store.user(s.userId);
        log("token refreshed for " + u.mobile);
        return envelope(1, 0, "刷新成功", obj("token", issueToken(u)));
    }

    // ---- SMS codes ----
    void sendCode(String phone, int type) throws Fail {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + "#" + type, new Object[]{code, now()});
        String text = "【POS管家】您的验证码是" + code + "，" + (smsValidityMs / 60000) + "分钟内有效，请勿泄露。";
        outbox.add(new Sms(phone, type, code, text, now()));
        log("SMS to " + phone + " (type " + type + "): " + code);
    }

    /** Checks and uses up a code. */
    void checkCode(String phone, int type, String code) throws Fail {
        if (code.isEmpty()) throw new Fail("请输入验证码");
        Object[] c = codes.get(phone + "#" + type);
        if (c == null) throw new Fail("请先获取验证码");
        if (now() - (Long) c[1] > smsValidityMs) {
            codes.remove(phone + "#" + type);
            throw new Fail("验证码已过期，请重新获取");
        }
        if (!c[0].equals(code)) throw new Fail("验证码错误");
        codes.remove(phone + "#" + type);
    }

    // ---- HTTP ----
    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            while (path.startsWith("/")) path = path.substring(1);
            if ("GET".equals(ex.getRequestMethod())) {
                Object[] page;
                synchronized (this) {
                    page = Pages.get(this, path, ex.getRequestURI().getQuery());
                }
                String range = ex.getRequestHeaders().getFirst("Range");
                if (page == null) send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                else if (range == null || !range.matches("bytes=\\d+-")) send(ex, 200, (String) page[0], (byte[]) page[1]);
                else {
                    // "bytes=N-": the file from offset N on (a resumed download)
                    byte[] b = (byte[]) page[1];
                    int from = Math.min(Integer.parseInt(range.substring(6, range.length() - 1)), b.length);
                    requestLog.add("GET " + path + " " + range);
                    ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (b.length - 1) + "/" + b.length);
                    send(ex, 206, (String) page[0], java.util.Arrays.copyOfRange(b, from, b.length));
                }
                return;
            }
            byte[] raw = readAll(ex.getRequestBody());
            JsonObject reply = call(path, ex.getRequestHeaders().getFirst("Content-Type"), raw);
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    /** Handles one POST: parses the body, checks the token, runs the handler, wraps the envelope. */
    synchronized JsonObject call(String method, String contentType, byte[] raw) {
        JsonObject body = new JsonObject();
        Map<String, byte[]> parts = new HashMap<>();
        Map<String, String> names = new HashMap<>();
        String ct = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
        if (ct.startsWith("multipart/")) {
            Multipart.parse(contentType, raw, parts, names);
            for (Map.Entry<String, byte[]> p : parts.entrySet())
                if (!names.containsKey(p.getKey())) body.addProperty(p.getKey(), new String(p.getValue(), StandardCharsets.UTF_8));
        } else {
            try {
                body = new JsonParser().parse(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException e) {
                return envelope(0, 0, "请求数据格式错误", null);
            }
        }
        requestLog.add(method + " " + body);
        log("POST " + method + " " + body);
        if ("Tools/refresh_token".equals(method)) return refresh(body.has("token") ? new Req(body, parts, names).s("token") : "");
        Handler h = handlers.get(method);
        if (h == null) return envelope(0, 0, "接口不存在: " + method, null);
        Req r = new Req(body, parts, names);
        if (needsUser.get(method)) {
            Session s = sessions.get(r.s("token"));
            if (s == null || now() >= s.issued + tokenLifetimeMs) return envelope(0, 1, "登录已过期", null);
            r.user = store.user(s.userId);
        }
        try {
            Object data = h.run(r);
            JsonElement m = data instanceof JsonObject ? ((JsonObject) data).get("message") : null;
            String msg = m != null && m.isJsonPrimitive() && !m.getAsString().isEmpty() ? m.getAsString() : "操作成功";
            return envelope(1, 0, msg, data);
        } catch (Fail f) {
            log("refused " + method + ": " + f.getMessage());
            return envelope(0, 0, f.getMessage(), null);
        }
    }

    static JsonObject envelope(int status, int expire, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("expire", expire);
        o.addProperty("message", message);
        o.add("data", data == null ? JsonNull.INSTANCE : tree(data));
        return o;
    }

    void log(String s) {
        System.out.println("[backend] " + s);
    }

    // ---- shared helpers for the handlers ----
    static JsonElement tree(Object v) {
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v == null) return JsonNull.INSTANCE;
        return GSON.toJsonTree(v);
    }

    /** {"k1": v1, "k2": v2, ...}; values: String, Number, Boolean, JsonElement, List, beans. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof String ? new JsonPrimitive((String) v) : tree(v));
        }
        return o;
    }

    /** Success reply for MessageBean endpoints: the app shows data.message. */
    static JsonObject msg(String message) {
        return obj("message", message);
    }

    /** The given page (1-based) of a list, pageSize rows. */
    <T> List<T> page(List<T> all, int page) {
        int from = (page - 1) * pageSize;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static String date(long at, String pattern) {
        return new java.text.SimpleDateFormat(pattern, Locale.CHINA).format(new java.util.Date(at));
    }

    /** Start of the day (local time) holding at, shifted by days. */
    static long dayStart(long at, int days) {
        java.time.ZoneId z = java.time.ZoneId.systemDefault();
        return java.time.Instant.ofEpochMilli(at).atZone(z).toLocalDate().plusDays(days).atStartOfDay(z).toInstant().toEpochMilli();
    }

    /** Start of the month holding at, shifted by months. */
    static long monthStart(long at, int months) {
        java.time.ZoneId z = java.time.ZoneId.systemDefault();
        return java.time.Instant.ofEpochMilli(at).atZone(z).toLocalDate().withDayOfMonth(1).plusMonths(months)
                .atStartOfDay(z).toInstant().toEpochMilli();
    }

    /** [from, to) of the request's year/month/day (day = false: the whole month). */
    static long[] period(Req r, boolean day) throws Fail {
        try {
            java.time.LocalDate d = java.time.LocalDate.of(Integer.parseInt(r.s("year")), Integer.parseInt(r.s("month")),
                    day ? Integer.parseInt(r.s("day")) : 1);
            java.time.ZoneId z = java.time.ZoneId.systemDefault();
            java.time.LocalDate e = day ? d.plusDays(1) : d.plusMonths(1);
            return new long[]{d.atStartOfDay(z).toInstant().toEpochMilli(), e.atStartOfDay(z).toInstant().toEpochMilli()};
        } catch (RuntimeException e) {
            throw new Fail("日期格式错误");
        }
    }

    static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static boolean isMobile(String s) {
        return s.matches("1[3-9]\\d{9}");
    }

    /** Runs alone: java com.pos.backend.BackendServer [port] (default 8080). */
    public static void main(String[] args) throws Exception {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening on " + s.host() + " (seed user " + SEED_PHONE + " / " + SEED_PASSWORD + ")");
        Thread.currentThread().join();
    }
}
