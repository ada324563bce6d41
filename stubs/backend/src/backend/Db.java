// Stand-in replacement for the app's backend server, used for runs and tests: everything it
// knows, loaded from /backend/seed.json at start and changed by the calls while it runs.
package backend;

import static backend.Util.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Db {
    static final class Customer {
        long id, loyalty;
        String first = "", last = "", email = "", phone = "", password = "";
        final List<JsonObject> addresses = new ArrayList<>();   // MSAddress shape
        final Map<Integer, String> social = new HashMap<>();    // sign-in type (1 Apple, 2 Google, 3 Facebook) -> user id
        final Set<String> myStores = new LinkedHashSet<>();     // "clientCode|storeId"
        final List<JsonObject> cards = new ArrayList<>();       // CardConnectCustomerProfile shape
        long vMake, vType, vColor;
    }

    static final class Line {
        long id, itemKey, qty, parent;   // parent: the cart line a modifier belongs to, else 0
        String notes = "";
    }

    static final class Cart {
        String owner;
        long cust, cc, store, orderType, vMake, vType, vColor;
        final List<Line> lines = new ArrayList<>();
        final List<Long> coupons = new ArrayList<>();            // applied coupon deal RowIDs
        JsonObject address;
    }

    static final class Order {
        long id, pos, cust;
        JsonObject json;                                         // the Order reply, kept up to date
    }

    static final class Txn {
        long id, cust, cc, store, tranId, orderId;
        double amount;
        boolean earned;
        Date date;
    }

    static final class Code {
        String code, address;
        boolean verified;
        long cust;
        long type;                                               // 2 email, 1 phone
    }

    final JsonObject seed;
    final List<JsonObject> stores, categories, subCategories, items, deals, states, places, groups, orderTypes;
    final JsonObject vehicles;
    final Map<Long, JsonObject> itemByKey = new HashMap<>();
    final Map<Long, Long> inventory = new HashMap<>();
    final Map<Long, Customer> customers = new LinkedHashMap<>();
    final Map<String, Cart> carts = new HashMap<>();             // owner -> cart
    final Map<String, Long> chosenOrderTypes = new HashMap<>();  // owner|clientCode|storeId -> order type saved (with a cart or before one)
    final List<Order> orders = new ArrayList<>();
    final List<Txn> txns = new ArrayList<>();
    final Map<String, Code> codes = new HashMap<>();
    final Map<String, String> lastCodes = new LinkedHashMap<>(); // address -> last code sent there
    final Map<String, LinkedList<Long>> recent = new HashMap<>();// owner|cc -> last visited item keys
    final Map<Long, Set<Long>> couponUses = new HashMap<>();     // customer -> coupon RowIDs used in store
    final List<JsonObject> messages = new ArrayList<>();
    private long seq = 100_000, pos = 7_000_000;

    long next() { return ++seq; }
    long nextPos() { return ++pos; }

    Db() {
        seed = load();
        stores = objs(seed, "Stores");
        categories = objs(seed, "Categories");
        subCategories = objs(seed, "SubCategories");
        items = objs(seed, "Items");
        deals = objs(seed, "Deals");
        states = objs(seed, "States");
        places = objs(seed, "Places");
        groups = objs(seed, "GroupCategories");
        orderTypes = objs(seed, "OrderTypes");
        vehicles = seed.getAsJsonObject("Vehicles");
        for (JsonObject i : items) {
            itemByKey.put(lng(i, "ItemKey"), i);
            inventory.put(lng(i, "ItemKey"), lng(i, "Inventory"));
        }
        for (JsonObject c : objs(seed, "Customers")) {
            Customer k = new Customer();
            k.id = lng(c, "CustomerID");
            k.first = str(c, "FirstName");
            k.last = str(c, "LastName");
            k.email = str(c, "Email");
            k.phone = str(c, "PhoneNo");
            k.password = str(c, "Password");
            k.loyalty = lng(c, "LoyaltyNo");
            for (JsonObject a : objs(c, "Addresses")) {
                a.addProperty("insertedOn", date(new Date()));
                k.addresses.add(a);
            }
            ja(c, "MyStores").forEach(e -> k.myStores.add(e.getAsString()));
            customers.put(k.id, k);
            for (JsonObject r : objs(c, "Rewards")) {
                Txn t = new Txn();
                t.id = next();
                t.cust = k.id;
                t.cc = lng(r, "ClientCode");
                t.store = lng(r, "StoreId");
                t.amount = dbl(r, "Amount");
                t.earned = bool(r, "Earned");
                t.date = daysAgo(dbl(r, "DaysAgo"));
                t.tranId = nextPos();
                txns.add(t);
            }
            seq = Math.max(seq, k.id + 1000);
        }
    }

    private static JsonObject load() {
        try (InputStream in = Db.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) throw new IllegalStateException("/backend/seed.json is not on the class path");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- look-ups ----

    JsonObject store(long cc, long id) {
        for (JsonObject s : stores) if (lng(s, "ClientCode") == cc && lng(s, "StoreId") == id) return s;
        return null;
    }

    static String key(JsonObject store) { return lng(store, "ClientCode") + "|" + lng(store, "StoreId"); }

    JsonObject item(long key) { return itemByKey.get(key); }

    Customer byLogin(String login) {
        String l = login.trim(), d = digits(l);
        for (Customer c : customers.values()) {
            if (!c.email.isEmpty() && c.email.equalsIgnoreCase(l)) return c;
            if (!l.contains("@") && d.length() >= 10 && !c.phone.isEmpty() && digits(c.phone).endsWith(d.substring(d.length() - 10))) return c;
        }
        return null;
    }

    Customer bySocial(long type, String userId) {
        if (userId.isBlank()) return null;
        for (Customer c : customers.values()) if (userId.equals(c.social.get((int) type))) return c;
        return null;
    }

    /** Issues a 6-digit code, prints it with the address it would be sent to, and keeps it. */
    Code issue(String key, String address, long cust, long type) {
        Code c = new Code();
        c.code = String.format("%06d", new java.util.Random().nextInt(1_000_000));
        c.address = address;
        c.cust = cust;
        c.type = type;
        codes.put(key, c);
        lastCodes.put(address.toLowerCase(), c.code);
        System.out.println("[stub backend] verification code " + c.code + " -> " + (type == 1 ? "phone " : "email ") + address);
        return c;
    }

    JsonObject orderType(long id) {
        for (JsonObject t : orderTypes) if (lng(t, "ID") == id) return t;
        return null;
    }

    double balance(long cust, long cc, long store) {
        double b = 0;
        for (Txn t : txns) if (t.cust == cust && t.cc == cc && t.store == store) b += t.earned ? t.amount : -t.amount;
        return money(b);
    }
}
