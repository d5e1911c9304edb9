/*
 * Stand-in for the app's REST server, which can't be had: a small working replacement on the
 * JDK's HTTP server and Gson, keeping its state in memory. It serves every endpoint that the app's
 * Retrofit interfaces (com.pelsalio.data.**.*Api) declare, at the paths relative to the host root,
 * answering {"code":200,"message":"...","data":...} with HTTP 200 (code 402 for a missing or unknown
 * Bearer token), plus the files uploaded to it. SMS codes go to the log instead of a gateway, and
 * orders are only paid by a test's call to markOrderPaid.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * The replacement server: start it, point the app's base URL at {@link #baseUrl()}, and use the
 * public methods below as test hooks for what a real deployment does outside the API (SMS, billing,
 * reviews, admin notices).
 */
public final class BackendServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor;
    private final String baseUrl;
    final Store store;
    private final List<Route> routes;

    /** A signed-in user made by {@link #createUser}. */
    public static final class UserRef {
        public final long id;
        public final String token;
        public final String platformId;
        public final String nickName;

        UserRef(long id, String token, String platformId, String nickName) {
            this.id = id;
            this.token = token;
            this.platformId = platformId;
            this.nickName = nickName;
        }
    }

    private BackendServer(HttpServer http) {
        this.http = http;
        this.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        this.store = new Store(baseUrl);
        this.routes = new Routes(store).table();
        this.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.createContext("/", this::handle);
        http.setExecutor(executor);
    }

    /** Starts a server on 127.0.0.1 at the port (0 picks a free one). */
    public static BackendServer start(int port) {
        try {
            BackendServer server = new BackendServer(
                    HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs the server on the port given as first argument (default 8080) until killed. */
    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening at " + server.baseUrl());
    }

    /** http://127.0.0.1:PORT/ */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    // ---- test hooks ----

    /** The last SMS code sent to the phone (any purpose), or null. */
    public synchronized String lastSmsCode(String phone) {
        return store.lastSms.get(phone);
    }

    /** Creates a signed-in user with the sex (1 man, 2 woman), nickname and recharge balance in 魔晶. */
    public synchronized UserRef createUser(int sex, String nickName, double rechargeBalance) {
        Store.User u = store.newUser("test" + (store.users.size() + 1), "test", false);
        u.sex = sex;
        if (nickName != null) {
            u.nickName = nickName;
        }
        if (rechargeBalance != 0) {
            store.move(u, Store.RECHARGE, BigDecimal.valueOf(rechargeBalance), 1, 0, "本金账号充值");
        }
        return new UserRef(u.id, store.login(u), u.platformId, u.nickName);
    }

    /** Sets a user's city, as the 同城 hall filters on it. */
    public synchronized void setCity(long userId, String city) {
        store.user(userId).address = city;
    }

    /** Balance of a user's account (1 recharge, 2 chat earnings, 3 invite earnings). */
    public synchronized BigDecimal balance(long userId, int account) {
        return store.user(userId).balances[account];
    }

    /** The billing stand-in: marks an unpaid order paid and credits its 魔晶. */
    public synchronized boolean markOrderPaid(long orderId) {
        return store.orderPaid(orderId, "T" + System.currentTimeMillis() + orderId);
    }

    /** The ids of a user's orders, oldest first, paid or not (as the billing sees them). */
    public synchronized List<Long> orderIds(long userId) {
        return store.orders.values().stream().filter(o -> o.get("userId").equals(userId)).map(o -> (Long) o.get("id")).toList();
    }

    /** Sets the published app version (type 1 = Android) that the update check reads, with its package (or null). */
    public synchronized void setAppVersion(String version, byte[] apk, int forceFlag, String description) {
        store.setVersion(1, version, apk, forceFlag, description);
    }

    /**
     * Adds a system notice (type 0 official, 1 violation, 2 complaint result) for one user, or for
     * everyone when userId is 0; callId links a call for violation notices. Returns its id.
     */
    public synchronized long addNotice(long userId, int type, String title, String desc, long callId) {
        long id = store.nextId();
        store.notices.add(m("id", id, "userId", userId, "type", type, "title", title, "desc", desc,
                "content", desc, "callId", callId, "createTime", Store.now()));
        return id;
    }

    /** A customer-service reply to the user (answerRole 1). */
    public synchronized void replyAsService(long userId, String text) {
        store.managerMsgs.add(m("userId", userId, "answerRole", 1, "desc", text, "date", Store.now()));
    }

    /** Reviews the user's video authentication; the first approval pays the inviter's award. */
    public synchronized void reviewVideo(long userId, boolean approved, String remarks) {
        Store.User u = store.user(userId);
        boolean first = u.videoReview != 1 && approved
                && store.flows.stream().noneMatch(f -> f.get("businessType").equals(11) && f.get("businessId").equals(u.id));
        u.videoReview = approved ? 1 : 2;
        u.videoReviewRemarks = approved ? null : remarks;
        u.videoReviewTime = System.currentTimeMillis();
        if (first) {
            store.rewardReferrer(u, new BigDecimal(store.referrerConfig.get("activeAward").toString()), 11, u.id, "被邀请人激活认证奖励魔金");
        }
    }

    /** Words that make a post be refused (code 40002). */
    public synchronized void setSensitiveWords(String... words) {
        store.sensitiveWords.clear();
        store.sensitiveWords.addAll(List.of(words));
    }

    /** The complaints submitted so far (ComplainBean fields plus fromUserId and createTime). */
    public synchronized List<Map<String, Object>> complaints() {
        return new ArrayList<>(store.complaints);
    }

    // ---- dispatch ----

    /** A handler's failure: answered as {"code":code,"message":message}. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A handler's answer with its own message. */
    record Msg(String message, Object data) {
    }

    /** A handler's answer that is not JSON. */
    record Raw(int status, String contentType, byte[] bytes) {
    }

    interface Handler {
        Object handle(Req r);
    }

    record Route(String method, String[] parts, boolean auth, Handler handler) {
    }

    /** One request as the handlers see it. */
    static final class Req {
        final Map<String, String> query;
        /** Fields of an application/x-www-form-urlencoded body. */
        final Map<String, String> form;
        final Map<String, String> vars = new HashMap<>();
        final byte[] body;
        final String contentType;
        Store.User user;
        private JsonObject json;

        Req(Map<String, String> query, byte[] body, String contentType) {
            this.query = query;
            this.body = body;
            this.contentType = contentType == null ? "" : contentType;
            this.form = this.contentType.startsWith("application/x-www-form-urlencoded")
                    ? parseQuery(new String(body, StandardCharsets.UTF_8)) : Map.of();
        }

        JsonObject json() {
            if (json == null) {
                JsonElement e = body.length == 0 ? null : JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                json = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            }
            return json;
        }

        String q(String key) {
            String v = query.get(key);
            return v == null || v.isEmpty() ? null : v;
        }

        long varLong(String key) {
            return Long.parseLong(vars.get(key));
        }

        int varInt(String key) {
            return Integer.parseInt(vars.get(key));
        }

        boolean has(String key) {
            return json().has(key) && !json().get(key).isJsonNull();
        }

        String str(String key) {
            return has(key) ? json().get(key).getAsString() : null;
        }

        BigDecimal dec(String key) {
            String s = str(key);
            return s == null || s.isEmpty() ? null : new BigDecimal(s);
        }

        int integer(String key, int def) {
            return has(key) ? new BigDecimal(str(key)).intValue() : def;
        }

        long lng(String key, long def) {
            return has(key) ? new BigDecimal(str(key)).longValue() : def;
        }

        JsonArray arr(String key) {
            return has(key) && json().get(key).isJsonArray() ? json().getAsJsonArray(key) : null;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/").replaceAll("^/|/$", "");
            String[] parts = path.isEmpty() ? new String[0] : path.split("/");
            Route route = null;
            boolean pathKnown = false;
            Map<String, String> vars = new HashMap<>();
            for (Route r : routes) {
                vars.clear();
                if (matches(r.parts(), parts, vars)) {
                    pathKnown = true;
                    if (r.method().equals(ex.getRequestMethod())) {
                        route = r;
                        break;
                    }
                }
            }
            if (route == null) {
                send(ex, pathKnown ? 405 : 404, "text/plain; charset=utf-8", (pathKnown ? "Method Not Allowed" : "Not Found").getBytes());
                return;
            }
            Req req = new Req(parseQuery(ex.getRequestURI().getRawQuery()), ex.getRequestBody().readAllBytes(),
                    ex.getRequestHeaders().getFirst("Content-Type"));
            req.vars.putAll(vars);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            Object out;
            int code = 200;
            String message = "success";
            synchronized (this) {
                try {
                    Long userId = auth != null && auth.startsWith("Bearer ") ? store.tokens.get(auth.substring(7).trim()) : null;
                    req.user = userId == null ? null : store.users.get(userId);
                    store.expireRinging();
                    if (route.auth() && req.user == null) {
                        throw new ApiError(402, "认证失败，请重新登录");
                    }
                    out = route.handler().handle(req);
                } catch (ApiError e) {
                    code = e.code;
                    message = e.getMessage();
                    out = null;
                } catch (JsonParseException | IllegalStateException | NumberFormatException | UnsupportedOperationException e) {
                    code = 400;
                    message = "参数错误";
                    out = null;
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    code = 500;
                    message = "服务器异常";
                    out = null;
                }
            }
            if (out instanceof Raw raw) {
                send(ex, raw.status(), raw.contentType(), raw.bytes());
                return;
            }
            if (out instanceof Msg msg) {
                message = msg.message();
                out = msg.data();
            }
            Map<String, Object> envelope = m("code", code, "message", message, "data", out);
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static boolean matches(String[] pattern, String[] parts, Map<String, String> vars) {
        boolean rest = pattern.length > 0 && pattern[pattern.length - 1].equals("**");
        if (rest ? parts.length < pattern.length : parts.length != pattern.length) {
            return false;
        }
        for (int i = 0; i < pattern.length; i++) {
            String p = pattern[i];
            if (p.equals("**")) {
                vars.put("**", String.join("/", java.util.Arrays.copyOfRange(parts, i, parts.length)));
                return true;
            } else if (p.startsWith("{")) {
                vars.put(p.substring(1, p.length() - 1), URLDecoder.decode(parts[i], StandardCharsets.UTF_8));
            } else if (!p.equals(parts[i])) {
                return false;
            }
        }
        return true;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            ex.getResponseBody().write(bytes);
        }
    }

    // ---- helpers shared with Store and Routes ----

    /** An ordered map from key/value pairs; null values are left out of the JSON. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    /** A small square PNG in a colour drawn from the seed (the gift pictures). */
    static byte[] png(long seed) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((seed * 0.137f) % 1f, 0.6f, 0.95f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
