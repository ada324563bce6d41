// Stand-in replacement for the app's backend server, used for runs and tests: JSON, form, date
// and cipher helpers shared by the endpoint classes.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Gives the endpoint classes their request wrapper and reply helpers. Req holds the decoded form
 * fields and parses the SToken through Tok.parse, which decrypts it with dec() and falls back to a
 * token of zeros with device "anonymous" when fewer than five pipe-separated parts come out. The
 * field readers str, lng, dbl and toLong return "" or 0 for missing or unparseable values rather
 * than throwing, and toLong truncates, so "12.7" gives 12. o() builds objects from key/value pairs
 * through el(), leaving out null values and writing Dates with date(). page() counts pages from 1
 * and returns the whole list when count is 0 or less; page 2 with count 10 gives indexes 10 to 19.
 */
final class Util {
    private Util() {}

    /** What a handler returns when the reply is not 200: the app's callApi turns it into its generic error. */
    record Http(int status, String body) {}

    /** One request: its form fields (or query), JSON body, the caller's SToken and this server's base URL. */
    static final class Req {
        final String path;
        final Map<String, String> f;
        final String body;
        final String base;
        final Tok tok;

        Req(String path, Map<String, String> f, String body, String base) {
            this.path = path;
            this.f = f;
            this.body = body;
            this.base = base;
            this.tok = Tok.parse(f.getOrDefault("SToken", ""));
        }

        String s(String k) { String v = f.get(k); return v == null ? "" : v; }
        long l(String k) { return toLong(s(k)); }
        double d(String k) { try { return Double.parseDouble(s(k).trim()); } catch (Exception e) { return 0; } }
        boolean b(String k) { return s(k).equalsIgnoreCase("true") || s(k).equals("1"); }
        boolean has(String k) { return f.containsKey(k) && !s(k).isBlank(); }
        JsonObject data() { return obj(s("Data")); }
        JsonObject json() { return obj(body); }
        Db.Customer cust() { return StubBackend.db.customers.get(tok.cust); }
    }

    /** The SToken as the app builds it: "customerId|clientCode|storeId|appType|deviceId", encrypted. */
    record Tok(long cust, long cc, long store, long app, String device) {
        static Tok parse(String sToken) {
            String[] p = dec(sToken).split("\\|", -1);
            if (p.length < 5) return new Tok(0, 0, 0, 0, "anonymous");
            return new Tok(toLong(p[0]), toLong(p[1]), toLong(p[2]), toLong(p[3]), p[4]);
        }
        /** Whose cart: a signed-in customer's, else the device's (guest). */
        String owner() { return cust > 0 ? "c" + cust : "d" + device; }
    }

    // ---- the app's cipher (String.encryptDecrypt with its placeholder key) ----

    private static final SecretKeySpec KEY = new SecretKeySpec(
            Arrays.copyOf("ENCRYPTION_KEY_PLACEHOLDER".getBytes(StandardCharsets.UTF_8), 16), "AES");

