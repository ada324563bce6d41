// Stand-in replacement for the app's backend server (the host behind NorbelorApiService), used
// for runs and tests. It serves the app's form-encoded POSTs under /SignOn/, /posapi/, /Delivery/
// and /app/, CardConnect's /cardsecure/api/v1/ccn/tokenize, and Google's directions/json and
// geocode/json under /maps/api/, from data it keeps in memory while it runs (seeded from
// /backend/seed.json on the class path).
//
// Seed customer: jamie.rivera@example.com (phone 5125550123), password Rewards#2024.
//
// Start alone: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=backend.StubBackend
// In tests: String base = StubBackend.start(0); ... StubBackend.stop();
package backend;

import static backend.Util.*;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

public final class StubBackend {
    private StubBackend() {}

    static volatile Db db;
    private static HttpServer server;
    private static ExecutorService pool;
    private static final Object LOCK = new Object();
    private static final Map<String, Function<Req, Object>> ROUTES = new HashMap<>();
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    static void on(String path, Function<Req, Object> handler) { ROUTES.put(path.toLowerCase(Locale.ROOT), handler); }

    static {
        AccountApi.routes();
        ShopApi.routes();
        CartApi.routes();
        MiscApi.routes();
    }

    /** Starts the server on 127.0.0.1 (port 0: a free one) with fresh seed data; returns its base URL. */
    public static synchronized String start(int port) {
        stop();
        try {
            db = new Db();
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
            pool = Executors.newFixedThreadPool(8, r -> {
                Thread t = new Thread(r, "stub-backend");
                t.setDaemon(true);
                return t;
            });
            server.setExecutor(pool);
            server.createContext("/", StubBackend::serve);
            server.start();
            return baseUrl();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        if (pool != null) pool.shutdownNow();
        server = null;
        pool = null;
    }

    /** "http://127.0.0.1:PORT" of the running server, or null. */
    public static synchronized String baseUrl() {
        return server == null ? null : "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The last verification code sent to this email or phone (as the app typed it), or null. */
    public static String lastCode(String emailOrPhone) {
        synchronized (LOCK) {
            return db == null ? null : db.lastCodes.get(emailOrPhone.trim().toLowerCase());
        }
    }

    /** The order the backend keeps under this Id (its JSON, with what the app sent, e.g. IsDirectCapture), or null. */
    public static String storedOrder(long id) {
        synchronized (LOCK) {
            if (db != null) for (Db.Order o : db.orders) if (o.id == id) return GSON.toJson(o.json);
            return null;
        }
    }

    /** Encrypts as the app's String.encryptDecrypt(true) does, e.g. to build an SToken or a password field. */
    public static String encrypt(String plain) { return Util.encrypt(plain); }

    /** The SToken the app sends: "customerId|clientCode|storeId|appType|deviceId", encrypted. */
    public static String token(long customerId, long clientCode, long storeId, String deviceId) {
        return Util.encrypt(customerId + "|" + clientCode + "|" + storeId + "|5|" + deviceId);
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        System.out.println("Stub backend (stand-in for the app's server) at " + start(port));
        Thread.currentThread().join();
    }

    private static void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> fields = new LinkedHashMap<>();
            form(ex.getRequestURI().getRawQuery(), fields);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.contains("form-urlencoded")) form(body, fields);
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host != null ? "http://" + host : baseUrl();

            Object res;
            try {
                Function<Req, Object> h = ROUTES.get(path.toLowerCase(Locale.ROOT));
                if (h == null && path.toLowerCase(Locale.ROOT).startsWith("/track/")) h = MiscApi::track;
                if (h != null) {
                    synchronized (LOCK) {
                        res = h.apply(new Req(path, fields, body, base));
                        if (res instanceof JsonElement j) res = new Http(200, GSON.toJson(j)); // replies share the live state
                    }
                } else if (path.startsWith("/images/")) {
                    reply(ex, 200, "image/png", PNG);
                    return;
                } else {
                    res = new Http(404, GSON.toJson(fail("Unknown endpoint " + path)));
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                res = new Http(500, GSON.toJson(fail("Server error: " + e)));
            }
            if (res instanceof Http h)
                reply(ex, h.status(), (h.body().startsWith("<") ? "text/html" : "application/json") + "; charset=utf-8", h.body().getBytes(StandardCharsets.UTF_8));
            else reply(ex, 200, "text/plain; charset=utf-8", String.valueOf(res).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void form(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** A 1x1 image served for every /images/ path the data names. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
}