    static String encrypt(String plain) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, KEY, new IvParameterSpec(new byte[16]));
            return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.US_ASCII)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Null when the text is not something the app encrypted. */
    static String decrypt(String text) {
        if (text == null || text.isBlank()) return null;
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, KEY, new IvParameterSpec(new byte[16]));
            String out = new String(c.doFinal(Base64.getMimeDecoder().decode(text.trim())), StandardCharsets.UTF_8);
            for (char ch : out.toCharArray()) if (ch < 0x20 || ch > 0x7e) return null;
            return out;
        } catch (Exception e) {
            return null;
        }
    }

    /** Decrypts a field the app sends encrypted; a field sent in clear comes back as it is. */
    static String dec(String text) {
        String d = decrypt(text);
        return d != null ? d : text == null ? "" : text.trim();
    }

    // ---- JSON ----

    static JsonObject obj(String s) {
        try {
            JsonElement e = JsonParser.parseString(s == null || s.isBlank() ? "{}" : s);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (Exception e) {
            return new JsonObject();
        }
    }

    /** A JSON object from alternating keys and values; null values are left out. */
    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            JsonElement e = el(kv[i + 1]);
            if (e != null) j.add((String) kv[i], e);
        }
        return j;
    }

    static JsonElement el(Object v) {
        if (v == null) return null;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Date d) return new JsonPrimitive(date(d));
        if (v instanceof Iterable<?> it) {
            JsonArray a = new JsonArray();
            for (Object x : it) a.add(el(x));
            return a;
        }
        throw new IllegalArgumentException("no JSON for " + v.getClass());
    }

    static JsonArray arr(Collection<?> c) { return (JsonArray) el(c); }

    static <T> JsonArray map(Collection<T> c, Function<T, Object> f) {
        JsonArray a = new JsonArray();
        for (T t : c) a.add(el(f.apply(t)));
        return a;
    }

    static String str(JsonObject j, String k) {
        JsonElement e = j == null ? null : j.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long lng(JsonObject j, String k) { return toLong(str(j, k)); }

    static double dbl(JsonObject j, String k) {
        try { return Double.parseDouble(str(j, k)); } catch (Exception e) { return 0; }
    }

    static boolean bool(JsonObject j, String k) { return str(j, k).equalsIgnoreCase("true"); }

    static JsonArray ja(JsonObject j, String k) {
        JsonElement e = j == null ? null : j.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static List<JsonObject> objs(JsonObject j, String k) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : ja(j, k)) out.add(e.getAsJsonObject());
        return out;
    }

    static List<Long> longs(JsonObject j, String k) {
        List<Long> out = new ArrayList<>();
        for (JsonElement e : ja(j, k)) out.add(e.getAsLong());
        return out;
    }

    static long toLong(String s) {
        try { return (long) Double.parseDouble(s.trim()); } catch (Exception e) { return 0; }
    }

    /** Comma-joined ids ("4,7,9") as numbers. */
    static List<Long> ids(String s) {
        List<Long> out = new ArrayList<>();
        for (String p : s.split(",")) if (!p.isBlank()) out.add(toLong(p));
        return out;
    }

    // ---- replies ----

    /** GenericResponse: {IsSuccess, Message, OrderId, Id}. */
    static JsonObject ok(long id) { return o("IsSuccess", true, "Message", "", "OrderId", 0, "Id", id); }
    static JsonObject ok() { return ok(0); }
    static JsonObject fail(String message) { return o("IsSuccess", false, "Message", message, "OrderId", 0, "Id", 0); }

    static <T> List<T> page(List<T> all, long page, long count) {
        if (count <= 0) return all;
        long from = Math.max(page - 1, 0) * count;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + count)));
    }

    static double money(double v) { return Math.round(v * 100.0) / 100.0; }

    static String amount(double v) { return String.format(Locale.US, "$%.2f", v); }

    // ---- dates: the app reads dates as "yyyy-MM-dd'T'HH:mm:ss.SSSSSSS" (EnumDateFormat.formate18) ----

    static String date(Date d) { return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.0000000'", Locale.US).format(d); }

    static String fmt(Date d, String pattern) { return new SimpleDateFormat(pattern, Locale.US).format(d); }

    /** Parses the first pattern that fits; null if none does. */
    static Date parse(String s, String... patterns) {
        for (String p : patterns) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p, Locale.US);
                f.setLenient(false);
                return f.parse(s.trim());
            } catch (ParseException | RuntimeException ignored) {
            }
        }
        return null;
    }

    static Date daysAgo(double days) { return new Date(System.currentTimeMillis() - (long) (days * 86_400_000L)); }

    /** Great-circle distance in miles. */
    static double miles(double lat1, double lng1, double lat2, double lng2) {
        double r = 3958.8, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    static String digits(String s) { return s.replaceAll("[^0-9]", ""); }

    static boolean has(String hay, String needle) {
        return hay.toLowerCase(Locale.ROOT).contains(needle.toLowerCase(Locale.ROOT));
    }
}
